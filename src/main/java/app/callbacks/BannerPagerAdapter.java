/*
 * Supplies one full-width product image page per entry in the item's image list to an
 * UltraViewPager and gives the pager a page indicator. The constructor sizes pages from the screen
 * width and attaches itself as the adapter. It then chooses looping and the indicator bitmaps by
 * page count and registers a BannerPageListener that shares the firstLoad flag. setupIndicator
 * first removes any existing indicator, so calling it again replaces the indicator rather than
 * adding a second one.
 */
package app.callbacks;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.image.ImageLoader;
import brandi.response.BookMarkRoute;
import app.ui.ScreenMetrics;

import com.brandicorp.brandi3.R;
import com.facebook.drawee.view.SimpleDraweeView;

import kr.co.quavorix.brandi_app.app.view.ultra_view_pager.IndicatorBuildHandler;
import kr.co.quavorix.brandi_app.app.view.ultra_view_pager.IndicatorView;
import kr.co.quavorix.brandi_app.app.view.ultra_view_pager.UltraViewPager;

public final class BannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * BannerPageListener reads and clears this, so the first page-selected event is ignored.
     */
    public boolean firstLoad = true;
    public final BookMarkRoute.OrderModelGroup item;
    public final int itemHeight;
    public final int itemWidth;

    public BannerPagerAdapter(UltraViewPager pager, BookMarkRoute.OrderModelGroup item) {
        this.item = item;
        int screenWidth = ScreenMetrics.getScreenWidth();
        itemWidth = screenWidth;
        // Pages keep a fixed 1.13 height-to-width ratio, truncated to int; on a 1080 px wide
        // screen the height is (int)(1080 × 1.13) = 1220 px.
        itemHeight = (int) ((double) screenWidth * 1.13d);
        
        pager.setAdapter(this);
        
        // With zero or one image the pager does not loop and both indicator resource ids are 0
        // rather than drawables; two or more images loop and use the selected and unselected
        // banner dots.
        if (getCount() <= 1) {
            pager.setInfiniteLoop(false);
            setupIndicator(pager, 0, 0);
        } else {
            pager.setInfiniteLoop(true);
            setupIndicator(pager, R.drawable.a_banner_icon_page_s, R.drawable.a_banner_icon_page_n);
        }
        
        pager.getCurrentItem();
        pager.getViewPager().addOnPageChangeListener(new BannerPageListener(this, item, pager));
    }

    /**
     * Builds a new horizontal IndicatorView with anti-aliased stroke and fill paints and a 3 dp
     * radius, binds it to the inner ViewPager, then sets its gravity, margins and bitmaps.
     */
    public static void setupIndicator(UltraViewPager ultraViewPager, int selectedResId, int unselectedResId) {
        IndicatorView indicator = ultraViewPager.indicatorView;
        if (indicator != null) {
            ultraViewPager.removeView(indicator);
            ultraViewPager.indicatorView = null;
        }
        final IndicatorView circleIndicator = new IndicatorView(ultraViewPager.getContext());
        UltraViewPager.Orientation horizontalDirection = UltraViewPager.Orientation.HORIZONTAL;
        circleIndicator.orientation = horizontalDirection;
        Paint p = new Paint(1);
        circleIndicator.strokePaint = p;
        p.setStyle(Paint.Style.STROKE);
        Paint q = new Paint(1);
        circleIndicator.fillPaint = q;
        q.setStyle(Paint.Style.FILL);
        // Unit 1 is dip, so the radius is 3 dp converted to pixels for the current display
        // density.
        circleIndicator.radius = TypedValue.applyDimension(1, 3.0f, circleIndicator.getResources().getDisplayMetrics());
        ultraViewPager.indicatorView = circleIndicator;
        circleIndicator.setViewPager(ultraViewPager.viewPager);
        ultraViewPager.indicatorView.setIndicatorBuildListener(new IndicatorBuildHandler(ultraViewPager));
        ((IndicatorView) ultraViewPager.getIndicator()).orientation = horizontalDirection;
        // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        ((IndicatorView) ultraViewPager.getIndicator()).gravity = 81;
        int indicatorSize = ScreenMetrics.dpToPx(10.0f);
        IndicatorView indicatorView = (IndicatorView) ultraViewPager.getIndicator();
        // Horizontal margins are half the 10 dp size and vertical margins the whole; the halving
        // truncates, so 25 px gives 12 px left and right and 25 px top and bottom.
        int xMargin = indicatorSize / 2;
        indicatorView.marginLeft = xMargin;
        indicatorView.marginTop = indicatorSize;
        indicatorView.marginRight = xMargin;
        indicatorView.marginBottom = indicatorSize;
        
        IndicatorView resourceLoader = (IndicatorView) ultraViewPager.getIndicator();
        // Each bitmap is decoded in its own try, so an exception on one is only printed and the
        // other is still attempted.
        try {
            resourceLoader.selectedBitmap = BitmapFactory.decodeResource(resourceLoader.getResources(), selectedResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            resourceLoader.unselectedBitmap = BitmapFactory.decodeResource(resourceLoader.getResources(), unselectedResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        IndicatorView.BuildListener buildListener = ((IndicatorView) ultraViewPager.getIndicator()).buildListener;
        // The build listener is the IndicatorBuildHandler set above, so this re-adds the indicator
        // to its pager with MATCH_PARENT size as the last child.
        if (buildListener != null) {
            UltraViewPager ownerPager = ((IndicatorBuildHandler) buildListener).pager;
            ownerPager.removeView(ownerPager.indicatorView);
            ownerPager.addView(ownerPager.indicatorView, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return item.images.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.product_top_item, null);
        SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.ivTop);
        int screenWidth = itemWidth;
        int screenHeight = itemHeight;
        imageView.getLayoutParams().height = screenHeight;
        imageView.getLayoutParams().width = screenWidth;
        // The image is chosen by position from the same list getCount counts, so position must
        // stay below its size.
        ImageLoader.INSTANCE.loadImageSimple(item.images.get(position).imageUrl, imageView);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
        imageView.setLayoutParams(params);
        container.addView(itemView);
        itemView.setTag("pager_position_" + position);
        return itemView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the root view that instantiateItem returns, which is also what
        // destroyItem removes.
        return view == object;
    }
}
