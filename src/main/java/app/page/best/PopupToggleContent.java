/*
 * Composable content that draws the best-tab tooltip for a CategoryPage. It hands the tooltip a
 * reference to the page's showPopup(boolean) method together with the visibility flag captured at
 * construction, so the tooltip can change the popup state through the page.
 */
package app.page.best;

import app.tooltip.BestTabTooltip;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PopupToggleContent implements Function2 {
    public final CategoryPage categoryPage;
    public final boolean isPopupVisible;

    public PopupToggleContent(CategoryPage categoryPage, boolean isPopupVisible) {
        this.categoryPage = categoryPage;
        this.isPopupVisible = isPopupVisible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed bits masked with 11 equal 2 and the composer reports skipping, the
        // inputs are unchanged and the tooltip is not drawn again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BestTabTooltip.renderTooltip(new ChangeBooleanRef(1, this.categoryPage, CategoryPage.class, "showPopup", "showPopup(Z)V", 0), this.isPopupVisible, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
