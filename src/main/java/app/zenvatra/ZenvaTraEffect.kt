package app.zenvatra

import app.base.ui.Tagged

/** One-off effects of the bookmarked-store screen (ZenvaTraScreen collects them). */
sealed class ZenvaTraEffect : Tagged {
    data class ShowToast(val message: String) : ZenvaTraEffect()
}
