/*
 * Holds the suspension state for MainViewModel.changeProductTracker. The public fields keep a
 * label, the last resumed result and values of the types that call works with, so they persist
 * between calls. ownerViewModel is fixed at construction.
 */
package app.main.tracking;

import analytics.payback.NavItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable;
import kr.co.quavorix.brandi_app.app.page.MainViewModel;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.page.MainViewModel", f = "MainViewModel.kt", l = {863, 864}, m = "changeProductTracker")
public final class ChangeProductTrackerContinuation extends ContinuationImpl {
    public boolean isTrackingPending;
    public boolean isTracking;
    public int label;
    public NavItem trackerState;
    public ProductDataTable productTable;
    public Object result;
    public final MainViewModel ownerViewModel;
    public MainViewModel viewModel;

    public ChangeProductTrackerContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.ownerViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and keeps its lower bits.
        // The method then re-enters changeProductTracker with this same object as its continuation
        // argument.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.changeProductTracker(this.ownerViewModel, false, null, null, false, this);
    }
}
