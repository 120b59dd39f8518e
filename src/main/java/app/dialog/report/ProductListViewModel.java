/*
 * Holds the report dialog's reason list, its loading flag and tagged error events over ShopApi.
 * Construction starts the reasons request at once in viewModelScope, so the request is cancelled
 * when the view model is cleared.
 */
package app.dialog.report;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import coroutine.builders.CoroutineBuildersKt;

import java.util.List;

import app.callback.DefaultCallback;

import api2.ShopApi;

import brandi.response.ReviewReportReasonsData;

import app.model.Result;

public final class ProductListViewModel extends DefaultCallback {
    public final ShopApi repository;
    public final MutableLiveData<List<ReviewReportReasonsData.ReviewReportReasonsDataBean>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Server errors with their request's tag ("getReportReasons", "postItemsReport").
     */
    public final MutableLiveData<kotlin.Pair<Result.Error, String>> messages = getErrorEvent();
    public String selectedId;

    public ProductListViewModel(ShopApi shopApi) {
        this.repository = shopApi;
        // Loading is set and items set to null before ReportReasonsFetchJob is launched, so
        // observers see the loading state and no list from the start.
        setLoading(true);
        this.items.setValue(null);
        CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new ReportReasonsFetchJob(this), 3);
    }
}
