/*
 * Produces the view model's delivery items with the selected entry marked. The incoming list
 * argument is cast but not used. The items are read again from the view model's UI state source,
 * and a null selection passes null to markSelected.
 */
package app.delivery;

import java.util.List;

import kotlin.jvm.functions.Function1;

import collection.ListOps;

import brandi.response.DeliveryListData;

public final class ListMapper implements Function1 {
    public final DeliveryListViewModel viewModel;
    public final DeliveryListData selected;

    public ListMapper(DeliveryListViewModel deliveryListViewModel, DeliveryListData deliveryListData) {
        this.viewModel = deliveryListViewModel;
        this.selected = deliveryListData;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List)value;
        DeliveryListViewModel deliveryListViewModel = this.viewModel;
        // Reading from uiState means the result reflects the state when invoke runs, not the list
        // the caller supplied.
        List<DeliveryListData.DataEntity> items = deliveryListViewModel.uiState.source.items(deliveryListViewModel);
        DeliveryListData deliveryListData = this.selected;
        DeliveryListData.DataEntity dataEntity = deliveryListData == null ? null : deliveryListData.data;
        return ListOps.markSelected(items, dataEntity);
    }
}
