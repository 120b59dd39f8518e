/*
 * Binds the personal customs clearance code input: it styles an agreement message, checks the
 * typed code and reports each result and the agreement checkbox to a DeliveryStateUpdater. Typed
 * text passes through an uppercase-rewrite filter, a 200 ms debounce and a focus filter into
 * validateCode. validateCode marks the field and calls updateSelection with an AgreementState.
 * skipNextTextChange is shared state that validateCode clears the first time it reads it as true.
 * Both tappable views pass an empty Bundle to onResult.
 */
package app.epoxy

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.ui.ViewBindingHolder
import app.ui.extension.launchInLifecycle
import app.ui.extension.postDelayedAction as setup
import reactivecircus.flowbinding.android.widget.textChanges
import app.ui.extension.throttleFirst
import brandi.response.DeliveryBeans.DeliveryOption
import com.brandicorp.brandi3.R
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController.DeliveryStateUpdater
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel.AgreementState
import kr.co.quavorix.brandi_app.databinding.ItemOrderPersonalClearanceCodeBinding
import kr.co.fenlerex.core.widget.field.BdsFieldInput
import kr.co.fenlerex.core.widget.input.BdsInput

// 개인통관고유부호 입력 정보 아이템
class PersonalClearanceCodeItem :
    ViewBindingHolder<ItemOrderPersonalClearanceCodeBinding>(ItemOrderPersonalClearanceCodeBinding::bind) {
    // true이면 다음 텍스트 변경에 대한 검증을 1회 스킵
    var skipNextTextChange = false
    var options: List<DeliveryOption>? = null
    /**
     * Receives every validation result and checkbox change; while null, results only change the
     * field's look.
     */
    var deliveryUpdater: DeliveryStateUpdater? = null

    var onResult: ((Bundle) -> Unit)? = null

    /** The updater, under the name the recipient model sets it by. */
    var controller: DeliveryStateUpdater?
        get() = deliveryUpdater
        set(value) {
            deliveryUpdater = value
        }

    override fun initView() {
        with(binding) {
            val context = tvPersonalCodeAgreeMessage.context
            val contentMessage = context.getString(R.string.order_personal_clearance_agree)
            val spannable = SpannableStringBuilder(contentMessage).apply {
                // The spans use fixed character offsets into the string resource, so that string
                // must be at least 28 characters long or setSpan throws IndexOutOfBoundsException.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray100)), 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.NORMAL), 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red100)), 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.NORMAL), 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvPersonalCodeAgreeMessage.text = spannable

            // 텍스트를 대문자로 맞추고 포커스 상태일 때만 평가하는 플로우
            root.doOnAttach {
                // Uppercasing runs before debounce: typing "p12" is dropped and rewritten as
                // "P12", whose own emission passes. After 200 ms of quiet it reaches the focus
                // check. The flow is built on attach because the view tree lifecycle owner is only
                // found once the view is attached.
                val textFlow = etPersonalCode.editText.textChanges()
                    .validate(etPersonalCode).debounce(200L)
                    .filterInputFocused(etPersonalCode)

                // 텍스트 변경 시 결과 노출
                textFlow
                    .onEach { validateCode(it) }
                    .launchInLifecycle(etPersonalCode.findViewTreeLifecycleOwner()?.lifecycleScope)
            }

            tvPersonalCodeAgreeMessage.setup(1000L) {
                onResult?.invoke(Bundle())
            }
            clGetPersonalCode.setup(1000L) {
                onResult?.invoke(Bundle())
            }

            // 개인통관고유부호 동의 체크박스
            cbPersonalCodeAgree.setOnCheckedChangeListener { _, _ ->
                deliveryUpdater?.apply {
                    // Stores the checkbox state on the ship address only if one exists, then asks
                    // for a model rebuild so the list reflects it.
                    entity.shipAddress?.personalCustomsAgreed = cbPersonalCodeAgree.isChecked
                    controller.requestModelBuild()
                }
            }
        }
    }

    /**
     * Checks run in order and the first failing one wins. "ABC" reports NOT_CONTAINS_P even though
     * its length is also wrong, "" reports IS_EMPTY, and any 13-character text containing "P"
     * reports PASSED.
     */
    private suspend inline fun validateCode(pendingText: CharSequence) {
        val personalCode = pendingText.toString()
        val etPersonalCode = binding.etPersonalCode
        // The flag is reset as soon as it is read, so it suppresses exactly one debounced
        // emission, including its updateSelection call.
        if (skipNextTextChange) {
            // 1회 skip 처리
            skipNextTextChange = false
            return
        }
        when {
            personalCode.isBlank() -> {
                etPersonalCode.setWarning(R.string.order_personal_customs_code_is_empty)
                deliveryUpdater?.updateSelection(AgreementState.IS_EMPTY, personalCode)
            }

            // The "P" may appear anywhere in the code; lowercase "p" never arrives here because
            // the uppercase filter rewrites it first.
            !personalCode.contains("P") -> {
                etPersonalCode.setWarning(R.string.order_personal_customs_code_not_contains_p)
                deliveryUpdater?.updateSelection(AgreementState.NOT_CONTAINS_P, personalCode)
            }

            personalCode.length != 13 -> {
                etPersonalCode.setWarning(R.string.order_personal_customs_code_not_enough_length)
                deliveryUpdater?.updateSelection(AgreementState.NOT_ENOUGH_LENGTH, personalCode)
            }

            else -> {
                // 경고 상태를 해제하고 통과 상태로 표시
                etPersonalCode.state = BdsInput.BdsInputState.ENABLE
                // Each property assignment takes effect only through its update call, so the state
                // is applied before success is set.
                etPersonalCode.updateState()
                etPersonalCode.isSuccess = true
                etPersonalCode.updateSuccess()
                deliveryUpdater?.updateSelection(AgreementState.PASSED, personalCode)
            }
        }
    }

    // 입력 필드를 경고 상태로 바꾸고 경고 문구를 노출
    private fun BdsFieldInput.setWarning(@StringRes messageRes: Int) {
        // Success is cleared before the warning is applied so the field never shows both states at
        // once.
        isSuccess = false
        updateSuccess()
        state = BdsInput.BdsInputState.WARNING
        updateState()
        setWarningText(context.getString(messageRes))
    }

    // 소문자가 포함된 입력은 대문자로 바꿔 다시 입력하고, 그 값은 흘려보내지 않음
    private inline fun Flow<CharSequence>.validate(input: BdsFieldInput): Flow<CharSequence> {
        return filter { uppercaseIfNeed(input, it) }
    }

    /**
     * Returns false after rewriting the text. The setText call makes textChanges emit again with
     * the uppercase text, which then passes. The cursor is moved to the end of the text.
     */
    private fun uppercaseIfNeed(input: BdsFieldInput, pendingText: CharSequence): Boolean {
        var containsLowercase = false
        for (i in pendingText.indices) {
            if (pendingText[i].isLowerCase()) {
                containsLowercase = true
                break
            }
        }

        if (containsLowercase) {
            val text = pendingText.toString()
            input.editText.setText(text.uppercase(Locale.getDefault()))
            input.editText.setSelection(text.length)
            return false
        }

        return true
    }

    private inline fun Flow<CharSequence>.filterInputFocused(input: BdsFieldInput): Flow<CharSequence> {
        // Drops any text that arrives while the field is unfocused, so text set on the field
        // without focus is never validated.
        return filter { input.editText.isFocused }
    }
}
