/*
 * Holds the state of one product's Q&A list for sourceId as LiveData: the loaded inquiries, two
 * counts, a loading flag and a notice. loadData picks one of two coroutines, each launched in the
 * view-model scope. With no inquiries loaded, it builds a first-page query for
 * QnaListCountFetchCoroutine; otherwise it launches ProductInquiriesFetchCoroutine. onClear
 * empties the list, so the next loadData starts again from the first page.
 */
package app.page.inquiry;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import api2.ShopApi;
import kotlin.Triple;
import coroutine.builders.CoroutineBuildersKt;
import app.tabs.DelegatingTabViewModel;
import app.model.RootData;
import app.listing.query.SearchQueryBuilder;
import brandi.response.QnAListData;
import brandi.response.ReviewReportReasonsData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProductListViewModel extends DelegatingTabViewModel {
   public final ShopApi repository;
   public final String sourceId;
   /**
    * loadData reads this only when the list is empty. A change therefore takes effect on the next
    * first-page load, not on further pages.
    */
   public boolean selfOnly;
   /**
    * A null or empty value makes loadData start from the first page.
    */
   public final MutableLiveData<List<QnAListData.DataBean>> products = new MutableLiveData<>();
   public final MutableLiveData<Integer> pageCount = new MutableLiveData<>();
   public final MutableLiveData<Integer> remainingCount = new MutableLiveData<>();
   public final MutableLiveData<Triple<String, List<ReviewReportReasonsData.ReviewReportReasonsDataBean>, String>> productSections = new MutableLiveData<>();
   public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
   public final MutableLiveData<RootData> notice = new MutableLiveData<>();

   public ProductListViewModel(String sourceId, ShopApi repository) {
      this.sourceId = sourceId;
      this.repository = repository;
   }

   /**
    * The list's load state as the QA tab reads it: true while a page is loading. The self-only
    * switch is acted on only while it holds false.
    */
   public final MutableLiveData<Boolean> getListUiState() {
      return loading;
   }

   public final boolean getSelfOnlyBoolean() {
      return selfOnly;
   }

   /** Sets selfOnly; the next loadData asks for the user's own inquiries only when it is true. */
   public final void setSelfOnlyValue(boolean value) {
      selfOnly = value;
   }

   /** Whether the user can write a question here: only a logged-in user can. */
   public final boolean isQnaWritable() {
      return isLoggedIn();
   }

   /**
    * Lowers pageCount and remainingCount each by count, clamping at zero; a null count stays null.
    * Example: pageCount 3 with count 5 gives 3 - 5 = -2, which is stored as 0. LiveData.setValue
    * notifies observers on every call, even when the value is unchanged.
    */
   public final void subtractCounts(int count) {
      ProductListViewModel viewModel = this;
      MutableLiveData pcObj = viewModel.pageCount;
      Integer existingPc = (Integer) pcObj.getValue();
      Integer newPc = null;
      if (existingPc != null) {
         int decreasePc = existingPc - count;
         newPc = decreasePc < 0 ? 0 : decreasePc;
      }
      pcObj.setValue(newPc);
      MutableLiveData rcObj = viewModel.remainingCount;
      Integer existingRc = (Integer) rcObj.getValue();
      Integer newRc = null;
      if (existingRc != null) {
         int decreaseRc = existingRc - count;
         newRc = decreaseRc < 0 ? 0 : decreaseRc;
      }
      rcObj.setValue(newRc);
   }

   /**
    * Lowers both counts by one, for a single deleted inquiry.
    */
   public final void subtractCounts() {
      subtractCounts(1);
   }

   @Override
   public final void onClear() {
      // Sets a fresh empty list rather than null; loadData treats both the same way.
      ArrayList items = new ArrayList();
      products.setValue(items);
   }

   @Override
   public final void loadData() {
      Collection current = (Collection) products.getValue();
      boolean noProducts = current == null || current.isEmpty();
      // When sourceId is null, neither branch launches anything, and the call does nothing.
      if (!noProducts) {
         if (sourceId != null) {
            // With inquiries already loaded, this coroutine receives only the view model and
            // sourceId, not a query built here.
            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new ProductInquiriesFetchCoroutine(this, sourceId), 3);
         }
      } else {
         if (sourceId != null) {
            SearchQueryBuilder builder = new SearchQueryBuilder();
            // First page: a limit of 30 from offset 0, with type "self" when selfOnly is true and
            // "all" otherwise.
            builder.putIntParam(30, "limit");
            builder.setOffset(0);
            if (selfOnly) {
               builder.putParam("type", "self");
            } else {
               builder.putParam("type", "all");
            }

            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new QnaListCountFetchCoroutine(this, sourceId, builder), 3);
         }

      }
   }
}
