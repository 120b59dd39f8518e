package app.payback.webview;

import kotlin.jvm.functions.Function0;

import response.SizeDetailResponse;

import kr.co.quavorix.brandi_app.app.page.payback.products_web.MissionEvent;

/**
 * Builds a new CpvMissionComplete for holder's store on each call; the second argument is always
 * null.
 */
public final class ProductWebFactory implements Function0 {
    public final SizeDetailResponse.SizeDetail holder;

    public ProductWebFactory(SizeDetailResponse.SizeDetail holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return new MissionEvent.CpvMissionComplete(holder.getSellerNo(), null);
    }
}
