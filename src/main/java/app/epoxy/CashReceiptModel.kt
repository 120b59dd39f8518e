/*
 * Drives a cash-receipt input item in which two EditTexts, one for a phone number and one for a
 * business number, are checked as they change, and the matching RoundLayout outline and error
 * TextView are restyled to match. Every text change ends in notifyChange. notifyChange reads the
 * checked radio button, the matching field and the selected state of tvSaveThisForNext, and passes
 * them to savedListener. Editor actions that carry a key-down event hide the soft keyboard, clear
 * focus from both fields and recolor the outline from the error text then showing.
 * restoreSavedInfo swaps the saved summary for the input form and refills it from savedInfo. The
 * companion binder builds the view binding by ID and fails if any required child view is missing.
 */
package app.epoxy

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.base.ui.ViewBindingHolder
import app.epoxy.CashReceiptData
import kr.co.quavorix.brandi_app.databinding.EpoxyItemFastPayCashReceiptBinding
import app.home3.SwitchedClickAction
import app.order2.OrderControllerTripleFunction
import app.dialog.postDelayedAction
import app.util.makeBold
import app.util.makeNormal
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.view.round.RoundLayout

/**
 * 현금영수증 신청용 뷰
 */
class CashReceiptModel : ViewBindingHolder<EpoxyItemFastPayCashReceiptBinding>(CashReceiptBinder) {

    /**
     * Receives the save flag, receipt type and number on every notifyChange. While it is null, the
     * safe call in notifyChange skips the callback and nothing is reported.
     */
    var savedListener: OrderControllerTripleFunction? = null
    /**
     * Read only by restoreSavedInfo. A null value or type PERSONAL selects the phone branch there,
     * and any other type selects the business branch.
     */
    var savedInfo: CashReceiptData? = null

    /**
     * Reads only the field that matches the checked radio button, so text left in the other field
     * is never reported. Example: with rbPersonalReceipt checked and etPhoneNumber holding
     * 01012345678, the listener gets (tvSaveThisForNext.isSelected, PERSONAL, "01012345678").
     */
    fun notifyChange() {
        // Anything other than a checked rbPersonalReceipt, including neither button being checked,
        // counts as BUSINESS.
        val type =
            if (binding.rbPersonalReceipt.isChecked) CashReceiptData.ReceiptType.PERSONAL else CashReceiptData.ReceiptType.BUSINESS
        val number =
            if (binding.rbPersonalReceipt.isChecked) binding.etPhoneNumber.text.toString() else binding.etBusinessNumber.text.toString()
        savedListener?.invoke(binding.tvSaveThisForNext.isSelected, type, number)
    }

