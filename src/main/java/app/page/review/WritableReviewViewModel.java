/*
 * View model for the writable review tab that pages its list 30 items at a time. onLoad starts the
 * first-page coroutine while the list is null and the next-page fetch once the list holds data.
 * buildQueryParams derives the offset from the list's current size. onClear resets the list, so
 * loading starts over. Count and selected review are also exposed under a second field name that
 * refers to the same LiveData object.
 */
package app.page.review;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import api2.ShopApi;

import app.tabs.DelegatingTabViewModel;

import app.listing.query.SearchQueryBuilder;

import brandi.response.ReviewIsAvailableData;
import brandi.response.ReviewWriteData;

import coroutine.builders.CoroutineBuildersKt;

public final class WritableReviewViewModel extends DelegatingTabViewModel {
    public final ShopApi repository;
    public final MutableLiveData<List<ReviewWriteData>> writableReviews;
    public final MutableLiveData<Integer> writableCount;
    public final MutableLiveData<Integer> writableCountLive;
    public final MutableLiveData<Pair<ReviewIsAvailableData.DataBean, ReviewWriteData>> selectedReview;
    public final MutableLiveData<Pair<ReviewIsAvailableData.DataBean, ReviewWriteData>> selectedReviewLive;
    public WritableReviewViewModel(ShopApi repository) {
        super();
        this.repository = repository;
        this.writableReviews = new MutableLiveData<>();
        this.writableCount = new MutableLiveData<>();
        this.writableCountLive = writableCount;
        this.selectedReview = new MutableLiveData<>();
        this.selectedReviewLive = selectedReview;
        // The tab's first page is asked for once the view model is made.
        initialize();
    }

    @Override
    public final void onLoad() {
        // A null list means nothing has loaded yet, which is also the state onClear restores.
        if (writableReviews.getValue() == null) {
            CoroutineBuildersKt.async(ViewModelKt.getViewModelScope(this), null, new ReviewsIsFirstCoroutine(this, null), 3);
        } else {
            CoroutineBuildersKt.async(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new UsersReviewsFetch(this).fetch(continuation), 3);
        }
    }

    @Override
    public final void onClear() {
        // Only the list is reset here, so the next onLoad starts from the first page while
        // writableCount keeps its value.
        writableReviews.setValue(null);
    }

    public static final HashMap buildQueryParams(WritableReviewViewModel viewModel) {
        SearchQueryBuilder sb = new SearchQueryBuilder();
        sb.setLimit(30);
        List<ReviewWriteData> current = viewModel.writableReviews.getValue();
        // Example: with 30 items loaded, offset is 30 and the request continues after them. With
        // no list, offset is 0, and only then is embed=total-count added.
        int offset = current != null ? current.size() : 0;
        sb.setOffset(offset);
        if (offset == 0) {
            sb.putParam("embed", "total-count");
        }
        sb.putParam("tab-type", "writable");
        return sb.params;
    }
}
