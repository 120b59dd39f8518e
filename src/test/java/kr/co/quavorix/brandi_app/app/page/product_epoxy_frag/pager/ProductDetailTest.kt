package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.signInMember
import org.koin.core.parameter.parametersOf
import standin.await
import standin.awaitUntil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.data.mapper.toProductTable
import app.listing.query.SearchQueryBuilder
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.OptionSelectionListener
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel.ReviewEvent
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.requestCartIsAvailable
import org.junit.Assert.assertNull
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.base.ui.ComposeScreenFragment
import app.base2.BaseActivity
import app.base2.BaseFragment
import app.page.inquiry.ProductDetailFragment
import app.page.inquiry.ProductReviewFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import kr.co.quavorix.brandi_app.databinding.FragmentDefaultFAdapterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.robolectric.Robolectric
import android.os.Looper
import brandi.response.BookMarkRoute
import brandi.response.SellerInfoData
import org.robolectric.Shadows.shadowOf
import app.page.inquiry.ProductInfoViewModel
import app.epoxy.ProductStoreCustomerCenterEpoxyItem
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import kr.co.quavorix.brandi_app.databinding.EpoxyItemProductBottomCustomerCenterBinding
import app.epoxy.CustomerCenterModel
import app.epoxy.ProductBottomCustomerCenterItem
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData.DataEntity.ServiceCenterBean

