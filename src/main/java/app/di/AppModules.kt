/*
 * Builds, once, the list of Koin modules the app loads, and exposes it through AppModules.modules.
 * A base module holds the application singleton, and a second module holds a PaybackComponent
 * singleton that is also indexed under PaybackContract. Two more modules are filled by declaration
 * objects, defineModule fills one with factory definitions, and modules built elsewhere are
 * appended. Most entries are assembled by hand from a BeanDefinition, an instance factory and a
 * direct index call rather than through the DSL, which is why the file opts in to Koin's internal
 * API and suppresses the visibility errors. Only registrations happen here; nothing is constructed
 * until something resolves it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.lambdas.AccountViewModel
import app.lambdas.PhoneAuthViewModel
import app.lambdas.VerifyViewModel
import app.order.ui.orderFeatureModule
import androidx.lifecycle.SavedStateHandle
import app.product.KeyOrViewModelFactory
import app.base.EmptyBaseViewModel
import app.base.EmptyLifecycleViewModel
import app.page.best.BestComposeViewModel
import app.dialog.filter.BottomFilterDialogViewModel
import cart.CartViewModel
import app.category.ui2.MainCategoryViewModel
import app.category.ui.CategoryListViewModel
import app.category.ui.ModelFactory
import app.certification.CertificationViewModel
import app.consent2.ConsentListViewModel
import app.di4.DiModule
import app.callbacks2.CouponDetailViewModel
import app.delivery.order.DeliveryChangeListViewModel
import app.delivery.order.DeliveryWriteViewModel
import app.bookmark.ui3.DiscountViewModel
import app.entry.EntryViewModel
import app.event.EventPageViewModel
import app.event.EventViewModel
import event.EventComposeViewModel
import app.event.FilterStore
import folder.editor.FolderEditorViewModel
import app.ixvavex.callback.IxvaVexStubBase
import app.home.HomeComposeViewModel
import app.category2.PagerBestViewModel
import newproduct.PagerNewProductViewModel
import app.intro.IntroViewModel
import app.home3.CustomerCenterViewModel
import app.home3.InvitationViewModel
import app.ui.action.ItemListViewModel
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel
import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationSearchViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountViewModel
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DeliveryDetailViewModel
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel
import app.zenvatra.ZenvaTraViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchViewModel
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryViewModel
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.quavorix.brandi_app.app.page.order_request_frag.DeliveryRequestViewModel
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyViewModel
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListViewModel
import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordNeedViewModel
import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebViewModel
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeViewModel
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.PagerViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteViewModel
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailViewModel
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundViewModel
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteViewModel
import kr.co.quavorix.brandi_app.RootApplication
import app.home2.MainHomeViewModel
import app.home.homeModule
import app.home.mileage.PbMileagesViewModel
import app.mapping.NoticeDetailViewModel
import app.notice3.NoticeListViewModel
import app.order.actions.OrderCancelPriceViewModel
import app.order.actions.OrderCancelSelectViewModel
import app.order.compose2.OrderComposeViewModel
import app.order2.OrderCouponSubViewModel
import overseasdelivery.OverseasDeliveryViewModel
import app.passwordpage.PasswordPageState
import analytics.payback.PaybackComponent
import paybackapi.PaybackContract
import app.compose.callbacks.PayBackMainStoreListViewModel
import app.paymentcomplete.PaymentCompleteViewModel
import app.orderhistory.PbPaymentListViewModel
import payback.PbOrderCompleteViewModel
import app.data.mapping.PaymentViewModel
import app.payback.pending.PendingMileagesScreen
import kr.co.quavorix.brandi_app.app.page.album_act.PhotoPickerViewModel
import app.home.products.PhotoReviewImagesViewModel
import app.coupon.ModuleRegistrar
import app.coupon.ProductDetailCouponViewModel
import app.sns.callbacks.SnsViewModelBase
import app.page.inquiry.ProductInfoViewModel
import app.page.inquiry.ProductListViewModel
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
import app.delivery.DetailViewModel
import app.bookmark.folder.FolderBottomSheetViewModel
import app.di2.ItemListHolder
import app.session2.SessionController
import app.order.compose.SoldOutEditViewModel
import app.shop.discount.SpecialPriceViewModel
import app.zenvatra.EditorViewModel
import app.store.coupon.StoreCouponViewModel
import app.storelist.StoreListViewModel
import app.json.StyleFilterViewModel
import app.product.tab.TodayViewModel
import app.product.compose.TrashViewModel
import app.event.CommentsViewModel
import app.coupon4.CouponListComposeViewModel
import app.ui.action2.CouponShopMainViewModel
import app.usecase.ApiListUseCase
import app.usecase.CouponShopBrandsUseCase
import api2.ListApi
import app.delivery.InfoViewModel
import app.compose.PhotoReviewDetailViewModel
import app.product2.RecentProductViewModel
import app.sns.callbacks.UnregisterViewModel
import app.order.actions.CancelPriceState
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerViewModel
import photopicker.PhotoPickerComposeViewModel
import app.cart.ui.PbOrderViewModel
import photopicker.PhotoPickerViewModel2
import app.callbacks3.SellerFilterViewModel
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * run evaluates the block a single time, when this top-level property is first initialized, and
 * its last expression becomes the list; every later read returns that same list. Each
 * Module(false) below is created without the eager-creation flag, so the singletons registered
 * here stay lazy until first requested.
 */
