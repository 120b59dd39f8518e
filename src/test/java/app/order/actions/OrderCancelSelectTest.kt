/*
 * Takes a signed-in member through cancelling item 1001 of order 101. The first test works at view
 * model level; the second goes across the three cancel screens in the main activity. The screen
 * test finds the resumed fragment one level inside the nav host, drives each page's view model,
 * presses the confirm button once it is enabled and then checks the item's status in api state.
 * The last test checks the quantity line shown for a product passed without option text.
 */
package app.order.actions

import android.os.Bundle
import android.widget.TextView
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.DeliveryListData
import com.brandicorp.brandi3.R
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelCompleteFragment
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelSelectFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.await
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule
import standin.startMainActivity

/** J21: cancelling an order item first loads its cancel reasons, refund and banks. */
@RunWith(RobolectricTestRunner::class)
class OrderCancelSelectTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheCancelReasonsAndRefundOfAnOrderItem() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val select = koin.get<OrderCancelSelectViewModel>()
        // detailId selects the item whose cancel data onLoad fetches, so it is set before onLoad.
        select.orderDetailsEntity = DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1001")

        select.onLoad()
        awaitUntil(seconds = 5) { select.orderRequestCancelData.value != null }
        val cancel = select.orderRequestCancelData.value
        assertEquals(listOf("Changed my mind", "Ordered by mistake", "Other"), cancel?.cancel?.reasons?.map { it.text })
        // The refund total must be 59400, the same figure the complete screen shows as text in the
        // next test.
        assertEquals(59400, cancel?.cancel?.totalPrice)
        assertEquals(2, cancel?.banks?.size)
    }

    /** The screens in turn: the item's reasons, a chosen reason, the refund account, the cancel done. */
    @Test
    fun aMemberCancelsAnOrderItemThroughItsScreens() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_orderCancelSelectFragment, Bundle().apply {
            putParcelable("dataEntity", DeliveryListData.DataEntity(id = "101", is_order_cancel = true))
            putParcelable("sellerEntity", BookMarkRoute.Seller(id = "1", name = "Seller"))
            putParcelable("orderDetailsEntity", DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1001"))
        })
        // This returns the last resumed child fragment only if it has the wanted type, so an
        // earlier screen still in the manager is not picked.
        fun <T> shown(type: Class<T>): T? = activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.lastOrNull { it.isResumed }?.let { if (type.isInstance(it)) type.cast(it) else null }

        val select = await { shown(OrderCancelSelectFragment::class.java)?.takeIf { it.viewModel.orderRequestCancelData.value != null } }
        // The second reason is chosen; the price page must then carry that same reason.
        val reason = select.viewModel.orderRequestCancelData.value!!.cancel!!.reasons[1]
        select.viewModel.selectReason(reason)
        // Choosing a reason enables the confirm button, and the wait holds until it does.
        await { select.binding.confirmButton.takeIf { it.isEnabled } }.performClick()

        val price = await { shown(OrderCancelPriceFragment::class.java) }
        assertEquals(reason, price.viewModel.reasonEntry)
        // The bank, account number and holder are filled in before the confirm button is awaited
        // as enabled.
        price.viewModel.selectedBankLive.value = price.viewModel.orderRequest!!.banks[0]
        price.viewModel.setAccountNumber("110-123-456789")
        price.viewModel.setBankUser("Kim")
        await { price.binding.confirmButton.takeIf { it.isEnabled } }.performClick()

        val complete = await { shown(OrderCancelCompleteFragment::class.java) }
        assertEquals("59400", complete.viewModel.orderDetail?.cancel?.total_count)
        // Order 101's first item must now have status code 5 in api state, so the cancel reached
        // the server side.
        val item = api.state.orders.first { it["id"]?.jsonPrimitive?.content == "101" }["items"]!!.jsonArray[0].jsonObject
        assertEquals("5", item["status_code"]?.jsonPrimitive?.content)
    }

    /** The cancel screen heads with the item's product row; a product without options shows its quantity alone. */
    @Test
    fun theCancelScreensRowOfAProductWithoutOptionsShowsItsQuantity() {
        api.signInMember()
        val (activity, nav) = startMainActivity()
        // The item as the order detail hands it on: the API gives no option_text for a product without options.
        val product = DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem(name = "Basic crew tee", quantity = 1, productPrice = 59400)
        nav.navigate(R.id.action_global_orderCancelSelectFragment, Bundle().apply {
            putParcelable("dataEntity", DeliveryListData.DataEntity(id = "101", is_order_cancel = true))
            putParcelable("sellerEntity", BookMarkRoute.Seller(id = "1", name = "Seller"))
            putParcelable("orderDetailsEntity", DeliveryDetailUiState.FieldStyle.FieldColors(detailId = "1001", cartProductItem = product))
        })
        val screen = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderCancelSelectFragment>().firstOrNull()?.view
        }
        // The wait lasts until tv_option shows text; it must read the quantity alone.
        val option = await { screen.findViewById<TextView>(R.id.tv_option)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("수량 1개", option.text.toString())
    }
}
