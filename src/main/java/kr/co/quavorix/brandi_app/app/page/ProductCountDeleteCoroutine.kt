/*
 * Deletes product counts on the server and mirrors the outcome locally and in the UI.
 * invokeSuspend turns the string ids into integers, calls shopApi.deleteProductCounts and hands
 * every emitted Result to ProductCountDeleteCollector. On success the collector asks the pager to
 * navigate when the server still reports remaining ids, then removes each deleted id's row from
 * the local productCountStore. On error it sends a CountEvent with true for every requested id and
 * posts the error message as a toast.
 */
package kr.co.quavorix.brandi_app.app.page

import kotlinx.coroutines.flow.FlowCollector
import network.Result
import app.navigation.UiEvent
import analytics.payback.NavItem
import response.ProductCountResponseData
import logging.LoggerHelper
import pager.PagerComposeViewModel
import app.base.ui.PagerScreenEvent

class ProductCountDeleteCoroutine(
    private val viewModel: MainViewModel,
    private val productIds: List<String>,
    private val productCountRepository: PagerComposeViewModel,
    private val trackingType: NavItem
) {
    private val shopApi =viewModel.shopApi

    suspend fun invokeSuspend() {
        // Ids that are not integers are silently dropped from the request, e.g. ["12", "ab", "7"]
        // sends [12, 7].
        shopApi.deleteProductCounts(
            productIds.mapNotNull { it.toIntOrNull() }
        ).collect(
            ProductCountDeleteCollector(productCountRepository, productIds, viewModel, trackingType)
        )
    }


    class ProductCountDeleteCollector(
        private val productCountRepository: PagerComposeViewModel,
        private val productIds: List<String>,
        private val viewModel: MainViewModel,
        private val trackingType: NavItem
    ): FlowCollector<Result<ProductCountResponseData>> {
        override suspend fun emit(value: Result<ProductCountResponseData>) {
            when (value) {
                is Result.Success -> {
                    // A null anywhere in the remaining chain counts as zero, so no navigation
                    // event is sent.
                    if ((value.data?.result?.remaining?.ids?.size ?: 0) > 0) {
                        productCountRepository.sendEvent(PagerScreenEvent.NavigateEvent)
                    }
                    value.data?.result?.deleted?.ids?.forEach {
                        val store = viewModel.localRepository.database.productCountStore
                        val data = store.find(it)
                        if (data != null) {
                            try {
                                // A failing delete is logged and the loop moves on to the next
                                // deleted id.
                                store.dao().delete(data)
                            } catch (e: Exception) {
                                LoggerHelper.error(e, e.message)
                            }
                        }
                    }
                }
                is Result.Error -> {
                    // Uses the original string list, so an id dropped from the request, such as
                    // "ab", still gets its CountEvent.
                    productIds.forEach {
                        viewModel.sendEvent(PageEvent.BookmarkEvent.CountEvent(it, true))
                    }
                    UiEvent.ShowToastEvent(value.message).post()
                }
            }
        }
    }
}
