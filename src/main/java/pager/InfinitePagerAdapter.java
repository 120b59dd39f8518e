/*
 * Wraps another PagerAdapter so a pager seems endless and can show narrower pages. In infinite
 * mode it reports the delegate's count times loopFactor and folds each position back with modulo
 * before calling the delegate. When itemWidthRatio is below 1, each page view is wrapped in a
 * centered RelativeLayout sized to that fraction of the screen width. Observer, state and update
 * calls go straight to the delegate, and childViews tracks the page views by folded position.
 */
package pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.quavorix.brandi_app.app.view.ultra_view_pager.PagerView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Repeat data
 */
public final class InfinitePagerAdapter extends PagerAdapter {

    /**
     * How many times the data repeats in infinite mode; the default is 400, so 3 items give 1200
     * pages.
     */
    public int loopFactor;
    public boolean infinite;
    /**
     * Set after the first finishUpdate, so the initial jump to item 0 happens only once.
     */
    public boolean initialized;
    /**
     * NaN, the initial value, means no scaling; see isScaled.
     */
    public float itemWidthRatio; // used to scale view
    /**
     * Screen width in pixels; it is read on the first scaled instantiate and kept after that.
     */
    public int cachedWidth;
    /**
     * Must be set before the first finishUpdate that sees data, because that call uses it.
     */
    public PagerView viewPager;
    public final PagerAdapter delegate;
    /**
     * Keys are folded delegate positions, so repeated copies of the same page share a key.
     */
    public final SparseArray<View> childViews;

    public InfinitePagerAdapter(PagerAdapter delegate) {
        this.itemWidthRatio = Float.NaN;
        this.childViews = new SparseArray<View>();
        this.delegate = delegate;
        this.loopFactor = 400;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Folds the pager position to a delegate index; for example, with 3 items, position 7
        // becomes 7 % 3 = 1.
        if (infinite && delegate.getCount() != 0) {
            position = position % delegate.getCount();
        }
        // A scaled page was returned as a RelativeLayout wrapper, so the delegate gets back its
        // own child view, detached from the wrapper first.
        if (isScaled() && object instanceof RelativeLayout) {
            RelativeLayout rl = (RelativeLayout) object;
            View child = rl.getChildAt(0);
            rl.removeAllViews();
            delegate.destroyItem(container, position, child);
        } else {
            delegate.destroyItem(container, position, object);
        }
        childViews.remove(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Runs only on the first update with data, and only when getCount exceeds the delegate's
        // count, which needs infinite mode and a loopFactor above 1.
        if (!initialized && delegate.getCount() > 0 && getCount() > delegate.getCount()) {
            viewPager.setCurrentItem(0);
        }
        initialized = true;
        delegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        if (infinite) {
            if (delegate.getCount() == 0) {
                return 0;
            }
            return delegate.getCount() * loopFactor;
        } else {
            return delegate.getCount();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return delegate.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Folds every position, infinite or not; the delegate must have at least one page here,
        // since a count of zero would divide by zero.
        return delegate.getPageTitle(position % delegate.getCount());
    }

    @Override
    public float getPageWidth(int position) {
        // The width is requested with the unfolded pager position.
        return delegate.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (infinite && delegate.getCount() != 0) {
            position = position % delegate.getCount();
        }
        // The delegate may return a View, a RecyclerView.ViewHolder or another object; only the
        // first two yield a view to scale.
        Object o = delegate.instantiateItem(container, position);

        View view = null;
        if (o instanceof View) {
            view = (View) o;
        }
        if (o instanceof RecyclerView.ViewHolder) {
            view = ((RecyclerView.ViewHolder) o).itemView;
        }
        int childCount = container.getChildCount();
        // Finds the container child that belongs to the delegate's object and records it under the
        // folded position; only the first match is kept.
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (delegate.isViewFromObject(child, o)) {
                childViews.put(position, child);
                break;
            }
        }
        if (isScaled()) {
            // A cachedWidth of 0 means the screen width has not been read yet.
            if (cachedWidth == 0) {
                DisplayMetrics dm = container.getResources().getDisplayMetrics();
                cachedWidth = dm.widthPixels;
            }
            RelativeLayout rl = new RelativeLayout(container.getContext());
            // Only a view that already has layout params is resized. Example: a ratio of 0.8 and a
            // 1080 px screen give an 864 px wide page at full height, centered.
            if (view.getLayoutParams() != null) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (itemWidthRatio * cachedWidth), ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                view.setLayoutParams(lp);
            }
            // The view moves out of the container into the wrapper, so the container holds the
            // wrapper, and the wrapper is the object that destroyItem later receives.
            container.removeView(view);
            rl.addView(view);
            container.addView(rl);
            return rl;
        } else {
            return o;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return delegate.isViewFromObject(view, o);
    }

    @Override
    public void notifyDataSetChanged() {
        // Notifies both this adapter and the delegate; observers added through
        // registerDataSetObserver are attached to the delegate.
        super.notifyDataSetChanged();
        delegate.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        delegate.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Passes the pager's unfolded position and the possibly wrapped object as they are.
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }

    public boolean isScaled() {
        // Scaling applies only to a set ratio below 1; a ratio of 1 or more, or NaN, leaves pages
        // unwrapped.
        return !Float.isNaN(itemWidthRatio) && itemWidthRatio < 1.0f;
    }

}
