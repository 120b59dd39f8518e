/*
 * Drives ChangePasswordNeedViewModel through PasswordEvents against the rule's api. Before each
 * test, a member is logged in and the need_change_password preference is set to true, and only
 * then is the model built. With the right current password, the flag clears, the access token is
 * replaced with one the api maps to a member, and the new password logs in. A wrong one puts a
 * warning on the current-password field and leaves the flag and the stored password as they were.
 * Field edits are checked to refuse text the password rules reject.
 */
package kr.co.quavorix.brandi_app.app.page.password_act

import androidx.compose.ui.text.input.TextFieldValue
import app.data.CashReceiptData
import app.passwordpage.PasswordFieldPosition
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import standin.StandInRule
import standin.idleUntil

/** Changing the password (PUT users/self/password) through ChangePasswordNeedViewModel as RootApplication's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordNeedViewModelTest {
    @get:Rule val standIn = StandInRule()
    private val api get() = standIn.api
    /**
     * lateinit: both are assigned in start before every test, so a read before that throws.
     */
    private lateinit var session: CashReceiptData
    private lateinit var model: ChangePasswordNeedViewModel

    @Before
    fun start() {
        session = KoinPlatform.getKoin().get()
        // The token login returns is stored as the session's accessToken, so requests run as this
        // member.
        session.accessToken = api.state.login("member@example.com", "standin-pass")
        // commit writes at once, unlike apply, so the flag is in place before the model is fetched
        // on the next line.
        session.prefs.edit().putBoolean("need_change_password", true).commit()
        model = KoinPlatform.getKoin().get()
    }

    @Test
    fun aMemberChangesTheirPasswordAndKeepsTheNewSession() {
        // Kept to show that the change replaces the token, not only the password.
        val before = session.accessToken
        model.onEvent(PasswordEvent.RequestChangePassword("standin-pass", "new-pass-1!"))
        // The flag is read with a default of true, so a missing key still counts as needing a
        // change; the wait ends only once it is written false.
        idleUntil { !session.prefs.getBoolean("need_change_password", true) }
        assertFalse(session.prefs.getBoolean("need_change_password", true))
        assertNotEquals(before, session.accessToken)
        assertNotNull(api.state.memberFor(session.accessToken))
        assertNotNull(api.state.login("member@example.com", "new-pass-1!"))
    }

    @Test
    fun aWrongCurrentPasswordIsMarkedOnItsFieldAndChangesNothing() {
        val field = model.passwordFields.currentPasswordField
        model.onEvent(PasswordEvent.RequestChangePassword("wrong-pass", "new-pass-1!"))
        // The warning is read through the field's state; an empty warningText means no warning is
        // shown.
        idleUntil { field.get(model).warningText.isNotEmpty() }
        assertTrue(field.get(model).warningText.isNotEmpty())
        assertTrue(session.prefs.getBoolean("need_change_password", false))
        // login gives null for a pair it does not know, so the new password was never stored.
        assertNull(api.state.login("member@example.com", "new-pass-1!"))
        assertEquals("standin-pass", api.state.members.first().password)
    }

    /** The new password's field takes no character outside the allowed classes and no 21st character. */
    @Test
    fun aNewPasswordTheRulesRefuseIsNotTaken() {
        // The first edit is the only one kept. The second has spaces, and the third pads the
        // 11-character "new-pass-1!" with x up to 21 characters. Each refused edit leaves the text
        // at "new-pass-1!".
        model.onEvent(PasswordEvent.UpdatePasswordText(PasswordFieldPosition.NEW_PASSWORD, TextFieldValue("new-pass-1!")))
        model.onEvent(PasswordEvent.UpdatePasswordText(PasswordFieldPosition.NEW_PASSWORD, TextFieldValue("new pass 1!")))
        model.onEvent(PasswordEvent.UpdatePasswordText(PasswordFieldPosition.NEW_PASSWORD, TextFieldValue("new-pass-1!".padEnd(21, 'x'))))
        assertEquals("new-pass-1!", model.passwordFields.newPasswordField.get(model).passwordText.text)
    }
}
