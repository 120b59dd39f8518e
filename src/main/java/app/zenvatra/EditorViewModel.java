/*
 * View model for a seller list tab that starts from an empty seller list, clears it through
 * ListClearReducer and loads data in a coroutine only when the session has a user id. The
 * constructor reads state from getState() after super() and only then calls initialize().
 */
package app.zenvatra;

import androidx.lifecycle.ViewModelKt;

import app.base.ui.PagerScreenState;
import kotlin.jvm.functions.Function1;
import newproduct.ListClearReducer;
import app.tabs.TabViewModel;
import api2.ListApi;
import kotlin.collections.CollectionsKt;
import coroutine.builders.CoroutineBuildersKt;

public final class EditorViewModel extends TabViewModel {

    public final ListApi args;
    public final SellerListState state;

    public EditorViewModel(ListApi listApi) {
        super();
        this.args = listApi;
        // Cast to SellerListState, the type that createInitialState returns.
        this.state = (SellerListState) getState();
        initialize();
    }

    @Override
    public PagerScreenState createInitialState() {
        return new SellerListState(createListState(CollectionsKt.emptyList()));
    }

    @Override
    public void onClear() {
        updateList(this.state.getSellerList(), (Function1) new ListClearReducer());
    }

    @Override
    public void loadData() {
        // Loads only when a user is available.
        if (getSession().getUserId() != null) {
            // The coroutine runs in viewModelScope, so it is bound to this view model's lifetime;
            // each call starts a new LoadDataSuspendLambda.
            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new LoadDataSuspendLambda(this).loadData(continuation), 3);
        }
    }

    @Override
    public boolean isMainMyPage() {
        // Returns the editable field, which is true once construction has finished.
        return this.editable;
    }

    public final boolean editable = true;
}
