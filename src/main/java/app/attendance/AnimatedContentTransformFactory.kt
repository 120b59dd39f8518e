/*
 * Serves as a transitionSpec for AnimatedContent: it ignores the transition scope and always pairs
 * a default fadeIn with fadeOut, so every content change crossfades.
 */
package app.attendance

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object AnimatedContentTransformFactory : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(key: AnimatedContentTransitionScope<*>): ContentTransform {
        return ContentTransform(
            fadeIn(),
            fadeOut()
        )
    }
}
