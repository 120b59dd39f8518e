/*
 * Models a points response: a required Data payload plus optional error details in meta, inherited
 * from BaseResponse.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PointAllData")
data class PointAllData(
    val data: Data,
    override val meta: ErrorDetail?,
): BaseResponse(){
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.PointAllData.Data")
    data class Data(
        @SerialName("user_point")
        val userPoint: Int = 0,
        @SerialName("extinction_point")
        val extinctionPoint: Int = 0,
        val points: List<PointListItem>? = null,
    ) {
        override fun toString(): String {
            return "Data(user_point=$userPoint, extinction_point=$extinctionPoint, points=$points)"
        }
    }
}
