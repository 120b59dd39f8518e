/*
 * Wraps a downstream collector so every email text value first clears the email warning and
 * refreshes the field's input state.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import kotlinx.coroutines.flow.FlowCollector

import util.EditTextUtils

@Suppress("ClassName")
class EmailFilterCollector(private val downstream: FlowCollector<CharSequence>, private val fragment: ProfileEditFragment) : FlowCollector<CharSequence> {

    override suspend fun emit(value: CharSequence) {
        fragment.clearFieldError(fragment.requireBinding().etEmail, fragment.requireBinding().tvEmailWarning)
        EditTextUtils.updateInputState(fragment.requireBinding().etEmail)
        // Values arriving while the field is unfocused still reset the warning but are not passed
        // on.
        if (fragment.requireBinding().etEmail.isFocused)
            downstream.emit(value)
    }
}
