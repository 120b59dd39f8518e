/*
 * Reducer returning a copy of a password field with warningText emptied.
 */
package app.passwordpage

class ClearPasswordAction : (PasswordField) -> PasswordField {
    override fun invoke(beforeState: PasswordField): PasswordField {
        return beforeState.copy(warningText = "")
    }// 오류메시지를 초기화한다.
}
