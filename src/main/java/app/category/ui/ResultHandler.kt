/*
 * A single function object whose kind picks both how target is cast and what it does with the
 * argument; a kind used with the wrong target or argument type throws ClassCastException.
 */
package app.category.ui

import android.os.Bundle
import android.os.Parcelable
import brandi.response.ProductListData
import brandi.response.ProductListWithIdList
import brandi.response.ReviewAdditionalInfoData
import app.model.Result
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

class ResultHandler(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Whether the category list carries an ad; false when data, meta or its ad info is missing.
            0 -> ((target as Result.Success<*>).data as ProductListData?)?.meta?.advertisementInfo?.isCategoryAd ?: false
            // Kind 1 needs a Bundle argument and sends the size event only when the saved-size
            // flag is set; it returns Unit.
            1 -> (target as ReviewWriteScreen).let {
                val bundle = p1 as Bundle
                if (bundle.getBoolean("IS_USER_SAVED_SIZE")) {
                    val size = bundle.getParcelable<Parcelable>("user_size_data") as? ReviewAdditionalInfoData.DataBean
                    it.viewModel.sendEvent(ReviewWriteEvent.SetSizeEvent(size))
                }
            }
            // Kind 2 returns target and ignores the argument.
            2 -> target
            3 -> (target as ProductListWithIdList.DataBean).products
            else -> (target as RequestModifyFragment).let {
                val bundle = p1 as Bundle
                if (bundle.getBoolean("isResult", false)) {
                    it.scrollTop()
                }
            }
        }
}
