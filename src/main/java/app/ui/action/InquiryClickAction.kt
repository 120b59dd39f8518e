/*
 * Turns a tap on an inquiry row into an OpenInquiryAnswer event sent to the list screen's view
 * model.
 */
package app.ui.action

import brandi.response.InquiriesListData

class InquiryClickAction(private val listScreen: MyQaListScreen) : (InquiriesListData.DataBean) -> Unit {
    override fun invoke(inquiry: InquiriesListData.DataBean) {
        val event = InquiryContract.Event.OpenInquiryAnswer(inquiry)
        listScreen.viewModel.sendEvent(event)
    }
}
