package kr.co.quavorix.brandi_app.app.view.ultra_view_pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pager.InfinitePagerAdapter;

/**
 * The ViewPager inside UltraViewPager. While its adapter loops, the pager works on "fake" positions
 * (the repeated ones); getCurrentItem and setCurrentItem speak in real item positions and
 * getCurrentItemFake gives the raw one.
 */
public class PagerView extends ViewPager {

    public PagerView(Context context) {
        super(context);
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The position the ViewPager itself is on. Without looping it equals getCurrentItem().
     */
    public int getCurrentItemFake() {
        return super.getCurrentItem();
    }

    /**
     * The real item shown: with 5 items and looping, fake position 1003 is item 3.
     */
    @Override
    public int getCurrentItem() {
        int count = getRealCount();
        if (isLooping() && count > 0) {
            return super.getCurrentItem() % count;
        }
        return super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        if (isLooping() && getRealCount() > 0) {
            int target = toFakeItem(item);
            if (isNearEnd(target)) {
                super.setCurrentItem(middleFakeItem(item), false);
            } else {
                super.setCurrentItem(target);
            }
            return;
        }
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (isLooping() && getRealCount() > 0) {
            int target = toFakeItem(item);
            if (isNearEnd(target)) {
                super.setCurrentItem(middleFakeItem(item), false);
            } else {
                super.setCurrentItem(target, smoothScroll);
            }
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * The number of real items: the wrapped adapter's count while looping, else the adapter's.
     */
    int getRealCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        if (adapter instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) adapter).delegate.getCount();
        }
        return adapter.getCount();
    }

    boolean isLooping() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof InfinitePagerAdapter && ((InfinitePagerAdapter) adapter).infinite;
    }

    /**
     * The fake position nearest to the current one that shows the given item. Only item % count
     * counts, so a fake position (as the auto scroll passes) works as well as a real one: with 5
     * items on fake 1004, item 0 gives 1005 and item 3 gives 1003.
     */
    private int toFakeItem(int item) {
        int count = getRealCount();
        int fake = super.getCurrentItem();
        int delta = realItem(item, count) - fake % count;
        if (delta > count / 2) {
            delta -= count;
        } else if (delta < -(count / 2)) {
            delta += count;
        }
        return fake + delta;
    }

    /**
     * True within the first or last round of repeats, where the user could soon run out of pages.
     */
    private boolean isNearEnd(int fake) {
        int count = getRealCount();
        return fake < count || fake >= getAdapter().getCount() - count;
    }

    /**
     * The fake position of the item in the middle round of repeats.
     */
    private int middleFakeItem(int item) {
        int count = getRealCount();
        int middle = getAdapter().getCount() / 2;
        return middle - middle % count + realItem(item, count);
    }

    private static int realItem(int item, int count) {
        return ((item % count) + count) % count;
    }
}
