/*
 * Builds the arguments for s0.j_2.a: a label made of the refund type's label plus a fixed suffix,
 * a border of width 1.5 in AppColors.borderColor, and a click action that hands the type to the
 * callback. The click action is kept through composable.f() and composable.A(), and the stored one
 * is reused until a change flag is set. After drawing or skipping, a ListRunner holding the same
 * arguments is attached to whatever composable.V() returns.
 */
package app.refund.ui;

import app.delivery.ListRunner;
import app.refund.RefundRequestType;
import app.theme.AppColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import n1.d2_2;
import u0.c2_2;
import u0.k_2;
import u0.n_2;

public final class ErrorRetryBar {
    public static final void render(RefundRequestType refundRequestType, Function1 function1, k_2 composer, int changed) {
        n_2 composable = composer.o(-1991466947);
        // composable.G on the type adds 4 or 2, and composable.k on the callback adds 32 or 16.
        // With both false and changed 0, dirty is 2|16 = 18.
        int dirty = (composable.G(refundRequestType) ? 4 : 2) | changed | (composable.k(function1) ? 32 : 16);
        // Skip when no parameter changed and the composer allows skipping
        if ((dirty & 0x5b) == 18 && composable.r()) {
            composable.v();
        } else {
            // The type's label must be non-null, because concat is called on it.
            String label = refundRequestType.label.concat("요청 철회");
            float horizontal = 16;
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.h_2.d(androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.e_2.a_2.a,
                    horizontal, 0.0F, horizontal, 20, 2).b(androidx.compose.foundation.layout.h_2.a), 40);
            b0.q_2 border = b0.r_2.a((float) 1.5, AppColors.borderColor);
            m0.e_2 shape = m0.f_2.a(8);
            float zero = 0;
            f0.j1_2 contentPadding = new f0.j1_2(zero, zero, zero, zero);
            f0.j1_2 defaultContentPadding = s0.b_2.a;
            s0.a_2 colors = s0.b_2.a(d2_2.c, 0L, composable, 14);
            composable.e(-1863750446);
            // The click handler is recreated only when the item or the callback changed
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object obj = composable.f();
            if (invalid != 0 || obj == k_2.a_2.a) {
                obj = new ItemClickAction(function1, refundRequestType);
                composable.A(obj);
            }
            Function0 function0 = (Function0) obj;
            composable.T(false);
            s0.j_2.a(function0, modifier, false, shape, colors, null, border, contentPadding, null,
                    c1.b_2.b(composable, -1419393459, new ButtonLabelContent(label)), composable, 817889328, 292);
        }
        c2_2 recomposeScope = composable.V();
        if (recomposeScope != null) {
            recomposeScope.d = new ListRunner(changed, 1, refundRequestType, function1);
        }
    }
}
