// Stand-in for zhpan BannerViewPager 3.x's built-in indicator: a row of dots marking the current page.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws one mark per page and the checked mark over the current page. Style 0 draws circles,
 * any other style rounded dashes twice as wide. Slide mode 0 moves the checked mark when a page is
 * selected; any other mode slides it along with the scroll.
 */
final class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int pageCount;
    private int currentPage;
    private float pageOffset;

    private int style;
    private int slideMode;
    private float gap;
    private float normalRadius;
    private float checkedRadius;
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = 0xFFFFFFFF;

    IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        normalRadius = 4 * density;
        checkedRadius = 4 * density;
        gap = 6 * density;
    }

    void setPageCount(int count) {
        pageCount = count;
        currentPage = 0;
        pageOffset = 0f;
        requestLayout();
        invalidate();
    }

    void setStyle(int style) {
        this.style = style;
        requestLayout();
        invalidate();
    }

    void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        invalidate();
    }

    void setGap(int gap) {
        this.gap = gap;
        requestLayout();
        invalidate();
    }

    void setRadius(int normalRadius, int checkedRadius) {
        this.normalRadius = normalRadius;
        this.checkedRadius = checkedRadius;
        requestLayout();
        invalidate();
    }

    void setColors(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    void onPageScrolled(int position, float offset) {
        if (slideMode != 0) {
            currentPage = position;
            pageOffset = offset;
            invalidate();
        }
    }

    void onPageSelected(int position) {
        if (slideMode == 0) {
            currentPage = position;
            pageOffset = 0f;
            invalidate();
        }
    }

    private float maxRadius() {
        return Math.max(normalRadius, checkedRadius);
    }

    private float itemWidth() {
        return (style == 0 ? 2f : 4f) * maxRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float content = pageCount <= 0 ? 0f : pageCount * itemWidth() + (pageCount - 1) * gap;
        int width = (int) Math.ceil(content) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * maxRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float centerY = getPaddingTop() + maxRadius();
        paint.setColor(normalColor);
        for (int i = 0; i < pageCount; i++) {
            drawMark(canvas, centerX(i, rtl), centerY, normalRadius);
        }
        float position = Math.min(currentPage + pageOffset, pageCount - 1);
        paint.setColor(checkedColor);
        drawMark(canvas, centerX(position, rtl), centerY, checkedRadius);
    }

    private float centerX(float index, boolean rtl) {
        float slot = index * (itemWidth() + gap) + itemWidth() / 2f;
        return rtl ? getWidth() - getPaddingRight() - slot : getPaddingLeft() + slot;
    }

    private void drawMark(Canvas canvas, float cx, float cy, float radius) {
        if (style == 0) {
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            float halfWidth = itemWidth() / 2f;
            rect.set(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
