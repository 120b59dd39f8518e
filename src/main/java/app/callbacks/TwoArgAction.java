/*
 * Renders a compose screen with the composer passed as the first argument. Kind 0 renders a photo
 * review images screen and any other kind renders the search screen content. The second argument
 * is never read, and both cases pass the same e2_2.a(9) value and return Unit.
 */
package app.callbacks;

import app.base.ui.BaseComposeScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen;
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesScreen;

import u0.e2_2;
import u0.k_2;

public final class TwoArgAction implements Function2 {
    public final int kind;
    public final BaseComposeScreen target;

    public TwoArgAction(BaseComposeScreen target, int i, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                // target must be the screen type that matches kind, or this cast throws
                // ClassCastException.
                PhotoReviewImagesScreen screen = (PhotoReviewImagesScreen) target;
                k_2 composer = (k_2) arg0;
                screen.render(composer, e2_2.a(9));
                return Unit.INSTANCE;
            default:
                SearchScreen searchScreen = (SearchScreen) target;
                k_2 searchComposer = (k_2) arg0;
                searchScreen.renderContent(searchComposer, e2_2.a(9));
                return Unit.INSTANCE;
        }
    }
}
