package app.page.best;

import app.tooltip.BestTabTooltip;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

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
        Composer composer = (Composer) obj;
        // Skips only when flags & 11 equals 2, e.g. flags 2 or 6. Flags 3 or 10 render.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BestTabTooltip.renderTooltip(new ChangeBooleanRef(1, this.$viewModel, CategoryPage.class, "showPopup", "showPopup(Z)V", 0), this.$isPopupVisible, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
