/*
 * Drives the new-product tab. It builds the initial state from the category cache and a
 * default-view category, turns category events into a new filter and category selection, and calls
 * onLoadMore after each change. onLoad requests the first page when the product list is empty and
 * the next page otherwise, and buildQueryParams turns the filter and the list's first product id
 * into query parameters. onClear empties the list so that the next load starts over.
 */
package newproduct

import androidx.lifecycle.viewModelScope
import app.tabs.DelegatingTabViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharedFlow
import app.base.ui.Tagged
import app.filter.ProductFilter
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeEffect
import logging.AppLogger
import app.data.mapper.toCategory
import app.data.CategoryRepository
import app.data.DatabaseRepository
import org.koin.core.component.get
import brandi.response.CategoryData
import brandi.response.ProductListData
import api2.ShopApi
import app.listing.query.SearchQueryBuilder
import app.base.ui.PagerScreenEvent

class PagerNewProductViewModel(
    private val api: ShopApi,
) : DelegatingTabViewModel() {

    val state: PagerNewProductState = getState()

    val sideEffects: SharedFlow<Tagged> = effectFlow()

    private val mainMyPage: Boolean = true

    /** The shop API the page loaders request the new-product pages from. */
    internal val shopApi: ShopApi
        get() = api

    /**
     * Resolved through Koin's get on each access rather than stored.
     */
    private val categoryRepository: CategoryRepository
        get() = get<DatabaseRepository>().cacheStore

    /**
     * The top categories with the root category put at index 0; the !! throws during construction
     * if the cache has no root category.
     */
    private val categoryList: List<CategoryData> = categoryRepository.getTopCategories(false)
        .also { it.add(0, categoryRepository.getRootCategory()!!) }
        .toImmutableList()

    /**
     * Runs after the property initializers above, since Kotlin runs them and init blocks in
     * declaration order.
     */
    init {
        initialize()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Root categories are the top categories with the root in front. First categories exist only
     * when the default display category is not the root: a display category X with second-depth
     * children A and B gives [X, A, B] with X preselected, while the root gives an empty list and
     * a null selection. The product list starts empty and the banner URL null.
     */
    override fun createInitialState(): PagerNewProductState {
        val categoryList = categoryRepository.getTopCategories(false)
        categoryList.add(0, categoryRepository.getRootCategory()!!)
        val rootCategories = categoryList.toImmutableList()
        val newProductFilter = loadNewCategory()
        // Throws if the default filter carries no display category.
        val displayCategory = newProductFilter.categoryFilter.displayCategory!!
        val firstCategories = if (displayCategory != categoryRepository.getRootCategory()) {
            val firstDepthRootCategories =
                categoryRepository.getSecondDepthCategories(displayCategory.categoryId)
            firstDepthRootCategories.add(0, displayCategory)
            firstDepthRootCategories
        } else {
            emptyList()
        }
        val r = PagerNewProductState(
            rootCategoryList = createListState(rootCategories),
            firstCategoryList = createListState(firstCategories),
            currentSelectedRootCategory = createValueState(displayCategory),
            currentSelectedFirstCategory = createValueState(firstCategories.firstOrNull()),
            mainProductList = createListState(emptyList<ProductListData.ProductDataBean>()),
            newTabBannerUrl = createValueState<String?>(null),
            productFilter = createValueState<ProductFilter?>(newProductFilter),
        )
        return r
    }

    override fun onClear() {
        // Emptying the product list makes the next onLoad take the first-page path.
        updateList(state.mainProductList) { emptyList() }
    }

    /**
     * Uses the same rule as createInitialState but reads the current filter, so it must run after
     * the filter has been updated.
     */
    private fun getFirstCategories(): List<CategoryData> {
        val displayCategory = currentValue(state.productFilter)!!.categoryFilter.displayCategory!!
        return if (displayCategory != categoryRepository.getRootCategory()) {
            val firstDepthRootCategories =
                categoryRepository.getSecondDepthCategories(displayCategory.categoryId)
            firstDepthRootCategories.add(0, displayCategory)
            firstDepthRootCategories
        } else {
            emptyList()
        }
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is HomeEffect.SwitchTab -> {
                // Only a SwitchTab whose filter names a selected category changes the page;
                // otherwise it falls through and nothing happens.
                val selectedSubCategory = event.productFilter?.categoryFilter?.selectedCategoryData
                if (selectedSubCategory != null) {
                    updateSelection(selectedSubCategory)
                    onLoadMore()
                    return
                }
            }
            is PagerNewProductEvent.ChangeCategoryEvent.ChangeRootCategory -> {
                // 같은 상위 카테고리가 다시 선택되면, 선택된 첫 카테고리가 없거나 카테고리 타입일 때 무시한다
                if (event.selectedRootCategory == state.currentSelectedRootCategory.get(this)) {
                    val currentSelectedFirstCategory = state.currentSelectedFirstCategory.get(this)
                    if (currentSelectedFirstCategory == null || currentSelectedFirstCategory.isCategoryType) {
                        return
                    }
                }
                // Otherwise the selection is reset to the new root and products are reloaded.
                updateSelection(event.selectedRootCategory)
                onLoadMore()
            }
            is PagerNewProductEvent.ChangeCategoryEvent.ChangeFirstCategory -> {
                updateSelection(event.selectedFirstCategory)
                onLoadMore()
            }
            else -> {}
        }
    }

    override fun onLoad() {
        // An empty list means a fresh load: the first request also brings the new-tab banner.
        // Otherwise the next page is appended. Failed responses leave the list unchanged.
        if (state.mainProductList.get(this).isEmpty()) {
            viewModelScope.launch(exceptionHandler) {
                requestGetMainNewFirst()
            }
            return
        }
        viewModelScope.launch(exceptionHandler) {
            requestGetMainNew()
        }
    }

    override fun onLoadMore() {
        // After reloading, the view gets the empty review state.
        super.onLoadMore()
        sendEffect(ReviewState.ReviewStateBase.ReviewStateEmpty.INSTANCE)
    }

    // 새상품 첫 번째 페이지에 적용되는 카테고리 정보
    private fun loadNewCategory(): ProductFilter {
        val deliveryOption = ProductFilter.DeliveryOption.HOME_NEW
        val newPageDefaultView: CategoryData = try {
            // Takes the first cached category row flagged isNewPageDefaultView.
            val queryBuilder = categoryRepository.dao.queryBuilder()
            queryBuilder.where()
                .eq("isNewPageDefaultView", true)
            toCategory(queryBuilder.queryForFirst())
        } catch (e: Exception) {
            // Any exception from the query or the mapping is logged; first() below throws if the
            // cache has no top categories.
            AppLogger.error(e, e.message.orEmpty(), e)
            // 조회에 실패하면 첫 번째 상위 카테고리로 대체
            categoryRepository.getTopCategories(false).first()
        }
        return ProductFilter.create(deliveryOption, newPageDefaultView)
    }

    /**
     * 선택된 카테고리에 맞춰 필터와 첫 카테고리 리스트, 선택 상태를 갱신합니다.
     */
    private fun updateSelection(category: CategoryData) {
        // apply changes the filter's categoryFilter in place and keeps the same object; a null
        // filter stays null.
        updateValue(state.productFilter) { it?.apply { categoryFilter.selectCategory(category) } }
        updateList(state.firstCategoryList) { emptyList() }
        // Computed from the filter just updated, so this must follow the line above.
        val firstCategories = getFirstCategories()
        updateList(state.firstCategoryList) { firstCategories }
        // The root selection follows the filter's display category and keeps its old value when
        // that is null.
        updateValue(state.currentSelectedRootCategory) {
            currentValue(state.productFilter)?.categoryFilter?.displayCategory ?: it
        }
        // The first selection is the filter's effective category, or else the head of the new
        // list, which is the display category itself, or null when the display category is the
        // root.
        updateValue(state.currentSelectedFirstCategory) {
            currentValue(state.productFilter)?.categoryFilter?.effectiveCategory ?: firstCategories.firstOrNull()
        }
    }

    override fun isMainMyPage(): Boolean =
        this.mainMyPage

    override fun isFirstPageIndex(pageIndex: Int): Boolean {
        // With INITIAL_PAGE at 0, page 1 counts as first when the selected root category's id is
        // -1, and page 2 otherwise.
        return if (currentValue(state.currentSelectedRootCategory).categoryId == -1) {
            pageIndex == INITIAL_PAGE + 1
        } else {
            pageIndex == INITIAL_PAGE + 2
        }
    }


    internal fun buildQueryParams(): HashMap<String, String> {
        val state = this.state
        val productFilter = state.productFilter.get(this)
        // The id of the list's first element; it is null for an empty list, so a fresh load sends
        // no gt parameter.
        val lastProductId = state.mainProductList.get(this).firstOrNull()?.id

        val queryBuilder = SearchQueryBuilder(productFilter)
        // The limit is fixed at 30.
        queryBuilder.setLimit(30)
        if (lastProductId != null) {
            // For example, a list headed by product 1234 sends gt=1234 along with the filter's
            // parameters.
            queryBuilder.putParam("gt", lastProductId)
        }

        return queryBuilder.hashMap()
    }
}
