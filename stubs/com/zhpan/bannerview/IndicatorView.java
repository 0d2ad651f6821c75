// Stand-in for zhpan BannerViewPager 3.x's built-in indicator: a row of dots marking the current page.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws one circle per page and the checked circle over the current page, sliding it along with
 * the scroll.
 */
final class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int pageCount;
    private int currentPage;
    private float pageOffset;

    private float gap;
    private float normalRadius;
    private float checkedRadius;
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = Color.WHITE;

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
        currentPage = position;
        pageOffset = offset;
        invalidate();
    }

    private float maxRadius() {
        return Math.max(normalRadius, checkedRadius);
    }

    private float itemWidth() {
        return 2f * maxRadius();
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
        float centerY = getPaddingTop() + maxRadius();
        paint.setColor(normalColor);
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(centerX(i), centerY, normalRadius, paint);
        }
        float position = Math.min(currentPage + pageOffset, pageCount - 1);
        paint.setColor(checkedColor);
        canvas.drawCircle(centerX(position), centerY, checkedRadius, paint);
    }

    private float centerX(float index) {
        return getPaddingLeft() + index * (itemWidth() + gap) + itemWidth() / 2f;
    }
}
