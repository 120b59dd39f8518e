/*
 * A no-argument Kotlin function whose result is chosen by the int given at construction: 0 yields
 * a fresh ChipAdapter on each call, and any other value yields the shared ScrollToTop effect.
 */
package app.epoxy;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.ResultEffect;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory implements Function0 {
    public final int type;

    public ComponentFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new ChipListModel.ChipHolder.ChipAdapter();
            // Example: new ComponentFactory(1).invoke() falls here, as would -1 or 7, and returns
            // the singleton rather than a new object.
            default:
                return ResultEffect.ScrollToTop.INSTANCE;
        }
    }
}
