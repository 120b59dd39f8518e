/*
 * Keeps the seller filter screen's selections and turns screen actions into state changes and
 * effects. createInitialState builds a FilterScreenState from the top categories, the
 * constructor's seller and preselected styles and ages, and the stored age filters. onEvent
 * toggles or clears selections, then calls refreshState to recompute the reset flag and the filter
 * menu list. Scroll requests leave state alone and go out as a ScrollToKeyEffect on effects.
 */
package app.callbacks3

import analytics.payback.PaybackComponent
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerScreenState
import app.base.ui.PagerScreenSelection
import app.base.ui.PagerScreenEvent
import app.data.DatabaseRepository
import brandi.response.CategoryData
import brandi.response.FilterEntity
import kotlinx.coroutines.flow.SharedFlow
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable
import org.koin.core.component.inject

/**
 * Inside this class, seller, selectedStyleLit and selectedAgeLit are read only by
 * createInitialState, where they become the initial selections.
 */
class SellerFilterViewModel(
    val seller: CategoryData?,
    val selectedStyleLit: List<SellerFilterItem>,
    val selectedAgeLit: List<FilterEntity>,
): BaseMviViewModel() {
    val enabled = true
    val databaseRepository: DatabaseRepository by inject()
    val paybackComponent: PaybackComponent by inject()
    /**
     * Read once at construction. onEvent reads and updates through this object's holders, while
     * refreshState is handed currentState() afresh each time.
     */
    val screenState = currentState() as FilterScreenState
    @Suppress("UNCHECKED_CAST")
    val effects: SharedFlow<FilterEffect> = effectFlow() as SharedFlow<FilterEffect>

    fun onStart() {
    }

    /** The screen's actions go through the same event stream as every other screen event. */
    fun sendAction(action: FilterAction) = sendEvent(action)

    fun onStop() {
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Each selection branch changes one holder and then calls refreshState. ResetFilter clears
     * only the category it names.
     */
    override fun onEvent(event: PagerScreenEvent) {
        val state = screenState
        when (event) {
            is FilterAction.ResetFilterAction.ResetFilter -> {
                when (event.useFilterMenu) {
                    FilterCategory.RootCategory -> updateState(state.selectedRootCategory) { null }
                    FilterCategory.Style -> updateList(state.selectedStyleList) { emptyList() }
                    FilterCategory.Age -> updateList(state.selectedAgeList) { emptyList() }
                    else -> {
                        //Do nothing
                    }
                }
                refreshState(currentState() as FilterScreenState)
            }
            is FilterAction.ScrollToKeyEvent -> {
                setEffect { FilterEffect.ScrollToKeyEffect(event.key) }
            }
            is FilterAction.SelectCategoryAction.SelectRootCategory -> {
                // Selecting the already selected seller type clears it
                if (state.selectedRootCategory.get(this) == event.category) {
                    updateState(state.selectedRootCategory) { null }
                } else {
                    updateState(state.selectedRootCategory) { event.category }
                }
                refreshState(currentState() as FilterScreenState)
            }
            is FilterAction.StyleFilterAction.SelectStyle -> {
                // Toggles by SellerFilterItem equality: an item already in the list is removed and
                // any other is added. The age branch below works the same way.
                if (state.selectedStyleList.get(this).contains(event.styleFilterData)) {
                    state.selectedStyleList.removeItem(event.styleFilterData)
                } else {
                    state.selectedStyleList.addItem(event.styleFilterData)
                }
                refreshState(currentState() as FilterScreenState)
            }
            is FilterAction.FilterSelectAction.SelectAge -> {
                if (state.selectedAgeList.get(this).contains(event.ageFilterData)) {
                    state.selectedAgeList.removeItem(event.ageFilterData)
                } else {
                    state.selectedAgeList.addItem(event.ageFilterData)
                }
                refreshState(currentState() as FilterScreenState)
            }
            else -> {
                //Do nothing
            }
        }
    }

    /**
     * Only categories in useFilterMenuList count, and once the flag is true it stays true.
     * Example: menus RootCategory, Style and Age with no root, no styles and one age give true.
     * Without Age in the menu list, the same selections give false.
     */
    fun refreshState(state: FilterScreenState) {
        // The reset button is shown as soon as any listed filter has a selection
        var shouldShowResetFilter = false
        state.useFilterMenuList.get(this).forEach {
            when(it) {
                FilterCategory.RootCategory -> {
                    if (state.selectedRootCategory.get(this) != null || shouldShowResetFilter) {
                        shouldShowResetFilter = true
                    }
                }
                FilterCategory.Style -> {
                    if (state.selectedStyleList.get(this).isNotEmpty() || shouldShowResetFilter) {
                        shouldShowResetFilter = true
                    }
                }
                FilterCategory.Age -> {
                    if (state.selectedAgeList.get(this).isNotEmpty() || shouldShowResetFilter) {
                        shouldShowResetFilter = true
                    }
                }
                else -> {
                    //Do nothing
                }
            }
        }
        // Set before the branch below clears lists, so it reflects the selections as they were on
        // entry. The changed menu list is first read by the next call.
        updateState(state.isUseFilter) { shouldShowResetFilter }
        // Brand and beauty sellers have no style and age filters
        when (state.selectedRootCategory.get(this)?.name) {
            "브랜드", "뷰티" -> {
                updateList(state.selectedAgeList) { emptyList() }
                updateList(state.selectedStyleList) { emptyList() }
                updateList(state.useFilterMenuList) {
                    FilterCategory.entries.filterNot { type -> type == FilterCategory.Style || type == FilterCategory.Age }
                }
            }
            else -> {
                updateList(state.useFilterMenuList) { FilterCategory.entries }
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        setLoading(false)
        val brandCategories = databaseRepository.databaseHelper.categoryDao.getTopCategories(false)
        // Keeps only top categories with the three listed names, in the order returned. It
        // relabels "트렌드" as "쇼핑몰" through copy rather than changing the loaded object.
        val keepedBrand = brandCategories.filter {
            when (it.name) {
                "트렌드", "브랜드", "뷰티" -> true
                else -> false
            }
        }.map {
            if (it.name == "트렌드") {
                it.copy(name = "쇼핑몰")
            } else {
                it
            }
        }
        // Arguments are positional, so their order must match FilterScreenState's constructor.
        val state = FilterScreenState(
            stateOf(false),
            listStateOf(emptyList()),
            listStateOf(keepedBrand),
            stateOf(seller),
            listStateOf(emptyList()),
            stateOf(null),
            listStateOf(emptyList()),
            listStateOf(emptyList()),
            stateOf(0f..30f),
            stateOf(0f..99f),
            stateOf(false),
            listStateOf(StyleList.styles),
            listStateOf(selectedStyleLit),
            listStateOf(
                databaseRepository.databaseHelper.filtersItemDao.getFiltersByType(
                    FiltersItemTable.EntityKind.AGES_ENTITY
                )
            ),
            listStateOf(selectedAgeLit),
            stateOf(false),
            stateOf(false),
            stateOf("스토어 보기"),
            listStateOf(emptyList()),
        )
        // Run on the object being built, so the reset flag and menu list fit the initial
        // selections before the state is returned.
        refreshState(state)
        return state
    }

    init {
        sendCommonEvent(PagerScreenSelection.PagerScreenSelected(true))
    }
}
