/*
 * Runs a click handler chosen by an integer kind, casting the untyped payload and owner fragment
 * to what that kind needs. Kind 0 closes a DialogBuilder confirm dialog: it logs an analytics
 * event for one login action, sends a result bundle and dismisses. Every other kind validates the
 * delivery address form field by field and stops at the first failure with a snackbar. If all
 * checks pass, it copies the trimmed values into the fragment's deliveryAddressesData and opens an
 * add or edit confirmation dialog according to the fragment's writeType.
 */
package app.consent2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kr.co.quavorix.brandi_app.databinding.ActivityDeliveryModifyBinding
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import app.epoxy.EditTextUtil
import storedetail.DeliveryWriteResultHandler
import app.delivery.order.DeliveryAddressResultHandler

/**
 * kind selects the branch, while payload and owner are typed Any and Fragment, so a mismatch
 * between kind and the objects passed shows up only as a ClassCastException when invoked.
 */
class ClickAction(
    val kind: Int,
    val payload: Any,
    val owner: Fragment,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val params = payload as DialogBuilder.ConfirmDialogParams
                val dialog = owner as DialogBuilder
                with(dialog) {
                    // The analytics event is logged only for SIGN_UP_CLOSE, but every login action
                    // still sends the result and dismisses.
                    if (params.loginAction == DialogBuilder.LoginDialogEvents.LoginAction.SIGN_UP_CLOSE) {
                        this.analytics.analytics.logEvent(
                            null,
                            "공통B_계속진행하기_click"
                        )
                    }
                    // The bundle carries isResult = true and the dialog's dataModel, and the
                    // result is sent before dismiss() is called.
                    sendResult(bundleOf("isResult" to true, "dataModel" to this.dataModel))
                    dismiss()
                }
            }

            else -> {
                // Any kind other than 0 is the delivery form: payload must be its binding and
                // owner a DeliveryWriteFragment.
                val binding = payload as ActivityDeliveryModifyBinding
                val fragment = owner as DeliveryWriteFragment
                with(fragment) {
                    val etDeliveryReceiver = binding.etRecipientName
                    // Checks run in a fixed order: recipient, phone parts, phone validity, address
                    // parts, then mustChange. Each failure returns before any value is stored, so
                    // only the first problem is reported. Whitespace-only input counts as empty
                    // because each field is trimmed first.
                    if (etDeliveryReceiver.text.toString().trim()
                            .isEmpty()
                    ) {
                        showFragmentSnackbar("수령인을 입력해주세요")
                        etDeliveryReceiver.requestFocus()
                        return
                    }

                    val etPhone1 = binding.etPhone01
                    val etPhone2 = binding.etPhone02
                    val etPhone3 = binding.etPhone03
                    // All three phone parts must be non-empty after trimming before the combined
                    // number is checked through addressInputs.
                    if (etPhone1.text.toString().trim()
                            .isEmpty() ||
                        etPhone2.text.toString().trim()
                            .isEmpty() ||
                        etPhone3.text.toString().trim().isEmpty()
                    ) {
                        showFragmentSnackbar("휴대폰 번호를 입력해주세요")
                        etDeliveryReceiver.requestFocus()
                        return
                    }

                    // A null addressInputs skips this check, and the stored phone number then
                    // becomes an empty string.
                    if (addressInputs?.isValid() == false) {
                        showFragmentSnackbar("휴대폰 번호를 확인해주세요")
                        etDeliveryReceiver.requestFocus()
                        return
                    }
                    val etAddressCode = binding.etRecipientAddress1
                    val etAddress = binding.etRecipientAddress2
                    val etAddressExtra = binding.etRecipientAddress3
                    // The detail address is checked after trimming, the same way it is stored.
                    if (etAddressCode.text.toString().trim().isEmpty() ||
                        etAddress.text.toString().trim().isEmpty() ||
                        etAddressExtra.text.toString().trim().isEmpty()
                    ) {
                        showFragmentSnackbar("배송지를 입력해주세요")
                        etDeliveryReceiver.requestFocus()
                        return
                    }

                    // mustChange blocks saving even when every field is filled, and this failure
                    // does not move focus.
                    if (mustChange) {
                        showFragmentSnackbar("도로명 주소로 수정해주세요.")
                        return
                    }

                    // Values are read from the fragment's current binding
                    val currentBinding = fragment.binding
                    val recipient =
                        EditTextUtil.getTrimmedText(currentBinding.etRecipientName)
                    val phoneNumber = addressInputs?.phoneNumber().orEmpty()
                    val postcode =
                        EditTextUtil.getTrimmedText(currentBinding.etRecipientAddress1)
                    val address =
                        EditTextUtil.getTrimmedText(currentBinding.etRecipientAddress2)
                    val extraAddress =
                        EditTextUtil.getTrimmedText(currentBinding.etRecipientAddress3)
                    val selected = currentBinding.btnDefaultDelivery.isSelected

                    // deliveryAddressesData is updated in place, including addressId and the
                    // default flag taken from btnDefaultDelivery's selected state, before either
                    // dialog is shown. A cancelled dialog therefore leaves these values in it.
                    val table = deliveryAddressesData
                    table.recipientName = recipient
                    table.recipientPhone = phoneNumber
                    table.recipientAddress1 = postcode
                    table.recipientAddress2 = address
                    table.recipientAddress3 = extraAddress
                    table.deliveryAddressId = addressId
                    table.isDefault = selected

                    // writeType ordinals 0 and 1 open the add dialog and 2 to 4 the edit dialog,
                    // each with its own result handler; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    when (writeType.ordinal) {
                        0, 1 -> {
                            // The add path passes 1 to DeliveryWriteResultHandler together with
                            // the fragment.
                            DialogBuilder.show(
                                this,
                                dialogParams = DialogBuilder.ConfirmDialogParams(
                                    title = "배송지를 추가 하시겠어요?\n최대 5개까지 저장돼요.",
                                    confirmText = "추가",
                                    cancelText = "취소",
                                    isCancel = true,
                                ),
                                resultHandler = DeliveryWriteResultHandler(
                                    1,
                                    this
                                )
                            )
                        }

                        2, 3, 4 -> {
                            DialogBuilder.show(
                                this,
                                dialogParams = DialogBuilder.ConfirmDialogParams(
                                    title = "배송지를 수정 하시겠습니까?\n수정된 주소는 복구되지 않습니다.",
                                    confirmText = "수정",
                                    cancelText = "취소",
                                    isCancel = true,
                                ),
                                resultHandler = DeliveryAddressResultHandler(
                                    this
                                )
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
