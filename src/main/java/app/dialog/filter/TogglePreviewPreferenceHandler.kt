package app.dialog.filter

/**
 * Persists the preview switch state and sends it to the ViewModel.
 *
 * @param state the new on/off state of the preview switch; `true` = visible, `false` = hidden
 */
internal fun BottomFilterScreen.togglePreviewPreference(state: Boolean) {
    // The key must match the one read back elsewhere to restore the switch.
    val prefs = viewModel.filterRepository.preferenceHolder.preferences
    val edit = prefs.edit()
    edit.putBoolean("is_filter_preview_visible", state)
    // apply() writes asynchronously, so the event is sent without waiting for disk.
    edit.apply()
    viewModel.sendEvent(FilterIntent.FilterAction.TogglePreviewSwitch(state))
}
