package app.di

import app.lambdas.AccountViewModel
import app.lambdas.PhoneAuthViewModel
import app.lambdas.VerifyViewModel
import action.ActionFactory
import actionview.ActionViewModel
import admin.adminModule
import androidx.lifecycle.h1_2
import attendancesetup.AttendanceFactory
import app.base.EmptyBaseViewModel
import app.base.EmptyLifecycleViewModel
import app.page.best.BestComposeViewModel
import bookmarkfolder.BookmarkFolderSheetViewModel
import app.dialog.filter.BottomFilterDialogViewModel
import callback.CallbackHandler
import cart.CartViewModel
import app.category.ui2.MainCategoryViewModel
import app.category.ui.CategoryListViewModel
import categorylist.CouponDetailFactory
import app.certification.CertificationViewModel
import app.consent2.ConsentListViewModel
import core.coreModule
import app.callbacks2.CouponDetailViewModel
import app.coupon4.CouponListViewModel
import couponshop.CouponShopViewModel
import app.delivery.order.DeliveryChangeListViewModel
import app.delivery.order.DeliveryWriteViewModel
import app.bookmark.ui3.DiscountViewModel
import entry.EntryListViewModel
import app.entry.EntryViewModel
import app.event.EventPageViewModel
import app.event.EventViewModel
import event.ReviewListViewModel
import event.EventComposeViewModel
import app.ui.compose.EventRouter
import filter.FilterViewModel
import filterstore.FilterStore
import folder.editor.FolderEditorViewModel
import fragmentbase.FragmentBaseViewModel
import app.ixvavex.callback.IxvaVexStubBase
import homecompose.HomeComposeViewModel
import homegrid.HomeGridViewModel
import homeproducts.HomeProductsViewModel
import app.intro.IntroViewModel
import invitation.CustomerCenterViewModel
import app.home3.InvitationViewModel
import app.ui.action.ItemListViewModel
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.album_act.AlbumViewModel
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationSearchViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.ConfigViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DeliveryDetailViewModel
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.MyPageComposeViewModel
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchViewModel
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryViewModel
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.quavorix.brandi_app.app.page.order_request_frag.DeliveryRequestViewModel
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListViewModel
import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordNeedViewModel
import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebViewModel
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeViewModel
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductEpoxyViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ProductEpoxyPagerViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ProductPagerViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteViewModel
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailViewModel
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundViewModel
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteViewModel
import app.entry.LoginNoOpCallbacks
import app.home2.MainHomeViewModel
import mainstate.MainStateViewModel
import mid.midModule
import app.home.mileage.PbMileagesViewModel
import app.mapping.NoticeDetailViewModel
import app.notice3.NoticeListViewModel
import app.order.actions.OrderCancelPriceViewModel
import app.order.actions.OrderCancelSelectViewModel
import ordercancel.OrderCancelViewModel
import app.order.compose2.OrderComposeViewModel
import app.order2.OrderCouponSubViewModel
import ordernone.OrderNoneViewModel
import overseasdelivery.OverseasDeliveryViewModel
import app.passwordpage.PasswordPageState
import analytics.payback.PaybackComponent
import paybackapi.PaybackContract
import paybackcomponent.PaybackComponentViewModel
import app.paymentcomplete.PaymentCompleteViewModel
import app.orderhistory.PbPaymentListViewModel
import paymentorder.PaymentOrderViewModel
import app.data.mapping.PaymentViewModel
import app.payback.pending.PendingMileagesScreen
import photopicker.PhotoPickerViewModel
import photopicker.PhotoSelectionViewModel
import photoreview.HomeProductsFactory
import photoreview.PhotoReviewImagesViewModel
import player.PlayerViewModel
import productcoupon.AdminModuleDeclaration
import app.coupon.ProductDetailCouponViewModel
import productdetailpager.ProductDetailPagerViewModel
import productentry.ProductDetailEntryViewModel
import app.sns.callbacks.SnsViewModelBase
import productgrid.ProductGridViewModel
import app.page.inquiry.ProductInfoViewModel
import productlist.ProductListViewModel
import productlogin.ProductLoginViewModel
import app.producttag.ProductTagListViewModel
import app.common.compose.RefundSuccessViewModel
import app.order.request.RequestModifyViewModelBase
import app.bookmark2.RestockViewModel
import app.page.review.PointDiffViewModel
import app.page.review.TotalReviewViewModel
import app.page.review.WritableReviewViewModel
import reviewlist.ReviewListItemViewModel
import app.page.handlers.ReviewSizeSelectionViewModel
import app.delivery.DeliveryListViewModel
import screens.DetailViewModel
import screens.FolderBottomSheetViewModel
import service.serviceModules
import app.session2.SessionController
import soldout.SoldOutComposeViewModel
import app.shop.discount.SpecialPriceViewModel
import store.StoreDetailViewModel
import app.zenvatra.EditorViewModel
import storebookmark.StoreBookmarkViewModel
import app.store.coupon.StoreCouponViewModel
import app.storelist.StoreListViewModel
import app.json.StyleFilterViewModel
import app.product.tab.TodayViewModel
import app.product.compose.TrashViewModel

