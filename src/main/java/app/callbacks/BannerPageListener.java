/*
 * Listens for page changes on a banner pager and, on every selection after the first, builds a
 * JSON object holding the product number, the product name and the one-based position of the
 * current image. It shares the adapter's firstLoad flag: the adapter creates this listener in its
 * constructor, and the first onPageSelected call only clears that flag.
 */
package app.callbacks;

import brandi.response.BookMarkRoute;

import kr.co.quavorix.brandi_app.app.view.ultra_view_pager.UltraViewPager;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final BannerPagerAdapter adapter;
    public final BookMarkRoute.OrderModelGroup item;
    public final UltraViewPager pager;

    public BannerPageListener(BannerPagerAdapter adapter, BookMarkRoute.OrderModelGroup item, UltraViewPager pager) {
        this.adapter = adapter;
        this.item = item;
        this.pager = pager;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        BookMarkRoute.OrderModelGroup itemData = item;
        BannerPagerAdapter bannerAdapter = adapter;
        // The first page change after setup is skipped; later ones build the image-order payload
        if (!bannerAdapter.firstLoad) {
            JSONObject gaModel = new JSONObject();
            try {
                gaModel.put("상품번호", itemData.productNo);
                gaModel.put("상품명", itemData.productName);
                // getCurrentItem is zero-based, so adding one reports the first image as 1; the
                // third page gives 3.
                gaModel.put("상품이미지순서", pager.getCurrentItem() + 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            bannerAdapter.firstLoad = false;
        }
    }
}