/** The product page's detail tab: its view model (Koin as RootApplication starts it) loads the product from products/{id}. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun theProductPageShowsTheProductAndItsStore() {
        val vm = KoinPlatform.getKoin().get<DetailViewModel> { parametersOf("1010") }
        vm.initialize()
        val product = await { vm.productLiveData.value?.orderModelGroup }
        assertEquals("Ribbed turtleneck", product.productName)
        assertEquals("55200", product.salePrice)
        assertEquals("Stitch Studio", product.sellerName)
    }

    @Test
    fun anUnknownProductReportsTheServerError() {
        val vm = KoinPlatform.getKoin().get<DetailViewModel> { parametersOf("9999") }
        vm.initialize()
        assertEquals("reqProductsByProductIdSection1", await { vm.errorEvent.value?.second?.takeIf { it == "reqProductsByProductIdSection1" } })
        assertEquals(null, vm.productLiveData.value)
    }

    /** J10: the option sheet lists the options; the chosen one goes into the member's cart and the cart count rises. */
    @Test
    fun theChosenOptionGoesIntoTheCart() {
        api.signInMember()
        val member = api.state.members.first()
        val cartBefore = member.cart.size
        val sheet = KoinPlatform.getKoin().get<ProductOptionViewModel>()
        sheet.requestProductsOptions("1010")
        val option = await { sheet.options.firstOrNull { !it.soldOut } }
        // Nothing chosen yet: the cart button has no cart body to send (CartAction posts nothing).
        assertNull(sheet.cartBodyList())
        OptionSelectionListener(Fragment(), sheet).onItemsChanged(0, Triple("Size", "M", arrayListOf(option)), emptyList(), true)
        // The cart button (CartAction) for a member: the options' availability first, then the cart.
        val params = SearchQueryBuilder().apply { sheet.cartBodyList()!!.carts.forEach { appendParam("product-id", it.product_id); appendParam("delivery-code", "normal") } }
        sheet.viewModelScope.launch { sheet.requestCartIsAvailable(params) }
        assertEquals(true, await { sheet.eventChannel.tryReceive().getOrNull() as? ReviewEvent.StoreSaveEvent }.data.result)
        sheet.submitCart(sheet.cartBodyList()!!)
        assertEquals(cartBefore + 1, await { sheet.eventChannel.tryReceive().getOrNull() as? ReviewEvent.ReviewLikeEvent }.content.count)
        assertEquals(option.id, member.cart.last().optionId.toString())
    }

    /** J10 and J16: the wish button and a sold-out option's back-in-stock alert each turn on and off again. */
    @Test
    fun theBookmarkAndTheRestockAlertToggle() {
        api.signInMember()
        val member = api.state.members.first()
        val koin = KoinPlatform.getKoin()
        val detail = koin.get<DetailViewModel> { parametersOf("1001") }
        detail.initialize()
        val table = toProductTable(await { detail.productLiveData.value?.orderModelGroup })
        val main = koin.get<MainViewModel>()
        main.postProductBookmark(true, table, false, null)
        awaitUntil { "1001" !in member.bookmarks }
        assertEquals(false, "1001" in member.bookmarks)
        main.postProductBookmark(false, table, false, null)
        awaitUntil { "1001" in member.bookmarks }
        assertEquals(true, "1001" in member.bookmarks)

        val sheet = koin.get<ProductOptionViewModel>()
        sheet.requestProductsOptions("1001")
        val soldOut = await { sheet.options.firstOrNull { it.soldOut } }
        sheet.processRestockNotice(false, soldOut.id!!, soldOut)
        awaitUntil { soldOut.restockNotice?.detail?.isRestock == true }
        assertEquals(setOf(soldOut.id!!.toInt()), member.restockNotices)
        sheet.processRestockNotice(true, soldOut.id!!, soldOut)
        awaitUntil { soldOut.restockNotice?.detail?.isRestock == false }
        assertEquals(emptySet<Int>(), member.restockNotices)
    }

    /** J10: the product page's detail and review tabs start their own loads and hand the page its product and review summary. */
    @Test
    fun theTabsGiveThePageItsProductAndReviewSummary() {
        val page = Page.open("1005", ProductDetailFragment(), ProductReviewFragment())
        val product = await { page.viewModel.product.value }
        assertEquals(listOf("Puff-sleeve blouse", "30600", "Maple Closet"), listOf(product.productName, product.salePrice, product.seller?.name))
        assertEquals(true, product.images!!.isNotEmpty())
        assertEquals(5, await { page.viewModel.reviewSummary.value }.total_review_count)
    }

    /** J10: scrolled away from the top of the detail tab, its scroll-to-top button shows and the page is told so. */
    @Test
    fun theDetailTabShowsTheScrollToTopButtonAwayFromTheTop() {
        val detail = ProductDetailFragment()
        val page = Page.open("1005", detail)
        // The page hands its tab its own hidden button (ScrollTopUpdater); a list that is scrolled down can scroll up.
        val button = ImageButton(page.requireContext()).apply { visibility = View.GONE }
        detail.ibScrollTop = button
        val list = object : RecyclerView(page.requireContext()) { override fun canScrollVertically(direction: Int) = true }
        detail.scrollListener.onScrolled(list, 0, 40)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(true, page.viewModel.scrollTopState.value)
    }

    /** J10: the info tab of a product whose store gives an address without its detail line lists the store and its customer centre. */
    @Test
    fun theInfoTabTakesAStoreAddressWithoutDetail() {
        val seller = BookMarkRoute.Seller(id = "2", name = "Maple Closet", info = SellerInfoData.Info(address = "Teheran-ro 152"))
        val controller = InfoController(ProductInfoViewModel())
        controller.productItemDataSection1 = BookMarkRoute.OrderModelGroup(seller = seller)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.adapter.copyOfModels.count { it is ProductStoreCustomerCenterEpoxyItem })
    }

    /** J10: the detail tab's customer centre binds when the chat hours are missing, and shows the call hours after their label. */
    @Test
    fun theCustomerCentreTakesMissingConsultingHours() {
        val context = RuntimeEnvironment.getApplication()
        val holder = CustomerCenterModel.CustomerCenterHolder()
        holder.binding = EpoxyItemProductBottomCustomerCenterBinding.inflate(LayoutInflater.from(context))
        ProductBottomCustomerCenterItem().serviceCenter(ServiceCenterBean(ServiceCenterBean.ProductBean(call_consulting_time_text = "10:00"))).bind(holder)
        assertEquals(context.getString(R.string.consult_call) + " 10:00", holder.binding.tvCallConsulting.text.toString())
    }

    /** Stands where ProductFragment2 holds the tabs (its view asks for a colour that the build leaves blank): a page whose view model is the product page's. */
    class Page : BaseFragment<FragmentDefaultFAdapterBinding, ProductViewModel>(R.layout.fragment_default_f_adapter) {
        override val bind: (View) -> FragmentDefaultFAdapterBinding = FragmentDefaultFAdapterBinding::bind
        override val viewModel: ProductViewModel by viewModel { parametersOf(requireArguments().getString("productId")) }

        companion object {
            /** Opens the page of [productId] with the given tabs (each given the product's arguments), started but not resumed: a resumed page looks for MainActivity's NavController. */
            fun open(productId: String, vararg tabs: Fragment): Page {
                val arguments = bundleOf("productId" to productId, "searchWord" to "")
                val page = Page().also { it.arguments = arguments }
                val host = Robolectric.buildActivity(Host::class.java).setup().get()
                host.supportFragmentManager.beginTransaction().add(page, "product").setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
                page.childFragmentManager.beginTransaction().apply { tabs.forEach { add(it.also { it.arguments = arguments }, null) } }.commitNow()
                return page
            }
        }
    }

    /** A bare host: the tabs need a BaseActivity, and MainActivity's start sits behind the launcher's checks. */
    class Host : BaseActivity<ActivityDummyBinding>(ActivityDummyBinding::inflate) {
        override fun getNavController(): NavController? = null
        override fun currentFragment(): ComposeScreenFragment<*, *>? = null
    }
}
