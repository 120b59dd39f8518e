/*
 * Compose pager page that renders the editor view model's seller list as a full-screen lazy
 * column, with one item per seller keyed StoreId plus its id. It registers as page 1 of the parent
 * pager, using the parent view model as its pager controller, and returns the editor view model as
 * its navigator.
 */
package app.zenvatra

import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.CoreLazyColumn
import app.base.ui.PagerController
import app.base.ui.PagerHost
import app.compose.list.rememberCoreLazyListState
import app.compose.lambda2.StoreListItem
import app.home.products.EmptyStringMapper
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraViewModel

class ZenvaTraTab(
  tracker: PaybackComponent,
  private val viewModel: EditorViewModel,
  parentPagerViewModel: ZenvaTraViewModel
) :
  BaseComposeScreen(),
  PagerHost {

  /**
   * Paging is driven by the parent view model, which this tab only references.
   */
  override val pagerController: PagerController = parentPagerViewModel

  /**
   * Fixed index of this tab within the parent pager.
   */
  override val page: Int = 1

  override fun getNavigator(): BaseMviViewModel = viewModel

  @Composable
  override fun composeContent() {
    val scrollState = rememberCoreLazyListState()
    // The state is read on each composition, so the list rebuilds from whatever seller list the
    // view model currently holds.
    val state = viewModel.state

    this.CoreLazyColumn(
      listState = scrollState,
      modifier = Modifier.fillMaxSize().background(Color.c, RectangleShape),
    ) {
      // getList is given this tab, and each seller's position is passed on as sellerIndex.
      state.sellerList.getList(this@ZenvaTraTab).forEachIndexed { sellerIndex, data ->
        item(
          key = "StoreId${data.id}",
          contentType = "STORE TYPE"
        ) {
          // A null id, name or image URL falls back to an empty string, so the item always
          // receives non-null text.
          StoreListItem(
            storeId = data.id ?: "",
            storeName = data.name ?: "",
            imageUrl = data.imageUrl ?: "",
            sellerIndex = sellerIndex,
            listState = scrollState.listState,
            onDeletePress = remember {
              // remember keeps a single EmptyStringMapper instance across recompositions of this
              // item instead of creating a new one each time.
              EmptyStringMapper(2)
            },
            emptyText = "찜한 스토어",
            titleLambda = ScreenComposables.screenLambda,
          )
        }
      }
    }
  }
}
