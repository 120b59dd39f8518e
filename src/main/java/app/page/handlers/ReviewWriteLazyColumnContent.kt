/*
 * Fills the review size-selection list by calling b and c on lazyColumn in a fixed order, so the
 * item order on screen is the call order here. Single blocks are added with b. Each of the three
 * size sections reads its list from sectionState through viewModel, passes it through
 * ListUtils.toRows with 3, and adds the result with c. A divider follows a section only when that
 * section's visibility flag is true, and a spacer item separates each section from the next.
 */
package app.page.handlers

import c1.a_2
import core.ListUtils
import app.di.ConfigViewModelFactory2
import app.di.ShirtsViewModelFactory
import app.di.ShoesViewModelFactory
import ez.d_2

/**
 * 리뷰 작성 LazyColumn 컨텐츠
 */
class ReviewWriteLazyColumnContent(
    val viewModel: ReviewSizeSelectionViewModel,
    val sectionState: ReviewSizeSelectionState
) : (d_2) -> Unit {

    override fun invoke(lazyColumn: d_2) {
        lazyColumn.b(null, null, PaymentListComposables.disclaimerTextItem)
        lazyColumn.b(null, null, PaymentListComposables.spacerItem40A)
        val itemContent = ReviewWriteItemContent(viewModel, sectionState)
        // Each single block is wrapped in a_2 with its own number, while all three list sections
        // below pass the same number, -1091073711.
        lazyColumn.b(null, null, a_2(true, 405245774, itemContent))
        lazyColumn.b(null, null, PaymentListComposables.spacerItem40B)
        val topSizeContent = TopSizeItemContent(viewModel)
        lazyColumn.b(null, null, a_2(true, 136080396, topSizeContent))

        // The list toRows returns feeds all four arguments of c: its size is the item count, and
        // the same list backs the key, type and content builders. Stale counts would misalign
        // them.
        val shirtList = ListUtils.toRows(3, sectionState.shirtInfo.get(viewModel))
        val shirtFactory = ShirtsViewModelFactory(1)
        val shirtCount = shirtList.size
        val shirtKey = ShirtItemKey(shirtFactory, shirtList)
        val shirtType = ShirtItemType(shirtList)
        val shirtContent = IndexedItemMapper(shirtList, viewModel)
        lazyColumn.c(shirtCount, shirtKey, shirtType, a_2(true, -1091073711, shirtContent))

        // The divider depends only on isShirtVisible; spacerItem40C is added whether or not the
        // divider is shown.
        if (sectionState.isShirtVisible.get(viewModel)) {
            lazyColumn.b(null, null, PaymentListComposables.itemDividerTwo)
        }

        lazyColumn.b(null, null, PaymentListComposables.spacerItem40C)
        val shoeSizeContent = ShoeSizeItemContent(viewModel)
        lazyColumn.b(null, null, a_2(true, -133084982, shoeSizeContent))

        val pantsList = ListUtils.toRows(3, sectionState.pantsInfo.get(viewModel))
        val pantsFactory = ConfigViewModelFactory2(1)
        val pantsCount = pantsList.size
        val pantsKey = PantsItemKey(pantsFactory, pantsList)
        // The pants section uses ItemSectionContent with selector 0 for item types and
        // ConfigViewModelFactory2 for keys, unlike the shirt and shoes sections, which use their
        // own type classes.
        val pantsType = ItemSectionContent(0, pantsList)
        val pantsContent = ReviewItemListContent(pantsList, viewModel)
        lazyColumn.c(pantsCount, pantsKey, pantsType, a_2(true, -1091073711, pantsContent))

        if (sectionState.isPantsVisible.get(viewModel)) {
            lazyColumn.b(null, null, PaymentListComposables.itemDividerThree)
        }

        lazyColumn.b(null, null, PaymentListComposables.spacerItem40D)
        val shoesHeaderContent = ShoesSectionHeaderContent(viewModel, 0)
        lazyColumn.b(null, null, a_2(true, -402250360, shoesHeaderContent))

        val shoesList = ListUtils.toRows(3, sectionState.shoesInfo.get(viewModel))
        val shoesFactory = ShoesViewModelFactory(1)
        val shoesCount = shoesList.size
        val shoesKey = ShoesItemKey(shoesFactory, shoesList)
        val shoesType = ShoesItemType(shoesList)
        val shoesContent = ShoesSizeContent(shoesList, viewModel)
        lazyColumn.c(shoesCount, shoesKey, shoesType, a_2(true, -1091073711, shoesContent))

        // spacerItem50 closes the list after the shoes divider check, whatever its result.
        if (sectionState.isShoesVisible.get(viewModel)) {
            lazyColumn.b(null, null, PaymentListComposables.itemDividerOne)
        }

        lazyColumn.b(null, null, PaymentListComposables.spacerItem50)
    }
}
