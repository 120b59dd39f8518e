/*
 * Holds four composable-lambda wrappers, each built once around a stateless object that emits one
 * composable with a modifier made from a fixed value: 232, 48, 84 and 84. Because they are vals of
 * an object, every list that uses them shares the same instances.
 */
package app.bookmark.main

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object BookmarkSpacerLambdas {
    /**
     * BookmarkLazyColumnBuilder adds this one as the single trailing item after the folder rows.
     */
    val spacerLargeItem = c1.a_2(false, 331592574, BookmarkSpacerLargeContent)
    val spacerSmallItem = c1.a_2(false, 1711671361, BookmarkSpacerSmallContent)
    val spacerMediumItem = c1.a_2(false, -953330080, BookmarkSpacerMediumContent)
    /**
     * This differs from spacerMediumItem only in its wrapper's numeric argument. Both contents use
     * 84.
     */
    val spacerMediumItemAlt = c1.a_2(false, 676635775, BookmarkSpacerMediumAltContent)

    /**
     * This content takes a g0.d_2 scope, while the other three take h0.y_2, so it fits a different
     * item scope. Like the others, it ignores its scope and the incoming int.
     */
    private object BookmarkSpacerLargeContent : Function3<g0.d_2, Composer, Int, Unit> {
        override fun invoke(
            lazyItemScope: g0.d_2,
            composer: Composer,
            stableProviderState: Int,
        ) {
            f0.y1_2.a(androidx.compose.foundation.layout.h_2.d(Modifier, 232f), composer)
        }
    }

    private object BookmarkSpacerSmallContent : Function3<h0.y_2, Composer, Int, Unit> {
        override fun invoke(
            lazyItemScope: h0.y_2,
            composer: Composer,
            stableProviderState: Int,
        ) {
            f0.y1_2.a(androidx.compose.foundation.layout.h_2.d(Modifier, 48f), composer)
        }
    }

    private object BookmarkSpacerMediumContent : Function3<h0.y_2, Composer, Int, Unit> {
        override fun invoke(
            lazyItemScope: h0.y_2,
            composer: Composer,
            stableProviderState: Int,
        ) {
            f0.y1_2.a(androidx.compose.foundation.layout.h_2.d(Modifier, 84f), composer)
        }
    }

    private object BookmarkSpacerMediumAltContent : Function3<h0.y_2, Composer, Int, Unit> {
        override fun invoke(
            lazyItemScope: h0.y_2,
            composer: Composer,
            stableProviderState: Int,
        ) {
            f0.y1_2.a(androidx.compose.foundation.layout.h_2.d(Modifier, 84f), composer)
        }
    }
}
