/*
 * Repeats a SearchFilterChip call with the saved modifier, SearchFilter and the two callbacks,
 * passed in the order dismiss, then confirm.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.search.result.SearchFilter;

import u0.e2_2;

public final class SearchFilterContent implements Function2 {
    public final androidx.compose.ui.e_2 $modifier;
    public final SearchFilter $sortState;
    public final Function0<Unit> $onDismiss;
    public final Function0<Unit> $onConfirm;

    /**
     * The last constructor argument is not stored; invoke always uses flags derived from the
     * constant 1 through e2_2.a, whatever value was given here.
     */
    public SearchFilterContent(androidx.compose.ui.e_2 modifier, SearchFilter searchFilter, Function0<Unit> function0, Function0<Unit> function02, int i) {
        this.$modifier = modifier;
        this.$sortState = searchFilter;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchFilterChipKt.SearchFilterChip(this.$modifier, this.$sortState, this.$onDismiss, this.$onConfirm, (u0.k_2) composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
