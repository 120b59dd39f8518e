/*
 * Maps any string to an empty one, ignoring its input.
 */
package app.dialog.filter

internal class ClearTextReducer : Function1<String, String> {
    override fun invoke(text: String): String = ""
}
