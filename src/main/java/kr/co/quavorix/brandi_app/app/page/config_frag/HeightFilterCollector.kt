/*
 * Forwards height text values downstream only while the height field has focus, clearing its
 * warning on every value.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import kotlinx.coroutines.flow.FlowCollector

@Suppress("ClassName")
class HeightFilterCollector(private val downstream: FlowCollector<CharSequence>, private val fragment: ProfileEditFragment) : FlowCollector<CharSequence> {

    override suspend fun emit(value: CharSequence) {
        fragment.clearFieldError(fragment.requireBinding().etHeight, fragment.requireBinding().tvHeightWarning)
        // Unlike the email collector, no input-state refresh runs before this check.
        if (fragment.requireBinding().etHeight.isFocused)
            downstream.emit(value)
    }
}
