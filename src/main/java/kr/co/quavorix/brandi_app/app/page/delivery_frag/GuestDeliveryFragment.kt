package kr.co.quavorix.brandi_app.app.page.delivery_frag

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.model.BaseResponse
import app.model.Result
import app.ui.extension.showToast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.delivery.DetailViewModel
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.ActivityGuestDeliveryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.payback.NavItem
import app.ui.PhoneNumberInput
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

class GuestDeliveryFragment:BaseFragment<ActivityGuestDeliveryBinding, DetailViewModel>(R.layout.activity_guest_delivery) {

    /**
     * Created in onViewCreated, so it is null before the view exists. A new instance replaces it
     * each time the view is recreated.
     */
    var phoneFormatter: PhoneNumberInput? = null  // ✅ 안전한 초기화
    override val bind: (View) -> ActivityGuestDeliveryBinding = ActivityGuestDeliveryBinding::bind
    override val viewModel: DetailViewModel by viewModel()

    override val pageTrackerType: NavItem
        get() = NavItem.GuestPurchaseLookup


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These observers use the fragment as lifecycle owner, so they are registered once per
        // fragment instance and stay active when the view is recreated.
        viewModel.responseData.observe(this, Observer {
            checkGuestDeliveryStatus(it)
        })

        viewModel.apiErrorState.observe(this, Observer {
            handleApiError(it)
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 🔹 휴대전화 번호 입력 자동변경 설정
        phoneFormatter = PhoneNumberInput(binding.etPhone01, binding.etPhone02, binding.etPhone03)

        // 버튼 클릭 이벤트 설정
        binding.btnConfirm.postDelayedAction(1000) {
            // The fields are read when the action runs, so the latest input is what gets passed
            // on.
            val name = binding.etName.text.toString()
            val orderNumber = binding.etDeliveryNumber.text.toString()
            val phoneFirst = binding.etPhone01.text.toString()
            val phoneMiddle = binding.etPhone02.text.toString()
            fetchGuestDeliveryDetails(name, orderNumber, phoneFirst, phoneMiddle)
        }
    }

    /**
     * A null EditText does nothing.
     */
    @SuppressLint("CheckResult")
    fun observeDelayedText(editText: EditText?) {
        editText?.let { text ->
            // 0.5초 뒤 입력창에 포커스를 주고 키보드를 띄운다
            Flowable.just("delay").delay(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                text.requestFocus()
                // If the fragment is detached when the delay ends, context is null and no keyboard
                // is shown.
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Asks for the guest's order (orders/verification) by its order number (orderNumber, also the lookup's
     * g-auth-key), the orderer's name and telephone (the three phone fields as the formatter joins
     * them; phoneFirst and phoneMiddle are its first two). The answer reaches responseData, an error apiErrorState.
     */
    private fun fetchGuestDeliveryDetails(name: String, orderNumber: String, phoneFirst: String, phoneMiddle: String) {
        val telephone = phoneFormatter?.phoneNumber ?: (phoneFirst + phoneMiddle)
        viewModel.viewModelScope.launch {
            (viewModel.repository.requestOrderLookup(orderNumber, telephone, orderNumber, name) as Flow<Result<*>>).collect { result ->
                when (result) {
                    is Result.Success -> viewModel.responseData.postValue(result.data as BaseResponse?)
                    is Result.Error -> viewModel.apiErrorState.postValue(Pair(result, "requestOrderLookup"))
                }
            }
        }
    }

    /** The lookup found the order: the guest's order list opens with the values it was found by. */
    private fun checkGuestDeliveryStatus(status: Any?) {
        val code = binding.etDeliveryNumber.text.toString()
        pushFragment(
            DeliveryListFragment.deliveryListActionWithArgs(
                name = binding.etName.text.toString(),
                telephone = phoneFormatter?.phoneNumber,
                code = code,
                g_authKey = code,
            )
        )
    }

    /** No order matched (or the request failed): the server's message is shown. */
    private fun handleApiError(error: Any?) {
        ((error as? Pair<*, *>)?.first as? Result.Error)?.let { showToast(context, it.getMessage()) }
    }
}
