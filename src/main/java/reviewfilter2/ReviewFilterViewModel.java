/*
 * Holds the review filter dialog's state as LiveData: a height range as two step positions, four
 * chip selection lists, and the filter item it started from. A passed filter item seeds everything
 * at construction. Otherwise onLoad launches an AdditionalInfoLoader. Chip taps go through
 * toggleListItem, which replaces a list with an edited copy, so observers get a new list on every
 * tap.
 */
package reviewfilter2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import api2.ShopApi;

import app.callback.DefaultCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import brandi.response.ReviewAdditionalInfoData;
import reviewfilter.ReviewCategoryFilterTypeItem;
import kotlin.collections.CollectionsKt;
import coroutine.builders.CoroutineBuildersKt;

public final class ReviewFilterViewModel extends DefaultCallback {
    /**
     * Set only by the constructor in this class. onLoad reads it, and a non-null value stops any
     * fetch.
     */
    public final MutableLiveData<ReviewCategoryFilterTypeItem> filterTypeItem;
    public final MutableLiveData<Integer> maxHeightPosition;
    public final MutableLiveData<Integer> minHeightPosition;
    public final MutableLiveData<List<ReviewAdditionalInfoData.DataBean.AddBean>> pantsSizeItems;
    /**
     * Holds wearing sensation picks. It is seeded from getSelectWearingSensationsList and edited
     * by changeSelectWearingSensations.
     */
    public final MutableLiveData<List<ReviewAdditionalInfoData.DataBean.AddBean>> pantsSizeSelections;
    public final String productId;
    public final ShopApi repository;
    public final MutableLiveData<List<ReviewAdditionalInfoData.DataBean.AddBean>> shirtSizeItems;
    /**
     * Holds shoe size picks. It is seeded from getSelectShoesSizeList and edited by
     * changeSelectShoesSize.
     */
    public final MutableLiveData<List<ReviewAdditionalInfoData.DataBean.AddBean>> shirtSizeSelections;

    public ReviewFilterViewModel(String productId, ReviewCategoryFilterTypeItem reviewCategoryFilterTypeItem, ShopApi shopApi) {
        this.productId = productId;
        this.repository = shopApi;
        this.filterTypeItem = new MutableLiveData<>();
        this.minHeightPosition = new MutableLiveData<>();
        this.maxHeightPosition = new MutableLiveData<>();
        this.shirtSizeItems = new MutableLiveData<>();
        this.pantsSizeItems = new MutableLiveData<>();
        this.shirtSizeSelections = new MutableLiveData<>();
        this.pantsSizeSelections = new MutableLiveData<>();
        // A passed item seeds every field and turns loading off. Without one, loading stays on
        // until onLoad fetches.
        if (reviewCategoryFilterTypeItem != null) {
            this.minHeightPosition.setValue(reviewCategoryFilterTypeItem.getMinHeightPosition());
            this.maxHeightPosition.setValue(reviewCategoryFilterTypeItem.getMaxHeightPosition());
            this.shirtSizeItems.setValue(reviewCategoryFilterTypeItem.getSelectShirtSizeList());
            this.pantsSizeItems.setValue(reviewCategoryFilterTypeItem.getSelectPantsSizeList());
            this.shirtSizeSelections.setValue(reviewCategoryFilterTypeItem.getSelectShoesSizeList());
            this.pantsSizeSelections.setValue(reviewCategoryFilterTypeItem.getSelectWearingSensationsList());
            this.filterTypeItem.setValue(reviewCategoryFilterTypeItem);
            setLoading(false);
            return;
        }
        setLoading(true);
    }

    /**
     * Edits a mutable copy of the current list, or a new empty list when the value is null, so the
     * previous list object is left as it was. Adding does not check for duplicates, and removing
     * drops only the first equal chip. For [S, M], adding L posts [S, M, L], and then removing M
     * posts [S, L]. setValue has to run on the main thread, so callers must too.
     */
    public static void toggleListItem(MutableLiveData mutableLiveData, boolean isAdding, ReviewAdditionalInfoData.DataBean.AddBean addBean) {
        List list = (List) mutableLiveData.getValue();
        List arrayList = list != null ? CollectionsKt.toMutableList((Collection) list) : new ArrayList();
        if (isAdding) {
            arrayList.add(addBean);
        } else {
            arrayList.remove(addBean);
        }
        mutableLiveData.setValue(arrayList);
    }

    /**
     * The height range picked on the range bar, as step positions.
     */
    public final void changeHeightPosition(int minPosition, int maxPosition) {
        // Min is set before max, so a min observer fires while max still holds its old value.
        // Neither value is range checked.
        this.minHeightPosition.setValue(minPosition);
        this.maxHeightPosition.setValue(maxPosition);
    }

    // A chip tap adds the chip to its section's selections when selected and drops it otherwise.
    // The sections' lists are the ones the constructor seeds from the passed filter item.

    public final void changeSelectShirtSize(ReviewAdditionalInfoData.DataBean.AddBean chip, boolean selected) {
        toggleListItem(this.shirtSizeItems, selected, chip);
    }

    public final void changeSelectPantsSize(ReviewAdditionalInfoData.DataBean.AddBean chip, boolean selected) {
        toggleListItem(this.pantsSizeItems, selected, chip);
    }

    public final void changeSelectShoesSize(ReviewAdditionalInfoData.DataBean.AddBean chip, boolean selected) {
        toggleListItem(this.shirtSizeSelections, selected, chip);
    }

    public final void changeSelectWearingSensations(ReviewAdditionalInfoData.DataBean.AddBean chip, boolean selected) {
        toggleListItem(this.pantsSizeSelections, selected, chip);
    }

    @Override // app.callback.DefaultCallback
    public final void onLoad() {
        // Each call made while no item is set starts another loader, because nothing here records
        // that a fetch has begun.
        if (this.filterTypeItem.getValue() == null) {
            // The loader runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> new AdditionalInfoLoader(this).load(continuation), 3);
        }
    }
}
