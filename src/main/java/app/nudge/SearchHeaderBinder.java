/*
 * Compose content function that renders the nudge banner: it captures a list state, four strings,
 * a count, a visibility state, a section type and changed flags, and on each call passes them in
 * that order, with the composer, to NudgeBannerScreen.showNudge.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.filter.FilterSectionType;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.g1_2;

public final class SearchHeaderBinder implements Function2 {
    public final l0_2 listState;
    public final String title;
    public final String subTitle;
    public final String keyword;
    public final String label;
    public final int count;
    public final g1_2 visibleState;
    public final FilterSectionType sectionType;
    public final int changed;

    public SearchHeaderBinder(l0_2 listState, String title, String subTitle, String keyword, String label, int count, g1_2 visibleState, FilterSectionType sectionType, int changed) {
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
        // The argument order must match showNudge: the four strings are title, sub-title, keyword
        // and label, and since all are String, swapping them would compile yet show the wrong
        // text. The flags are the stored value with its lowest bit set.
        NudgeBannerScreen.showNudge(listState, title, subTitle, keyword, label, count, visibleState, sectionType, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