/**
 * Evaluated once, on first access of appModules. Every module is created and filled by its
 * declaration before it goes into the list, so the list only ever holds populated modules.
 */
val appModules: List<t10.a_2> = run {
    // The declaration object does nothing until it is invoked on a module. baseModule must exist
    // first, and the invoke call must come before the list is built, or the module goes in empty.
    val baseDeclaration = BaseModuleDeclaration(0)
    val baseModule = t10.a_2(0)
    baseDeclaration.invoke(baseModule)
    // The payback module is built step by step rather than through a declaration object, so that
    // the PaybackContract binding can be attached to the same instance factory once it is
    // registered.
    val paybackModule = t10.a_2(0)
    val paybackFactory = PaybackComponentFactory()
    // Unlike every definition in defineModule, this one uses the Singleton kind and the w10.b_2.c
    // value instead of w10.b_2.a_2.a(). The emptyList() here is the list that the PaybackContract
    // class is appended to below.
    val paybackDefinition = p10.a_2(
        w10.b_2.c,
        PaybackComponent::class,
        paybackFactory,
        p10.b_2.Singleton,
        emptyList(),
    )
    // This Singleton definition is wrapped with r10.d_2, while every Factory-kind definition in
    // defineModule goes through r10.a_2. Keep the wrapper matched to the kind when changing either
    // one.
    val paybackInstanceFactory = r10.d_2(paybackDefinition)
    paybackModule.a(paybackInstanceFactory)
    // Pairs paybackModule with the instance factory just added to it. The binding below then
    // targets that module and that same instance factory object, not a new one.
    val paybackEntry = p10.c_2(paybackModule, paybackInstanceFactory)
    // The singleton is also resolvable through PaybackContract.
    val boundClass = PaybackContract::class
    // The instance factory already registered is reused instead of a new one being built from
    // paybackDefinition. Lookups by PaybackComponent and by PaybackContract therefore share one
    // instance factory.
    val boundInstanceFactory = paybackEntry.b
    val boundDefinition = boundInstanceFactory.a
    // The list in e is replaced by a copy with boundClass appended, so any entries already there
    // are kept.
    boundDefinition.e = boundDefinition.e + boundClass
    // The key combines the bound class, a null second argument and boundDefinition.a_6. The call
    // below registers the same instance factory under this key in the same module that already
    // holds it under PaybackComponent.
    val mappingKey = com.google.gson.internal.r_2.b(boundClass, null, boundDefinition.a_6)
    // This must run after the instance factory was added to paybackModule above, because it reuses
    // that object rather than registering a fresh definition.
    paybackEntry.a.b(mappingKey, boundInstanceFactory)
    // Same pattern as the base module: a fresh module is created and then filled by invoking the
    // declaration on it.
    val loginDeclaration = LoginModuleDeclaration()
    val loginModule = t10.a_2(0)
    loginDeclaration.invoke(loginModule)
    // The argument 2 is passed to AdminModuleDeclaration as written. The module it fills is
    // separate from the imported adminModule, and both end up in the returned list.
    val adminDeclaration = AdminModuleDeclaration(2)
    val adminDeclarationModule = t10.a_2(0)
    adminDeclaration.invoke(adminDeclarationModule)
    // Filled by defineModule before the list is assembled. Every view model definition lives in
    // this one module.
    val viewModelModule = t10.a_2(0)
    defineModule(viewModelModule)
    // The six modules built or referenced here come first. The contents of serviceModules,
    // adminModule and midModule are appended after them in that order.
    listOf(baseModule, paybackModule, loginModule, viewModelModule, adminDeclarationModule, coreModule) +
        serviceModules + adminModule + midModule
}

