/*
 * Decodes four lists of filter entries under the keys ages, styles, colors and orders. Each list
 * defaults to empty, so a missing key yields an empty list rather than a decoding error.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FilterBean")
data class FilterBean(

    @SerialName("ages")
    val ages: List<FilterBean.FilterEntity> = emptyList(),

    @SerialName("styles")
    val styles: List<FilterBean.FilterEntity> = emptyList(),

    @SerialName("colors")
    val colors: List<FilterBean.FilterEntity> = emptyList(),

    @SerialName("orders")
    val orders: List<FilterBean.FilterEntity> = emptyList()
) {

    /**
     * One filter entry whose fields are var and can be changed after decoding; when image_url is
     * missing, a default ImageUrlEntity with both fields null is used.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FilterBean.FilterEntity")
    data class FilterEntity(

        @SerialName("image_url")
        var imageUrl: ImageUrlEntity = ImageUrlEntity(),

        @SerialName("en_name")
        var enName: String? = null,

        @SerialName("name")
        var name: String? = null,

        @SerialName("id")
        var id: String? = null
    )

    /**
     * Holds the selected and normal strings, each null when its key is missing.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.FilterBean.ImageUrlEntity")
    data class ImageUrlEntity(

        @SerialName("selected")
        var selected: String? = null,

        @SerialName("normal")
        var normal: String? = null
    )
}
