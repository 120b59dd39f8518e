package app.compose

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The scope a screen's lazy column hands to the code that adds its items (CoreLazyColumn's
 * content): the Compose lazy list scope itself.
 */
typealias CoreLazyScope = LazyListScope
