/*
 * Holds the category tab's state: the top-level categories, the selected root, the root's
 * second-depth list with the root itself first, and the recent categories paired with their
 * product counts. createInitialState builds this from the repository and the stored recent ids,
 * and it selects the first top category. SelectRootCategory and onRefresh rebuild the second-depth
 * list for the selected root. SelectCategory stores the id in shared preferences, schedules a
 * delayed reload of the recents and sends the effect that the screen turns into navigation.
 */
package app.category.ui2

import androidx.lifecycle.viewModelScope
import app.base.ui.ScrollCommand
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import brandi.response.CategoryData
import domain.CategoryInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tabs.TabViewModel

class MainCategoryViewModel(val categoryInteractor: CategoryInteractor) : TabViewModel()

{
    override fun isMainMyPage(): Boolean = true
    val categoryRepository = categoryInteractor.categoryRepository
    val state = getState<CategoryState>()

    override fun createInitialState(): PagerScreenState {
        val repository = categoryRepository
        val categories = repository.getTopCategories(false)
        // first() throws if the repository returns no top categories, so at least one is required
        // here.
        val firstCategory = categories.first()
        val recentCategories = toRecentCategories(categoryInteractor.recentCategoryIds())
        val categoriesState = stateOf<List<CategoryData>>(categories)
        val selectedState = stateOf<CategoryData?>(firstCategory)
        val subCategories = repository.getSecondDepthCategories(firstCategory.categoryId)
        // Index 0 puts the root ahead of its own second-depth children, the same shape that
        // onRefresh and SelectRootCategory rebuild.
        subCategories.add(0, firstCategory)
        val subCategoriesState = stateOf<List<CategoryData>>(subCategories)
        val recentState = stateOf(recentCategories)
        return CategoryState(categoriesState, selectedState, subCategoriesState, recentState)
    }

    fun toRecentCategories(ids: List<Int>): List<Pair<CategoryData, String>> {
        // Ids the repository cannot resolve are dropped, so the result keeps the stored order but
        // can be shorter than the id list.
        val categories = ids.mapNotNull { categoryRepository.getCategoryById(it) }
        // The second value is the product count as text; for example, 42 becomes "42".
        return categories.map { Pair(it, it.productCount.toString()) }
    }

    override fun onClear() {


    }

    override fun onRefresh() {
        val uiState = state
        // The !! relies on a root being selected: createInitialState sets one, and the shown
        // updates only replace it with another category.
        val category = uiState.selectedRootCategory.get(this)!!
        updateState(uiState.selectedRootCategory) { category }
        updateState(uiState.firstCategoryList) { categoryRepository.getSecondDepthCategories(category.categoryId).apply { add(0, category) } }
        // Loading is cleared only after both updates are made.
        setLoading(false)
    }

    override fun onEvent(event: PagerScreenEvent) {
        val uiState = state
        when (event) {
            is CategoryAction.CategoryIntent.SelectRootCategory -> {
                val category = event.rootCategory
                updateState(uiState.selectedRootCategory) { category }
                updateState(uiState.firstCategoryList) { categoryRepository.getSecondDepthCategories(category.categoryId).apply { add(0, category) } }
                // After switching roots, the list is moved back to its start.
                postCommand(ScrollCommand.ScrollToTop.INSTANCE)
            }
            is CategoryAction.CategoryIntent.SelectCategory -> {
                val preferences = categoryInteractor.preferences
                val categoryId = event.categoryData.categoryId
                val gson = preferences.gson
                // Most recently clicked category goes first; at most ten ids are stored
                val recentIds = ArrayList(categoryInteractor.recentCategoryIds())
                // Removing the id first avoids duplicates: with [5, 3, 9] stored, a click on 3
                // gives [3, 5, 9], while a new id 7 gives [7, 5, 3, 9] before the cap of ten.
                recentIds.remove(categoryId)
                recentIds.add(0, categoryId)
                val json = gson.toJson(recentIds.take(10))
                // commit() writes synchronously, so the stored list is already updated when the
                // delayed reload reads the ids back.
                preferences.prefs.edit().putString("recent_category_id_list", json).commit()
                viewModelScope.launch {
                    // The recents refresh one second later, while the navigation effect below is
                    // sent without waiting.
                    delay(1000L)
                    updateState(state.recentCategoryList) { toRecentCategories(categoryInteractor.recentCategoryIds()) }
                }
                // The screen acts on this effect only for categories whose data type is ALL.
                sendEffect { CategoryEffect.NavigationEffect.GoToCategoryList(event.categoryData) }
            }
            is CategoryAction.CategoryIntent.RemoveRecentCategory -> {
                // Writes an empty JSON array under the same key rather than removing the key;
                // apply() updates the in-memory preferences at once and saves to disk later.
                categoryInteractor.preferences.prefs.edit().putString("recent_category_id_list", "[]").apply()
                updateState(uiState.recentCategoryList) { toRecentCategories(categoryInteractor.recentCategoryIds()) }
            }
        }
    }

}