val appModules: List<Module> = run {
    // The application itself, so that get<RootApplication>() resolves.
    val baseModule = Module(false)
    // The DSL single call builds a Singleton definition for RootApplication in the root scope and
    // indexes it in one step, which is the same work the payback block below does by hand.
    // RootApplicationDefinition is called when RootApplication is first resolved, and Koin reuses
    // that result afterwards.
    baseModule.single<RootApplication>(definition = RootApplicationDefinition())
    // A module of its own keeps the payback singleton and its second mapping together, so both
    // keys are loaded with this one module.
    val paybackModule = Module(false)
    // This object is passed where Koin expects a Scope.(ParametersHolder) -> T builder; the
    // singleton factory calls it only when no PaybackComponent instance is cached yet.
    val paybackFactory = RootApplicationSingleDefinition()
    // Unlike every definition in defineModule, this one uses the Singleton kind. The emptyList()
    // here is the list that the PaybackContract class is appended to below.
    val paybackDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PaybackComponent::class,
        null,
        paybackFactory,
        Kind.Singleton,
        emptyList(),
    )
    // This Singleton definition is wrapped with SingleInstanceFactory, while every Factory-kind definition in
    // defineModule goes through FactoryInstanceFactory. Keep the wrapper matched to the kind when changing either
    // one.
    val paybackInstanceFactory = SingleInstanceFactory(paybackDefinition)
    // indexPrimaryType builds the key from the definition's primary type (PaybackComponent), its
    // qualifier (null) and its scope qualifier (root), then stores the instance factory under that
    // key in paybackModule. Without this call the definition exists but nothing can resolve it.
    paybackModule.indexPrimaryType(paybackInstanceFactory)
    // KoinDefinition pairs the module with the instance factory, the same pair the DSL single
    // returns, and the binding steps below read both halves back from it.
    val paybackEntry = KoinDefinition(paybackModule, paybackInstanceFactory)
    // The singleton is also resolvable through PaybackContract.
    val boundClass = PaybackContract::class
    // These read back the instance factory and definition built above, so changing boundDefinition
    // changes the definition that is already registered under PaybackComponent.
    val boundInstanceFactory = paybackEntry.factory
    val boundDefinition = boundInstanceFactory.beanDefinition
    // The list in secondaryTypes is replaced by a copy with boundClass appended, so any entries
    // already there are kept.
    boundDefinition.secondaryTypes = boundDefinition.secondaryTypes + boundClass
    // The key combines the bound class, a null second argument and boundDefinition.scopeQualifier. The call
    // below registers the same instance factory under this key in the same module that already
    // holds it under PaybackComponent.
    val mappingKey = indexKey(boundClass, null, boundDefinition.scopeQualifier)
    // Both keys now point at one SingleInstanceFactory. Resolving PaybackComponent or
    // PaybackContract therefore returns the same cached instance, and whichever is requested first
    // triggers the one call to RootApplicationSingleDefinition.
    paybackEntry.module.saveMapping(mappingKey, boundInstanceFactory)
    // A fresh module is created and then filled by invoking the declaration on it.
    val loginDeclaration = AppModuleDefinition()
    // The declaration writes its definitions into whatever module it is handed. If it registers
    // nothing, an empty module still appears in the returned list.
    val loginModule = Module(false)
    loginDeclaration.invoke(loginModule)
    // Kind 2 of ModuleRegistrar is the one that registers definitions. The module it fills is
    // separate from orderFeatureModule, and both end up in the returned list.
    val adminDeclaration = ModuleRegistrar(2)
    val adminDeclarationModule = Module(false)
    // invoke fills adminDeclarationModule in place, so the same reference placed in the list below
    // carries whatever the registrar added.
    adminDeclaration.invoke(adminDeclarationModule)
    val viewModelModule = Module(false)
    // defineModule writes every factory definition into viewModelModule before the list is
    // assembled. In the list, this module comes fourth, after baseModule, paybackModule and
    // loginModule.
    defineModule(viewModelModule)
    // The six modules built or referenced here come first. The service modules, orderFeatureModule
    // and the event handler module are appended after them in that order.
    listOf(baseModule, paybackModule, loginModule, viewModelModule, adminDeclarationModule, DiModule.module) +
        ItemListHolder.configs + orderFeatureModule + homeModule()
}

