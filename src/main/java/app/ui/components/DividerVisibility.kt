package app.ui.components

import app.base.list.FilterRepositoryHolder

/**
 * Whether a sticky selector row draws its bottom divider: only when it has a start spacer and
 * sits stuck at the top of its list, that is, the list's first visible item carries the row's
 * key. Without a list holder the row is never stuck.
 */
class DividerVisibility(
    private val showStartSpacer: Boolean,
    private val key: String,
    private val holder: FilterRepositoryHolder?,
) : () -> Boolean {
    override fun invoke(): Boolean =
        showStartSpacer && holder?.firstVisibleItem()?.key == key
}
