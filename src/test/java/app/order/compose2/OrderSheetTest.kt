package app.order.compose2

import android.os.Looper
import androidx.core.os.bundleOf
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import org.junit.Assert.assertTrue
import androidx.lifecycle.viewModelScope
import app.delivery.order.DeliveryWriteViewModel
import app.delivery.order.postDeliveryAddressesCoroutine
import app.order2.OrderCouponSubViewModel
import app.order2.calculateDiscount
import app.order2.getOrdersCouponsCoroutine
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyViewModel
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.await
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule
import standin.startMainActivity
import standin.shows
import android.view.View
import android.widget.TextView
import app.epoxy.OrderDeliveryEpoxyItem
import app.epoxy.OrderDiscountEpoxyItem
import app.epoxy.OrderFinalEpoxyItem
import app.epoxy.OrderProductEpoxyItem
import app.epoxy.OrderProductTitleEpoxyItem
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kr.co.quavorix.brandi_app.app.page.PageEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import standin.awaitClickable

/**
 * J19: "buy now" opens the order sheet, which loads the temporary order and fills the orderer form
 * with the member's details; the orderer name takes Hangul only. The graphs' sheet (OrderViewModel)
 * shows the items, the member's default address with its delivery request, and the requests offered;
 * it picks the member's best coupon, whose discount the payment takes off; a delivery request saved
 * on the request form comes back with the address; an address the member adds lists among those to
 * choose from. The sheet's pay totals the order: the coupon picked comes off it, and an address picked on
 * the address list goes with the order at the same total (the sheet charges no fee by address).
 */
