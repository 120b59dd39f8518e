/*
 * Tests CartViewModel as Koin provides it, in three settings: a signed-in member's cart loaded
 * from the rule's api and kept in step with the server's cart lines; a guest's cart read from and
 * written to the device database's guestCartDao; and what ordering does in both. Actions go in
 * through onEvent as CartAction values. Results are read from stateFlow (seller rows, price and
 * count data), from effectFlow for guest orders, and from the shown views after startMainActivity.
 * Totals are checked against sums recomputed from the api state's sale prices.
 */
package cart

import app.data.CashReceiptData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.cart_frag.compose.CartFragment
import standin.shows
import standin.shownTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.StandInState
import standin.signInMember
import standin.await
import standin.awaitUntil
import standin.startMainActivity
import app.text2.TextHelper

/** The cart screen's view model (Koin as RootApplication starts it): a member's cart from the server, a guest's from the device. */
@RunWith(RobolectricTestRunner::class)
class MemberCartTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheirCartByStoreAndACountChangeOrADeleteChangesTheTotalsAndTheServersCart() {
        // cart is the member's list held in the api state, so later asserts see the server's
        // changes to it. total recomputes salePrice times qty over that list when called, giving
        // the expected totalPrice after each step.
        val cart = api.state.memberFor(api.signInMember().accessToken)!!.cart
        fun total() = cart.sumOf { line -> api.state.product(line.productId)!!.salePrice * line.qty }.toDouble()
        val vm = KoinPlatform.getKoin().get<CartViewModel>()
        // takeIf turns an empty row list into null, so await does not hand back the rows before
        // the cart has loaded.
        val rows = await { vm.stateFlow.sellerRows.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(
            listOf("Maple Closet" to listOf("Basic crew tee" to 2), "Step Up" to listOf("Canvas sneakers" to 1)),
            rows.map { row -> row.seller!!.name to row.seller!!.allProducts.map { it.name to it.quantity() } },
        )
        assertEquals(total(), vm.stateFlow.cartPriceData.get(vm).totalPrice, 0.0)

        val tee = rows.first().seller!!.allProducts.first()
        // Setting the tee's count to 3 must update the product in place (tee.quantity()) and also
        // the server's line, which is matched by its optionId against the row's productId.
        vm.onEvent(CartAction.CartCountAction.CartProductCountAction(tee, 3))
        awaitUntil { tee.quantity() == 3 }
        assertEquals(3, cart.first { it.optionId.toString() == tee.productId }.qty)
        assertEquals(total(), vm.stateFlow.cartPriceData.get(vm).totalPrice, 0.0)

        // The selected-products action with true, as this test uses it, removes the tee. That
        // leaves one seller row and one cart line, and totals that cover only the remaining line.
        vm.onEvent(CartAction.SelectedCartAction.SelectedCartProductsAction(listOf(tee.toSimpleProduct()), true))
        awaitUntil { vm.stateFlow.sellerRows.snapshotFor(vm).size == 1 && vm.stateFlow.cartCountData.get(vm).cartCount == 1 }
        assertEquals(1, cart.size)
        assertEquals(1, vm.stateFlow.cartCountData.get(vm).cartCount)
        assertEquals(total(), vm.stateFlow.cartPriceData.get(vm).totalPrice, 0.0)
    }

