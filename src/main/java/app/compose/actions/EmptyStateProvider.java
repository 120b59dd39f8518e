/*
 * Supplies the shared Empty screen action; every call returns the same singleton instance.
 */
package app.compose.actions;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.ScreenAction;

import kotlin.jvm.functions.Function0;

public final class EmptyStateProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ScreenAction.Screen.Empty.INSTANCE;
    }
}
