package kr.co.quavorix.brandi_app.app.view.ultra_view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import pager.AutoScrollHandler;
import pager.InfinitePagerAdapter;

/**
 * A frame holding a PagerView, with optional endless looping (the adapter is wrapped in an
 * InfinitePagerAdapter), auto scroll (AutoScrollHandler) and an IndicatorView drawn over the pages.
 */
public class UltraViewPager extends FrameLayout {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * The link from the auto-scroll handler back to the pager it moves.
     */
    public static final class AutoScrollCallback {
        public final UltraViewPager outer;

        public AutoScrollCallback(UltraViewPager outer) {
            this.outer = outer;
        }
    }

    /** The message id the auto-scroll handler acts on. */
    static final int AUTO_SCROLL_MESSAGE = 87108;

    public PagerView viewPager;
    public IndicatorView indicatorView;

    private InfinitePagerAdapter pagerAdapter;
    private boolean infiniteLoop;
    private AutoScrollHandler autoScrollHandler;

    public UltraViewPager(Context context) {
        super(context);
        init();
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        viewPager = new PagerView(getContext());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the adapter's pages. The adapter is wrapped so that looping can be switched on and off
     * without changing it.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            pagerAdapter = null;
            viewPager.setAdapter(null);
            return;
        }
        pagerAdapter = new InfinitePagerAdapter(adapter);
        pagerAdapter.viewPager = viewPager;
        pagerAdapter.infinite = infiniteLoop;
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Lets the pages repeat endlessly in both directions. Switching it re-attaches the adapter and
     * keeps the item that was shown.
     */
    public void setInfiniteLoop(boolean enable) {
        infiniteLoop = enable;
        if (pagerAdapter != null && pagerAdapter.infinite != enable) {
            int current = viewPager.getCurrentItem();
            viewPager.setAdapter(null);
            pagerAdapter.infinite = enable;
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(current);
        }
    }

    /**
     * Moves to the next page every intervalInMillis ms; touching the pager pauses it.
     */
    public void setAutoScroll(int intervalInMillis) {
        disableAutoScroll();
        autoScrollHandler = new AutoScrollHandler();
        autoScrollHandler.delayMillis = intervalInMillis;
        autoScrollHandler.pagerRef = new AutoScrollCallback(this);
        startAutoScroll();
    }

    public void disableAutoScroll() {
        if (autoScrollHandler != null) {
            autoScrollHandler.removeMessages(AUTO_SCROLL_MESSAGE);
            autoScrollHandler.running = false;
            autoScrollHandler = null;
        }
    }

    private void startAutoScroll() {
        if (autoScrollHandler != null && !autoScrollHandler.running) {
            autoScrollHandler.running = true;
            autoScrollHandler.sendEmptyMessageDelayed(AUTO_SCROLL_MESSAGE, autoScrollHandler.delayMillis);
        }
    }

    private void pauseAutoScroll() {
        if (autoScrollHandler != null && autoScrollHandler.running) {
            autoScrollHandler.removeMessages(AUTO_SCROLL_MESSAGE);
            autoScrollHandler.running = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pauseAutoScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseAutoScroll();
        super.onDetachedFromWindow();
    }

    public PagerView getViewPager() {
        return viewPager;
    }

    public IndicatorView getIndicator() {
        return indicatorView;
    }

    /**
     * The real item shown (0 until count - 1, also while looping).
     */
    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /**
     * The real item after the shown one; after the last item comes the first.
     */
    public int getNextItem() {
        int count = viewPager.getRealCount();
        if (count == 0) {
            return 0;
        }
        return (getCurrentItem() + 1) % count;
    }
}
