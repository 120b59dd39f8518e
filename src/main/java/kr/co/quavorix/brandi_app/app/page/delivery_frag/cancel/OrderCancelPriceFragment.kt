/*
 * Shows the refund details for an order cancel and enables the confirm button only once the bank
 * account form is complete. In onCreate the view model's orderRequest is read and, for non-partner
 * orders, its saved bank account is prefilled into the live data. Every live data is then observed
 * with the fragment as owner, and each observer passes its value to OrderCancelPriceController and
 * recomputes the button. The view only connects the list to the controller's adapter and the
 * button to viewModel.cancel(). A non-null sellerLive value moves on to the cancel-complete
 * screen.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel

import analytics.payback.NavItem
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.FragmentOrderCancelRequestBinding
import app.order.actions.OrderCancelPriceViewModel
import app.order.actions.SwitchFunction1
import app.order.actions.CancelCompleteNavigator
import app.order.actions.cancel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderCancelPriceFragment : BaseFragment<FragmentOrderCancelRequestBinding, OrderCancelPriceViewModel>(R.layout.fragment_order_cancel_request) {
	override val viewModel: OrderCancelPriceViewModel by viewModel(parameters = { parametersOf(arguments) })
	override val pageTrackerType: NavItem
		get() = NavItem.RefundInfo
	val controller by lazy { OrderCancelPriceController(viewModel, SwitchFunction1(0, this)::invoke) }

	override val bind: (View) -> FragmentOrderCancelRequestBinding = FragmentOrderCancelRequestBinding::bind

	override val isVisibleGnb: Boolean = false

	override fun onBackArrow(): Boolean = false

	override fun onBackPressed(): Boolean {
		activity?.hideKeyboard()
		return super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		with(viewModel) {
			orderRequest.apply {
				// isLoading is true only when orderRequest has a non-empty bank list, and a null
				// orderRequest gives false. It decides below whether the form is prefilled and
				// whether the button checks the form at all.
				isLoading = this?.banks.isNullOrEmpty().not()

				if (isLoading) {
					// Partner orders always need the agreement. Other orders need it only when the
					// cancel data asks for the privacy agreement, and null counts as no.
					isFirstLoad = if (isPartnerOrder) true else this?.cancel?.showPrivacyAgreement ?: false
				}
				if (!isPartnerOrder && isLoading) {
					val bankAccountNumber = this?.cancel?.bankAccountInfo?.bankAccountNumber.orEmpty()
					accountNumberLive.postValue(bankAccountNumber)

					val accountHolder = this?.cancel?.bankAccountInfo?.bankAccounter.orEmpty()
					accountHolderLive.postValue(accountHolder)

					val selectedBankCode = this?.cancel?.bankAccountInfo?.bankCode.orEmpty()
					// Selects the bank whose id equals the saved code. With no match nothing is
					// posted, so the button stays off until a bank is chosen.
					this?.banks?.forEach {
						if (it.id == selectedBankCode) selectedBankLive.postValue(it)
					}
				}
			}

			cancelRequestLive.postValue(orderRequest)
			// Observed with the fragment itself as owner: the view does not exist yet in onCreate.
			cancelRequestLive.observe(this@OrderCancelPriceFragment) { result ->
				result ?: return@observe
				controller.setData(result)
				updateButtonEnabled()
			}
			selectedBankLive.observe(this@OrderCancelPriceFragment) {
				it ?: return@observe

				controller.updateSelectedBank(it)
				updateButtonEnabled()
			}
			accountNumberLive.observe(this@OrderCancelPriceFragment) {
				it ?: return@observe

				controller.updateAccountNumber(it)
				updateButtonEnabled()
			}
			accountHolderLive.observe(this@OrderCancelPriceFragment) {
				it ?: return@observe

				controller.updateAccountHolder(it)
				updateButtonEnabled()
			}
			agreedLive.observe(this@OrderCancelPriceFragment) {
				val agreed = it ?: return@observe

				controller.updateAgreement(agreed)
				updateButtonEnabled()
			}
			sellerLive.observe(this@OrderCancelPriceFragment) { result ->
				result ?: return@observe

				controller.requestModelBuild()
				// The cancel went through: on to the complete screen.
				CancelCompleteNavigator(0, this@OrderCancelPriceFragment).invoke(result)
			}
			loadingState.observe(this@OrderCancelPriceFragment) {
				// A null state hides the progress, the same as false.
				if (it == true) showProgress() else hideProgress()
			}
		}
	}

	override fun onDestroyView() {
		// The controller is held in a lazy field of the fragment, which outlives its view, so the
		// adapter is detached here to let the old RecyclerView go.
		binding.recyclerView.adapter = null
		super.onDestroyView()
	}

	override fun onResumeRequestModelBuild() {
		controller.requestModelBuild()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.apply {
			confirmButton.text = "전부 확인했어요"
			// Sets the button state once the binding exists. The observers registered in onCreate
			// deliver only after the fragment has started, and from then on they keep the state
			// current.
			updateButtonEnabled()
			recyclerView.apply {
				layoutManager = LinearLayoutManager(context)
				adapter = controller.adapter
			}
			this@OrderCancelPriceFragment.recyclerView = recyclerView
			confirmButton.postDelayedAction(1000L) { viewModel.cancel() }
		}
	}

	override fun printTracker() {
		JSONObject().apply {
			put("상품명", viewModel.paymentMethod?.cartProductItem?.name)
			put("상품번호", viewModel.paymentMethod?.cartProductItem?.productId)
			put("주문번호", viewModel.priceCalculator?.code)
		}
	}

	fun updateButtonEnabled() {
		// When isLoading is false the button is always on. Otherwise the bank, account number and
		// holder must all be set, and the agreement counts only if isFirstLoad is true. For
		// example, isFirstLoad false, a bank chosen, number "123" and an empty holder gives
		// disabled.
		val enabled = if (viewModel.isLoading) {
			val agreedLive = if (viewModel.isFirstLoad) viewModel.agreedLive.value ?: false else true
			if (viewModel.isLoading) {
				agreedLive && viewModel.selectedBankLive.value != null
						&& !viewModel.accountNumberLive.value.isNullOrEmpty()
						&& !viewModel.accountHolderLive.value.isNullOrEmpty()
			} else {
				agreedLive
			}
		} else {
			true
		}

		binding.confirmButton.isEnabled = enabled
	}
}