// Registers every view model as a factory definition in the root scope.
fun defineModule(module: t10.a_2) {
    // Every block in this function has the same shape: the value from w10.b_2.a_2.a(), the class
    // used as the lookup key, the factory that builds it, the Factory kind, and an empty
    // secondary-type list. With that empty list, each entry resolves only by the class it names,
    // unlike the payback singleton, which also answers to PaybackContract.
    val emptyLifecycleDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EmptyLifecycleViewModel::class,
        EmptyLifecycleViewModelFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    // The wrapped definition is added at once and no reference is kept. The module is the only
    // holder of each definition after this call.
    module.a(r10.a_2(emptyLifecycleDefinition))
    val emptyBaseDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EmptyBaseViewModel::class,
        EmptyBaseViewModelFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(emptyBaseDefinition))
    val deliveryChangeListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        DeliveryChangeListViewModel::class,
        DeliveryChangeListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(deliveryChangeListDefinition))
    val orderCouponSubDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OrderCouponSubViewModel::class,
        OrderCouponSubFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(orderCouponSubDefinition))
    val deliveryListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        DeliveryListViewModel::class,
        DeliveryListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(deliveryListDefinition))
    val orderDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OrderViewModel::class,
        OrderFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(orderDefinition))
    val orderComposeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OrderComposeViewModel::class,
        OrderComposeFactory(0, 0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(orderComposeDefinition))
    val configListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ConfigListViewModel::class,
        ConfigListFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(configListDefinition))
    val cartDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CartViewModel::class,
        CartItemFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(cartDefinition))
    val eventPageDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EventPageViewModel::class,
        EventPageFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(eventPageDefinition))
    val eventDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EventViewModel::class,
        EventFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(eventDefinition))
    val couponListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CouponListViewModel::class,
        CouponListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(couponListDefinition))
    val couponPagerComposeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CouponPagerComposeViewModel::class,
        CouponPagerComposeFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(couponPagerComposeDefinition))
    val eventComposeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EventComposeViewModel::class,
        EventComposeFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(eventComposeDefinition))
    val homeProductsDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        HomeProductsViewModel::class,
        HomeProductsFactory(1),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(homeProductsDefinition))
    val productTagListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductTagListViewModel::class,
        ProductTagListFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productTagListDefinition))
    val bestComposeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        BestComposeViewModel::class,
        BestComposeFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(bestComposeDefinition))
    val homeComposeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        HomeComposeViewModel::class,
        GridFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(homeComposeDefinition))
    val mainHomeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        MainHomeViewModel::class,
        MainHomeFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(mainHomeDefinition))
    val detailDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        DetailViewModel::class,
        DetailFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(detailDefinition))
    val orderCancelSelectDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OrderCancelSelectViewModel::class,
        OrderCancelSelectFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(orderCancelSelectDefinition))
    val orderCancelPriceDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OrderCancelPriceViewModel::class,
        OrderCancelPriceFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(orderCancelPriceDefinition))
    val configDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ConfigViewModel::class,
        ConfigFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(configDefinition))
    // The lookup key is the class argument, not the factory. Callers request
    // ProductDetailEntryViewModel and get whatever DeliveryDetailFactory builds.
    val productDetailEntryDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductDetailEntryViewModel::class,
        DeliveryDetailFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productDetailEntryDefinition))
    val certificationDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CertificationViewModel::class,
        IdentityFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(certificationDefinition))
    val productDetailCouponDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductDetailCouponViewModel::class,
        ProductDetailCouponFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productDetailCouponDefinition))
    // Resolved as IntroViewModel. The instance comes from MainModelFactory, so check that factory
    // when changing the view model's constructor.
    val introDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        IntroViewModel::class,
        MainModelFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(introDefinition))
    val entryDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EntryViewModel::class,
        EntryFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(entryDefinition))
    val specialPriceDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        SpecialPriceViewModel::class,
        SpecialPriceFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(specialPriceDefinition))
    val invitationDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        InvitationViewModel::class,
        InvitationFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(invitationDefinition))
    val myPageDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        MyPageViewModel::class,
        MyPageFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(myPageDefinition))
    val overseaCategoryDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OverseaCategoryListViewModel::class,
        OverseaCategoryFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(overseaCategoryDefinition))
    val photoReviewImagesDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PhotoReviewImagesViewModel::class,
        PhotoReviewImagesFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(photoReviewImagesDefinition))
    val todayCategoryDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        TodayCategoryViewModel::class,
        TodayCategoryFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(todayCategoryDefinition))
    val todayDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        TodayViewModel::class,
        TodayFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(todayDefinition))
    val deliveryWriteDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        DeliveryWriteViewModel::class,
        DeliveryWriteFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(deliveryWriteDefinition))
    val changePasswordDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ChangePasswordNeedViewModel::class,
        PasswordChangeFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(changePasswordDefinition))
    val passwordStateDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PasswordPageState::class,
        PasswordStateFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(passwordStateDefinition))
    val qaWriteDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        QAWriteViewModel::class,
        QaWriteFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(qaWriteDefinition))
    // Resolved as PointDiffViewModel, built by ReviewTotalFactory. The key follows the class
    // argument, not the factory's name.
    val pointDiffDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PointDiffViewModel::class,
        ReviewTotalFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(pointDiffDefinition))
    val totalReviewDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        TotalReviewViewModel::class,
        TotalReviewFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(totalReviewDefinition))
    val writableReviewDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        WritableReviewViewModel::class,
        WritableReviewFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(writableReviewDefinition))
    val reviewListItemDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ReviewListItemViewModel::class,
        ReviewListItemFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(reviewListItemDefinition))
    val storeDetailDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        StoreDetailViewModel::class,
        StoreDetailFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(storeDetailDefinition))
    val paymentCompleteDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PaymentCompleteViewModel::class,
        PaymentCompleteFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(paymentCompleteDefinition))
    val productDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductViewModel::class,
        ProductFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productDefinition))
    val deliveryRequestDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        DeliveryRequestViewModel::class,
        OrderRequestFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(deliveryRequestDefinition))
    val couponAvailableDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CouponAvailableProductViewModel::class,
        CouponAvailableFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(couponAvailableDefinition))
    val reviewListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ReviewListViewModel::class,
        ReviewListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(reviewListDefinition))
    // Resolved as PhoneAuthViewModel, built by LoginFactory.
    val phoneAuthDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PhoneAuthViewModel::class,
        LoginFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(phoneAuthDefinition))
    val verifyDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        VerifyViewModel::class,
        VerifyFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(verifyDefinition))
    val accountDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        AccountViewModel::class,
        AccountFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(accountDefinition))
    val linkSnsDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        LinkSnsAccountViewModel::class,
        LinkSnsFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(linkSnsDefinition))
    val identityVerificationDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        IdentityVerificationViewModel::class,
        IdentityVerificationFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(identityVerificationDefinition))
    // Resolved as SnsViewModelBase, built by PaybackFactory. A subclass requested by its own type
    // is not covered by this definition, since its secondary-type list is empty.
    val snsDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        SnsViewModelBase::class,
        PaybackFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(snsDefinition))
    // Resolved as MainViewModel, built by BusinessNumberFactory.
    val mainDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        MainViewModel::class,
        BusinessNumberFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(mainDefinition))
    val folderBottomSheetDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        FolderBottomSheetViewModel::class,
        BookmarkFolderFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(folderBottomSheetDefinition))
    val storeListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        StoreListViewModel::class,
        StoreListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(storeListDefinition))
    val searchDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        SearchViewModel::class,
        SearchNoneFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(searchDefinition))
    val searchResultDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        SearchResultViewModel::class,
        SearchResultFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(searchResultDefinition))
    val productEpoxyDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductEpoxyViewModel::class,
        ProductEpoxyFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productEpoxyDefinition))
    val productEpoxyPagerDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductEpoxyPagerViewModel::class,
        ProductEpoxyPagerFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productEpoxyPagerDefinition))
    val productPagerDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductPagerViewModel::class,
        ProductPagerFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productPagerDefinition))
    val productListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductListViewModel::class,
        ProductListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productListDefinition))
    val itemListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ItemListViewModel::class,
        ItemListFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(itemListDefinition))
    val productInfoDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductInfoViewModel::class,
        ProductInfoFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productInfoDefinition))
    val mainCategoryDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        MainCategoryViewModel::class,
        MainCategoryFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(mainCategoryDefinition))
    val styleFilterDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        StyleFilterViewModel::class,
        StyleFilterFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(styleFilterDefinition))
    val consentListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ConsentListViewModel::class,
        ConsentListFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(consentListDefinition))
    val deliveryDetailDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        DeliveryDetailViewModel::class,
        DeliveryDetailViewModelFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(deliveryDetailDefinition))
    val customerCenterDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CustomerCenterViewModel::class,
        CustomerCenterFactory(0, 0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(customerCenterDefinition))
    // FilterStore is registered with the Factory kind like the view models, not as a Singleton.
    val filterStoreDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        FilterStore::class,
        FilterStoreFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(filterStoreDefinition))
    val mainStateDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        MainStateViewModel::class,
        MainStateFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(mainStateDefinition))
    val requestModifyDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        RequestModifyViewModelBase::class,
        RequestModifyFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(requestModifyDefinition))
    val orderCancelDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OrderCancelViewModel::class,
        OrderCancelFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(orderCancelDefinition))
    val albumDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        AlbumViewModel::class,
        AlbumFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(albumDefinition))
    val entryListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EntryListViewModel::class,
        EntryListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(entryListDefinition))
    val loginNoOpDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        LoginNoOpCallbacks::class,
        LoginNoOpFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(loginNoOpDefinition))
    val productLoginDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductLoginViewModel::class,
        ProductLoginFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productLoginDefinition))
    val fragmentBaseDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        FragmentBaseViewModel::class,
        FragmentBaseFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(fragmentBaseDefinition))
    val productDetailPagerDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductDetailPagerViewModel::class,
        ProductDetailPagerFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productDetailPagerDefinition))
    val filterDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        FilterViewModel::class,
        FilterFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(filterDefinition))
    val myPageComposeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        MyPageComposeViewModel::class,
        MyPageComposeFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(myPageComposeDefinition))
    val homeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        HomeViewModel::class,
        HomeFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(homeDefinition))
    val homeGridDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        HomeGridViewModel::class,
        HomeGridFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(homeGridDefinition))
    val playerDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PlayerViewModel::class,
        PlayerFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(playerDefinition))
    val couponShopDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CouponShopViewModel::class,
        CouponShopFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(couponShopDefinition))
    val eventRouterDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EventRouter::class,
        ActionFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(eventRouterDefinition))
    val categoryListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CategoryListViewModel::class,
        CategoryListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(categoryListDefinition))
    val folderDetailDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        FolderDetailViewModel::class,
        FolderDetailFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(folderDetailDefinition))
    val bookmarkFolderSheetDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        BookmarkFolderSheetViewModel::class,
        BookmarkFolderSheetFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(bookmarkFolderSheetDefinition))
    val folderEditorDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        FolderEditorViewModel::class,
        FolderEditorFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(folderEditorDefinition))
    val photoPickerDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PhotoPickerViewModel::class,
        PhotoPickerFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(photoPickerDefinition))
    val photoSelectionDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PhotoSelectionViewModel::class,
        PhotoSelectionFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(photoSelectionDefinition))
    val reviewWriteDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ReviewWriteViewModel::class,
        ReviewWriteFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(reviewWriteDefinition))
    val reviewSizeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ReviewSizeSelectionViewModel::class,
        ReviewSizeFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(reviewSizeDefinition))
    val bottomFilterDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        BottomFilterDialogViewModel::class,
        FilterDialogFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(bottomFilterDefinition))
    val mainBookmarkDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        MainBookmarkViewModel::class,
        MainBookmarkFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(mainBookmarkDefinition))
    val obbeNexDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ObbeNexViewModel::class,
        ObbeNexFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(obbeNexDefinition))
    val soldOutDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        SoldOutViewModel::class,
        SoldOutFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(soldOutDefinition))
    val soldOutComposeDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        SoldOutComposeViewModel::class,
        SoldOutComposeFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(soldOutComposeDefinition))
    val discountDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        DiscountViewModel::class,
        DiscountFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(discountDefinition))
    val restockDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        RestockViewModel::class,
        RestockFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(restockDefinition))
    val storeBookmarkDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        StoreBookmarkViewModel::class,
        StoreBookmarkFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(storeBookmarkDefinition))
    val trashDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        TrashViewModel::class,
        TrashFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(trashDefinition))
    val attendanceDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        AttendanceViewModel::class,
        AttendanceFactory(1),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(attendanceDefinition))
    val weatherEditDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        WeatherLocationEditViewModel::class,
        WeatherEditFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(weatherEditDefinition))
    val locationSearchDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        LocationSearchViewModel::class,
        WeatherSearchFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(locationSearchDefinition))
    val refundDetailDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ExchangeRefundDetailViewModel::class,
        RefundDetailFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(refundDetailDefinition))
    val exchangeRefundDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ExchangeRefundViewModel::class,
        ExchangeRefundFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(exchangeRefundDefinition))
    // IxvaVexStubBase is registered here by its own class with the Factory kind. Requests for a
    // subtype are not matched by this entry.
    val ixvaVexDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        IxvaVexStubBase::class,
        IxvaVexFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(ixvaVexDefinition))
    val noticeListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        NoticeListViewModel::class,
        NoticeListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(noticeListDefinition))
    val noticeDetailDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        NoticeDetailViewModel::class,
        NoticeDetailFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(noticeDetailDefinition))
    val refundSuccessDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        RefundSuccessViewModel::class,
        RefundSuccessFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(refundSuccessDefinition))
    val productWebDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductWebViewModel::class,
        PaybackProductsWebFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productWebDefinition))
    val paymentOrderDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PaymentOrderViewModel::class,
        PaymentFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(paymentOrderDefinition))
    // The receiver is x10.a_2, and the u10.a_2 parameter goes unused. The dependency is looked up
    // by h1_2::class with both other arguments null. The `as` cast throws ClassCastException if
    // the result is another type. If the result is null, the cast throws as well, because h1_2 is
    // non-null here.
    val overseasDeliveryFactory: x10.a_2.(u10.a_2) -> OverseasDeliveryViewModel = {
        OverseasDeliveryViewModel(a(h1_2::class, null, null) as h1_2)
    }
    // This is the only definition in this function built from an inline lambda rather than a
    // factory class. Constructor changes to OverseasDeliveryViewModel must be mirrored in the
    // lambda above.
    val overseasDeliveryDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OverseasDeliveryViewModel::class,
        overseasDeliveryFactory,
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(overseasDeliveryDefinition))
    // Resolved as StoreCouponViewModel, built by OverseaFactory.
    val storeCouponDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        StoreCouponViewModel::class,
        OverseaFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(storeCouponDefinition))
    val couponDetailDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CouponDetailViewModel::class,
        CouponDetailFactory(1),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(couponDetailDefinition))
    val productGridDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ProductGridViewModel::class,
        ProductGridFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(productGridDefinition))
    val actionDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ActionViewModel::class,
        ActionViewModelFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(actionDefinition))
    val pbMileagesDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PbMileagesViewModel::class,
        PbMileagesFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(pbMileagesDefinition))
    val paybackComponentDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PaybackComponentViewModel::class,
        PaybackComponentViewModelFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(paybackComponentDefinition))
    val orderNoneDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        OrderNoneViewModel::class,
        OrderNoneFactory(0),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(orderNoneDefinition))
    val paymentDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PaymentViewModel::class,
        PaymentViewModelFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(paymentDefinition))
    val pbPaymentListDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PbPaymentListViewModel::class,
        PbPaymentListFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(pbPaymentListDefinition))
    // SessionController also uses the Factory kind, not Singleton. It is registered alongside the
    // view models even though it is not named as one.
    val sessionControllerDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        SessionController::class,
        SessionControllerFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(sessionControllerDefinition))
    val pendingMileagesDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        PendingMileagesScreen::class,
        PendingMileagesFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(pendingMileagesDefinition))
    // CallbackHandler is registered in the view model module with the Factory kind, keyed by its
    // own class only.
    val callbackHandlerDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        CallbackHandler::class,
        CallbackHandlerFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(callbackHandlerDefinition))
    val editorDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        EditorViewModel::class,
        EditorFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(editorDefinition))
    val zenvaTraDefinition = p10.a_2(
        w10.b_2.a_2.a(),
        ZenvaTraViewModel::class,
        ZenvaTraFactory(),
        p10.b_2.Factory,
        emptyList(),
    )
    module.a(r10.a_2(zenvaTraDefinition))
}
