/*
 * Checks category product lists in two ways. Some tests fetch CategoryListViewModel,
 * MainCategoryViewModel and BottomFilterDialogViewModel straight from Koin and send them events.
 * Others start MainActivity and walk from the bottom navigation's category tab into a list page
 * and its filter sheet. Expected ids come from the rule's api state through idsIn, so a list is
 * compared with the products whose category or parent category matches. The view-model tests hand
 * the sheet's filter to the list by hand, the activity tests take it back from the navigation
 * callback as a Bundle, and the last test round-trips a discount filter through a Parcel.
 */
package app.category.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.snapshots.Snapshot
import app.category.ui2.CategoryAction as MainCategoryAction
import app.category.ui2.MainCategoryViewModel
import app.dialog.filter.BottomFilterDialogFragment
import app.dialog.filter.BottomFilterDialogViewModel
import app.dialog.filter.FilterIntent
import app.filter.ProductFilter
import app.filter.PricePercentFilter
import android.os.Parcel
import app.intro.IntroViewModel
import app.navigation.FilterNavigationEvent
import brandi.response.CategoryData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.main_category_frag.MainCategoryFragment
import kr.co.quavorix.brandi_app.app.page.main_category_frag.category_frag.CategoryListFragment
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitClickable
import standin.await
import standin.awaitUntil
import standin.idleUntil
import standin.startMainActivity

