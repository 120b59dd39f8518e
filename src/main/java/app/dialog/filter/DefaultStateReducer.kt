/*
 * Maps any ResetLevel input to ResetLevel.NONE and ignores the argument.
 */
package app.dialog.filter

class DefaultStateReducer : (ResetLevel) -> Any? {
    override fun invoke(p: ResetLevel): Any? = ResetLevel.NONE
}
