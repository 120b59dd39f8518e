/*
 * Drives the new-product store pager. onLoad picks a request by list type and by whether any data
 * is loaded yet, and those requests fill a CompositeState of bookmarked sellers, recommended
 * sellers and a seller-to-start-index map. indexStores gives each seller its starting position,
 * and onClear resets all three state parts and nextIndex together so indexing starts again at 1.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import kotlinx.coroutines.launch
import app.tabs.TabViewModel
import brandi.response.BookMarkRoute
import brandi.response.ProductListData
import api2.ShopApi
import app.obbenex.BookmarkSellerNewProductFirstRequest
import app.obbenex.BookmarkSellerNewProductRequest
import app.obbenex.CompositeState
import app.obbenex.RecommendSellerProductRequest
import app.obbenex.requestGetSellerMeta
import app.obbenex.StyleFilterData
import kotlin.math.ceil

// 새상품 매장
class ObbeNexViewModel(val sourceRepository: ShopApi ,  val listType : StyleFilterData) : TabViewModel() {

    override fun isMainMyPage() = true

    /**
     * The map goes from seller id to the position where that seller's block starts; a
     * LinkedHashMap keeps sellers in insertion order.
     */
    override fun createInitialState(): PagerScreenState = CompositeState(
        listStateOf(emptyList()),
        listStateOf(emptyList()),
        createValueState(LinkedHashMap<String, Int>()),
    )
    /**
     * Number of products per page, used by indexStores to turn a seller's product count into
     * pages.
     */
    val pageSize = 3
    val holder: CompositeState = getState()


    /**
     * Property initializers run in declaration order, so nextIndex gets its value of 1 only after
     * this block has run.
     */
    init {
        initialize()
    }

    var nextIndex = 1

    override fun onClear() {
        holder.bookmarkedSellerList.clearItems()
        holder.recommendedSellerList.clearItems()
        holder.sellerScreenInfoMap.update { LinkedHashMap() }
        nextIndex = 1;
    }

    override fun onLoad() {
       // The bookmarked list has two cases, a first request when both lists are empty and a
       // follow-up request otherwise; any other list type loads recommended sellers.
       if(listType == StyleFilterData.BOOKMARKED_STORE){
           // 두 목록이 모두 비어 있으면 첫 요청
           if(holder.bookmarkedSellerList.value(this).isEmpty() && holder.recommendedSellerList.value(this).isEmpty()) {
                viewModelScope.launch { BookmarkSellerNewProductFirstRequest(this@ObbeNexViewModel) }
           } else {
               viewModelScope.launch { BookmarkSellerNewProductRequest(this@ObbeNexViewModel) }
           }
       }else{
           viewModelScope.launch { RecommendSellerProductRequest(this@ObbeNexViewModel) }
       }
    }


    /**
     * Any event other than RequestSellerEntity is ignored.
     */
    override fun onEvent(event: PagerScreenEvent) {
        if (event is ObbeNexEvent.Request.RequestSellerEntity){
            viewModelScope.launch { requestGetSellerMeta(event.sellerId) }
        }
    }


    companion object {
        // 셀러별 화면 시작 위치를 기록하고 다음 위치를 계산
        fun indexStores(viewModel: ObbeNexViewModel, list: List<BookMarkRoute.Seller>) {
            val holder = viewModel.holder
            val sellerScreenInfoMap = holder.sellerScreenInfoMap.value(viewModel)

            list.forEach { seller ->
                seller.sellerId?.let { sellerId ->
                    sellerScreenInfoMap[sellerId] = viewModel.nextIndex
                    val productCount = seller.items.size
                    val pageCount = ceil(productCount / viewModel.pageSize.toFloat()).toInt()
                    viewModel.nextIndex += pageCount + 2
                }
            }
            // Writes the map back through update so the state reflects the entries added in place
            // above.
            with(viewModel) { holder.sellerScreenInfoMap.update { sellerScreenInfoMap } }
        }
    }
}
