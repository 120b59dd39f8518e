/*
 * Composable wrapper that draws one tab label. It passes its captured modifier, text style, label
 * text, selection flag, colours and alignment to HorizontalTabKt.TabItemText with the current
 * composer. It keeps only those six values, fixed at construction, so each call redraws the same
 * label.
 */
package app.tabs2;

import alignment.TabPlacement;

import androidx.compose.ui.Modifier;

import layout.TabStyling;

import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.UiComposer;

public final class TabLabelLambda implements Function2 {

    public final Modifier modifier;
    public final TextStyle tabState;
    public final String label;
    public final boolean isSelected;
    public final TabStyling.TabColors colors;
    public final TabPlacement.TabAlignment textStyle;

    public TabLabelLambda(
        Modifier modifier,
        TextStyle tabState,
        String label,
        boolean isSelected,
        TabStyling.TabColors colors,
        TabPlacement.TabAlignment textStyle,
        int flags
    ) {
        this.modifier = modifier;
        this.tabState = tabState;
        this.label = label;
        this.isSelected = isSelected;
        this.colors = colors;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        int changed = ChangedFlags.update(1);
        HorizontalTabKt.TabItemText(
            modifier,
            tabState,
            label,
            isSelected,
            colors,
            textStyle,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}
