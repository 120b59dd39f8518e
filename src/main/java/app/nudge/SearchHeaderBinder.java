package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.filter.NudgeType;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

/**
 * Recomposition callback for NudgeBannerScreen.showNudge. All nine captured values, including
 * count and visibleState, are passed through unchanged.
 */
public final class SearchHeaderBinder implements Function2 {
    public final LazyListState listState;
    public final String title;
    public final String subTitle;
    public final String keyword;
    public final String label;
    public final int count;
    public final MutableState visibleState;
    public final NudgeType sectionType;
    public final int changed;

    public SearchHeaderBinder(LazyListState listState, String title, String subTitle, String keyword, String label, int count, MutableState visibleState, NudgeType sectionType, int changed) {
        this.listState = listState;
        this.title = title;
        this.subTitle = subTitle;
        this.keyword = keyword;
        this.label = label;
        this.count = count;
        this.visibleState = visibleState;
        this.sectionType = sectionType;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 of the captured flags is set before conversion. For example, changed 8 becomes 9.
        NudgeBannerScreen.showNudge(listState, title, subTitle, keyword, label, count, visibleState, sectionType, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