    /**
     * Every step dereferences binding, so this must run only once binding is available. Watchers
     * are added, not replaced, so each extra call would stack another set of them on the same
     * views.
     */
    override fun initView() {
        with(binding) {
            // These local aliases are captured by the listeners below. The local tvBusiness holds
            // tvErrorBusiness and shadows the binding's own tvBusiness, which is why that view is
            // later reached through this@with.
            val tvBusiness = tvErrorBusiness
            val rlPhone = rlPhoneNo
            val tvPhoneError = tvError
            etPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                // Styling is skipped for a null Editable, but notifyChange still runs on every
                // call, so the listener always sees the newest text.
                override fun afterTextChanged(editable: Editable?) {
                    // Null check done through a one-element array. checkNotNull below then lets
                    // the compiler treat editable as non-null.
                    if (!arrayOf<Any?>(editable).contains(null)) {
                        checkNotNull(editable)
                        // 01로 시작하는 10자리 이상의 번호만 유효
                        if (editable.startsWith("01") && editable.isNotEmpty() && editable.length > 9) {
                            // Example: 0101234567 (10 characters) reaches this branch, while
                            // 010123456 (9 characters) and 0212345678 (wrong prefix) do not. A
                            // valid number resets the outline and hides the error whether or not
                            // the field has focus.
                            rlPhone.strokeLineColor = Color.parseColor("#F2F3F5")
                            tvPhoneError.visibility = View.GONE
                        } else {
                            // Invalid text is flagged only while the field has focus. A setText on
                            // an unfocused field, as in restoreSavedInfo, therefore leaves the
                            // previous outline and error untouched.
                            if (etPhoneNumber.hasFocus()) {
                                rlPhone.strokeLineColor = Color.parseColor("#EC0000")
                                tvPhoneError.visibility = View.VISIBLE
                                // Empty input and wrong input get different messages. The
                                // editor-action handler compares against the exact wrong-input
                                // string, so changing that text means changing it in both places.
                                if (editable.isEmpty()) {
                                    tvPhoneError.text = "휴대폰 번호를 입력해 주세요."
                                } else {
                                    tvPhoneError.text = "휴대폰 번호가 올바르지 않습니다."
                                }
                            }
                        }
                    }
                    notifyChange()

                }

            })
            // A second watcher on the same field switches it between makeNormal and makeBold. Both
            // watchers run on each edit.
            etPhoneNumber.addTextChangedListener(ClearVisibilityWatcher(etPhoneNumber))
            val editText = etPhoneNumber
            val tvPhoneErrorOnAction = tvError
            // An action with a null event is consumed with no other work. A key-down event hides
            // the keyboard and clears focus from both fields. Any other key action returns false
            // and is not consumed.
            etPhoneNumber.setOnEditorActionListener { v, _, event ->
                if (event == null) {
                    return@setOnEditorActionListener true

                }

                if (event.action == KeyEvent.ACTION_DOWN) {
                    val imm =
                        root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    v.clearFocus()
                    etBusinessNumber.clearFocus()
                    // The outline is recomputed after focus is dropped. Blank text and any text
                    // not showing the wrong-input message get #E1E2E4, not the #F2F3F5 the watcher
                    // sets for valid text. The #EC0000 outline stays only while the wrong-input
                    // message is visible.
                    if (editText.text.isNullOrBlank()) {
                        rlPhoneNo.strokeLineColor = Color.parseColor("#E1E2E4")
                    } else if (tvPhoneErrorOnAction.isVisible && tvPhoneErrorOnAction.text.toString() == "휴대폰 번호가 올바르지 않습니다.") {
                        rlPhoneNo.strokeLineColor = Color.parseColor("#EC0000")
                    } else {
                        rlPhoneNo.strokeLineColor = Color.parseColor("#E1E2E4")
                    }

                    return@setOnEditorActionListener true
                }
                false
            }
            // Follows the same pattern as the phone watcher, but the only rule is length. Example:
            // 1234567890 is accepted and 123456789 is flagged, and no prefix or digit check is
            // made.
            etBusinessNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    if (!arrayOf<Any?>(editable).contains(null)) {
                        checkNotNull(editable)
                        // 10자리 이상 입력되어야 유효
                        if (editable.isEmpty() || editable.length <= 9) {
                            // As with the phone field, errors appear only while this field has
                            // focus.
                            if (etBusinessNumber.hasFocus()) {
                                rlBusinessNo.strokeLineColor = Color.parseColor("#EC0000")
                                tvErrorBusiness.visibility = View.VISIBLE
                                if (editable.isEmpty()) {
                                    tvErrorBusiness.text = "사업자등록번호를 입력해 주세요."
                                } else {
                                    tvErrorBusiness.text = "사업자등록번호가 올바르지 않습니다."
                                }
                            }
                        } else {
                            rlBusinessNo.strokeLineColor = Color.parseColor("#F2F3F5")
                            tvErrorBusiness.visibility = View.GONE
                        }
                    }

