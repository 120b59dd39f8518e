package app.page.review;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.HashMap;
import java.util.List;

import api2.ShopApi;

import app.tabs.DelegatingTabViewModel;
import app.model.Result;

import app.listing.query.SearchQueryBuilder;

import brandi.response.UsersReviewsIsFirstData;

import coroutine.builders.CoroutineBuildersKt;

/**
 * Backs the total tab of the review pager; each page request asks for 30 items at a time.
 */
public final class TotalReviewViewModel extends DelegatingTabViewModel {
    public final ShopApi repository;
    public final MutableLiveData<List<UsersReviewsIsFirstData.DataBean.ReviewsBean>> totalReviews;
    public final MutableLiveData<Integer> totalCount;
    public final MutableLiveData<Integer> totalCountLive;
    public final MutableLiveData<UsersReviewsIsFirstData.DataBean.ReviewsBean> selectedReview;
    public final MutableLiveData<UsersReviewsIsFirstData.DataBean.ReviewsBean> selectedReviewLive;
    /**
     * The reviews loaded so far, as the review history tab observes them (the same object as
     * totalReviews).
     */
    public final MutableLiveData<List<UsersReviewsIsFirstData.DataBean.ReviewsBean>> listState;
    /**
     * The review a delete succeeded for, as deleteReview posts it (the same object as
     * selectedReview).
     */
    public final MutableLiveData<UsersReviewsIsFirstData.DataBean.ReviewsBean> deletedReview;
    /**
     * Server errors with their request's tag ("getUsersReviewsIsFirst", "getUsersReviews",
     * "deleteReview"), as the review history tab observes them.
     */
    public final MutableLiveData<kotlin.Pair<Result.Error, String>> viewState;
    public TotalReviewViewModel(ShopApi repository) {
        super();
        this.repository = repository;
        this.totalReviews = new MutableLiveData<>();
        this.totalCount = new MutableLiveData<>();
        // The Live fields are the same objects as their sources, not copies, so a set on one is
        // seen through both.
        this.totalCountLive = totalCount;
        this.selectedReview = new MutableLiveData<>();
        this.selectedReviewLive = selectedReview;
        this.listState = totalReviews;
        this.deletedReview = selectedReview;
        this.viewState = getErrorEvent();
        // The tab's first page is asked for once the view model is made.
        initialize();
    }

    @Override
    public final void onLoad() {
        // A null list is treated as nothing loaded yet, so the first-page loader runs; otherwise
        // the next page is fetched.
        if (totalReviews.getValue() == null) {
            CoroutineBuildersKt.async(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new UsersReviewsFirstLoader(this).load(continuation), 3);
        } else {
            CoroutineBuildersKt.async(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new UsersReviewsLoader(this).load(continuation), 3);
        }
    }

    @Override
    public final void onClear() {
        // Both list and count are reset, so the first page starts fresh and fetches the total
        // count again.
        totalReviews.setValue(null);
        totalCount.setValue(null);
    }

    public static final HashMap buildQueryParams(TotalReviewViewModel viewModel) {
        SearchQueryBuilder sb = new SearchQueryBuilder();
        sb.setLimit(30);
        List<UsersReviewsIsFirstData.DataBean.ReviewsBean> current = viewModel.totalReviews.getValue();
        // Offset equals the count already loaded: after 30 items the next request asks for items
        // 30 to 59.
        int offset = current != null ? current.size() : 0;
        sb.setOffset(offset);
        // Only the first request, at offset 0, embeds the total count.
        if (offset == 0) {
            sb.putParam("embed", "total-count");
        }
        sb.putParam("tab-type", "total");
        return sb.params;
    }
}
