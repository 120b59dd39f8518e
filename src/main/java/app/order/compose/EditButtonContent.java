/*
 * Composable top-bar slot that shows an edit title with an action, but only when the held product
 * list has at least one item.
 */
package app.order.compose;

import java.util.List;

import app.compose.lambda.TopBarKt;

import app.theme.AppColors;

import app.compose.filter.ActionRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import theme.AppTheme;

public final class EditButtonContent implements Function2 {

    public final List<ProductListData.ProductDataBean> items;

    public EditButtonContent(List<ProductListData.ProductDataBean> list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        // Drawing is bypassed only when the masked changed bits equal 2 and composer.r() is true;
        // any other case draws the bar.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            List<ProductListData.ProductDataBean> list = this.items;
            // An empty list draws nothing, so the edit action is never offered without products.
            if (!list.isEmpty()) {
                // The title comes from the edit string resource, styled as body typography in the
                // sub-text colour; the ActionRunner is built with 2 and the same list.
                TopBarKt.TitleWithAction(h2.g_2.b(composer, com.brandicorp.brandi3.R.string.edit),
                        k2.z_2.a(AppTheme.typography.body, AppColors.subText, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        new ActionRunner(2, list), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
