package reviewfilter2;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.t1_2;

import api2.ShopApi;

import app.callback.DefaultCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nm.f0_2;

import brandi.response.ReviewAdditionalInfoData;
import reviewfilter.ReviewCategoryFilterTypeItem;

public final class ReviewFilterViewModel extends DefaultCallback {
    public final t0_2<ReviewCategoryFilterTypeItem> filterTypeItem;
    public final t0_2<Integer> maxHeightPosition;
    public final t0_2<Integer> minHeightPosition;
    public final t0_2<List<ReviewAdditionalInfoData.DataBean.AddBean>> pantsSizeItems;
    public final t0_2<List<ReviewAdditionalInfoData.DataBean.AddBean>> pantsSizeSelections;
    public final String productId;
    public final ShopApi repository;
    public final t0_2<List<ReviewAdditionalInfoData.DataBean.AddBean>> shirtSizeItems;
    public final t0_2<List<ReviewAdditionalInfoData.DataBean.AddBean>> shirtSizeSelections;

    public ReviewFilterViewModel(String str, ReviewCategoryFilterTypeItem reviewCategoryFilterTypeItem, ShopApi shopApi) {
        this.productId = str;
        this.repository = shopApi;
        this.filterTypeItem = new t0_2<>();
        this.minHeightPosition = new t0_2<>();
        this.maxHeightPosition = new t0_2<>();
        this.shirtSizeItems = new t0_2<>();
        this.pantsSizeItems = new t0_2<>();
        this.shirtSizeSelections = new t0_2<>();
        this.pantsSizeSelections = new t0_2<>();
        // A passed item seeds every field and turns loading off. Without one, loading stays on
        // until loadInitialFilter fetches.
        if (reviewCategoryFilterTypeItem != null) {
            this.minHeightPosition.j(reviewCategoryFilterTypeItem.minHeightPosition);
            this.maxHeightPosition.j(reviewCategoryFilterTypeItem.maxHeightPosition);
            this.shirtSizeItems.j(reviewCategoryFilterTypeItem.selectShirtSizeList);
            this.pantsSizeItems.j(reviewCategoryFilterTypeItem.selectPantsSizeList);
            this.shirtSizeSelections.j(reviewCategoryFilterTypeItem.selectShoesSizeList);
            this.pantsSizeSelections.j(reviewCategoryFilterTypeItem.selectWearingSensationsList);
            this.filterTypeItem.j(reviewCategoryFilterTypeItem);
            setLoading(false);
            return;
        }
        setLoading(true);
    }

    /**
     * Adds or removes one bean and then always sets the list again, even if nothing changed.
     */
    public static void toggleListItem(t0_2 mutableLiveData, boolean z, ReviewAdditionalInfoData.DataBean.AddBean addBean) {
        List list = (List) mutableLiveData.d();
        // A null current value starts from an empty list.
        List arrayList = list != null ? f0_2.i0((Collection) list) : new ArrayList();
        if (z) {
            // Adding a bean that is already present leaves two copies. remove drops only the first
            // match.
            arrayList.add(addBean);
        } else {
            arrayList.remove(addBean);
        }
        mutableLiveData.j(arrayList);
    }

    @Override // app.callback.DefaultCallback
    public final void loadInitialFilter() {
        // The fetch runs only while no filter item is set, so a seeded or already loaded item
        // skips the request.
        if (this.filterTypeItem.d() == null) {
            fp.n_2.c(t1_2.a(this), null, new LoginRepositoryImpl(this, null), 3);
        }
    }
}
