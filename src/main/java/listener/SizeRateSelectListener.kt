package listener

import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean

/**
 * Hears a tap on a size rating option: the option, and whether a size rating was already chosen
 * when it was tapped.
 */
typealias SizeRateSelectListener = (AddBean, Boolean) -> Unit
