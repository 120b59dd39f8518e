package app.delivery

import analytics.payback.PaybackComponent
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import brandi.response.ExchangeItem
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import android.os.Bundle
import app.consent2.DialogBuilder
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DeliveryDetailFragment
import kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DeliveryDetailViewModel
import app.delivery.ui.DeliveryDetailScreen
import brandi.response.SellerModels
import org.koin.core.parameter.parametersOf
import standin.await
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.order.ui.endFadingEdge
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.signInMember
import standin.awaitUntil
import org.junit.Rule
import standin.StandInRule
import standin.startMainActivity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelSelectFragment

/** J20: a member opens My Page's order list and sees their orders, newest first, with what can still be cancelled;
 * the status chip filters them, an order's detail shows its items and confirming a delivered item's purchase changes
 * its status; a guest's order lookup shows the order found by its name, telephone and code. J21: an item's cancel
 * button on the list opens its cancel reasons, the order's own one cancels the whole order. */
@RunWith(RobolectricTestRunner::class)
class DeliveryListTest {
    @get:Rule
    val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aMemberSeesTheirOrders() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val orders = koin.get<DeliveryListViewModel>()

        orders.onLoad()
        awaitUntil(seconds = 5) { orders.deliveryState.deliveryList.get(orders).isNotEmpty() }
        val list = orders.deliveryState.deliveryList.get(orders)
        assertEquals(listOf("20261210-0001", "20261201-0007"), list.map { it.code })
        assertEquals(listOf(true, false), list.map { it.is_order_cancel })

