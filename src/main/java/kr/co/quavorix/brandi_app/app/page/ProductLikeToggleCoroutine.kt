/*
 * Adds or removes a product bookmark, either locally or through shopApi, and turns the server
 * reply into page events, toasts and an analytics event. isLiked is the state before the tap, so
 * each path asks for the opposite state. Adding is collected by ProductLikeToggleTrackingCollector
 * and removing by ProductLikeToggleCollector. Both update the view model on success only when the
 * reply carries a folder, and on error send ChangedProductBookmark with the old state. The
 * caller's showMessage arrives in each collector's first flag, which gates every toast.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import analytics.event.AnalyticsEvent
import analytics.event.EventBatch
import analytics.event.ViewBatch
import analytics.payback.NavItem
import app.inapp.BluxSdk
import brandi.response.BookMarkResponseData
import brandi.response.BookmarkFolderData
import brandi.tracking.EventTracker
import text.defaultValidate

class ProductLikeToggleCoroutine(
    private val viewModel: MainViewModel,
    private val isLiked : Boolean,
    private val productData: ProductDataTable,
    private val trackingType: NavItem?,
    private val showMessage: Boolean,
    private val productId: String,
    private val brandName: String,
    private val showReviewMessage: Boolean
){
    private val shopApi =viewModel.shopApi

    suspend fun invokeSuspend(){
        // Local mode toggles the bookmark without calling the API
        if (viewModel.useLocalBookmark()){
            viewModel.toggleLocalBookmark(!isLiked, productData, trackingType, showMessage)
        }else{
            // Not liked yet, so add; the tracking collector receives showMessage as its first flag
            // and showReviewMessage as its showMessage.
            if (!isLiked) {
                // Integer.parseInt throws NumberFormatException before any request if id or
                // salePrice is not a plain decimal integer, e.g. "12,000".
                shopApi.addProductBookmark(
                    Integer.parseInt(productData.id),
                    Integer.parseInt(productData.salePrice),
                    productId,
                    false
                )
                    .collect(ProductLikeToggleTrackingCollector(showMessage, showReviewMessage, viewModel, productData, isLiked, trackingType, brandName))
            } else {
                shopApi.deleteProductBookmark(Integer.parseInt(productData.id))
                    .collect(ProductLikeToggleCollector(showMessage, viewModel, productData, isLiked, trackingType))
            }
        }

    }


    class ProductLikeToggleCollector(
        private val liked: Boolean,
        private val viewModel: MainViewModel,
        private val productData: ProductDataTable,
        private val isLikeRequest: Boolean,
        private val trackingType: NavItem?
    ): FlowCollector<Result<BookMarkResponseData>> {
        override suspend fun emit(value: Result<BookMarkResponseData>) {
            when (value) {
                is Result.Success -> {
                    val data = value
                    data.data?.folder?.let {
                        // !isLikeRequest is the new state, e.g. isLiked false gives true; the call
                        // is skipped entirely when folder is null.
                        viewModel.onProductBookmarkChanged(!isLikeRequest, productData, trackingType, it)
                    }
                    if (liked) {
                        viewModel.sendEvent(PageEvent.Toast("상품을 찜 해제했어요."))
                    }
                }
                is Result.Error -> {
                    // Reports isLikeRequest, the state from before the request, rather than the
                    // requested one.
                    viewModel.sendEvent(PageEvent.BookmarkEvent.ChangedProductBookmark(productData, isLikeRequest))
                    if (liked) {
                        viewModel.sendEvent(PageEvent.Toast(value.getMessage().defaultValidate("", value.code)))
                    }
                }
            }
        }
    }


    /**
     * Differs from ProductLikeToggleCollector only in the success path, which also sends an
     * analytics event and chooses between a folder snackbar and a toast.
     */
    class ProductLikeToggleTrackingCollector(
        private val liked: Boolean,
        private val showMessage: Boolean,
        private val viewModel: MainViewModel,
        private val productData: ProductDataTable,
        private val isLikeRequest: Boolean,
        private val trackingType: NavItem?,
        private val brandName: String
    ): FlowCollector<Result<BookMarkResponseData>> {
        override suspend fun emit(value: Result<BookMarkResponseData>) {
            when (value) {
                is Result.Success -> {
                    val data = value
                    data.data?.folder?.let {
                        viewModel.onProductBookmarkChanged(!isLikeRequest, productData, trackingType, it)
                    }

                    // The analytics event is sent only while RootApplication.instance is set; a
                    // missing seller id or name becomes an empty string.
                    if (RootApplication.instance != null) {
                        EventTracker().apply {
                            val itemId = productData.id
                            val brandId = productData.sellerId ?: ""
                            val brandName = productData.sellerName ?: ""
                            Log.d("StorelyBlux", "🔵 [like] itemId=$itemId, brandId=$brandId, brandName=$brandName")
                            val params = mapOf("brand_id" to brandId, "brand_name" to brandName)
                            // Each like goes out as a one-event batch: a "like" event with the
                            // item id and brand_id and brand_name as custom properties.
                            val batch: EventBatch = ViewBatch()
                            val likeEvent = AnalyticsEvent("like")
                            likeEvent.properties.itemId = itemId
                            likeEvent.customProperties = params
                            batch.events.add(likeEvent)
                            BluxSdk.sendEvents(batch)
                        }
                    }

                    if (liked) {
                        val categoryId = data.data?.folder?.folderId
                        val categoryTitle = data.data?.folder?.folderName
                        viewModel.sendEvent(
                            if (showMessage && !categoryId.isNullOrEmpty() && !categoryTitle.isNullOrEmpty()) {
                                PageEvent.SnackBarAtBookmark("\'${categoryTitle}\' 폴더에 상품을 담았어요.", BookmarkFolderData(categoryId, categoryTitle))
                            } else {
                                PageEvent.Toast("\'${categoryTitle}\' 폴더에 상품을 담았어요.")
                            }
                        )
                    }
                }
                is Result.Error -> {
                    viewModel.sendEvent(PageEvent.BookmarkEvent.ChangedProductBookmark(productData, isLikeRequest))
                    if (liked) {
                        viewModel.sendEvent(PageEvent.Toast(value.getMessage().defaultValidate("", value.code)))
                    }
                }
            }
        }
    }
}
