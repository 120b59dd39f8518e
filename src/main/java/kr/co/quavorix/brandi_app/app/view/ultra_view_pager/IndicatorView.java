/*
 * Keeps a row of page marks in step with a PagerView and draws it over the pages. setViewPager
 * moves the page-change and adapter-change listeners to the new pager, and each of those events
 * only invalidates the view. onDraw then reads the real page count and the real current item from
 * the pager, so looping pagers show one mark per real page. The public styling fields are read at
 * draw time, and BuildListener is the hook that IndicatorBuildHandler implements to re-add the
 * indicator full-size on top of the pager.
 */
package kr.co.quavorix.brandi_app.app.view.ultra_view_pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws one mark per real page over the pager, the current page's mark differing. Marks are the
 * selected/unselected bitmaps when set, else circles of radius (filled for the current page,
 * stroked for the others). The row sits at gravity inside the view, inset by the margins; marks
 * are one radius apart. A pager with one page or none shows no marks.
 */
public class IndicatorView extends View {

    /**
     * Called once the indicator is set up, to place it in its pager.
     */
    public interface BuildListener {
        void build();
    }

    /**
     * Assigning these fields does not redraw the view; a change shows at the next draw.
     */
    public UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * The radius is also the gap between marks and sets the smallest mark size, a diameter of 2 *
     * radius.
     */
    public float radius;
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public Bitmap selectedBitmap;
    public Bitmap unselectedBitmap;
    public BuildListener buildListener;

    private PagerView viewPager;
    private final Rect bounds = new Rect();
    private final Rect row = new Rect();

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The mark of the new current item changes, so the row is redrawn.
            invalidate();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            // A new adapter can change the real page count and the current item.
            invalidate();
        }
    };

    public IndicatorView(Context context) {
        super(context);
    }

    public void setViewPager(PagerView pager) {
        // The old pager's listeners are removed first, so it stops causing redraws; a null pager
        // leaves the row blank.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
        }
        invalidate();
    }

    public void setIndicatorBuildListener(BuildListener listener) {
        buildListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        // While the pager loops, this is the wrapped adapter's count, not the count of repeated
        // positions.
        int count = viewPager.getRealCount();
        if (count <= 1) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Any orientation other than VERTICAL lays the marks out in a row.
        boolean horizontal = orientation != UltraViewPager.Orientation.VERTICAL;

        float markWidth = markWidth();
        float markHeight = markHeight();
        float gap = radius;
        // For example, radius 4, no bitmaps and 3 pages in a row give 8x8 marks and a length of 3
        // * 8 + 2 * 4 = 32, so the row is 32x8.
        float along = count * (horizontal ? markWidth : markHeight) + (count - 1) * gap;
        int rowWidth = (int) Math.ceil(horizontal ? along : markWidth);
        int rowHeight = (int) Math.ceil(horizontal ? markHeight : along);

        bounds.set(marginLeft, marginTop, getWidth() - marginRight, getHeight() - marginBottom);
        // With the default gravity, a 100x50 view and no margins, that row lands at left (100 -
        // 32) / 2 = 34 and top 50 - 8 = 42.
        Gravity.apply(gravity, rowWidth, rowHeight, bounds, row);

        for (int i = 0; i < count; i++) {
            // Each slot is one mark plus one gap further on: mark 2 starts 2 * (8 + 4) = 24 past
            // the row start.
            float step = i * ((horizontal ? markWidth : markHeight) + gap);
            float left = row.left + (horizontal ? step : 0f);
            float top = row.top + (horizontal ? 0f : step);
            Bitmap bitmap = i == current ? selectedBitmap : unselectedBitmap;
            if (bitmap != null) {
                // Every slot has the size of the largest bitmap or diameter, so a smaller bitmap
                // is centred in its slot.
                canvas.drawBitmap(bitmap, left + (markWidth - bitmap.getWidth()) / 2f, top + (markHeight - bitmap.getHeight()) / 2f, null);
            } else {
                Paint paint = i == current ? fillPaint : strokePaint;
                // With no bitmap and a null paint, that mark is left out, but its slot still takes
                // its place in the row.
                if (paint != null) {
                    canvas.drawCircle(left + markWidth / 2f, top + markHeight / 2f, radius, paint);
                }
            }
        }
    }

    /**
     * The width is the largest of the diameter and both bitmap widths, so all slots are equal and
     * the bitmaps never overlap.
     */
    private float markWidth() {
        float width = 2f * radius;
        if (selectedBitmap != null) {
            width = Math.max(width, selectedBitmap.getWidth());
        }
        if (unselectedBitmap != null) {
            width = Math.max(width, unselectedBitmap.getWidth());
        }
        return width;
    }

    private float markHeight() {
        float height = 2f * radius;
        if (selectedBitmap != null) {
            height = Math.max(height, selectedBitmap.getHeight());
        }
        if (unselectedBitmap != null) {
            height = Math.max(height, unselectedBitmap.getHeight());
        }
        return height;
    }
}
