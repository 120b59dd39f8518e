/*
 * Builds a list from the folders currently held in the view model's folders state flow followed by
 * the captured page's product data. The call's argument is ignored.
 */
package app.bookmark.ui;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import brandi.response.ProductListData;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel;

public final class MergeListLambda implements Function1 {
    public final FolderDetailViewModel viewModel;
    public final ProductListData productListData;

    public MergeListLambda(FolderDetailViewModel viewModel, ProductListData productListData) {
        this.viewModel = viewModel;
        this.productListData = productListData;
    }

    @Override
    public final Object invoke(Object obj) {
        FolderDetailViewModel viewModel = this.viewModel;
        // CollectionsKt.plus returns a new list and leaves both inputs unchanged.
        return CollectionsKt.plus((Collection) viewModel.stateFlows.folders.get(viewModel), (Iterable) productListData.data);
    }
}
