/*
 * Composable body for the top bar's action area. It draws CartTopBar unless the UI state's
 * topBarFlag is true, then always draws CartIconWithBadge. When inputs are unchanged and skipping
 * is allowed, it skips the whole group.
 */
package app.home3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.Composer;

import app.compose.lambda.TopBarKt;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen;

public final class MyPageProgressComposable implements Function2 {
    public final MyPageScreen page;

    public MyPageProgressComposable(MyPageScreen page) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        if ((((Number) changedFlags).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            // The conditional CartTopBar sits in its own replaceable group, so Compose can add or
            // drop it when topBarFlag flips without disturbing the badge call that follows.
            composer.startReplaceableGroup(-1351824363);
            MyPageScreen page = this.page;
            if (!page.viewModel.uiState8.topBarFlag.getValue(page).booleanValue()) {
                TopBarKt.CartTopBar(0L, 0L, composer, 0);
            }
            composer.endReplaceableGroup();
            TopBarKt.CartIconWithBadge(0, 0L, 0L, 0L, 0L, composer, 0, 31);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