                    // Runs even when the business radio is not checked. In that case notifyChange
                    // reports the phone field instead.
                    notifyChange()
                }

            })
            // Written as an expression, so the if/else value is the lambda's result. A null event
            // returns true and a non-key-down event returns false, the same as for the phone
            // field.
            etBusinessNumber.setOnEditorActionListener { v, _, event ->
                if (event == null) {
                    true
                } else {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val imm =
                            root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        etPhoneNumber.clearFocus()
                        v.clearFocus()
                        // tvBusiness here is the local alias of tvErrorBusiness, so this reads the
                        // business error text.
                        if (etBusinessNumber.text.isNullOrBlank()) {
                            rlBusinessNo.strokeLineColor = Color.parseColor("#E1E2E4")
                        } else if (tvBusiness.isVisible && tvBusiness.text.toString() == "사업자등록번호가 올바르지 않습니다.") {
                            rlBusinessNo.strokeLineColor = Color.parseColor("#EC0000")
                        } else {
                            rlBusinessNo.strokeLineColor = Color.parseColor("#E1E2E4")
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            // Adds the same makeNormal/makeBold switch that the phone field uses.
            etBusinessNumber.addTextChangedListener(ClearButtonWatcher(etBusinessNumber))
            tvPersonal.postDelayedAction(1_000, SwitchedClickAction(2, this@with))
            
            // this@with is required because the local tvBusiness declared above shadows the
            // binding property.
            this@with.tvBusiness.postDelayedAction(1_000, ClickAction(0, this@with))
            // restoreSavedInfo sets isChecked on these radio buttons, which fires these
            // checked-change listeners whenever the state actually changes.
            rbPersonalReceipt.setOnCheckedChangeListener(
                PhoneNumberSwitchListener(
                    this@with,
                    this@CashReceiptModel
                )
            )
            rbBusinessRecipt.setOnCheckedChangeListener(
                BusinessNoToggleListener(
                    this@with,
                    this@CashReceiptModel
                )
            )
            tvSaveThisForNext.postDelayedAction(1_000, ToggleSelectedAction(this@with, this@CashReceiptModel))
            // The change button leaves the saved summary for the input form.
            rlChange.postDelayedAction(1_000) { restoreSavedInfo() }
        }
    }

    /**
     * Calls makeNormal only when the new text is non-null and empty. Null text fails the == true
     * test and falls through to makeBold.
     */
    private class ClearButtonWatcher(
        private val editText: EditText,
    ) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text?.isEmpty() == true) {
                editText.makeNormal()
            } else {
                editText.makeBold()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    /**
     * Behaves the same as ClearButtonWatcher and is attached to etPhoneNumber.
     */
    private class ClearVisibilityWatcher(
        private val editText: EditText,
    ) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text?.isEmpty() == true) {
                editText.makeNormal()
            } else {
                editText.makeBold()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}

    }

    /**
     * Shows the input form, hides the saved summary, then checks and clicks the radio button for
     * savedInfo's type and fills the matching field. Setting the text fires that field's watchers,
     * which restyle it according to its focus and end in notifyChange.
     */
    fun restoreSavedInfo() {
        binding.let {
            val etPhoneNumber = it.etPhoneNumber
            val rbPersonalReceipt = it.rbPersonalReceipt
            val etBusinessNumber = it.etBusinessNumber
            val rbBusinessRecipt = it.rbBusinessRecipt
            val clInputInfo = it.clInputInfo
            clInputInfo.isVisible = true
            val clSavedInfo = it.rlSavedInfo
            clSavedInfo.isVisible = false
            if (savedInfo != null && savedInfo?.type != CashReceiptData.ReceiptType.PERSONAL) {
                // Setting isChecked runs the checked-change listener on a state change.
                // callOnClick then runs any click listener set on the button.
                rbBusinessRecipt.isChecked = true
                rbBusinessRecipt.callOnClick()
                etBusinessNumber.setText(savedInfo?.number)
                // Puts the cursor after the restored text. The ?: 0 covers a null Editable.
                etBusinessNumber.setSelection(etBusinessNumber.text?.length ?: 0)
            } else {
                rbPersonalReceipt.isChecked = true
                rbPersonalReceipt.callOnClick()
                etPhoneNumber.setText(savedInfo?.number)
                etPhoneNumber.setSelection(etPhoneNumber.text?.length ?: 0)
            }
        }
    }

    /**
     * Passed to the ViewBindingHolder constructor as the binder. Each child is looked up with
     * ViewBindings.findChildViewById, in order, and the first one missing throws a
     * NullPointerException naming its resource. The lookups for rl_save and view_under_line keep
     * no result, but those views must still exist.
     */
    companion object CashReceiptBinder : (View) -> EpoxyItemFastPayCashReceiptBinding {
        override fun invoke(root: View): EpoxyItemFastPayCashReceiptBinding {
            val clBusinessNULL = ViewBindings.findChildViewById<View>(root, R.id.cl_businessNo) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cl_businessNo)}")
            val clInputinfo = ViewBindings.findChildViewById<View>(root, R.id.cl_input_info) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cl_input_info)}")
            val clPhoneno = ViewBindings.findChildViewById<View>(root, R.id.cl_phoneNo) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cl_phoneNo)}")
            val etBusinessNumberNull = ViewBindings.findChildViewById<View>(root, R.id.et_business_number) as EditText?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.et_business_number)}")
            val etPhoneNumberNull = ViewBindings.findChildViewById<View>(root, R.id.et_phone_number) as EditText?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.et_phone_number)}")
            val rbBusinessRecipt = ViewBindings.findChildViewById<View>(root, R.id.rb_business_recipt) as RadioButton?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rb_business_recipt)}")
            val rbPersonalReceipt = ViewBindings.findChildViewById<View>(root, R.id.rb_personal_receipt) as RadioButton?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rb_personal_receipt)}")
            val rlBusinessNo = ViewBindings.findChildViewById<View>(root, R.id.rl_business_no) as RoundLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rl_business_no)}")

            val rlChange = ViewBindings.findChildViewById<View>(root, R.id.rl_change) as RoundLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rl_change)}")
            val rlPhoneNo = ViewBindings.findChildViewById<View>(root, R.id.rl_phone_no) as RoundLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rl_phone_no)}")
            ViewBindings.findChildViewById<View>(root, R.id.rl_save) as RoundLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rl_save)}")
            val rlSavedInfo = ViewBindings.findChildViewById<View>(root, R.id.rl_saved_info) as RoundLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rl_saved_info)}")
            val tvBusinessNull = ViewBindings.findChildViewById<View>(root, R.id.tv_business) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_business)}")
            val tvErrorNULL = ViewBindings.findChildViewById<View>(root, R.id.tv_error) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_error)}")
            val tvErrorBusinessNull = ViewBindings.findChildViewById<View>(root, R.id.tv_error_business) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_error_business)}")
            val tvPersonalNull = ViewBindings.findChildViewById<View>(root, R.id.tv_personal) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_personal)}")
            val tvSaveInfoNumberNull = ViewBindings.findChildViewById<View>(root, R.id.tv_save_info_number) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_save_info_number)}")
            val tvSaveInfoTypeNull = ViewBindings.findChildViewById<View>(root, R.id.tv_save_info_type) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_save_info_type)}")
            val tvSaveThisForNextNull = ViewBindings.findChildViewById<View>(root, R.id.tv_save_this_for_next) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_save_this_for_next)}")
            ViewBindings.findChildViewById<View>(root, R.id.view_under_line) as View?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_under_line)}")
            // root must itself be a ConstraintLayout or the cast throws. The arguments are
            // positional, so their order must match the binding constructor's parameters.
            return EpoxyItemFastPayCashReceiptBinding(
                root as ConstraintLayout,
                clBusinessNULL,
                clInputinfo,
                clPhoneno,
                etBusinessNumberNull,
                etPhoneNumberNull,
                rbBusinessRecipt,
                rbPersonalReceipt,
                rlBusinessNo,
                rlChange,
                rlPhoneNo,
                rlSavedInfo,
                tvBusinessNull,
                tvErrorNULL,
                tvErrorBusinessNull,
                tvPersonalNull,
                tvSaveInfoNumberNull,
                tvSaveInfoTypeNull,
                tvSaveThisForNextNull
            )
        }

    }
}
