/*
 * Compose content function that renders the option and color rows of a filter section: it keeps
 * two state holders, four lists and a nudge chip handler, and each call passes them all, with the
 * composer, to FilterSectionContent.showOptionAndColorRows.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgeChipHandler;

import u0.g1_2;

public final class SearchResultFilterBinder implements Function2 {
    /**
     * optionState is passed first and colorState second; because both have the same type, swapping
     * them would still compile and would feed the wrong state to each row.
     */
    public final g1_2 optionState;
    public final g1_2 colorState;
    public final List items;
    public final List labels;
    public final List values;
    public final List colors;
    public final NudgeChipHandler nudgeChipsListener;

    public SearchResultFilterBinder(g1_2 optionState, g1_2 colorState, List items, List labels, List values, List colors, NudgeChipHandler nudgeChipsListener, int flags) {
        this.optionState = optionState;
        this.colorState = colorState;
        this.items = items;
        this.labels = labels;
        this.values = values;
        this.colors = colors;
        this.nudgeChipsListener = nudgeChipsListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 299521 on every call, independent of the second
        // argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(299521);
        FilterSectionContent.showOptionAndColorRows(this.optionState, this.colorState, items, labels, values, colors, nudgeChipsListener, composer, flags);
        return Unit.INSTANCE;
    }
}
