package app.page.handlers

import app.base.ui.PagerScreenEvent
import brandi.response.ReviewAdditionalInfoData

class ReviewWriteSizeListStateUpdater(
    val viewModel: ReviewSizeSelectionStore,
    val photoList: ArrayList<*>,
    val stateHolder: PagerScreenEvent
) : (ReviewAdditionalInfoData.DataBean) -> ReviewAdditionalInfoData.DataBean {

    /**
     * The passed-in data is ignored. The copy starts from the store's current data and replaces
     * only optionList and the selected option code from the ReviewEvent.
     */
    override fun invoke(sendState: ReviewAdditionalInfoData.DataBean): ReviewAdditionalInfoData.DataBean {
        return viewModel.state.data.get(viewModel).copy(
            optionList = photoList.toMutableList(),
            selectedOptionCode = (stateHolder as ReviewSizeSelectionEvent.ReviewEvent).option.code
        )
    }
}
