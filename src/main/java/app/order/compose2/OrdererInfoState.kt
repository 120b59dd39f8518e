package app.order.compose2

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Starts with empty fields, no focus and timer status NONE. Each input event replaces one field
 * through copy.
 */
data class OrdererInfoState(
    val guestVerificationState: TimerStatus = TimerStatus.NONE,
    val guestVerificationNumber: TextFieldValue = TextFieldValue(),
    val ordererName: TextFieldValue = TextFieldValue(),
    val ordererPhoneNumber: TextFieldValue = TextFieldValue(),
    val ordererEmail: TextFieldValue = TextFieldValue(),
    /** The orderer's name in Latin letters and personal customs code, which overseas orders need. */
    val ordererEnglishName: TextFieldValue = TextFieldValue(),
    val ordererCodeNumber: TextFieldValue = TextFieldValue(),
    val isFocusName: Boolean = false,
    val isFocusPhoneNumber: Boolean = false,
    val isFocusEmail: Boolean = false,
)