/** J8: a category tab's products through CategoryListViewModel as RootApplication's Koin builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    /**
     * Gives the ids of products filed directly under any given category or under a child of one. A
     * product with no parent gets -1, so only its own category can match. The ids are sorted so
     * they compare equal to the sorted view-model lists whatever order the products arrive in.
     */
    private fun idsIn(vararg categories: Int) = api.state.products
        .filter { it.category.id in categories || (it.category.parent?.id ?: -1) in categories }.map { it.id }.sorted()

    @Test
    fun theCategoryTabShowsTheTreeTheLaunchStored() {
        val intro = KoinPlatform.getKoin().get<IntroViewModel>()
        // MainCategoryViewModel below reads the tree the launch stores, so the launch's load must
        // finish first, and its navigation event is the sign the test waits for.
        intro.loadInitialData()
        idleUntil { intro.navigationEvent.value != null }
        val vm = KoinPlatform.getKoin().get<MainCategoryViewModel>()
        assertEquals(api.state.categories.map { it.name }, vm.state.rootCategoryList.get(vm).map { it.name })
        val first = api.state.categories.first()
        // The first-level list starts with the first root itself, ahead of its children.
        assertEquals(listOf(first.name) + first.children.map { it.name }, vm.state.firstCategoryList.get(vm).map { it.name })
    }

    @Test
    fun aCategoryListsItsProductsAndASubCategoryTabNarrowsThem() {
        val tops = CategoryData(categoryId = 1, name = "Tops", depth = 1)
        // Blouses is built with parentId 1, so idsIn(1) also covers its products, while idsIn(102)
        // keeps only them.
        val blouses = CategoryData(categoryId = 102, name = "Blouses", depth = 2, parentId = 1)
        val filter = ProductFilter.create(ProductFilter.DeliveryOption.CATEGORY, tops)
        val vm = KoinPlatform.getKoin().get<CategoryListViewModel> { parametersOf(tops, tops, listOf(tops, blouses), filter) }

        // Both conditions are needed, because a list can be non-empty while loading is still going
        // on.
        awaitUntil { vm.state.productList.get(vm).isNotEmpty() && vm.isLoading.value == false }
        assertEquals(idsIn(1), vm.state.productList.get(vm).map { it.id }.sorted())

        vm.sendEvent(CategoryAction.FirstCategoryClick(blouses))
        // The sub-category tab reloads asynchronously, so the test polls for the narrowed ids
        // before asserting.
        awaitUntil { vm.state.productList.get(vm).map { it.id }.sorted() == idsIn(102) }
        assertEquals(idsIn(102), vm.state.productList.get(vm).map { it.id }.sorted())
    }

    @Test
    fun aPriceFilterNarrowsTheListAndResettingItRestoresIt() {
        val tops = CategoryData(categoryId = 1, name = "Tops", depth = 1, isPriceRangeFilter = true)
        val filter = ProductFilter.create(ProductFilter.DeliveryOption.CATEGORY, tops)
        val vm = KoinPlatform.getKoin().get<CategoryListViewModel> { parametersOf(tops, tops, listOf(tops), filter) }
        fun ids() = vm.state.productList.get(vm).map { it.id }.sorted()
        awaitUntil { ids() == idsIn(1) && vm.isLoading.value == false }

        // cheap is the median sale price of the category's products. With prices 1000, 2000, 3000
        // and 4000 the index is 4 / 2 = 2, which gives 3000, so a cap at that price keeps at least
        // half of them.
        val cheap = api.state.products.filter { it.id in idsIn(1) }.map { it.salePrice }.sorted().let { it[it.size / 2] }
        // deepCopy leaves the starting filter untouched, so it can be sent again later to undo the
        // cap.
        val priced = filter.deepCopy().also { it.pricePercentFilter.maxPrice = cheap }
        vm.sendEvent(CategoryAction.FilterChange.ChangeDefaultProductFilter(priced))
        // The expected ids apply the same inclusive cap to the same category set, so a product
        // priced exactly at cheap stays in.
        val expected = api.state.products.filter { it.id in idsIn(1) && it.salePrice <= cheap }.map { it.id }.sorted()
        awaitUntil { ids() == expected }
        assertEquals(expected, ids())

        // A fresh copy of the untouched filter carries no price cap, so sending it brings the full
        // list back.
        vm.sendEvent(CategoryAction.FilterChange.ChangeDefaultProductFilter(filter.deepCopy()))
        awaitUntil { ids() == idsIn(1) }
        assertEquals(idsIn(1), ids())
    }

    @Test
    fun aColourPickedInTheFilterSheetNarrowsTheListAndTheSheetsResetRestoresIt() {
        val intro = KoinPlatform.getKoin().get<IntroViewModel>()
        intro.loadInitialData()
        idleUntil { intro.navigationEvent.value != null }
        // The idsIn(1) checks below take this first root of the stored tree to be category 1.
        val tops = KoinPlatform.getKoin().get<MainCategoryViewModel>().let { it.state.rootCategoryList.get(it).first() }
        val filter = ProductFilter.create(ProductFilter.DeliveryOption.CATEGORY, tops)
        val vm = KoinPlatform.getKoin().get<CategoryListViewModel> { parametersOf(tops, tops, listOf(tops), filter) }
        // The sheet gets its own deep copy, so a colour pick changes only the sheet's state until
        // the test sends it to the list.
        val sheet = KoinPlatform.getKoin().get<BottomFilterDialogViewModel> { parametersOf("", filter.deepCopy(), false) }
        fun ids() = vm.state.productList.get(vm).map { it.id }.sorted()
        awaitUntil { ids() == idsIn(1) && vm.isLoading.value == false }

        // The colour is taken by name from the sheet's own list, and first throws if no Beige
        // entry is offered.
        sheet.onEvent(FilterIntent.FilterAction.ColorFilter(sheet.state.colorList.get(sheet).first { it.name == "Beige" }))
        vm.sendEvent(CategoryAction.FilterChange.ChangeDefaultProductFilter(sheet.state.productFilter2.get(sheet)))
        // A product counts as beige when any one of its options has that colour, within the
        // category.
        val beige = api.state.products.filter { it.id in idsIn(1) && it.options.any { o -> o.color == "Beige" } }.map { it.id }.sorted()
        awaitUntil { ids() == beige }
        assertEquals(beige, ids())

        sheet.onEvent(FilterIntent.Reset)
        // Reset lands asynchronously, and sending the filter before the colour list has emptied
        // would pass Beige on again.
        idleUntil { sheet.state.productFilter2.get(sheet).colorFilter.selectedColorList.isEmpty() }
        vm.sendEvent(CategoryAction.FilterChange.ChangeDefaultProductFilter(sheet.state.productFilter2.get(sheet)))
        awaitUntil { ids() == idsIn(1) }
        assertEquals(idsIn(1), ids())
    }

    /** From the start, the category tab's first root category tapped, as its row sends it; gives the list page it opens. */
    private fun openTheFirstCategoryFromTheTab(main: MainActivity): CategoryListFragment {
        // Setting the selected item switches the bottom navigation to the category tab, as a tap
        // would.
        main.bottomNavigationView.selectedItemId = R.id.gnbCategoryFragment
        val tab = await { main.currentFragment() as? MainCategoryFragment }
        // This is the event the tab's row sends on a tap. The list page only appears after
        // navigation, hence the second wait.
        tab.viewModel.sendEvent(MainCategoryAction.CategoryIntent.SelectCategory(tab.viewModel.state.rootCategoryList.get(tab.viewModel).first()))
        return await { main.currentFragment() as? CategoryListFragment }
    }

    @Test
    fun aCategoryTappedOnTheCategoryTabOpensItsList() {
        val (main, _) = startMainActivity()
        val list = openTheFirstCategoryFromTheTab(main)
        assertEquals(R.id.categoryListFragment, main.getNavController()?.currentDestination?.id)
        // tabCategories starts with the category that opened the page.
        assertEquals(api.state.categories.first().name, list.viewModel.tabCategories.first().name)
    }

    @Test
    fun theFilterSheetChangesItsOwnCopyAndHandsBackItsReset() {
        val (main, _) = startMainActivity()
        val list = openTheFirstCategoryFromTheTab(main)
        val tops = list.viewModel.tabCategories.first()
        val handedBack = ArrayList<Bundle>()
        val opened = ProductFilter.create(ProductFilter.DeliveryOption.CATEGORY, tops)
        // The test then looks for the sheet under the list page's child fragment manager with tag
        // k, and the lambda collects each Bundle the sheet hands back.
        FilterNavigationEvent.GoToDefaultFilterEvent(opened) { handedBack += it }.navigate()
        val sheet = await { list.childFragmentManager.findFragmentByTag("k") as? BottomFilterDialogFragment }.viewModel
        // The shown sheet selects itself; Compose's global snapshot observer starts once per test run, so the test sends
        // the apply notices that hand the selection on.
        idleUntil { Snapshot.sendApplyNotifications(); sheet.state.productFilter2.enabled }

        sheet.onEvent(FilterIntent.FilterAction.ColorFilter(sheet.state.colorList.get(sheet).first { it.name == "Beige" }))
        // The sheet changes its own copy, and the list's own category is no pick of it.
        assertEquals(emptyList<Any>(), opened.colorFilter.selectedColorList)
        assertEquals(1, sheet.state.productFilter2.get(sheet).appliedCount())

        sheet.onEvent(FilterIntent.Reset)
        idleUntil { sheet.state.productFilter2.get(sheet).colorFilter.selectedColorList.isEmpty() }
        // Apply after Reset hands back the emptied filter, not the one the page opened the sheet
        // with.
        sheet.onEvent(FilterIntent.Apply)
        idleUntil { handedBack.isNotEmpty() }
        // The handed-back filter is read under the productFilter key, and !! fails the test if it
        // is absent.
        val reset = handedBack.single().getParcelable<ProductFilter>("productFilter")!!
        assertEquals(emptyList<Any>(), reset.colorFilter.selectedColorList)
        assertEquals(0, reset.appliedCount())
    }

    /** The sheet's tab of a later section brings that section to the top of the list, where its tab shows bold as the current one. */
    @Test
    fun aSectionTabTappedInTheFilterSheetScrollsToItsSection() {
        val (main, _) = startMainActivity()
        val list = openTheFirstCategoryFromTheTab(main)
        FilterNavigationEvent.GoToDefaultFilterEvent(ProductFilter.create(ProductFilter.DeliveryOption.CATEGORY, list.viewModel.tabCategories.first())) { }.navigate()
        val fragment = await { list.childFragmentManager.findFragmentByTag("k") as? BottomFilterDialogFragment }
        val sheet = fragment.viewModel
        idleUntil { Snapshot.sendApplyNotifications(); sheet.state.productFilter2.enabled }
        // Index 1 needs at least two sections, and the second one is the tab tapped.
        val second = sheet.state.titleList.get(sheet)[1]
        val root = fragment.requireDialog().window!!.decorView
        // The tab is tapped by invoking its semantics click action directly, once awaitClickable
        // has found it clickable.
        awaitClickable(root, second.title).config[SemanticsActions.OnClick].action!!.invoke()
        // The tab scrolls 100 ms after the tap, once the keyboard is down.
        idleUntil { Snapshot.sendApplyNotifications(); tabIsBold(root, second.title) }
        assertTrue(tabIsBold(root, second.title))
    }

    /** Whether the sheet's tab that shows [title] (the text inside a clickable row) is drawn bold. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun tabIsBold(view: View, title: String): Boolean = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { tabText(view.semanticsOwner.unmergedRootSemanticsNode, title, false) }
            ?.let { node -> ArrayList<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) } }
            ?.firstOrNull()?.layoutInput?.style?.fontWeight == FontWeight.Bold
        is ViewGroup -> (0 until view.childCount).any { tabIsBold(view.getChildAt(it), title) }
        else -> false
    }

    /**
     * Searches depth first for the first node whose text equals title and that lies below a node
     * with a click action. Once any ancestor is clickable, inClickable stays true for that whole
     * subtree, and a node's own click action counts only for its children. For example, a
     * clickable row holding a Text node passes true down, and the Text node matches.
     */
    private fun tabText(node: SemanticsNode, title: String, inClickable: Boolean): SemanticsNode? =
        if (inClickable && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true) node
        else node.children.firstNotNullOfOrNull { tabText(it, title, inClickable || SemanticsActions.OnClick in node.config) }

    /** J8: a filter's discount steps keep their texts through a Parcel, as a copy of the filter or a restored screen reads them. */
    @Test
    fun aFiltersDiscountStepsKeepTheirTextsThroughAParcel() {
        // startText and endText are read back joined, so 10 and % come out as 10%.
        val step = PricePercentFilter.PercentFilterItem().apply { startText = "10"; endText = "%" }
        val parcel = Parcel.obtain()
        PricePercentFilter(1, 300000, 0, 0, arrayListOf(step)).writeToParcel(parcel, 0)
        // Rewinds to the start so that CREATOR reads what was just written, as a restore would.
        parcel.setDataPosition(0)
        assertEquals("10%", PricePercentFilter.CREATOR.createFromParcel(parcel).percentFilterItems.single().toString())
    }
}
