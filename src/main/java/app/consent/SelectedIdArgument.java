/*
 * Returns the string stored under "selectedId" in the bottom sheet's arguments, read fresh on each
 * call rather than cached.
 */
package app.consent;

import kotlin.jvm.functions.Function0;

public final class SelectedIdArgument implements Function0 {
    public final QaTypeBottomSheet fragment;

    public SelectedIdArgument(QaTypeBottomSheet qaTypeBottomSheet) {
        this.fragment = qaTypeBottomSheet;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireArguments().getString("selectedId");
    }
}
