package app.callbacks3

import analytics.payback.PaybackComponent
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerScreenState
import app.base.ui.PagerScreen
import app.base.ui.PagerScreenEvent
import app.data.DatabaseRepository
import brandi.response.CategoryData
import brandi.response.FilterEntity
import kotlinx.coroutines.flow.SharedFlow
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable
import org.koin.core.component.inject

class SellerFilterViewModel(
    val seller: CategoryData?,
    val selectedStyleLit: List<SellerFilterItem>,
    val selectedAgeLit: List<FilterEntity>,
): BaseMviViewModel() {
    val enabled = true
    val databaseRepository: DatabaseRepository by inject()
    val paybackComponent: PaybackComponent by inject()
    /**
     * Read once when the view model is built; the event handlers reach the state only through the
     * holders in this snapshot.
     */
    val screenState = currentState() as FilterScreenState
    val effects: SharedFlow<FilterEffect> = effectFlow()

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun onEvent(event: PagerScreenEvent) {
        val state = screenState
        when (event) {
            is SellerFilterEvent.Reset.ResetFilter -> {
                // Only the chosen filter is cleared, and other types are left as they are;
                // refreshState then recomputes the reset button for all of them.
                when (event.filterType) {
                    FilterType.SELLER -> updateState(state.selectedCategory) { null }
                    FilterType.STYLE -> updateList(state.selectedStyles) { emptyList() }
                    FilterType.AGES -> updateList(state.selectedAges) { emptyList() }
                    else -> {
                        //Do nothing
                    }
                }
                refreshState(currentState() as FilterScreenState)
            }
            is SellerFilterEvent.ScrollToKeyEvent -> {
                setEffect { FilterEffect.ScrollToKeyEffect(event.key) }
            }
            is SellerFilterEvent.Seller.SelectSeller -> {
                // Selecting the already selected seller type clears it
                if (state.selectedCategory.get(this) == event.category) {
                    updateState(state.selectedCategory) { null }
                } else {
                    updateState(state.selectedCategory) { event.category }
                }
                refreshState(currentState() as FilterScreenState)
            }
            is SellerFilterEvent.Style.SelectStyle -> {
                // A style tap toggles it, so one already in the list is removed and any other is
                // added.
                if (state.selectedStyles.get(this).contains(event.style)) {
                    removeItem(state.selectedStyles, event.style)
                } else {
                    addItem(state.selectedStyles, event.style)
                }
                refreshState(currentState() as FilterScreenState)
            }
            is SellerFilterEvent.Age.SelectAge -> {
                if (state.selectedAges.get(this).contains(event.age)) {
                    removeItem(state.selectedAges, event.age)
                } else {
                    addItem(state.selectedAges, event.age)
                }
                refreshState(currentState() as FilterScreenState)
            }
            else -> {
                //Do nothing
            }
        }
    }

    fun refreshState(state: FilterScreenState) {
        // The reset button is shown as soon as any listed filter has a selection
        var shouldShowResetFilter = false
        state.filterTypes.get(this).forEach {
            when(it) {
                FilterType.SELLER -> {
                    // Once true, the flag stays true for the remaining types; a type absent from
                    // filterTypes is never checked.
                    if (state.selectedCategory.get(this) != null || shouldShowResetFilter) {
                        shouldShowResetFilter = true
                    }
                }
                FilterType.STYLE -> {
                    if (state.selectedStyles.get(this).isNotEmpty() || shouldShowResetFilter) {
                        shouldShowResetFilter = true
                    }
                }
                FilterType.AGES -> {
                    if (state.selectedAges.get(this).isNotEmpty() || shouldShowResetFilter) {
                        shouldShowResetFilter = true
                    }
                }
                else -> {
                    //Do nothing
                }
            }
        }
        // This is set before the branch below clears styles and ages, so visibility reflects those
        // selections as they were before clearing.
        updateState(state.resetVisible) { shouldShowResetFilter }
        // Brand and beauty sellers have no style and age filters
        when (state.selectedCategory.get(this)?.name) {
            "브랜드", "뷰티" -> {
                updateList(state.selectedAges) { emptyList() }
                updateList(state.selectedStyles) { emptyList() }
                // Brand and beauty drop STYLE and AGES from the list; any other category restores
                // every entry in enum order.
                updateList(state.filterTypes) {
                    FilterType.entries.filterNot { type -> type == FilterType.STYLE || type == FilterType.AGES }
                }
            }
            else -> {
                updateList(state.filterTypes) { FilterType.entries }
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        setLoading(false)
        val brandCategories = databaseRepository.databaseDataSource.categoryDao.getCategories(false)
        // Only these three categories are offered, and the one named "트렌드" is shown under the name
        // "쇼핑몰".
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
        // These arguments are positional, so their order must match the FilterScreenState
        // constructor.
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
            listStateOf(SellerFilterDefaults.styles),
            listStateOf(selectedStyleLit),
            listStateOf(
                databaseRepository.databaseDataSource.filtersItemDao.getFilterItems(
                    FiltersItemTable.EntityKind.AGES_ENTITY
                )
            ),
            listStateOf(selectedAgeLit),
            stateOf(false),
            stateOf(false),
            stateOf("스토어 보기"),
            listStateOf(emptyList()),
        )
        // If the initial seller is brand or beauty, this clears the passed-in styles and ages
        // before the state is first returned.
        refreshState(state)
        return state
    }

    init {
        sendEvent(PagerScreen.Selected(true))
    }
}
