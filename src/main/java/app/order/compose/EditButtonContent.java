package app.order.compose;

import java.util.List;

import app.compose.lambda.TopBarKt;

import app.theme.AppColors;

import app.compose.filter.ActionRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import app.theme.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import app.ui.compose.ComposeJavaBridges;

/**
 * Draws the edit action in the top bar for the given product list.
 */
public final class EditButtonContent implements Function2 {

    public final List<ProductListData.ProductDataBean> items;

    public EditButtonContent(List<ProductListData.ProductDataBean> list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List<ProductListData.ProductDataBean> list = this.items;
            // When the list is empty, nothing is drawn here, so the edit action is hidden.
            if (!list.isEmpty()) {
                TopBarKt.TitleWithAction(h2.g_2.b(composer, com.brandicorp.brandi3.R.string.edit),
                        ComposeJavaBridges.copyColor(AppTheme.typography.body, AppColors.subText()),
                        new ActionRunner(2, list), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
