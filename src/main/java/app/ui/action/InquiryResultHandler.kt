package app.ui.action

import android.os.Bundle

/**
 * The answer of the delete confirm dialog: a confirmed delete (isResult true) deletes the inquiry.
 */
class InquiryResultHandler(
    private val listScreen: MyQaListScreen,
    private val inquiryType: String,
    private val inquiryId: String,
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        if (result.getBoolean("isResult")) {
            listScreen.viewModel.sendEvent(InquiryContract.Event.DeleteInquiry(inquiryType, inquiryId))
        }
    }
}
