/*
 * Composable top-bar title that shows the SoldOutEdit navigation item's title, or an empty string
 * when that title is null.
 */
package app.order.compose;

import analytics.payback.NavItem;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterTitleContent implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        // Any case other than masked changed bits of 2 with composer.r() true draws the title.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            String str = NavItem.SoldOutEdit.INSTANCE.title;
            TopBarKt.TitleText(null, str == null ? "" : str, null, null, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
