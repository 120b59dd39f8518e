package storedetail

import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.awaitUntil
import standin.signInMember
import app.store.coupon.StoreCouponViewModel
import brandi.response.CouponModels.Coupon.CouponStatus
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.store_detail_frag.StoreDetailFragment
import app.mapper.toTitleModel
import brandi.response.BookMarkRoute
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import app.ui.action.ListUpdateFunction
import brandi.response.SellerInfoData
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.shows
import storeinfo.ProductInfoViewModel
import ui.productinfo.ProductInfoScreen
import app.main.tracking.NoScreenRequestViewModel
import bookmark.BookmarkDataType

/** J14: a store's page (the store, then all its products) through the store detail view model as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class StoreDetailTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api

    @Test
    fun aStoreShowsItselfAndAllItsProductsAndACategoryNarrowsThem() {
        val vm = KoinPlatform.getKoin().get<DeliveryViewModel> { parametersOf("1", false) }

        awaitUntil { vm.state.products.get(vm).isNotEmpty() }

        val seller = api.state.sellers.getValue("1")
        assertEquals(seller.name, vm.state.seller.get(vm)?.name)
        assertEquals(api.state.products.filter { it.seller == seller }.map { it.id }.sorted(),
            vm.state.products.get(vm).map { it.id }.sorted())

        val tops = vm.state.categories.get(vm).first { it.categoryId == 1 }
        vm.sendEvent(ViewAction.CategoryClick.ClickCategory(tops))
        val topsIds = api.state.products.filter { it.seller == seller && it.category.parent?.id == 1 }.map { it.id }.sorted()
        awaitUntil { vm.state.products.get(vm).map { it.id }.sorted() == topsIds }
        assertEquals(topsIds, vm.state.products.get(vm).map { it.id }.sorted())
    }

    /** J14: a search within the store lists its products whose name holds the word; the store's coupon list gives a member its coupon. */
    @Test
    fun aSearchInTheStoreAndItsCoupons() {
        api.signInMember()
        val koin = KoinPlatform.getKoin()
        val vm = koin.get<DeliveryViewModel> { parametersOf("1", false) }
        awaitUntil { vm.state.products.get(vm).isNotEmpty() }
        vm.sendEvent(ViewAction.Search.SearchQuery("tee"))
        awaitUntil { vm.state.searchedProducts.get(vm).isNotEmpty() }
        val found = api.state.products.filter { it.seller.id == "1" && it.name.contains("tee", true) }.map { it.id }.sorted()
        assertEquals(found, vm.state.searchedProducts.get(vm).map { it.id }.sorted())

        val coupons = koin.get<StoreCouponViewModel> { parametersOf("1") }
        awaitUntil { coupons.uiState.couponList.resolveValue(coupons).isNotEmpty() }
        assertEquals(listOf("c2" to CouponStatus.NORMAL), coupons.uiState.couponList.resolveValue(coupons).map { it.id to it.status })
        // The coupon screen hands a download to the activity's view model (CouponScreen.CouponEffect).
        koin.get<MainViewModel>().sendPageEvent(PageEvent.CouponEvent.PostCouponDownload(coupons, "c2", "스토어 상세"))
        awaitUntil { coupons.uiState.couponList.resolveValue(coupons).firstOrNull()?.status == CouponStatus.ISSUE }
        assertEquals(setOf("c2"), api.state.issuedCoupons["u1"])
        assertEquals(CouponStatus.ISSUE, coupons.uiState.couponList.resolveValue(coupons).single().status)
    }

    /** J14: a store row (the store ranking's, a search's) opens the store page with the store's id, not its name. */
    @Test
    fun aStoreRowOpensThePageOfItsId() {
        val row = BookMarkRoute.Seller(id = "1", name = "Maple Closet")
        assertEquals("1", StoreDetailFragment.buildStoreDetailAction(row.toTitleModel()).args?.bundle?.getString("sellerId"))
    }

    /** J14: the store info tab shows the store's address and its detail line with a space between them. */
    @Test
    fun theStoreInfoKeepsTheAddressAndItsDetailApart() {
        val koin = KoinPlatform.getKoin()
        val seller = BookMarkRoute.Seller(id = "1", name = "Maple Closet", info = SellerInfoData.Info(address = "Teheran-ro 152", addressDetail = "3F"))
        val screen = ProductInfoScreen(koin.get(), ProductInfoViewModel(seller), koin.get())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LazyColumn { ListUpdateFunction(screen.viewModel.sellerInfo, 1, screen).invoke(this) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shows(activity, "Teheran-ro 152 3F"))
    }

    /** J14: stores followed through a link whose request fails (the stand-in answers it 404) are not left followed on the device. */
    @Test
    fun storesWhoseFollowRequestFailsAreNotLeftFollowed() {
        api.signInMember()
        val vm = KoinPlatform.getKoin().get<NoScreenRequestViewModel>()
        vm.postSellersMultipleBookmarks(listOf("1", " 2"), null, null)
        awaitUntil { vm.apiError.value != null }
        val dao = vm.session.database.bookMarkDao
        assertEquals(listOf(false, false), listOf("1", "2").map { dao.isBookmarked(it, true, BookmarkDataType.STORE) })
    }
}
