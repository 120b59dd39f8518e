package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Search suggestions for a typed keyword: plain keywords first, then matching stores. keyword is
 * not part of the JSON; the caller sets it to the text the suggestions were asked for.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AutoCompleteData")
data class AutoCompleteData(
    val data: DataBean = DataBean(),
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Transient
    var keyword: String? = null

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.AutoCompleteData.DataBean")
    data class DataBean(
        val autocomplete: List<String> = emptyList(),
        val stores: List<BookMarkRoute.Seller>? = null,
    )
}
