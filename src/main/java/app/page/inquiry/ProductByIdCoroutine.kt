/*
 * Loads section 1 of a product detail by product id and section name, then processes each
 * successful result. Processing fills the seller fields and first image on the order model group
 * and records the product in history. It also sends product-view analytics events, publishes the
 * data to productLiveData, and starts a similar-product search when a pending id is set. load
 * collects the caught and filtered flow with collectLatest, so a newer emission cancels processing
 * of the previous one. Errors go to the view model's handleError with a fixed tag.
 */
package app.page.inquiry

import analytics.payback.ContentBundleFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bookmark.BookmarkDataType
import app.data.mapper.toProductTable
import logging.AppLogger
import app.model.Result
import brandi.response.BookMarkRoute
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel

class ProductByIdCoroutine(
    private val viewModel: DetailViewModel,
    private val productId: String,
    private val sectionName: String
) {

    suspend fun load() {
        // The raw API flow passes through catchFlow and then filteredFlow, and each item is cast
        // to Result before processing.
        val result = viewModel.shopApi.fetchSection1(productId, sectionName)
        viewModel.filteredFlow(viewModel.catchFlow(result)).collectLatest { result ->
            ProcessProductCoroutine(viewModel).process(result as Result<*>)
        }
    }

    class ProcessProductCoroutine(
        private val viewModel: DetailViewModel
    ) {
        suspend fun process(result: Result<*>) {
            when (result) {
                is Result.Success<*> -> {
                    val data = result.data
                    // A success with null data, or with no orderModelGroup, returns before
                    // anything is saved, logged or posted, so productLiveData keeps its earlier
                    // value.
                    val bookMark = data as BookMarkRoute? ?: return
                    val orderModelGroup = bookMark.orderModelGroup ?: return
                    val productId = orderModelGroup.productId
                    val images = orderModelGroup.images
                    val seller = orderModelGroup.seller
                    // Both fields fall back to "" when the seller or its field is missing; for
                    // example, a null seller gives sellerName "" and sellerId "".
                    orderModelGroup.sellerName = seller?.name ?: ""
                    orderModelGroup.sellerId = seller?.id ?: ""
                    if (images != null) {
                        try {
                            // imageUrl is set only for a non-empty list. An empty list keeps
                            // the earlier value, and a null first entry gives "".
                            if (images.size > 0) {
                                orderModelGroup.imageUrl = images[0]?.imageUrl ?: ""
                            }
                        } catch (e: Exception) {
                            AppLogger.error(e, e.message!!)
                        }
                    }
                    // History is written before the analytics events and before the data is
                    // posted.
                    saveSourceRecentProduct(productId, orderModelGroup)
                    if (bookMark != null) {
                        runSDKs(orderModelGroup)
                    }
                    (viewModel.productLiveData as MutableLiveData<Any?>).value = data

                    viewModel.pendingProductId?.let { pendingId ->
                        viewModel.viewModelScope.async {
                            SearchSimilarProductsCoroutine(viewModel, pendingId).run()
                        }
                    }
                }
                is Result.Error -> {
                    viewModel.handleError(result, "reqProductsByProductIdSection1")
                }
            }
        }

        /**
         * Every call first upserts the product as RECENT_PRODUCT; the branch below then depends on
         * whether the user is logged in.
         */
        private fun saveSourceRecentProduct(productId: String?, orderGroup: BookMarkRoute.OrderModelGroup) {
            viewModel.getSession().database.productHistoryDao.upsertRecentProduct(
                toProductTable(orderGroup),
                ProductDataTable.DataType.RECENT_PRODUCT
            )
            if (!viewModel.isLoggedIn()) {
                // A guest's history is the recent-products store the recent-products screen reads.
                viewModel.getSession().database.productHistoryDao.upsertRecentProduct(
                    toProductTable(orderGroup),
                    ProductDataTable.DataType.RECENT_PRODUCT
                )
            } else {
                // Only refresh the guest bookmark copy when one is already stored.
                try {
                    // Looks up rows of type GUEST_PRODUCT_BOOKMARK with this product id, and an
                    // empty result returns without writing.
                    val builder = viewModel.getSession().database.productHistoryDao.dao.queryBuilder()
                    builder.where()
                        .eq("data_type", ProductDataTable.DataType.GUEST_PRODUCT_BOOKMARK)
                        .and()
                        .eq("id", productId)
                    if (builder.query().size <= 0) return
                } catch (e: Exception) {
                    // A failed lookup is logged and also returns, so the bookmark copy is written
                    // only after a successful query finds a row.
                    AppLogger.error(e, e.message!!, e)
                    return
                }
                viewModel.getSession().database.productHistoryDao.upsertRecentProduct(
                    toProductTable(orderGroup),
                    ProductDataTable.DataType.GUEST_PRODUCT_BOOKMARK
                )
            }
        }

        /**
         * Sends two view events independently, because the first event's failure is caught and
         * logged, so the Facebook event still runs.
         */
        private fun runSDKs(order: BookMarkRoute.OrderModelGroup) {
            val paybackComponent = viewModel.getPaybackComponent()
            try {
                AppLogger.debug("sendProductView")
                val eventValues = HashMap<String, Any?>()
                val price = order.priceAsFloat()
                eventValues["af_currency"] = "KRW"
                eventValues["af_price"] = price
                eventValues["af_content_name"] = order.productName
                eventValues["af_content_id"] = order.productId
                // A null seller throws here before logEvent, so no content-view event is sent for
                // that product and the catch only logs it.
                val seller = order.seller!!
                eventValues["af_store_name"] = seller.name
                paybackComponent.appsFlyerTracker.logEvent("af_content_view", eventValues)
            } catch (e: Exception) {
                AppLogger.error(e, e.message.orEmpty())
            }

            val facebookLogger = paybackComponent.facebookLogger
            val orderProductId = order.productId
            val priceText = order.priceText
            val dataManager = viewModel.getSession().database
            // The Facebook event is sent only when filtersItemDao is not empty.
            if (!dataManager.filtersItemDao.isEmpty()) {
                var parsedDouble: Double
                try {
                    // A null or non-numeric priceText such as "12,000" fails here, and the event
                    // is then logged with a value of 0.0.
                    parsedDouble = priceText!!.toDouble()
                } catch (e: Exception) {
                    AppLogger.error(e, e.message.orEmpty())
                    parsedDouble = 0.0
                }
                facebookLogger.logger.logEvent(
                    "fb_content_view",
                    parsedDouble,
                    ContentBundleFactory.createContentBundle(orderProductId)
                )
            }
        }
    }
}
