/*
 * Maps any string to an empty one, ignoring its input.
 */
package app.dialog.filter

internal class EmptyStringReducer : Function1<String, String> {
    override fun invoke(value: String): String = ""
}