/**
 * The getter only reads appModules, so every access returns the one list built above and shares
 * its Module objects.
 */
object AppModules {
    // The list that KoinConfigurator loads.
    val modules: List<Module>
        get() = appModules
}

// Registers every view model as a factory definition in the root scope.
fun defineModule(module: Module) {
    // Every block in this function has the same shape: the root scope qualifier, the class
    // used as the lookup key, the factory that builds it, the Factory kind, and an empty
    // secondary-type list. With that empty list, each entry resolves only by the class it names,
    // unlike the payback singleton, which also answers to PaybackContract.
    val emptyLifecycleDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        EmptyLifecycleViewModel::class,
        null,
        ApplicationSingleDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    // FactoryInstanceFactory keeps no instance and calls the builder on every resolution, so each
    // request for EmptyLifecycleViewModel gets a new object whatever the builder's name says.
    // indexPrimaryType files it in module under the key made from EmptyLifecycleViewModel::class,
    // the null qualifier and the root scope qualifier. Without that call the definition is
    // unreachable.
    module.indexPrimaryType(FactoryInstanceFactory(emptyLifecycleDefinition))
    val emptyBaseDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        EmptyBaseViewModel::class,
        null,
        EmptyViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    // EmptyViewModelFactory() is constructed once, when defineModule runs, and that one object
    // stays inside the definition. Every EmptyBaseViewModel Koin builds comes from a call on it,
    // so anything the object holds is shared by all of them.
    module.indexPrimaryType(FactoryInstanceFactory(emptyBaseDefinition))
    val deliveryChangeListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DeliveryChangeListViewModel::class,
        null,
        NotificationViewModelFactory2(),
        Kind.Factory,
        emptyList(),
    )
    // BeanDefinition takes the primary type as KClass<*> and infers its T from the builder alone.
    // The compiler therefore does not check that NotificationViewModelFactory2 produces a
    // DeliveryChangeListViewModel, and a mismatch only shows up when a caller uses the resolved
    // object as that type.
    module.indexPrimaryType(FactoryInstanceFactory(deliveryChangeListDefinition))
    val orderCouponSubDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        OrderCouponSubViewModel::class,
        null,
        OrderCouponSubViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    // With a null qualifier this is the default entry for OrderCouponSubViewModel in the root
    // scope. A request that names a qualifier does not match it.
    module.indexPrimaryType(FactoryInstanceFactory(orderCouponSubDefinition))
    val deliveryListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DeliveryListViewModel::class,
        null,
        CartSummaryViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    // The blocks can be reordered: each writes under its own key, and registration builds nothing.
    // Order would matter only if two blocks named the same class, because they would produce one
    // key in this module.
    module.indexPrimaryType(FactoryInstanceFactory(deliveryListDefinition))
    val orderDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        OrderViewModel::class,
        null,
        OrderViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    // OrderViewModel here is the order_frag class from the imports. offerwall.OrderViewModel,
    // registered further down, shares the simple name but not the fully qualified name, so the two
    // keys differ and both resolve.
    module.indexPrimaryType(FactoryInstanceFactory(orderDefinition))
    val orderComposeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        OrderComposeViewModel::class,
        null,
        MultiDefinition(0, 0),
        Kind.Factory,
        emptyList(),
    )
    // The constructor arguments given to MultiDefinition are fixed at registration, and every
    // OrderComposeViewModel is produced by this one configured object.
    module.indexPrimaryType(FactoryInstanceFactory(orderComposeDefinition))
    val configListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ConfigListViewModel::class,
        null,
        ConfigViewModelFactory2(0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(configListDefinition))
    val cartDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CartViewModel::class,
        null,
        CartItemFactory(),
        Kind.Factory,
        emptyList(),
    )
    // CartViewModel comes from the top-level cart package. A caller must request that exact class,
    // since this entry is not indexed under any supertype.
    module.indexPrimaryType(FactoryInstanceFactory(cartDefinition))
    val eventPageDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        EventPageViewModel::class,
        null,
        EventPageFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(eventPageDefinition))
    val eventDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        EventViewModel::class,
        null,
        EventFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(eventDefinition))
    val couponPagerComposeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CouponPagerComposeViewModel::class,
        null,
        CouponViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(couponPagerComposeDefinition))
    val eventComposeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        EventComposeViewModel::class,
        null,
        EventComposeFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(eventComposeDefinition))
    val pagerNewProductDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PagerNewProductViewModel::class,
        null,
        PagerNewProductViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pagerNewProductDefinition))
    val productTagListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ProductTagListViewModel::class,
        null,
        ProductTagListFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(productTagListDefinition))
    val bestComposeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        BestComposeViewModel::class,
        null,
        BestComposeFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(bestComposeDefinition))
    val homeComposeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        HomeComposeViewModel::class,
        null,
        TripleDependencyModeDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    // Registering HomeComposeViewModel constructs nothing. Any dependency its builder looks up is
    // resolved when a caller first asks for the view model, so a missing dependency surfaces then,
    // not when the modules load.
    module.indexPrimaryType(FactoryInstanceFactory(homeComposeDefinition))
    val mainHomeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        MainHomeViewModel::class,
        null,
        MainHomeViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(mainHomeDefinition))
    val detailDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DetailViewModel::class,
        null,
        DetailViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    // DetailViewModel here is app.delivery.DetailViewModel. The product_epoxy_frag pager
    // DetailViewModel registered later has its own fully qualified name and key, so neither entry
    // shadows the other. Pointing this import at the other class would move this builder onto that
    // key without a compile error.
    module.indexPrimaryType(FactoryInstanceFactory(detailDefinition))
    val orderCancelSelectDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        OrderCancelSelectViewModel::class,
        null,
        CouponViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(orderCancelSelectDefinition))
    val orderCancelPriceDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        OrderCancelPriceViewModel::class,
        null,
        OrderCancelPriceFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(orderCancelPriceDefinition))
    val certificationDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CertificationViewModel::class,
        null,
        IdentityFactory(),
        Kind.Factory,
        emptyList(),
    )
    // CertificationViewModel is produced by IdentityFactory, and IdentityVerificationViewModel has
    // a separate definition further down. The keys are separate, so changing one builder does not
    // affect the other entry.
    module.indexPrimaryType(FactoryInstanceFactory(certificationDefinition))
    val productDetailCouponDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ProductDetailCouponViewModel::class,
        null,
        ProductDetailCouponFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(productDetailCouponDefinition))
    // Resolved as IntroViewModel. The instance comes from IntroViewModelDefinition, so check that
    // builder when changing the view model's constructor.
    val introDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        IntroViewModel::class,
        null,
        IntroViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(introDefinition))
    val entryDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        EntryViewModel::class,
        null,
        CartViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(entryDefinition))
    val specialPriceDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SpecialPriceViewModel::class,
        null,
        MyPageViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(specialPriceDefinition))
    val invitationDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        InvitationViewModel::class,
        null,
        ProfileViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(invitationDefinition))
    val myPageDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        MyPageViewModel::class,
        null,
        MainMyPageViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    // This is the main_my_page_frag MyPageViewModel. The compose variant registered later sits in
    // a subpackage and gets its own key, so each screen resolves its own builder.
    module.indexPrimaryType(FactoryInstanceFactory(myPageDefinition))
    val overseaCategoryDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        OverseaCategoryListViewModel::class,
        null,
        OverseaViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(overseaCategoryDefinition))
    val photoReviewImagesDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PhotoReviewImagesViewModel::class,
        null,
        ComplexStateModeDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(photoReviewImagesDefinition))
    val todayCategoryDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        TodayCategoryViewModel::class,
        null,
        MainTodayViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(todayCategoryDefinition))
    val todayDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        TodayViewModel::class,
        null,
        SixDependencyViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    // TodayViewModel from app.product.tab and TodayCategoryViewModel just above are both
    // unqualified in the root scope; only their different classes keep their keys apart.
    module.indexPrimaryType(FactoryInstanceFactory(todayDefinition))
    val deliveryWriteDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DeliveryWriteViewModel::class,
        null,
        BooleanParamViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(deliveryWriteDefinition))
    val changePasswordDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ChangePasswordNeedViewModel::class,
        null,
        PasswordChangeFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(changePasswordDefinition))
    val passwordStateDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PasswordPageState::class,
        null,
        PasswordStateFactory(),
        Kind.Factory,
        emptyList(),
    )
    // PasswordPageState goes through the same path as the view models. Because of the Factory
    // kind, each resolution builds a fresh state object, so two callers never share one through
    // this entry.
    module.indexPrimaryType(FactoryInstanceFactory(passwordStateDefinition))
    val qaWriteDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        QAWriteViewModel::class,
        null,
        QaWriteViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(qaWriteDefinition))
    val pointDiffDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PointDiffViewModel::class,
        null,
        PointDiffViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pointDiffDefinition))
    val totalReviewDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        TotalReviewViewModel::class,
        null,
        IndexedStringDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    // The argument given to IndexedStringDefinition is fixed at registration. Any ParametersHolder
    // a caller passes at resolution still reaches the builder as its second argument.
    module.indexPrimaryType(FactoryInstanceFactory(totalReviewDefinition))
    val writableReviewDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        WritableReviewViewModel::class,
        null,
        ConfigViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(writableReviewDefinition))
    val reviewListItemDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ReviewListItemViewModel::class,
        null,
        LoginViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(reviewListItemDefinition))
    val paymentCompleteDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PaymentCompleteViewModel::class,
        null,
        ReservationViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(paymentCompleteDefinition))
    val productDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ProductViewModel::class,
        null,
        ProductEpoxyViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(productDefinition))
    val deliveryRequestDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DeliveryRequestViewModel::class,
        null,
        OrderRequestFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(deliveryRequestDefinition))
    val couponAvailableDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CouponAvailableProductViewModel::class,
        null,
        CouponAvailableFactory(),
        Kind.Factory,
        emptyList(),
    )
    // The builder gets the resolving Scope as its receiver and the caller's ParametersHolder as
    // its argument. Any parameter CouponAvailableFactory reads must be supplied at resolution
    // time, and a missing one surfaces then, not at startup.
    module.indexPrimaryType(FactoryInstanceFactory(couponAvailableDefinition))
    val phoneAuthDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PhoneAuthViewModel::class,
        null,
        OrderViewModelFactory2(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(phoneAuthDefinition))
    val verifyDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        VerifyViewModel::class,
        null,
        WishListViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(verifyDefinition))
    val accountDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        AccountViewModel::class,
        null,
        CouponViewModelFactory2(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(accountDefinition))
    val linkSnsDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        LinkSnsAccountViewModel::class,
        null,
        ConfigViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(linkSnsDefinition))
    val identityVerificationDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        IdentityVerificationViewModel::class,
        null,
        IdentityVerificationViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(identityVerificationDefinition))
    val snsDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SnsViewModelBase::class,
        null,
        ServiceViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(snsDefinition))
    val mainDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        MainViewModel::class,
        null,
        PageViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    // MainViewModel here is the kr.co.quavorix page class. viewmodel.MainViewModel below has a
    // different fully qualified name, so each gets its own key in the root scope.
    module.indexPrimaryType(FactoryInstanceFactory(mainDefinition))
    // The found-info page's own (empty) view model.
    val foundUserInfoDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        viewmodel.MainViewModel::class,
        null,
        { _: ParametersHolder -> viewmodel.MainViewModel() },
        Kind.Factory,
        emptyList(),
    )
    // The lambda discards its parameters and calls the no-argument constructor. The class needs
    // nothing from Koin, and every request returns a new instance made with no arguments.
    module.indexPrimaryType(FactoryInstanceFactory(foundUserInfoDefinition))
    val folderBottomSheetDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        FolderBottomSheetViewModel::class,
        null,
        FolderBottomSheetViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(folderBottomSheetDefinition))
    val storeListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        StoreListViewModel::class,
        null,
        StoreListFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(storeListDefinition))
    val searchDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SearchViewModel::class,
        null,
        SearchNoneFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(searchDefinition))
    val searchResultDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SearchResultViewModel::class,
        null,
        SearchResultFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(searchResultDefinition))
    val productEpoxyPagerDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel::class,
        null,
        ProductEpoxyPagerDefinition(),
        Kind.Factory,
        emptyList(),
    )
    // The class is written with its full package because a different DetailViewModel is imported;
    // the key is built from this fully qualified class.
    module.indexPrimaryType(FactoryInstanceFactory(productEpoxyPagerDefinition))
    val productPagerDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PagerViewModel::class,
        null,
        ProductPagerViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(productPagerDefinition))
    val productListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ProductListViewModel::class,
        null,
        StoreViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(productListDefinition))
    val itemListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ItemListViewModel::class,
        null,
        ItemListFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(itemListDefinition))
    val productInfoDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ProductInfoViewModel::class,
        null,
        ProductInfoFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(productInfoDefinition))
    val storeInfoDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        storeinfo.ProductInfoViewModel::class,
        null,
        StoreInfoFactory(),
        Kind.Factory,
        emptyList(),
    )
    // storeinfo.ProductInfoViewModel shares its simple name with the app.page.inquiry class just
    // above; only the package keeps these two keys apart.
    module.indexPrimaryType(FactoryInstanceFactory(storeInfoDefinition))
    val mainCategoryDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        MainCategoryViewModel::class,
        null,
        MainCategoryFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(mainCategoryDefinition))
    val styleFilterDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        StyleFilterViewModel::class,
        null,
        KindedDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(styleFilterDefinition))
    val consentListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ConsentListViewModel::class,
        null,
        IndexedSingletonDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    // Whatever IndexedSingletonDefinition's name suggests, the Factory kind and the
    // FactoryInstanceFactory wrapper are what decide caching here, so ConsentListViewModel is
    // built anew on each request.
    module.indexPrimaryType(FactoryInstanceFactory(consentListDefinition))
    val deliveryDetailDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DeliveryDetailViewModel::class,
        null,
        DeliveryOrSingletonDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(deliveryDetailDefinition))
    val customerCenterDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CustomerCenterViewModel::class,
        null,
        ModuleDefinition(0, 0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(customerCenterDefinition))
    val filterStoreDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        FilterStore::class,
        null,
        FilterStoreFactory(0),
        Kind.Factory,
        emptyList(),
    )
    // FilterStore is registered with the Factory kind, so each consumer that resolves it receives
    // a separate object. Values kept in one instance's fields are not visible through another
    // instance obtained from Koin.
    module.indexPrimaryType(FactoryInstanceFactory(filterStoreDefinition))
    val requestModifyDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        RequestModifyViewModelBase::class,
        null,
        RequestModifyFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(requestModifyDefinition))
    val requestModifyFormDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        RequestModifyViewModel::class,
        null,
        RequestModifyViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    // RequestModifyViewModelBase and RequestModifyViewModel are separate keys with separate
    // builders. A request for the base class gets what RequestModifyFactory builds, never the
    // RequestModifyViewModelFactory result, because no secondary type links the two.
    module.indexPrimaryType(FactoryInstanceFactory(requestModifyFormDefinition))
    val myPageComposeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.MyPageViewModel::class,
        null,
        MyPageComposeViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(myPageComposeDefinition))
    val homeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        HomeViewModel::class,
        null,
        HomeViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(homeDefinition))
    val pagerBestDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PagerBestViewModel::class,
        null,
        PagerBestViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pagerBestDefinition))
    val categoryListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CategoryListViewModel::class,
        null,
        CategoryListFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(categoryListDefinition))
    val folderDetailDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        FolderDetailViewModel::class,
        null,
        FolderDetailFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(folderDetailDefinition))
    val folderEditorDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        FolderEditorViewModel::class,
        null,
        FolderEditorViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(folderEditorDefinition))
    val photoPickerDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PhotoPickerViewModel::class,
        null,
        PhotoPickerViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    // The album_act PhotoPickerViewModel is one of three picker entries in this function, with
    // photopicker.PhotoPickerComposeViewModel and PhotoPickerViewModel2. Each has its own class
    // and key, so asking for one never returns another.
    module.indexPrimaryType(FactoryInstanceFactory(photoPickerDefinition))
    val reviewWriteDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ReviewWriteViewModel::class,
        null,
        ReviewWriteViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(reviewWriteDefinition))
    val reviewSizeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ReviewSizeSelectionViewModel::class,
        null,
        ReviewListViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(reviewSizeDefinition))
    val bottomFilterDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        BottomFilterDialogViewModel::class,
        null,
        StringFlagViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(bottomFilterDefinition))
    val mainBookmarkDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        MainBookmarkViewModel::class,
        null,
        MainBookmarkFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(mainBookmarkDefinition))
    val obbeNexDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ObbeNexViewModel::class,
        null,
        ObbeNexFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(obbeNexDefinition))
    val soldOutDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SoldOutViewModel::class,
        null,
        SoldOutFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(soldOutDefinition))
    val soldOutEditDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SoldOutEditViewModel::class,
        null,
        ListStateModeDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(soldOutEditDefinition))
    val discountDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DiscountViewModel::class,
        null,
        DiscountViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(discountDefinition))
    val restockDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        RestockViewModel::class,
        null,
        ToggleViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(restockDefinition))
    val trashDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        TrashViewModel::class,
        null,
        UserStateViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(trashDefinition))
    val attendanceDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        AttendanceViewModel::class,
        null,
        KeyOrViewModelFactory(1),
        Kind.Factory,
        emptyList(),
    )
    // KeyOrViewModelFactory is imported from app.product and given a constructor argument here;
    // that value is fixed at registration for every AttendanceViewModel.
    module.indexPrimaryType(FactoryInstanceFactory(attendanceDefinition))
    val weatherEditDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        WeatherLocationEditViewModel::class,
        null,
        WeatherEditViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(weatherEditDefinition))
    val locationSearchDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        LocationSearchViewModel::class,
        null,
        WeatherSearchViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(locationSearchDefinition))
    val refundDetailDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ExchangeRefundDetailViewModel::class,
        null,
        RefundDetailFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(refundDetailDefinition))
    val exchangeRefundDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ExchangeRefundViewModel::class,
        null,
        ExchangeRefundFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(exchangeRefundDefinition))
    // IxvaVexStubBase is registered here by its own class with the Factory kind. Requests for a
    // subtype are not matched by this entry.
    val ixvaVexDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        IxvaVexStubBase::class,
        null,
        SingleDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(ixvaVexDefinition))
    val noticeListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        NoticeListViewModel::class,
        null,
        NoticeListViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(noticeListDefinition))
    val noticeDetailDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        NoticeDetailViewModel::class,
        null,
        NoticeDetailViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(noticeDetailDefinition))
    val refundSuccessDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        RefundSuccessViewModel::class,
        null,
        ParamViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(refundSuccessDefinition))
    val productWebDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ProductWebViewModel::class,
        null,
        ProductsWebViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(productWebDefinition))
    val pbOrderCompleteDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PbOrderCompleteViewModel::class,
        null,
        SearchViewModelFactory2(0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pbOrderCompleteDefinition))
    // The receiver is Scope, and the ParametersHolder parameter goes unused. The dependency is looked up
    // by SavedStateHandle::class with both other arguments null. The `as` cast throws ClassCastException if
    // the result is another type. If the result is null, the cast throws as well, because SavedStateHandle is
    // non-null here.
    val overseasDeliveryFactory: Scope.(ParametersHolder) -> OverseasDeliveryViewModel = {
        OverseasDeliveryViewModel(get<SavedStateHandle>(SavedStateHandle::class, null, null) as SavedStateHandle)
    }
    // overseasDeliveryFactory is declared with the full Scope.(ParametersHolder) ->
    // OverseasDeliveryViewModel type, which fixes the definition's T before it is passed in.
    val overseasDeliveryDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        OverseasDeliveryViewModel::class,
        null,
        overseasDeliveryFactory,
        Kind.Factory,
        emptyList(),
    )
    // If no SavedStateHandle definition can be found from the resolving scope, Koin fails when
    // OverseasDeliveryViewModel is requested, not when the modules are loaded.
    module.indexPrimaryType(FactoryInstanceFactory(overseasDeliveryDefinition))
    val storeCouponDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        StoreCouponViewModel::class,
        null,
        OverseaFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(storeCouponDefinition))
    val couponDetailDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CouponDetailViewModel::class,
        null,
        ModelFactory(1),
        Kind.Factory,
        emptyList(),
    )
    // ModelFactory comes from app.category.ui while CouponDetailViewModel lives in app.callbacks2.
    // The builder and the registered class do not have to share a package; only the object
    // returned has to work as a CouponDetailViewModel for the caller.
    module.indexPrimaryType(FactoryInstanceFactory(couponDetailDefinition))
    val pbMileagesDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PbMileagesViewModel::class,
        null,
        PbMileagesFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pbMileagesDefinition))
    // The payback offerwall web page's view model (OfferwallFragment).
    val offerwallDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        offerwall.OrderViewModel::class,
        null,
        { offerwall.OrderViewModel() },
        Kind.Factory,
        emptyList(),
    )
    // The lambda uses neither its Scope receiver nor its implicit parameter, so
    // offerwall.OrderViewModel depends on nothing registered in Koin.
    module.indexPrimaryType(FactoryInstanceFactory(offerwallDefinition))
    val payBackMainStoreListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PayBackMainStoreListViewModel::class,
        null,
        SearchViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(payBackMainStoreListDefinition))
    val paymentDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PaymentViewModel::class,
        null,
        ProductNameViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(paymentDefinition))
    val pbPaymentListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PbPaymentListViewModel::class,
        null,
        EventViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pbPaymentListDefinition))
    val sessionControllerDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SessionController::class,
        null,
        BrandViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    // With the Factory kind, every request for SessionController builds a new controller through
    // BrandViewModelFactory, so two callers never receive the same controller from this entry.
    module.indexPrimaryType(FactoryInstanceFactory(sessionControllerDefinition))
    val pendingMileagesDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PendingMileagesScreen::class,
        null,
        IndexedListStateDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pendingMileagesDefinition))
    val editorDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        EditorViewModel::class,
        null,
        StoreStateViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(editorDefinition))
    val zenvaTraDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ZenvaTraViewModel::class,
        null,
        SelectionStateDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(zenvaTraDefinition))
    val commentsDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CommentsViewModel::class,
        null,
        CommentsViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(commentsDefinition))
    val couponListComposeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CouponListComposeViewModel::class,
        null,
        CouponListComposeViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(couponListComposeDefinition))
    // The coupon shop main page's brands use case, on the ListApi.
    val couponShopBrandsDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ApiListUseCase::class,
        null,
        { CouponShopBrandsUseCase(get<ListApi>()) },
        Kind.Factory,
        emptyList(),
    )
    // The key is ApiListUseCase, not CouponShopBrandsUseCase. A caller that asks for the concrete
    // class misses this entry, and a caller that asks for ApiListUseCase gets a new
    // CouponShopBrandsUseCase each time. get<ListApi>() runs inside the lambda, so ListApi is
    // looked up at each construction, and a missing ListApi definition fails at that point rather
    // than at load.
    module.indexPrimaryType(FactoryInstanceFactory(couponShopBrandsDefinition))
    val couponShopMainDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CouponShopMainViewModel::class,
        null,
        CouponShopMainViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(couponShopMainDefinition))
    val storeDeliveryDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        storedetail.DeliveryViewModel::class,
        null,
        StoreDeliveryViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(storeDeliveryDefinition))
    val purchaseInfoDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        InfoViewModel::class,
        null,
        InfoViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(purchaseInfoDefinition))
    val photoReviewDetailDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PhotoReviewDetailViewModel::class,
        null,
        PhotoReviewDetailViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(photoReviewDetailDefinition))
    val recentProductDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        RecentProductViewModel::class,
        null,
        RecentProductViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(recentProductDefinition))
    val unregisterDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        UnregisterViewModel::class,
        null,
        UnregisterViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(unregisterDefinition))
    val cancelPriceStateDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        CancelPriceState::class,
        null,
        CancelPriceStateFactory(),
        Kind.Factory,
        emptyList(),
    )
    // CancelPriceState is keyed by its own class, and like the other state holders here it is
    // rebuilt on every resolution.
    module.indexPrimaryType(FactoryInstanceFactory(cancelPriceStateDefinition))
    val zenvaTraPagerDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ZenvaTraPagerViewModel::class,
        null,
        ZenvaTraPagerViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(zenvaTraPagerDefinition))
    val photoPickerComposeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PhotoPickerComposeViewModel::class,
        null,
        PhotoPickerComposeViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(photoPickerComposeDefinition))
    val pbOrderDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PbOrderViewModel::class,
        null,
        PbOrderViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pbOrderDefinition))
    val photoPicker2Definition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        PhotoPickerViewModel2::class,
        null,
        CategoryViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(photoPicker2Definition))
    val sellerFilterDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        SellerFilterViewModel::class,
        null,
        TripleListStateDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(sellerFilterDefinition))
    val noScreenRequestDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        app.main.tracking.NoScreenRequestViewModel::class,
        null,
        NoScreenRequestViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    // Classes written with full package names, as here and in the entries that follow, are not
    // imported. The key uses exactly that fully qualified class.
    module.indexPrimaryType(FactoryInstanceFactory(noScreenRequestDefinition))
    val pointListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        point.viewmodel.PointListViewModel::class,
        null,
        PointListViewModelDefinition(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pointListDefinition))
    val profileEditDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel::class,
        null,
        ConfigDefinition(0),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(profileEditDefinition))
    val webDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        fastpay.WebBaseFragment::class,
        null,
        QnaViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    // fastpay.WebBaseFragment goes through the same Factory path as the view models, so each
    // resolution builds a new object with QnaViewModelFactory.
    module.indexPrimaryType(FactoryInstanceFactory(webDefinition))
    val pbCouponListDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        app.order.ProductListViewModel::class,
        null,
        PbCouponListViewModelFactory(),
        Kind.Factory,
        emptyList(),
    )
    module.indexPrimaryType(FactoryInstanceFactory(pbCouponListDefinition))
    val paymentWebDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        payment.PaymentBaseFragment::class,
        null,
        BundleCallbackFactory(0),
        Kind.Factory,
        emptyList(),
    )
    // This is the last entry. Like the rest, it is only indexed here, and BundleCallbackFactory is
    // not called until payment.PaymentBaseFragment is requested. When the function returns, module
    // holds every mapping made above.
    module.indexPrimaryType(FactoryInstanceFactory(paymentWebDefinition))
}
