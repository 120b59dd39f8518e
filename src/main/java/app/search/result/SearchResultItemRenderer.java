/*
 * Holds every argument of a nudgeContent call and replays that call when invoked as a two-argument
 * callback, adding the first argument cast to k_2. The stored changed and defaults values go back
 * on each call, so every replay sees the same inputs that built this object.
 */
package app.search.result;

import app.dialog.filter.NudgeType;

import c1.a_2;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen;
import u0.e2_2;
import u0.g1_2;
import u0.k_2;

public final class SearchResultItemRenderer implements Function2 {
    public final SearchResultScreen owner;
    public final l0_2 listState;
    public final String text;
    public final NudgeType nudgeType;
    public final String firstLabel;
    public final String secondLabel;
    public final String thirdLabel;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int value;
    public final g1_2 state;
    public final a_2 content;
    /**
     * Kept so that invoke can pass it back with its lowest bit set.
     */
    public final int changed;
    public final int defaults;

    public SearchResultItemRenderer(SearchResultScreen searchResultScreen, l0_2 listState, String text, NudgeType nudgeType, String firstLabel, String secondLabel, String thirdLabel, boolean firstFlag, boolean secondFlag, int value, g1_2 state, a_2 content, int changed, int defaults) {
        this.owner = searchResultScreen;
        this.listState = listState;
        this.text = text;
        this.nudgeType = nudgeType;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.value = value;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The expression changed | 1 sets the lowest bit before e2_2.a. For example, a stored 6
        // becomes 7 and a stored 7 stays 7. The incoming int argument is not used.
        this.owner.nudgeContent(listState, this.text, nudgeType, firstLabel, secondLabel, thirdLabel, firstFlag, secondFlag, value, state, content, composer, e2_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
