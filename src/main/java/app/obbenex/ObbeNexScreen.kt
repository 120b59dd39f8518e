/*
 * Shows a refreshable list of stores, either bookmarked or recommended depending on the view
 * model's list type, and can scroll once to a store whose id was passed in. composeContent reads
 * the bookmarked list, the recommended list and the seller index map from viewModel.holder. It
 * builds the list with StoreListBuilder and, when bookmarked stores exist, overlays a bottom-end
 * control bound to the same list state. ScrollToStoreEffect relaunches whenever either list
 * changes and clears categoryName after the first non-empty list, so the jump happens at most once
 * per screen instance.
 */
package app.obbenex

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import app.certification.BackButtonContent
import app.compose.lambda.BackButton
import app.navigation.AnalyticsHelper
import app.compose.lambda.ThreeSlotBar
import app.theme.AppColors
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel
import app.base.ui.state

/**
 * categoryName is used as a target store id and is a var so the scroll effects can clear it after
 * use.
 */
class ObbeNexScreen(
    tracker: PaybackComponent,
    private val viewModel: ObbeNexViewModel,
    activityViewModel: MainViewModel,
    private var categoryName: String?
) : BaseComposeScreen() {

    /**
     * A bookmarked-store list reports StoreNew; any other list type reports StoreRecommendNew.
     */
    override fun getEvents(): NavItem? = if (viewModel.listType == StyleFilterData.BOOKMARKED_STORE) NavItem.StoreNew else NavItem.StoreRecommendNew

    override fun getNavigator(): BaseMviViewModel {
        return viewModel
    }

    /** What the screen was opened with, as its list items read it. */
    class Args(val titleType: ObbeNexType)

    /** titleType is the view model's list type: bookmarked or recommended stores. */
    val args: Args get() = Args(viewModel.listType)

    @Composable
    fun ScrollToStoreEffect(listState: LazyListState) {
        /**
         * Keyed on the bookmarked list, so it reruns when that list changes; the row index comes
         * from sellerScreenInfoMap by store id, not from the store's position in the list.
         */
        LaunchedEffect(viewModel.holder.bookmarkedSellerList.valueFor(this)) {
            val targetId = categoryName
            if (targetId != null) {
                val stores = viewModel.holder.bookmarkedSellerList.valueFor(this@ObbeNexScreen)
                if (stores.isNotEmpty()) {
                    val store = stores.firstOrNull { it.id == targetId }
                    if (store != null) {
                        val index = viewModel.holder.sellerScreenInfoMap.valueFor(this@ObbeNexScreen)[store.id]
                        if (index != null) {
                            listState.scrollToItem(index, 0)
                        }
                    }
                    // Cleared even when no matching store or index was found, so later list
                    // updates do not scroll.
                    categoryName = null
                }
            }
        }
        LaunchedEffect(viewModel.holder.recommendedSellerList.valueFor(this)) {
            val targetId = categoryName
            if (targetId != null) {
                val pickedStores = viewModel.holder.recommendedSellerList.valueFor(this@ObbeNexScreen)
                if (pickedStores.isNotEmpty()) {
                    // For example, a store at position 3 is scrolled to row 7; a missing id gives
                    // -1 and no scroll.
                    val index = pickedStores.indexOfFirst { it.id == targetId }
                    if (index != -1) {
                        // Each picked store takes two list rows and sits on the odd one
                        listState.scrollToItem(index * 2 + 1, 0)
                    }
                    categoryName = null
                }
            }
        }
    }

    @Composable
    override fun composeContent() {
        // One holder supplies both the list state used by the scroll effect and the scroll state
        // of the refreshable content, so both act on the same list.
        val filterDebug = rememberFilterRepositoryHolder()
        val stores = viewModel.holder.bookmarkedSellerList.valueFor(this)
        val pickedStores = viewModel.holder.recommendedSellerList.valueFor(this)
        val shopSearchInfoKey = viewModel.holder.sellerScreenInfoMap.valueFor(this)

        ScrollToStoreEffect(
            listState = filterDebug.listState
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            content = {
                showRefreshableContent(
                    modifier = Modifier.fillMaxSize().background(AppColors.background),
                    listScrollState = filterDebug,
                    content = StoreListBuilder(stores, pickedStores, this@ObbeNexScreen, filterDebug),
                )
                if (stores.isNotEmpty()) {
                    // Receives the same list state and seller index map that the scroll effect
                    // uses, and is placed at the bottom end of the box.
                    ObbeNexScreen(
                        Modifier.align(Alignment.BottomEnd),
                        filterDebug.listState,
                        shopSearchInfoKey
                    )
                }
            }
        )
    }

    @Composable
    override fun EmptyContent() {
        // The first slot is empty and the back button fills the second; pressing it only sends the
        // back analytics event.
        ThreeSlotBar(
            {},
            { BackButton(onClick = { AnalyticsHelper.BackEvent.send() }) }
        )
    }

    @Composable
    override fun LoadingContent() {
        // While loading, only a blank 116dp spacer in the background colour is shown.
        Spacer(Modifier.background(AppColors.background).height(116.dp))
    }
}
