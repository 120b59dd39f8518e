/*
 * Loads the seller's products for the view model's title and pushes the response into the store
 * detail state: seller, coupon flags, best products, and categories with the all-category entry
 * prepended. It then calls onVisibilityChanged(false), reloads items if a reload is pending, and
 * refreshes the seller's stored product count in the local database. Errors go to handleError.
 */
package storedetail

import app.model.Result
import brandi.response.BookMarkRoute
import brandi.response.SellerProductsWithCategoryData

class SellersProductsLoader(private val viewModel: StoreDetailViewModel) {

    /**
     * with(viewModel) gives the body direct access to the view model's API, title, state and
     * session; collect suspends until the flow completes.
     */
    suspend fun load() = with(viewModel) {
        shopApi.getSellerProducts(title)
            .catchFlow()
            .filteredFlow()
            .collect { result ->
                when (result) {
                    is Result.Success<*> -> {
                        // A null response or null data leaves every field below at its default.
                        val response = result.data as SellerProductsWithCategoryData?
                        val data = response?.data

                        val state = storeDetailState

                        sendState(state.seller) { data?.seller }

                        // Missing data gives false.
                        sendState(state.isCouponButton) { data?.isCouponButton ?: false }

                        sendState(state.isCouponDownloadable) { data?.isCouponDownloadable ?: false }

                        sendState(state.bestProducts) { data?.bestProducts ?: emptyList() }

                        // The all-category entry is added only when categories came back, so [A,
                        // B] becomes [All, A, B] while an empty list stays empty.
                        val categories = (data?.categories ?: arrayListOf()).apply {
                            if (isNotEmpty()) add(0, state.allCategory.get(viewModel))
                        }
                        sendState(state.categories) { categories }

                        onVisibilityChanged(false)

                        // 재조회 대기 중이면 상품 다시 가져오기
                        if (isPendingReload) {
                            reloadItems()
                        }

                        // 이전 상품수와 비교 후 저장값 업데이트
                        val currentSellerInfo = state.seller.get(viewModel)
                        // Stops here when no seller is in state.
                        if (arrayOf(currentSellerInfo).contains(null)) return@collect

                        val sellerInfo = currentSellerInfo as BookMarkRoute.Seller

                        // 이전 상품수
                        val prevCount = session.database.productCountDao.findBySellerId(sellerInfo.id.orEmpty())?.prevProductCount ?: 0
                        // 최신 상품수
                        val newProductCount = sellerInfo.productCount

                        // A seller without a stored record gets prevCount 0 and is skipped, so
                        // this block never creates a record and only updates existing ones.
                        val isValidProductCount = sellerInfo.isValid() && prevCount != 0

                        if (isValidProductCount) {
                            // 최신상품수 DB 업데이트.
                            session.database.productCountDao.run {
                                // Overwrites the record's previous count with the latest count and
                                // stamps the save time.
                                val productCountData = findBySellerId(sellerInfo.id.orEmpty())?.apply {
                                    prevProductCount = newProductCount
                                    setSaveDate(System.currentTimeMillis())
                                }
                                try {
                                    // Write failures are printed and swallowed, so the state
                                    // updates above still stand.
                                    getDao().createOrUpdate(productCountData)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    is Result.Error -> handleError(result, null)
                }
            }
    }
}
