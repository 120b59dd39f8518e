/*
 * Holds the screen state for pending mileage. Its initial State wraps the pending total and the
 * list of pending mileage entries, and it exposes the state and effect flow from TabViewModel as
 * fields.
 */
package app.payback.pending;

import kotlinx.coroutines.flow.SharedFlow;

import app.base.ui.PagerScreenState;

import java.util.List;

import brandi.response.UsersMileageData;

import app.tabs.TabViewModel;

public final class PendingMileagesScreen extends TabViewModel {

    public final boolean cancellable;
    public final State presenter;
    public final SharedFlow navigator;
    public final int pendingMileage;
    public final List<UsersMileageData.PendingMileagesBean> mileages;

    public PendingMileagesScreen(int pendingMileage, List<UsersMileageData.PendingMileagesBean> mileages) {
        this.pendingMileage = pendingMileage;
        this.mileages = mileages;
        this.cancellable = true;
        // pendingMileage and mileages are set before getState is called, so they already hold
        // their values if createInitialState runs during that call.
        this.presenter = (State) getState();
        this.navigator = getEffectFlow();
    }

    @Override
    public final PagerScreenState createInitialState() {
        return new State(createValueState(this.pendingMileage), createListState(this.mileages));
    }

    @Override
    public final void onShowPage() {
    }

    @Override
    public final void onHidePage() {
        // Only hiding reports visibility. onShowPage does nothing.
        onVisibilityChanged(false);
    }

    /**
     * Always returns true, because cancellable is fixed to true in the constructor.
     */
    @Override
    public final boolean isMainMyPage() {
        return this.cancellable;
    }
}
