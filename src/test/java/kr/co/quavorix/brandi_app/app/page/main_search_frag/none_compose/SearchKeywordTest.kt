/*
 * Exercises the search keyword flow against the rule's api, first through Koin-built view models
 * and then through the main activity's search tab. The first test runs a results search for "tee"
 * first, and the popular list is then expected to lead with it. It then drives SearchViewModel
 * with dispatched SearchEvents: typing gives autocomplete, clearing the text resets it, and
 * clicking a result keyword records it as recent. The second test dispatches the same click from
 * the tab's view model and checks that navigation lands on the results destination with the query
 * argument.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import app.search.SearchType
import app.storelist.StoreListViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.await
import standin.awaitUntil
import standin.idleUntil
import standin.startMainActivity

/** J9: the keyword screen's popular searches, autocomplete, recent keyword and empty keyword, and a store search, as RootApplication's Koin builds their view models. */
@RunWith(RobolectricTestRunner::class)
class SearchKeywordTest {
    @get:Rule val standIn = StandInRule()

    @Test
    fun aSearchedKeywordIsPopularAndKeptAsRecentAndTypingSuggestsProductsAndStores() {
        val koin = KoinPlatform.getKoin()
        // parametersOf hands the bundle to the results view model; its "query" entry is the
        // keyword searched.
        val result = koin.get<SearchResultViewModel> { parametersOf(bundleOf("query" to "tee")) }
        awaitUntil { result.flows.productListDataWithTotalCount.get(result) != null }

        val vm = koin.get<SearchViewModel>()
        // Nothing is dispatched before this wait; popular searches load once the view model is
        // fetched.
        awaitUntil { vm.uiState.searchesData.get(vm) != null }
        assertEquals(listOf("tee", "dress", "blouse", "cardigan"), vm.uiState.searchesData.get(vm)!!.items.map { it.keyword })

        vm.dispatch(SearchEvent.UpdateKeyword(TextFieldValue("linen")))
        // autoCompleteList stays null until suggestions arrive; the wait is on non-null, so an
        // empty list would also end it.
        idleUntil { vm.uiState.autoCompleteList.get(vm) != null }
        assertEquals(
            listOf("Linen shirt blouse" to false, "Linen maxi dress" to false, "Linen Lane" to true),
            vm.uiState.autoCompleteList.get(vm)!!.map { it.name to it.isStore },
        )

        vm.dispatch(SearchEvent.UpdateKeyword(TextFieldValue("")))
        // Clearing the keyword returns searchType to NONE and drops the suggestions back to null,
        // not to an empty list.
        idleUntil { vm.uiState.searchType.get(vm) == SearchType.NONE }
        assertNull(vm.uiState.autoCompleteList.get(vm))

        vm.dispatch(SearchEvent.ClickResultKeyword(null, "linen", "직접입력"))
        // orEmpty lets the wait treat a still-null recent list as empty.
        idleUntil { vm.uiState.recentSearchList.get(vm).orEmpty().isNotEmpty() }
        assertEquals(listOf("linen"), vm.uiState.recentSearchList.get(vm)!!.map { it.keyword })

        // StoreListViewModel takes the keyword as its parameter; "lin" is expected to match the
        // one store, Linen Lane.
        val stores = koin.get<StoreListViewModel> { parametersOf("lin") }
        awaitUntil { stores.storeListState.storeList.get(stores).isNotEmpty() }
        assertEquals(listOf("Linen Lane"), stores.storeListState.storeList.get(stores).map { it.name })
    }

    @Test
    fun aKeywordSearchedOnTheSearchTabOpensItsResults() {
        val (main, _) = startMainActivity()
        main.bottomNavigationView.selectedItemId = R.id.searchFragment
        val tab = await { main.currentFragment() as? SearchFragment }

        // Dispatched on the tab's own view model, so the fragment's handling of the event performs
        // the navigation.
        tab.viewModel.dispatch(SearchEvent.ClickResultKeyword(null, "linen", "직접입력"))
        awaitUntil { main.getNavController()?.currentDestination?.id == R.id.searchResultFragment }
        assertEquals(R.id.searchResultFragment, main.getNavController()?.currentDestination?.id)
        // The keyword reaches the destination as its "query" argument, the same key the first test
        // hands SearchResultViewModel.
        assertEquals("linen", main.getNavController()?.currentBackStackEntry?.arguments?.getString("query"))
    }
}
