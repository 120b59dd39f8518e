/*
 * Composable callback that draws a SellerBookMarkButton for one captured seller and sends its
 * events to the owning ZenvaTraScreen. When the changed flags report no change and the composer is
 * skipping, it skips the group instead of drawing.
 */
package app.zenvatra;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.bookmark.SellerBookMarkButtonKt;
import brandi.response.BookMarkRoute;

public final class ImageLambda implements Function2 {

    public final BookMarkRoute.Seller seller;
    public final ZenvaTraScreen screen;

    public ImageLambda(BookMarkRoute.Seller seller, ZenvaTraScreen zenvaTraScreen) {
        this.seller = seller;
        this.screen = zenvaTraScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The float 24 goes with a base modifier into h_2.i, and the result is the button's
            // first argument.
            float size = (float) 24;
            // Stability bits of the seller argument combined with the fixed changed flags.
            SellerBookMarkButtonKt.SellerBookMarkButton(androidx.compose.foundation.layout.h_2.i(androidx.compose.ui.e_2.a_2.a, size), null, this.seller, 0, 0, 0L, 0L, true, null, this.screen.getEvents(), composer, (BookMarkRoute.Seller.$stable << 6) | 0x6000006, 762);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
