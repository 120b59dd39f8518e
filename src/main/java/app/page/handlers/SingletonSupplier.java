/*
 * Returns one of two shared singletons, chosen by kind. Kind 0 yields the review-write
 * back-navigation effect. Every other kind yields the search-result screen's dismiss effect.
 */
package app.page.handlers;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.ResultEffect;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEffect;

public final class SingletonSupplier implements Function0 {
    public final int kind;

    public SingletonSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ReviewWriteEffect.NavigationEffect.BackEffect.INSTANCE;
            default:
                return ResultEffect.ScreenEffect.Dismiss.INSTANCE;
        }
    }
}
