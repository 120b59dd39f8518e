package app.payback.webview;

import kotlin.jvm.functions.Function0;

import brandi.response.PayBackSellersResponse;

import kr.co.quavorix.brandi_app.app.page.payback.products_web.MissionEvent;

/**
 * Builds a new CpvMissionComplete from holder.value on each call; the second argument is always
 * null.
 */
public final class ProductWebFactory implements Function0 {
    public final PayBackSellersResponse.DataBean holder;

    public ProductWebFactory(PayBackSellersResponse.DataBean holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return new MissionEvent.CpvMissionComplete(holder.value, null);
    }
}
