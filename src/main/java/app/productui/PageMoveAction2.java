/*
 * When invoked, tracks two events for the captured quick-menu item and index, in order: first an
 * impression event labelled with the page-move string, then a banner-link event built from the
 * item's type and link.
 */
package app.productui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.BannerEvent;

import org.json.JSONObject;

import brandi.response.BrandiHomeData;

public final class PageMoveAction2 implements Function0 {
    public final BrandiHomeData.TodayDataBean.QuickMenuDataBean item;
    public final int index;

    public PageMoveAction2(BrandiHomeData.TodayDataBean.QuickMenuDataBean item, int index) {
        super();
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        try {
            JSONObject params2 = new JSONObject();
            BrandiHomeData.TodayDataBean.QuickMenuDataBean item = this.item;
            params2.put("퀵메뉴_타이틀", item.title);
            int index = this.index;
            params2.put("진열순서", index);
            new BannerEvent.SendImpressionQuickMenuEvent(item, "페이지 이동", index).track();
            String type = item.type;
            // A null type becomes an empty string, so GoToBannerLinkEvent always gets a non-null
            // type. Its last three arguments are passed as null.
            if (type == null) type = "";
            new BannerEvent.GoToBannerLinkEvent(type, item.link, null, null, null).track();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException that put can raise, propagates as
            // is instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, and the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
