/*
 * Holds one effect, ScrollToKeyEffect, which carries a key of any type to scroll to.
 */
package app.callbacks3

import app.base.ui.Tagged

sealed class FilterEffect : Tagged {
    data class ScrollToKeyEffect(val key: Any) : FilterEffect()
}
