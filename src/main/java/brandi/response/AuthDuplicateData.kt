package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The answer to an e-mail duplicate check. The e-mail that was checked is not part of the answer;
 * the caller stores it here after the check.
 */
@Serializable
data class AuthDuplicateData(
    val data: DataEntity = DataEntity(),
    override val meta: ErrorDetail? = null
) : BaseResponse() {

    @Transient
    var email: String? = null

    @Serializable
    data class DataEntity(
        @SerialName("is_duplicate")
        val isDuplicate: Boolean = false
    )
}
