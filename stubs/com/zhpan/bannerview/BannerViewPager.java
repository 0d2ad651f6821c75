// Stand-in for zhpan BannerViewPager 3.x's BannerViewPager: an auto-playing ViewPager2 banner with a dot indicator.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a {@link ViewPager2} whose pages come from a {@link BaseBannerAdapter}, with a dot
 * indicator at the bottom. Configure it with the setters, then call {@link #create()}; give it
 * data with {@link #refreshData(List)}.
 * <p>
 * Page style 0 shows one page at a time; any other style also shows a strip of the neighbouring
 * pages, as wide as the page margin. With auto-play on, the banner moves to the next page every
 * {@link #AUTO_PLAY_INTERVAL_MILLIS} while it is attached, not touched and (when a lifecycle is
 * set) resumed; after the last page it returns to the first.
 *
 * @param <T>  the data type of one page
 * @param <VH> the view holder type of one page
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    /** Time a page stays before auto-play moves on. */
    static final long AUTO_PLAY_INTERVAL_MILLIS = 3000;

    private final ViewPager2 viewPager;
    private final IndicatorView indicator;
    private final PagerAdapter pagerAdapter = new PagerAdapter();
    private final List<ViewPager2.PageTransformer> pageTransformers = new ArrayList<>();
    private final Runnable nextPageTask = this::playNextPage;

    private BaseBannerAdapter<T, VH> bannerAdapter;
    private boolean created;
    private boolean autoPlay;
    private int pageStyle;
    private int pageMargin;
    private int roundCorner;
    private int scrollDuration;
    private boolean touching;
    private ValueAnimator scrollAnimator;

    private Lifecycle lifecycle;
    private boolean lifecycleResumed;
    private boolean lifecycleDestroyed;
    private final LifecycleEventObserver lifecycleObserver = new LifecycleWatcher();

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }
        });
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.bannerAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        updateAutoPlay();
        return this;
    }

    /** Ties auto-play to a lifecycle: it runs only while resumed and stops for good on destroy. */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Adding the observer replays the events up to the lifecycle's current state.
        lifecycle.addObserver(lifecycleObserver);
        return this;
    }

    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    /** Rounds the corners of every page with the given radius in pixels. */
    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        this.roundCorner = radius;
        return this;
    }

    public BannerViewPager<T, VH> addPageTransformer(ViewPager2.PageTransformer transformer) {
        if (transformer != null) {
            pageTransformers.add(transformer);
        }
        return this;
    }

    /** Only style 0, circles, is drawn. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        // The argument is ignored; the library also draws dash and round-rect indicators.
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        indicator.setGap(gap);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(params);
        return this;
    }

    /** The checked mark always slides with the scroll. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        // The argument is ignored; in the library's normal mode the mark jumps when the page
        // changes.
        return this;
    }

    /** Only gravity 0 is drawn: the indicator sits at the bottom centre. */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        // The argument is ignored; the library can also place the indicator at the start or end.
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        indicator.setRadius(normalRadius, checkedRadius);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.setColors(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    /** How long, in milliseconds, auto-play takes to scroll to the next page (0: ViewPager2's own). */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    /** Applies the settings and attaches the pages; call it after the setters. */
    public void create() {
        if (pageStyle != 0) {
            RecyclerView recyclerView = innerRecyclerView();
            int inset = 2 * pageMargin;
            recyclerView.setPadding(inset, 0, inset, 0);
            recyclerView.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
        }
        viewPager.setAdapter(pagerAdapter);
        applyPageTransformers();
        indicator.setPageCount(pageCount());
        updateIndicatorVisibility();
        created = true;
        updateAutoPlay();
    }

    /** Replaces the banner's data and shows its first page. */
    public void refreshData(List<T> list) {
        stopScrollAnimation();
        bannerAdapter.setData(list);
        pagerAdapter.notifyDataSetChanged();
        if (pageCount() > 0) {
            viewPager.setCurrentItem(0, false);
        }
        indicator.setPageCount(pageCount());
        updateIndicatorVisibility();
        updateAutoPlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                updateAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                updateAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPageTask);
        stopScrollAnimation();
        super.onDetachedFromWindow();
    }

    private int pageCount() {
        return bannerAdapter == null ? 0 : bannerAdapter.getData().size();
    }

    private RecyclerView innerRecyclerView() {
        return (RecyclerView) viewPager.getChildAt(0);
    }

    private void applyPageTransformers() {
        CompositePageTransformer composite = new CompositePageTransformer();
        if (pageMargin > 0) {
            composite.addTransformer(new MarginPageTransformer(pageMargin));
        }
        for (ViewPager2.PageTransformer transformer : pageTransformers) {
            composite.addTransformer(transformer);
        }
        viewPager.setPageTransformer(composite);
    }

    private void updateIndicatorVisibility() {
        indicator.setVisibility(pageCount() > 1 ? View.VISIBLE : View.GONE);
    }

    private boolean canAutoPlay() {
        boolean lifecycleAllows = lifecycle == null || (lifecycleResumed && !lifecycleDestroyed);
        return autoPlay && created && lifecycleAllows && !touching
                && isAttachedToWindow() && pageCount() > 1;
    }

    /** Cancels a pending page change and schedules the next one when auto-play may run. */
    private void updateAutoPlay() {
        removeCallbacks(nextPageTask);
        if (canAutoPlay()) {
            postDelayed(nextPageTask, AUTO_PLAY_INTERVAL_MILLIS);
        } else {
            stopScrollAnimation();
        }
    }

    private void playNextPage() {
        if (!canAutoPlay()) {
            return;
        }
        if (viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
            // Pages never loop here: the library by default keeps scrolling onward past the last
            // page, while this banner runs back across every page to the first.
            int next = (viewPager.getCurrentItem() + 1) % pageCount();
            scrollToPage(next);
        }
        postDelayed(nextPageTask, AUTO_PLAY_INTERVAL_MILLIS + scrollDuration);
    }

    /**
     * Moves to the given page. The step to the following page takes {@link #scrollDuration}
     * through a fake drag of one page width; going back to the first page, or without a duration,
     * ViewPager2's own smooth scroll is used.
     */
    private void scrollToPage(int page) {
        RecyclerView recyclerView = innerRecyclerView();
        int pageWidth = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (page != viewPager.getCurrentItem() + 1 || scrollDuration <= 0 || pageWidth <= 0
                || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(page, true);
            return;
        }
        // A positive drag moves toward the previous page in left-to-right layouts.
        final int[] dragged = {0};
        ValueAnimator animator = ValueAnimator.ofInt(0, pageWidth);
        animator.setDuration(scrollDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (viewPager.isFakeDragging()) {
                viewPager.fakeDragBy(dragged[0] - value);
            }
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
                if (scrollAnimator == animation) {
                    scrollAnimator = null;
                }
            }
        });
        scrollAnimator = animator;
        animator.start();
    }

    private void stopScrollAnimation() {
        ValueAnimator animator = scrollAnimator;
        scrollAnimator = null;
        if (animator != null) {
            animator.cancel();
        } else if (viewPager.isFakeDragging()) {
            viewPager.endFakeDrag();
        }
    }

    /** Pauses auto-play when the lifecycle leaves RESUMED and ends it on destroy. */
    private final class LifecycleWatcher implements LifecycleEventObserver {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            switch (event) {
                case ON_RESUME:
                    lifecycleResumed = true;
                    break;
                case ON_PAUSE:
                case ON_STOP:
                    lifecycleResumed = false;
                    break;
                case ON_DESTROY:
                    lifecycleResumed = false;
                    lifecycleDestroyed = true;
                    source.getLifecycle().removeObserver(this);
                    break;
                default:
                    return;
            }
            updateAutoPlay();
        }
    }

    /** Feeds the banner's pages to the ViewPager2 through the BaseBannerAdapter. */
    private final class PagerAdapter extends RecyclerView.Adapter<VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext())
                    .inflate(bannerAdapter.getLayoutId(viewType), parent, false);
            // ViewPager2 requires every page to fill it.
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (roundCorner > 0) {
                final float radius = roundCorner;
                page.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
                page.setClipToOutline(true);
            }
            return bannerAdapter.createViewHolder(page, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            List<T> data = bannerAdapter.getData();
            bannerAdapter.onBind(holder, data.get(position), position, data.size());
        }

        @Override
        public int getItemCount() {
            return pageCount();
        }
    }
}
