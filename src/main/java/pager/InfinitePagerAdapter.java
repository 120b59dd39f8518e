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

import t5.a_2;
import t5.c_2;

/**
 * Repeat data
 */
public final class InfinitePagerAdapter extends a_2 {

    /**
     * When infinite, the virtual count is the real count times loopFactor. With 5 items and the
     * default 400, the pager sees 2000 positions.
     */
    public int loopFactor;
    public boolean infinite;
    public boolean initialized;
    public float itemWidthRatio; // used to scale view
    public int cachedWidth;
    public PagerView viewPager;
    public final a_2 delegate;
    public final SparseArray<View> childViews;

    public InfinitePagerAdapter(a_2 delegate) {
        // NaN means no scaling. isScaled also needs the ratio to be below 1.
        this.itemWidthRatio = Float.NaN;
        this.childViews = new SparseArray<View>();
        this.delegate = delegate;
        this.loopFactor = 400;
    }

    @Override
    public void e(ViewGroup container, int position, Object object) {
        // Maps a virtual position back to a real one. With 5 items, position 12 becomes 2. The
        // zero check avoids a division by zero.
        if (infinite && delegate.g() != 0) {
            position = position % delegate.g();
        }
        // Scaled pages were wrapped in a RelativeLayout by m. The original child is detached and
        // handed back to the delegate.
        if (isScaled() && object instanceof RelativeLayout) {
            RelativeLayout rl = (RelativeLayout) object;
            View child = rl.getChildAt(0);
            rl.removeAllViews();
            delegate.e(container, position, child);
        } else {
            delegate.e(container, position, object);
        }
        // Keyed by the real position, matching the put in m.
        childViews.remove(position);
    }

    @Override
    public void f(ViewGroup container) {
        // Runs only on the first update that has more virtual than real pages, asking for item 0
        // once.
        if (!initialized && delegate.g() > 0 && g() > delegate.g()) {
            viewPager.setCurrentItem(0);
        }
        initialized = true;
        delegate.f(container);
    }

    @Override
    public int g() {
        if (infinite) {
            // An empty delegate yields 0 pages instead of multiplying.
            if (delegate.g() == 0) {
                return 0;
            }
            return delegate.g() * loopFactor;
        } else {
            return delegate.g();
        }
    }

    @Override
    public int i(Object object) {
        return delegate.i(object);
    }

    @Override
    public CharSequence k(int position) {
        return delegate.k(position % delegate.g());
    }

    @Override
    public float l(int position) {
        return delegate.l(position);
    }

    @Override
    public Object m(c_2 container, int position) {
        if (infinite && delegate.g() != 0) {
            position = position % delegate.g();
        }
        Object o = delegate.m(container, position);

        View view = null;
        if (o instanceof View) {
            view = (View) o;
        }
        // The delegate may return either a View or a ViewHolder. Both resolve to the view that
        // gets wrapped.
        if (o instanceof RecyclerView.ViewHolder) {
            view = ((RecyclerView.ViewHolder) o).itemView;
        }
        int childCount = container.getChildCount();
        // Records which existing child belongs to this item, keyed by its real position.
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (delegate.n(child, o)) {
                childViews.put(position, child);
                break;
            }
        }
        if (isScaled()) {
            // Screen width is read once and cached. A value of 0 means it is not yet read.
            if (cachedWidth == 0) {
                DisplayMetrics dm = container.getResources().getDisplayMetrics();
                cachedWidth = dm.widthPixels;
            }
            RelativeLayout rl = new RelativeLayout(container.getContext());
            if (view.getLayoutParams() != null) {
                // Width is the ratio times the screen width. For example, 0.8 on a 1080-pixel
                // screen gives 864 pixels, centered in the wrapper.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (itemWidthRatio * cachedWidth), ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                view.setLayoutParams(lp);
            }
            // The view moves out of the container into the wrapper, and the wrapper becomes the
            // page object the pager tracks.
            container.removeView(view);
            rl.addView(view);
            container.addView(rl);
            return rl;
        } else {
            return o;
        }
    }

    @Override
    public boolean n(View view, Object o) {
        return delegate.n(view, o);
    }

    @Override
    public void o() {
        // Notifies this adapter's own observers before the delegate's.
        super.o();
        delegate.o();
    }

    @Override
    public void p(DataSetObserver observer) {
        delegate.p(observer);
    }

    @Override
    public void q(Parcelable bundle, ClassLoader classLoader) {
        delegate.q(bundle, classLoader);
    }

    @Override
    public Parcelable s() {
        return delegate.s();
    }

    @Override
    public void t(c_2 container, int position, Object object) {
        delegate.t(container, position, object);
    }

    @Override
    public void v(ViewGroup container) {
        delegate.v(container);
    }

    @Override
    public void w(DataSetObserver observer) {
        delegate.w(observer);
    }

    public boolean isScaled() {
        // Only ratios below 1 shrink pages. NaN, or 1 and above, leave views unwrapped.
        return !Float.isNaN(itemWidthRatio) && itemWidthRatio < 1.0f;
    }

}
