package app.page.best;

import app.tooltip.BestTabTooltip;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

/**
 * Visibility is captured once at construction, so a changed popup state needs a new instance.
 */
public final class PopupToggleContent implements Function2 {
    public final CategoryPage $viewModel;
    public final boolean $isPopupVisible;

    public PopupToggleContent(CategoryPage categoryPage, boolean z) {
        this.$viewModel = categoryPage;
        this.$isPopupVisible = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Skips only when flags & 11 equals 2, e.g. flags 2 or 6. Flags 3 or 10 render.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            BestTabTooltip.renderTooltip(new ChangeBooleanRef(1, this.$viewModel, CategoryPage.class, "showPopup", "showPopup(Z)V", 0), this.$isPopupVisible, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
