/*
 * A bottom sheet where the user picks product options, sharing its ProductOptionViewModel with the
 * page that opened it. Inflater builds the binding and fails at once if a required view is missing
 * from the layout. onCreate forwards LiveData changes to handler objects. onViewCreated collects
 * the view model's event flow, wires the debounced buttons and sets up the Epoxy grid. Results go
 * back to the caller through sendResult bundles, usually just before dismiss: an empty bundle on
 * cancel, a login-popup flag, or a cart list with a tracker type. onDestroyView detaches the
 * adapter and clears resultState so a reopened sheet does not replay it.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.compose.filter.ActionRunner3
import app.base2.BaseActivity
import app.compose.filter.FilterEventLambda
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.brandicorp.brandi3.R
import app.cart.CartAction
import app.order.actions.CancelCompleteNavigator
import app.order.actions.OrderCancelActionLambda
import app.order.actions.OrderCancelOptionLambda
import app.order.actions.OrderCancelSetupLambda
import app.order.actions.ProductOptionsResultHandler
import app.base.ui.BaseBindingBottomSheet
import app.databinding.RecyclerScreenBinding
import app.util.showActivitySnackbar
import app.refund.SwitchedFunction
import app.ui.extension.clickDebounced
import analytics.payback.NavItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel.CurrentView
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel.ReviewEvent
import kr.co.quavorix.brandi_app.app.view.OrientationAwareRecyclerView
import app.fragment.actions.PaymentActionLambda
import app.consent2.DialogBuilder
import app.consent2.DialogBuilder.ConfirmDialogParams
import app.bookmark.main.BookmarkSwitchHandler
import androidx.viewbinding.ViewBindings
import app.ui.LiveDataObserver
import app.ui.ConsumableEvent
import cart.listeners.ProductOptionsResultListener

class ProductOptionDialogFragment : BaseBindingBottomSheet<RecyclerScreenBinding, ProductOptionViewModel>(
    Inflater
) {

    // Shared with the product page: Koin resolves it in the store of the parent's first child
    // fragment (the page that opened the sheet), or of the parent itself, as SwitchFunction0's
    // sheet branch does.
    override val viewModel: ProductOptionViewModel by viewModel(ownerProducer = {
        requireParentFragment().childFragmentManager.fragments.firstOrNull() ?: requireParentFragment()
    })

    // The option handlers in app.order.actions reach the view model under this name.
    val optionViewModel: ProductOptionViewModel
        get() = viewModel

    /** The hosting activity when it is one of the app's, for its shared view model and snackbar. */
    private val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    /**
     * The controller is built on first use and belongs to the fragment, not the view, so it lasts
     * across view recreation. It is first touched from the visibleOptionMenuInfo observer or from
     * onViewCreated.
     */
    val controller: ProductOptionController by lazy {
        ProductOptionController(viewModel, OptionSelectionListener(this, viewModel))
    }

    /**
     * Passed to the base sheet as the binding factory; the layout is inflated with no parent and
     * is not attached.
     */
    object Inflater : Function1<LayoutInflater, RecyclerScreenBinding> {
        override fun invoke(
            inflater: LayoutInflater
        ): RecyclerScreenBinding {
            val root: View = inflater.inflate(
                R.layout.bottom_dialog_fragment_product_option,
                null,
                false
            )

            // 필수 뷰가 없으면 해당 리소스 이름으로 NullPointerException
            fun <T : View> View.required(@IdRes id: Int): T =
                ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            val btnBasket: Button = root.required(R.id.btnBasket)
            val btnEssentialProduct: Button = root.required(R.id.btnEssentialProduct)
            val btnOptionProduct: Button = root.required(R.id.btnOptionProduct)
            val btnPurchase: Button = root.required(R.id.btnPurchase)
            val clOptionMenu: ConstraintLayout = root.required(R.id.cl_option_menu)
            val ivDownOption: ImageView = root.required(R.id.ivDownOption)
            val llBtnTodayFilter: LinearLayout = root.required(R.id.ll_btn_today_filter)
            val llNaver: LinearLayout = root.required(R.id.llNaver)
            // This view is looked up only to require that it exists; it is not kept in the
            // binding.
            root.required<LinearLayout>(R.id.ll_option_title)
            val llPurchaseMenu: LinearLayout = root.required(R.id.ll_purchase_menu)
            val rlSelectedOption: RelativeLayout = root.required(R.id.rl_selected_option)
            val rvProductOption: OrientationAwareRecyclerView = root.required(R.id.rv_product_option)
            val tvSelectCount: TextView = root.required(R.id.tv_select_count)
            val tvSelectPrice: TextView = root.required(R.id.tv_select_price)
            // The root must be a ConstraintLayout or the cast throws. The arguments must follow
            // the binding constructor's order.
            return RecyclerScreenBinding(
                root as ConstraintLayout,
                btnBasket,
                btnEssentialProduct,
                btnOptionProduct,
                btnPurchase,
                clOptionMenu,
                ivDownOption,
                llBtnTodayFilter,
                llNaver,
                llPurchaseMenu,
                rlSelectedOption,
                rvProductOption,
                tvSelectCount,
                tvSelectPrice,
            )
        }
    }

    /**
     * Goes back to the selected-option menu only when the option menu is showing and at least one
     * option is selected. A null list counts as empty. Returning false leaves back handling to the
     * default.
     */
    override fun onBackPressed(): Boolean {
        when (viewModel.currentView.value) {
            CurrentView.SELECTING_OPTION_MENU -> {
                if (viewModel.selectedOptions.size != 0) {
                    viewModel.updateCurrentView(CurrentView.SELECTED_OPTION_MENU)
                    return true
                }
            }
            else -> {}
        }
        return false
    }

    //Dialog가 취소될 때 호출 (다이얼로그가 떠 있는 상태에서 뒤로가기)
    override fun onCancel(dialog: DialogInterface) {
        // Cancelling still sends a result, with no keys, so the caller always hears back.
        sendResult(Bundle())
    }

    /**
     * 다이얼로그가 최초로 생성될 때 호출
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results posted under this key are handed to ProductOptionsResultListener for this
        // fragment.
        setFragmentResultListener("self_option_bundle", ProductOptionsResultListener(this))

        // These observers use the fragment as owner, not the view, so they stay active from
        // onCreate to onDestroy. Because the view model is held outside this sheet, each observer
        // receives the latest stored value as soon as it becomes active.
        viewModel.currentView.observe(this) { OrderCancelOptionLambda(2, this).invoke(it) }
        viewModel.resultState.observe(this) { ProductOptionsResultHandler(2, this).invoke(it) }
        viewModel.selectedOptionsLiveData.observe(this) { CancelCompleteNavigator(2, this).invoke(it) }
        viewModel.toastState.observe(this) { FilterEventLambda(5, this).invoke(it) }
        viewModel.toastEvent.observe(this, LiveDataObserver<ConsumableEvent<String>>(BookmarkSwitchHandler(1, this)))
        // Passes the menu info on to the controller, whose models read it on the next build.
        viewModel.visibleOptionMenuInfo.observe(this) { controller.visibleOptionMenuInfo = it }
    }

    /**
     * BottomFragment 종료될 때 호출 (recyclerView 제거하기 위해)
     *
     */
    override fun onDestroyView() {
        // The controller outlives the view, so its adapter is detached from the RecyclerView that
        // is being destroyed.
        binding?.recyclerView?.adapter = null
        // Clearing this stops the shared view model from replaying an old result to the observer
        // when the sheet opens again.
        viewModel.resultState.value = null
        viewModel.resetJob()
        super.onDestroyView()
    }

    /**
     * 버튼 클릭 이벤트 + recyclerView 설정
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so events sent while no view exists are not
        // handled here.
        viewModel.eventFlow.onEach {
            when (it) {
                is ReviewEvent.ReviewLoadedEvent -> {
                    binding?.run {
                        // The count and price labels are refreshed before the models are rebuilt.
                        countText.text = viewModel.countLabel()
                        titleText.text = viewModel.priceLabel()
                    }
                    controller.requestModelBuild()
                }
                is ReviewEvent.ProductCountDeleteEvent -> {
                    // The event data is split into the event item and the reload flag.
                    val (event, reload) = it.data
                    // Guests get a login confirm dialog instead of a restock request.
                    if (viewModel.getSession().isGuest()) {
                        DialogBuilder.show(
                            this,
                            ConfirmDialogParams(
                                title = "재입고 알림",
                                message = "브랜디 회원으로\n로그인 후 이용 가능합니다.\n로그인 하시겠습니까?",
                                confirmText = "확인",
                                cancelText = "취소"
                            ),
                            LoginConfirmCallback(this)
                        )
                    } else {
                        // Nothing happens if the item has no id.
                        event.id?.let { productNo ->
                            viewModel.processRestockNotice(
                                reload,
                                productNo,
                                event
                            )
                        }
                    }
                }
                is ReviewEvent.ReviewLikeEvent -> {
                    // Cart Count 갱신
                    baseActivity?.pageViewModel
                        ?.sendEvent(PageEvent.CountEvent.CartCount(it.content.count))
                    baseActivity?.showActivitySnackbar("장바구니에 상품이 담겼습니다")
                    dismiss()
                }
                is ReviewEvent.StoreSaveEvent -> {
                    val data = it.data
                    // Only a result of exactly true goes on to the cart; false or null shows the
                    // message in a dialog with no callback.
                    if (data.result == true) {
                        //장바구니 관련 진행
                        val cartBodyList = viewModel.cartBodyList()
                        // If no cart list can be built, nothing is submitted and the sheet stays
                        // open.
                        if (cartBodyList != null) {
                            viewModel.submitCart(cartBodyList)
                            viewModel.finishSubmit()
                        }
                    } else {
                        DialogBuilder.show(
                            this,
                            ConfirmDialogParams(
                                title = "알림",
                                message = data.message,
                                confirmText = "확인",
                                cancelText = "취소"
                            ),
                            null
                        )
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding?.run {
            // Each button ignores repeat clicks within 1000 ms.
            buttonFirst.clickDebounced(1000L, CartAction(3, this@ProductOptionDialogFragment))
            buttonSecond.clickDebounced(1000L, SwitchedFunction(1, this@ProductOptionDialogFragment))
            buttonFourth.clickDebounced(1000L, OrderCancelSetupLambda(2, this@ProductOptionDialogFragment))
            buttonThird.clickDebounced(1000L, OrderCancelActionLambda(2, this@ProductOptionDialogFragment))
            headerLayout.clickDebounced(1000L, PaymentActionLambda(2, this@ProductOptionDialogFragment))
            layoutH.clickDebounced(1000L, ActionRunner3(this@ProductOptionDialogFragment))
        }

        binding?.recyclerView?.apply {
            // The grid's column count and per-item span both come from the controller, so its
            // models decide how wide each one is.
            val spanCount = controller.spanSize
            val gridLayoutManager = GridLayoutManager(this@ProductOptionDialogFragment.context, spanCount)
            gridLayoutManager.spanSizeLookup = controller.spanSizeLookup
            layoutManager = gridLayoutManager
            adapter = controller.adapter
            // Attached so Epoxy models get visibility callbacks as the list scrolls.
            EpoxyVisibilityTracker().attach(this)
        }
    }

    /**
     * If isResult is set, the sheet takes the login path. Otherwise the cart list and tracker type
     * are sent back and the sheet closes. If no cart list can be built, the sheet stays open and
     * sends nothing.
     */
    fun handleResult(bundle: Bundle, handleType: NavItem?) {
        if (bundle.getBoolean("isResult", false)) {
            finishForLogin("상품상세에서 구매하기 클릭")
            return
        }
        //장바구니 BodyList 생성
        val cartBodyList = viewModel.cartBodyList()
        cartBodyList?.let {
            sendResult(Bundle().apply {
                putParcelable("optionTrackerType", handleType)
                putParcelable("cartBodyList", cartBodyList)
            })
            dismiss()
        }
    }

    /**
     * bundle 에 "isVisibleLoginPopup" 값을 true 로 주고, 전송한 이후에 dismiss()
     *
     * @param referralActionName
     */
    fun finishForLogin(referralActionName: String?) {
        // The caller reads the login-popup flag and the referral name from this bundle; the sheet
        // then closes.
        val bundle = Bundle()
        bundle.putBoolean("isVisibleLoginPopup", true)
        bundle.putString("referralActionName", referralActionName)
        sendResult(bundle)
        dismiss()
    }

    /** Closes the sheet after a purchase result was sent (the purchase buttons' handlers). */
    fun dismissOptions() {
        dismiss()
    }

    /** Closes the sheet after a buy-now result was sent. */
    fun closeDialog() {
        dismiss()
    }
}
