// Stand-in for zhpan BannerViewPager 3.x's ScaleInTransformer: shrinks the pages beside the centred one.
package com.zhpan.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Scales a page down linearly from full size at the centre to {@code minScale} one page away;
 * pages further off stay at {@code minScale}. The pivot moves toward the centred page, so scaled
 * neighbours stay next to it.
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - (1f - minScale) * Math.abs(clamped);
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(page.getWidth() * (0.5f - 0.5f * clamped));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
