package event

/**
 * The orderer form's phone certification: with a null code it asks for an SMS code to be sent to
 * the phone, with the code the user typed it checks that code.
 */
fun interface OnPhoneValid {
    fun invoke(phone: String, certCode: String?)
}
