/*
 * Keeps the full item list, the current selection and the select-all and delete-selected store
 * actions together, so the selection header bar can be drawn again from exactly these values.
 */
package app.list;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.zenvatra.DeleteSelectedStoreAction;
import app.zenvatra.SelectAllStoreAction;

/**
 * Restart lambda that calls Tv_N_SelectAllBar again with the arguments captured at construction. The
 * constructor's changed argument is not stored.
 */
public final class ListActionLambda implements Function2 {
    public final List items;
    public final List selectedItems;
    public final SelectAllStoreAction selectAllAction;
    public final DeleteSelectedStoreAction deleteSelectedAction;

    public ListActionLambda(List items, List selectedItems, SelectAllStoreAction selectAllStoreAction, DeleteSelectedStoreAction deleteSelectedStoreAction, int changed) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.selectAllAction = selectAllStoreAction;
        this.deleteSelectedAction = deleteSelectedStoreAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value passed to invoke is unboxed only, which throws if it is not an
        // Integer; the bar receives flags from updateChangedFlags(73) rather than the caller's
        // value.
        SelectAllHeaderKt.Tv_N_SelectAllBar(this.items, this.selectedItems, this.selectAllAction, this.deleteSelectedAction, composer, RecomposeScopeImplKt.updateChangedFlags(73));
        return Unit.INSTANCE;
    }
}
