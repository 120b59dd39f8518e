package app.ui.action

import actionsheet.RequestLauncher
import brandi.response.InquiriesListData

/**
 * A product's picture in my Q&A list: opens the product page (RequestLauncher), its referral
 * carrying placeholder (none from this list).
 */
class ActionItemBuilder(val placeholder: String? = null) : (InquiriesListData.DataBean.ProductBean) -> Unit {
    override fun invoke(product: InquiriesListData.DataBean.ProductBean) {
        RequestLauncher(product, this).invoke()
    }
}
