/*
 * Produces one of two results chosen by kind. For kind 0 it turns a store-detail keyword event
 * into a StoreDetail screen action. For any other kind it fires the certification screen's
 * listener and returns Unit.
 */
package app.compose.actions;

import app.base.ui.PagerScreenEvent;

import app.certification.CertificationScreen;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.ScreenAction;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyBlockProvider implements Function0 {
    public final int kind;
    public final Object source;

    public LazyBlockProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The source must actually be a StoreDetailKeyword, or the second cast throws
                    // ClassCastException; its index and sellerData carry over unchanged into the
                    // new action.
                    PagerScreenEvent pagerEvent = (PagerScreenEvent) source;
                    SearchAction.StoreDetailKeyword keyword;
                    return new ScreenAction.Screen.StoreDetail((keyword = (SearchAction.StoreDetailKeyword) pagerEvent).index,
                            keyword.sellerData);
                }
            default:
                ((CertificationScreen) source).listener.onAction();
                return Unit.INSTANCE;
        }
    }
}
