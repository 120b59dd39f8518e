/*
 * Stores every argument of a SelectableList call so that it can be replayed with a new composer.
 * Invoke casts its first argument to k_2 and reads nothing from the Integer second argument.
 */
package app.compose.mypage;

import analytics.payback.NavItem;
import androidx.compose.ui.e_2;
import g0.l0_2;
import brandi.response.BannerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeFieldLambda implements Function2 {
    public final e_2 modifier;
    public final BannerData state;
    public final Function1 onChange;

    public final String title;

    public final NavItem listener;
    public final l0_2 colors;
    public final int changed;

    /**
     * The seven arguments are kept exactly as given, so SelectableList later receives these same
     * references in the same order.
     */
    public ComposeFieldLambda(e_2 modifier, BannerData state, Function1 onChange, String title, NavItem listener, l0_2 colors, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.onChange = onChange;
        this.title = title;
        this.listener = listener;
        this.colors = colors;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changed is always set here: changed = 4 gives 5, while changed = 5 stays 5.
        SelectableListKt.SelectableList(
                modifier, state, onChange, title, listener, colors, composer, e2_2.a(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
