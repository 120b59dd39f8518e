/*
 * Decodes a response that carries splash and login image URLs, each split into separate ios and
 * android strings. Every property is nullable and defaults to null, so absent JSON keys decode
 * without error and callers must handle null at both levels.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ImageBean")
data class ImageBean(
    @SerialName("splash_image_url")
    val splashImageUrl: SplashImageUrlBean? = null,
    @SerialName("login_image_url")
    val loginImageUrl: LoginImageUrlBean? = null
) {

    /**
     * Same shape as LoginImageUrlBean below, but a distinct type, so the two cannot be swapped by
     * mistake.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ImageBean.SplashImageUrlBean")
    data class SplashImageUrlBean(
        @SerialName("ios")
        val ios: String? = null,
        @SerialName("android")
        val android: String? = null
    )

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.ImageBean.LoginImageUrlBean")
    data class LoginImageUrlBean(
        @SerialName("ios")
        val ios: String? = null,
        @SerialName("android")
        val android: String? = null
    )
}
