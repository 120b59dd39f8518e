/*
 * Serializable holder of two category filter lists, all and today, each defaulting to an empty
 * list when absent.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CategoryFilterData.DataBean")
data class CategoryFilterData(
    @JvmField val all: List<CategoryFilterData2> = arrayListOf(),
    @JvmField val today: List<CategoryFilterData2> = arrayListOf()
)
