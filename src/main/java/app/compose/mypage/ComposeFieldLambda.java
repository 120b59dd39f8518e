package app.compose.mypage;

import analytics.payback.NavItem;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyListState;
import brandi.response.BannerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-runs SelectableList with the captured values. The lowest bit of changed is set before passing
 * on, e.g. 4 becomes 5.
 */
public final class ComposeFieldLambda implements Function2 {
    public final Modifier modifier;
    public final BannerData state;
    public final Function1 onChange;

    public final String title;

    public final NavItem listener;
    public final LazyListState colors;
    public final int changed;

    public ComposeFieldLambda(Modifier modifier, BannerData state, Function1 onChange, String title, NavItem listener, LazyListState colors, int changed) {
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
        // intValue only checks the second argument; a null or non-Integer throws before anything
        // renders.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SelectableListKt.SelectableList(
                modifier, state, onChange, title, listener, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