    @Test
    fun theHeaderCountsTheTickedProductsAndOrderingOpensTheOrderSheetWithThem() {
        // Adds two lines to the member's cart before the activity starts, so the rows read below
        // include them. The last seller row then holds a single product, as single() requires.
        api.state.memberFor(api.signInMember().accessToken)!!.cart += listOf(StandInState.CartLine("1004", 10041, 1), StandInState.CartLine("1003", 10032, 1))
        val (activity, _) = startMainActivity()
        val vm = KoinPlatform.getKoin().get<CartViewModel>()
        val shoes = await { vm.stateFlow.sellerRows.snapshotFor(vm).takeIf { it.isNotEmpty() } }.last().seller!!
        // Reads the header's (selectedCount, selectableCount, isAllSelected). All lines start
        // ticked, so the first read is (3, 3, true).
        val ticked = { vm.stateFlow.cartCountData.get(vm).let { Triple(it.selectedCount, it.selectableCount, it.isAllSelected) } }
        assertEquals(Triple(3, 3, true), ticked())
        // Toggling the last seller's only product unticks it: the count falls to 2 of 3 and
        // isAllSelected turns false.
        vm.onEvent(CartAction.CartCountAction.SelectedStatusAction(shoes.allProducts.single(), shoes))
        awaitUntil { ticked().first == 2 }
        assertEquals(Triple(2, 3, false), ticked())

        // ResetCouponSelectionAction is the event this test uses to order. For a member it must
        // open an OrderFragment among the activity's child fragments, whose orderSheet holds only
        // the still ticked products.
        vm.onEvent(CartAction.CouponAction.ResetCouponSelectionAction)
        val sheet = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderFragment>().firstOrNull()?.viewModel?.orderSheet?.value
        }
        assertEquals(listOf("Basic crew tee" to 2, "Cropped tee" to 1), sheet.cartGroups.flatMap { it.products }.flatMap { it.products }.map { it.name to it.quantity() })
    }

    @Test
    fun aGuestsCartIsKeptOnTheDeviceListedByStoreAndItsCountChangesThere() {
        // No member is signed in, so the view model takes its cart from the device's guest cart
        // table, seeded here with upsert.
        val guestCart = KoinPlatform.getKoin().get<CashReceiptData>().database.guestCartDao
        guestCart.upsert(2, "10012", "Basic crew tee", "1001", false)
        val vm = KoinPlatform.getKoin().get<CartViewModel>()
        val rows = await { vm.stateFlow.sellerRows.snapshotFor(vm).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Maple Closet" to listOf("Basic crew tee" to 2)), rows.map { row -> row.seller!!.name to row.seller!!.allProducts.map { it.name to it.quantity() } })

        // The count change is read back from guestCartDao and the total with no wait: the total
        // must be three times product 1001's sale price.
        vm.onEvent(CartAction.CartCountAction.CartProductCountAction(rows.single().seller!!.allProducts.single(), 3))
        assertEquals(listOf(3), guestCart.getAll()!!.map { it.qty })
        assertEquals(3 * api.state.product("1001")!!.salePrice.toDouble(), vm.stateFlow.cartPriceData.get(vm).totalPrice, 0.0)

        // Ordering hands the selected lines to the order sheet; with nothing selected the order stops there.
        val orders = mutableListOf<List<String?>>()
        // Collects effects in the view model's scope before the order event is sent. Only
        // GuestOrderButtonEvent effects are recorded, each as the names of its selected products.
        vm.viewModelScope.launch { vm.effectFlow.collect { e -> (e as? CartEvent.PurchaseEvent.GuestOrderButtonEvent)?.let { orders += it.selectProductList.map { p -> p.name } } } }
        vm.onEvent(CartAction.CouponAction.ResetCouponSelectionAction)
        awaitUntil { orders.isNotEmpty() }
        assertEquals(listOf(listOf<String?>("Basic crew tee")), orders)
        val seller = rows.single().seller!!
        // Unticks the only line and orders again. That second order must emit nothing, so after a
        // one-second wait the list still holds one order.
        vm.onEvent(CartAction.CartCountAction.SelectedStatusAction(seller.allProducts.single(), seller))
        vm.onEvent(CartAction.CouponAction.ResetCouponSelectionAction)
        awaitUntil(seconds = 1) { orders.size > 1 }
        assertEquals(1, orders.size)
    }

    /** The cart page draws a count changed with "+" on its row: the new count and its price (the row's product changes in place). */
    @Test
    fun aCountChangeShowsOnItsRow() {
        api.signInMember()
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_cartFragment)
        val page = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CartFragment>().firstOrNull()
        }
        // With the member's cart as first loaded, the tee row shows quantity 2 and 132,000원. After
        // the change to 3 it must show 198,000원, that is 3 × 66,000, and no longer the old price.
        assertTrue(shows(activity, "Basic crew tee", "132,000원", "2"))
        // The product is taken from the page's own view model, so the count change has to be drawn
        // by this same page.
        val tee = page.viewModel.stateFlow.sellerRows.snapshotFor(page.viewModel).first().seller!!.allProducts.first()
        page.viewModel.onEvent(CartAction.CartCountAction.CartProductCountAction(tee, 3))
        assertTrue(shows(activity, "198,000원", "3"))
        assertFalse("132,000원" in shownTexts(activity))
    }

    /** A second product id for a query key that already holds one (as a cart delete sends them) goes after a comma. */
    @Test
    fun aSecondIdForAQueryKeyGoesAfterAComma() {
        val query = hashMapOf("product-id" to "11")
        TextHelper.addValueToMapList("product-id", "12", query)
        assertEquals("11,12", query["product-id"])
    }
}