        // A purchase confirmed, the list fetches that order again by its place in the list (as the screen does on the answer).
        orders.moveToSearch("100", "20261201-0007", FieldColors(detailId = "1011"), BookMarkRoute.Seller(id = "2"))
        awaitUntil(seconds = 5) { api.state.orders.first { it["id"]?.jsonPrimitive?.content == "100" }["items"]!!.jsonArray[0].jsonObject["status_code"]?.jsonPrimitive?.content == "7" }
        orders.getUpdatedOrderById("100")
        fun status() = orders.deliveryState.deliveryList.get(orders)[1].today.sellers.flatMap { it.items }.single().statusCode
        awaitUntil(seconds = 5) { status() == "7" }
        assertEquals("7", status())
    }

    @Test
    fun aGuestLooksUpTheirOrder() {
        val koin = KoinPlatform.getKoin()
        val orders = koin.get<DeliveryListViewModel>()
        // The list screen as the lookup opens it (DeliveryListFragment.deliveryListActionWithArgs).
        DeliveryListScreen(koin.get<PaybackComponent>(), orders, koin.get<MainViewModel>(), "guest-key", null,
            "Lee Seoyeon", "01022223333", "20261205-0002", ExchangeItem.ALL.value)

        orders.onLoad()
        awaitUntil(seconds = 5) { orders.deliveryState.deliveryList.get(orders).isNotEmpty() }
        assertEquals(listOf("20261205-0002"), orders.deliveryState.deliveryList.get(orders).map { it.code })
    }

    @Test
    fun aMemberFiltersOpensAndConfirmsAnOrder() {
        val koin = KoinPlatform.getKoin()
        api.signInMember()
        val orders = koin.get<DeliveryListViewModel>()
        orders.updateState(orders.deliveryState.selectedChip) { ExchangeItem.DELIVERY_COMPLETE.code }
        orders.onLoad()
        awaitUntil(seconds = 5) { orders.deliveryState.deliveryList.get(orders).isNotEmpty() }
        assertEquals(listOf("20261201-0007"), orders.deliveryState.deliveryList.get(orders).map { it.code })

        // The detail screen as the list's date row opens it (orderId, g_auth_key "" for a member).
        val (activity, nav) = startMainActivity()
        fun detailItems(): List<FieldColors> {
            nav.navigate(R.id.action_global_deliveryDetailFragment, Bundle().apply { putString("orderId", "100"); putString("g_auth_key", "") })
            val order = await {
                activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<DeliveryDetailFragment>().lastOrNull { it.isResumed }?.viewModel
                    ?.let { it.state.deliveryDetailData.resolveValue(it)?.fieldStyle }
            }
            return listOf(order.todayDelivery, order.normalDelivery).flatMap { it.items }.flatMap { it.items }
        }
        assertEquals(listOf("1011" to "4"), detailItems().map { it.detailId to it.statusCode })

        // As the confirm dialog's result does (ReturnResultHandler).
        orders.moveToSearch("100", "20261201-0007", FieldColors(detailId = "1011"), BookMarkRoute.Seller(id = "2"))
        fun status() = api.state.orders.first { it["id"]?.jsonPrimitive?.content == "100" }["items"]!!.jsonArray[0].jsonObject["status_code"]?.jsonPrimitive?.content
        awaitUntil(seconds = 5) { status() == "7" }
        assertEquals("7", detailItems().single().statusCode)
    }

    /** An item's payment summary on the order detail shows by its status code (8), whatever its order number. */
    @Test
    fun anItemsPaymentSummaryShowsByItsStatus() {
        val koin = KoinPlatform.getKoin()
        val screen = DeliveryDetailScreen(koin.get(), koin.get { parametersOf(DeliveryDetailViewModel.OrderData("100", "")) }, koin.get())
        val item = FieldColors(detailId = "1011", statusCode = "8", orderNo = "20261201-0007", detail = FieldColors.Detail(bank = FieldColors.Detail.Row("환불 금액", "1000")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { screen.renderOrderList(listOf(SellerModels.SellerEntity(id = "2", items = listOf(item))), false, false) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(node(activity.window.decorView, "환불 금액", clickable = false) != null)
    }

    /** The list as drawn: each order's date, its items' product cards and buttons; the date opens the detail with
     * the item's card, an item's 주문취소 opens that item's cancel reasons. */
    @Test
    fun aMemberOpensAnOrderAndAnItemsCancelFromTheList() {
        api.signInMember()
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_deliveryListFragment, DeliveryListFragment.deliveryListActionWithArgs().args!!.bundle)

        await { node(activity.window.decorView, "2026-12-10") }.config[SemanticsActions.OnClick].action!!.invoke()
        await { node(activity.window.decorView, "Canvas sneakers", clickable = false)?.takeIf { shown(activity) is DeliveryDetailFragment } }
        nav.popBackStack()

        await { node(activity.window.decorView, "주문취소") }.config[SemanticsActions.OnClick].action!!.invoke()
        val select = await { (shown(activity) as? OrderCancelSelectFragment)?.takeIf { it.viewModel.orderRequestCancelData.value != null } }
        assertEquals("1002", select.viewModel.orderDetailsEntity?.detailId)
        assertEquals(listOf("Changed my mind", "Ordered by mistake", "Other"), select.viewModel.orderRequestCancelData.value?.cancel?.reasons?.map { it.text })
    }

    /** J21: an order's own 주문취소 (below its items, as its button sends it) asks first; the yes cancels all its items
     * at once and the list's order is fetched again, with nothing left to cancel. */
    @Test
    fun aMemberCancelsAWholeOrderFromTheList() {
        api.signInMember()
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_deliveryListFragment, DeliveryListFragment.deliveryListActionWithArgs().args!!.bundle)
        val orders = await { (shown(activity) as? DeliveryListFragment)?.viewModel?.takeIf { it.deliveryState.deliveryList.get(it).isNotEmpty() } }
        fun order() = orders.deliveryState.deliveryList.get(orders).first { it.id == "101" }
        orders.sendEvent(OrderAction.ButtonAction.OrderCancelButton(order()))

        val ask = await { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogBuilder>().firstOrNull()?.binding }
        assertEquals("주문을 취소하시겠어요?", ask.tvMessage.text.toString())
        Thread.sleep(1100)
        ask.btnConfirm.performClick()

        awaitUntil { !order().is_order_cancel }
        assertEquals(false, order().is_order_cancel)
        val items = api.state.orders.first { it["id"]?.jsonPrimitive?.content == "101" }["items"]!!.jsonArray
        assertEquals(listOf("5", "5"), items.map { it.jsonObject["status_code"]?.jsonPrimitive?.content })
    }

    /** The guest lookup page: the name, order number and phone typed, 확인 opens the guest's order list. */
    @Test
    fun aGuestLooksUpTheirOrderOnTheLookupPage() {
        val (activity, nav) = startMainActivity()
        nav.navigate(R.id.action_global_guestDeliveryFragment)
        val page = await { shown(activity)?.view?.takeIf { it.findViewById<View>(R.id.btnConfirm) != null } }
        mapOf(R.id.et_name to "Lee Seoyeon", R.id.et_delivery_number to "20261205-0002", R.id.et_phone01 to "010",
            R.id.et_phone02 to "2222", R.id.et_phone03 to "3333").forEach { (id, text) -> page.findViewById<EditText>(id).setText(text) }
        // The button takes a tap a second after the last one (its clicks are throttled).
        Thread.sleep(1100)
        page.findViewById<View>(R.id.btnConfirm).performClick()

        val orders = await { (shown(activity) as? DeliveryListFragment)?.viewModel }
        awaitUntil(seconds = 5) { orders.deliveryState.deliveryList.get(orders).isNotEmpty() }
        assertEquals(listOf("20261205-0002"), orders.deliveryState.deliveryList.get(orders).map { it.code })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStatusChipRowFadesOnlyItsEndEdge() {
        // The list's status chips scroll sideways under endFadingEdge (OrderStatusRow): a 32dp row, 28dp fade.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(Modifier.size(200.dp, 32.dp).background(Color.Black).endFadingEdge(Color.White, 28.dp)) }
        shadowOf(Looper.getMainLooper()).idle()
        val row = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        val bitmap = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888)
        row.draw(Canvas(bitmap))
        // The chips' labels and lower edges stay as drawn; only the last 28dp turn to the background.
        assertEquals(android.graphics.Color.BLACK, bitmap.getPixel(row.width / 2, row.height - 2))
        assertEquals(android.graphics.Color.BLACK, bitmap.getPixel(row.width / 2, row.height / 2))
        assertTrue(android.graphics.Color.red(bitmap.getPixel(row.width - 2, row.height / 2)) > 200)
    }

    private fun shown(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull { it.isResumed }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun node(view: View, label: String, clickable: Boolean = true): SemanticsNode? = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { node(view.semanticsOwner.rootSemanticsNode, label, clickable) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), label, clickable) }
        else -> null
    }

    private fun node(node: SemanticsNode, label: String, clickable: Boolean): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
            (!clickable || SemanticsActions.OnClick in node.config)) node
        else node.children.firstNotNullOfOrNull { node(it, label, clickable) }
}