@RunWith(RobolectricTestRunner::class)
class OrderSheetTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theOrderSheetFillsTheOrdererAndTakesHangulNamesOnly() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val sheet = koin.get<OrderComposeViewModel> {
            parametersOf("order-new", "1001", "2", "", "2", null, ArrayList<Any>(), ArrayList<Any>(), null, "", null, null)
        }
        val orderer = sheet.composeState.ordererInfoState

        sheet.loadData()
        awaitUntil(seconds = 5) { orderer.resolveValue(sheet).ordererEmail.text.isNotEmpty() }
        assertEquals("member@example.com", orderer.resolveValue(sheet).ordererEmail.text)
        assertEquals("010-0000-0000", orderer.resolveValue(sheet).ordererPhoneNumber.text)

        sheet.onEvent(OrdererEvent.OrdererInputEvent.OrdererNameEvent(TextFieldValue("Minji")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Kim Minji", orderer.resolveValue(sheet).ordererName.text)
        sheet.onEvent(OrdererEvent.OrdererInputEvent.OrdererNameEvent(TextFieldValue("김민지")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("김민지", orderer.resolveValue(sheet).ordererName.text)
    }

    @Test
    fun theOrdererNameRefusesAVerticalBar() {
        api.signInMember()
        val sheet = KoinPlatform.getKoin().get<OrderComposeViewModel> {
            parametersOf("order-new", "1001", "2", "", "2", null, ArrayList<Any>(), ArrayList<Any>(), null, "", null, null)
        }
        val orderer = sheet.composeState.ordererInfoState
        sheet.loadData()
        awaitUntil(seconds = 5) { orderer.resolveValue(sheet).ordererEmail.text.isNotEmpty() }
        sheet.onEvent(OrdererEvent.OrdererInputEvent.OrdererNameEvent(TextFieldValue("김|민지")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Kim Minji", orderer.resolveValue(sheet).ordererName.text)
    }

    @Test
    fun theSheetShowsItemsAddressAndBestCouponAndAnAddedAddressListsToChoose() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        api.state.issuedCoupons["u1"] = mutableSetOf("c2")
        // The sheet loads once OrderFragment has copied its arguments in.
        val sheet = koin.get<OrderViewModel>().apply { orderType = "order-new"; productIds = "1001"; productQty = "2"; initialize() }
        val data = await { sheet.orderSheet.value }
        assertEquals(listOf("Basic crew tee" to 2), data.cartGroups.flatMap { it.products }.flatMap { it.products }.map { it.name to it.quantity() })
        assertEquals("a1" to "Leave it at the door", data.shipAddress!!.addressId to data.shipAddress!!.sInDetail)
        assertEquals(4, data.info!!.requests.size)
        // The sheet picks the best coupons (OrderFormCallback): the store's 10% takes 11,880 off 118,800.
        val coupons = koin.get<OrderCouponSubViewModel>().apply { orderData = data }
        coupons.viewModelScope.launch { getOrdersCouponsCoroutine(coupons, "1001", "2", "", true) }
        assertEquals("c2", await { coupons.couponMap.value?.values?.firstOrNull { it != null } }.id)
        assertEquals(11880.0, coupons.couponMap.value!!.calculateDiscount(), 0.0)
        // A delivery request saved on the request form is the address's on the next load.
        val request = koin.get<RequestModifyViewModel>()
        request.viewModelScope.launch { request.submitNormalModify("a1", data.shipAddress!!.copy(requestCode = "3", sInDetail = "Call before delivery")) }
        await { request.modifiedShipAddressBean.value }
        sheet.refresh()
        awaitUntil(seconds = 5) { sheet.orderSheet.value?.shipAddress?.sInDetail == "Call before delivery" }
        assertEquals("3", sheet.orderSheet.value!!.shipAddress!!.requestCode)

        val write = koin.get<DeliveryWriteViewModel> { parametersOf(false) }
        val address = GuestDeliveryAddressesDataTable(name = "Kim Minji", telephone = "010-0000-0000", zipcode = "04524", address1 = "Sejong-daero 110, Jung-gu, Seoul", address2 = "3F")
        write.viewModelScope.launch { write.postDeliveryAddressesCoroutine(address) }
        assertEquals(listOf("a1", "a2"), await { write.deliveryInfo.value?.data }.map { it.id })
    }

    /** A guest's sheet loads with the product ids OrderFragment hands in. */
    @Test
    fun aGuestsSheetLoadsItsProducts() {
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_orderFragment, bundleOf("orderType" to "order-new", "productIds" to "10011", "productQty" to "2"))
        val sheet = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderFragment>().firstOrNull()?.viewModel?.orderSheet?.value
        }
        assertEquals("Basic crew tee", sheet.cartGroups[0].products[0].products[0].name)
    }

    /** "Buy now" opens the sheet (action_global_orderFragment); a member with no delivery address who pays is stopped at the recipient section, and nothing is checked out. */
    @Test
    fun payingWithoutADeliveryAddressStopsAtTheRecipient() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        api.state.deliveryAddresses.clear()
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_orderFragment, bundleOf("orderType" to "order-new", "productIds" to "10011", "productQty" to "2"))
        val sheet = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderFragment>().firstOrNull()?.takeIf { it.viewModel.orderSheet.value != null }
        }
        assertEquals("Basic crew tee", sheet.viewModel.orderSheet.value!!.cartGroups[0].products[0].products[0].name)
        // The title row over the ordered products counts them.
        val list = sheet.binding.includeRecyclerView.recyclerView
        val title = sheet.orderController.adapter.copyOfModels.indexOfFirst { it is OrderProductTitleEpoxyItem }
        list.scrollToPosition(title)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", list.findViewHolderForAdapterPosition(title)!!.itemView.findViewById<TextView>(R.id.tvTotalCount).text.toString())
        // The list lays out every row: scrolled to its last, the orderer's 인증 요청 is still on the sheet.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.btn_request_sms).isShown)

        sheet.binding.tvPay.performClick()
        awaitUntil(seconds = 3) { sheet.viewModel.prePaymentEvent.value != null }
        assertEquals(OrderViewModel.ClearanceCode.RECIPIENT_INFO_FAIL, sheet.viewModel.prePaymentEvent.value)
        assertTrue(api.state.checkouts.isEmpty())
    }

    /** Opened as the cart's and "buy now"'s createOrderNavigation opens it; the total is what the pay button sends. */
    @Test
    fun theCouponPickedComesOffTheTotalAndAnotherAddressGoesWithTheOrder() {
        api.signInMember()
        api.state.issuedCoupons["u1"] = mutableSetOf("c2")
        val sheet = sheetWithItsBestCoupon()
        fun tap(view: View) {
            // The sheet's buttons take one tap a second (by the wall clock).
            Thread.sleep(1000)
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun pay(): JsonObject {
            val count = api.state.checkouts.size
            tap(sheet.binding.tvPay)
            awaitUntil(seconds = 5) { api.state.checkouts.size > count }
            return api.state.checkouts.values.last().body
        }
        fun total(body: JsonObject) = body["settlement_price"]!!.jsonPrimitive.content
        // The total the sheet's price row shows.
        fun shown(): String {
            val list = sheet.binding.includeRecyclerView.recyclerView
            val row = sheet.orderController.adapter.copyOfModels.indexOfFirst { it is OrderFinalEpoxyItem }
            list.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idle()
            return list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tvTotalPrice).text.toString()
        }

        // The best coupon is on as the sheet opens; off, the order costs 118,800 and 3,000 delivery.
        assertEquals(View.VISIBLE, sheet.binding.tvSelectedCouponSalePrice.visibility)
        tap(sheet.binding.ibtnMaxCouponToggle)
        assertEquals(View.GONE, sheet.binding.tvSelectedCouponSalePrice.visibility)
        assertEquals("121800", total(pay()))
        assertEquals("121,800", shown())
        tap(sheet.binding.ibtnMaxCouponToggle)
        assertEquals(View.VISIBLE to "현재 적용된 쿠폰 할인 -11,880원", sheet.binding.tvSelectedCouponSalePrice.let { it.visibility to it.text.toString() })
        assertEquals("109920", total(pay()))
        assertEquals("109,920", shown())

        // Another address picked on the address list, which hands it back as it closes.
        val jeju = GuestDeliveryAddressesDataTable(id = "a2", name = "Lee Jisoo", telephone = "010-1111-2222", zipcode = "63122", address1 = "Jungang-ro 1, Jeju", address2 = "2F")
        sheet.activityViewModel.postEvent(PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryChangeList(jeju))
        val order = pay()
        assertEquals("a2" to "63122", order["shipping_address"]!!.jsonObject.let { it["delivery_address_id"]!!.jsonPrimitive.content to it["zipcode"]!!.jsonPrimitive.content })
        assertEquals("109920", total(order))
    }

    /** Points typed on the points row go with the order the pay button sends. */
    @Test
    fun pointsTypedOnThePointsRowGoWithTheOrder() {
        api.signInMember()
        api.state.issuedCoupons["u1"] = mutableSetOf("c2")
        val sheet = sheetWithItsBestCoupon()
        await { sheet.viewModel.pointLiveData.value }
        // The row hands the amount typed (after its clamping) to its listener.
        sheet.orderController.adapter.copyOfModels.filterIsInstance<OrderDiscountEpoxyItem>().first().pointChangeListener.invoke(1000.0)
        Thread.sleep(1000)
        sheet.binding.tvPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil(seconds = 5) { api.state.checkouts.isNotEmpty() }
        val body = api.state.checkouts.values.last().body
        assertEquals("108920" to "1000", body["settlement_price"]!!.jsonPrimitive.content to body["discount_point"]!!.jsonPrimitive.content)
    }

    /** The sheet as the cart's and "buy now"'s createOrderNavigation opens it for two of option 10011, once its best coupon is in. */
    private fun sheetWithItsBestCoupon(): OrderFragment {
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_orderFragment, bundleOf("orderType" to "order-new", "productIds" to "10011", "productQty" to "2",
            "productQtyForCoupon" to "2", "deliveryCode" to "normal"))
        return await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderFragment>().firstOrNull()?.takeIf { it.couponViewModel.maxCoupon.value != null }
        }
    }

    /** The title's arrow lists the ordered products; a coupon picked from a product row's coupon button shows on the row and comes off the total. */
    @Test
    fun theArrowListsTheProductsAndARowsCouponButtonPicksItsCoupon() {
        api.signInMember()
        api.state.issuedCoupons["u1"] = mutableSetOf("c1", "c2")
        val sheet = sheetWithItsBestCoupon()
        val list = sheet.binding.includeRecyclerView.recyclerView
        fun row(type: Class<*>): View {
            val index = await { sheet.orderController.adapter.copyOfModels.indexOfFirst { type.isInstance(it) }.takeIf { it >= 0 } }
            list.scrollToPosition(index)
            shadowOf(Looper.getMainLooper()).idle()
            return await { list.findViewHolderForAdapterPosition(index)?.itemView }
        }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        fun tap(view: View) {
            Thread.sleep(1000)
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(row(OrderProductTitleEpoxyItem::class.java).findViewById(R.id.ivArrow))
        val product = row(OrderProductEpoxyItem::class.java)
        assertEquals("Basic crew tee" to "118,800원", text(product, R.id.name_text) to text(product, R.id.price_text))
        // The best coupon (the store's 10%) is on as the sheet opens; the row's button picks the 3,000 off instead.
        assertEquals("(-11,880원) Maple Closet 10%", text(product, R.id.coupon_text))
        tap(product.findViewById(R.id.coupon_container))
        val coupons = await { sheet.childFragmentManager.findFragmentByTag("e") as DialogFragment? }
        awaitClickable(coupons.requireDialog().window!!.decorView, "Welcome 3,000 off").config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("(-3,000원) Welcome 3,000 off", text(row(OrderProductEpoxyItem::class.java), R.id.coupon_text))
        assertEquals("118,800", text(row(OrderFinalEpoxyItem::class.java), R.id.tvTotalPrice))
    }

    /**
     * The sheet's delivery row shows the member's address and request, and a request picked on the request form;
     * its request row opens the request list, its "변경" the address list, which counts the member's addresses.
     */
    @Test
    fun theDeliveryRowOpensTheRequestsAndTheAddressList() {
        api.signInMember()
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_orderFragment, bundleOf("orderType" to "order-new", "productIds" to "10011", "productQty" to "2"))
        val sheet = await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderFragment>().firstOrNull()?.takeIf { it.viewModel.orderSheet.value != null }
        }
        fun row(): View {
            val list = await { sheet.view?.let { sheet.binding.includeRecyclerView.recyclerView } }
            val index = sheet.orderController.adapter.copyOfModels.indexOfFirst { it is OrderDeliveryEpoxyItem }
            list.scrollToPosition(index)
            return await { list.findViewHolderForAdapterPosition(index)?.itemView }
        }
        fun tap(view: View) {
            // The row's buttons take one tap a second (by the wall clock).
            Thread.sleep(1000)
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun shown(destination: Int) = await { activity.getNavController()?.currentDestination?.id?.takeIf { it == destination } }
        assertEquals("Teheran-ro 152, Gangnam-gu, Seoul 12F", row().findViewById<TextView>(R.id.tv_address).text.toString())
        assertEquals("Leave it at the door", row().findViewById<TextView>(R.id.tv_normal_delivery_request).text.toString())

        val picked = sheet.viewModel.orderSheet.value!!.shipAddress!!.copy(requestCode = "3", sInDetail = "Call before delivery")
        sheet.activityViewModel.postEvent(PageEvent.DeliveryEvent.DeliveryRequestEvent.ChangeDeliveryRequest(picked))
        awaitUntil(seconds = 3) { row().findViewById<TextView>(R.id.tv_normal_delivery_request).text.toString() == "Call before delivery" }
        assertEquals("Call before delivery", row().findViewById<TextView>(R.id.tv_normal_delivery_request).text.toString())

        tap(row().findViewById(R.id.cl_delivery_request))
        assertEquals(R.id.requestListFragment, shown(R.id.requestListFragment))
        activity.onBackPressed()
        shown(R.id.orderFragment)
        tap(row().findViewById(R.id.tv_sub_title))
        assertEquals(R.id.deliveryChangeListFragment, shown(R.id.deliveryChangeListFragment))
        // The list shows the member's address to pick.
        assertTrue(shows(activity, "Kim Minji", "Teheran-ro 152, Gangnam-gu, Seoul", "(1/5)"))
    }
}
