package app.compose.mypage;

import u0.k_2;

public final class ComposeGroupHelperKt {
    /**
     * The call order is fixed: E, then F, then E three times.
     */
    public static void endGroups(k_2 composer) {
        composer.E();
        composer.F();
        composer.E();
        composer.E();
        composer.E();
    }
}
