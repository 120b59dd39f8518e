package app.bookmark.main

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/**
 * Spacer item lambdas built once when the object initializes, so every list reuses the same
 * instances.
 */
internal object BookmarkSpacerLambdas {
    val spacerLargeItem = composableLambdaInstance(331592574, false, BookmarkSpacerLargeContent)
    val spacerSmallItem = composableLambdaInstance(1711671361, false, BookmarkSpacerSmallContent)
    val spacerMediumItem = composableLambdaInstance(-953330080, false, BookmarkSpacerMediumContent)
    /**
     * Passes the same 84f as spacerMediumItem but is a separate lambda with its own numeric
     * argument.
     */
    val spacerMediumItemAlt = composableLambdaInstance(676635775, false, BookmarkSpacerMediumAltContent)

    /**
     * The four contents differ only in the value given to h_2.d (232f, 48f, 84f, 84f). The large
     * one takes a LazyItemScope scope; the rest take h0.y_2.
     */
    private object BookmarkSpacerLargeContent : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(
            lazyItemScope: LazyItemScope,
            composer: Composer,
            stableProviderState: Int,
        ) {
            f0.y1_2.a(Modifier.height(232f.dp), composer)
        }
    }

    private object BookmarkSpacerSmallContent : Function3<h0.y_2, Composer, Int, Unit> {
        override fun invoke(
            lazyItemScope: h0.y_2,
            composer: Composer,
            stableProviderState: Int,
        ) {
            f0.y1_2.a(Modifier.height(48f.dp), composer)
        }
    }

    private object BookmarkSpacerMediumContent : Function3<h0.y_2, Composer, Int, Unit> {
        override fun invoke(
            lazyItemScope: h0.y_2,
            composer: Composer,
            stableProviderState: Int,
        ) {
            f0.y1_2.a(Modifier.height(84f.dp), composer)
        }
    }

    private object BookmarkSpacerMediumAltContent : Function3<h0.y_2, Composer, Int, Unit> {
        override fun invoke(
            lazyItemScope: h0.y_2,
            composer: Composer,
            stableProviderState: Int,
        ) {
            f0.y1_2.a(Modifier.height(84f.dp), composer)
        }
    }
}
