/*
 * String mapper that returns an empty string whatever it receives.
 */
package app.dialog.filter

internal class EmptyStringMapper : Function1<String, String> {
  override fun invoke(state: String): String = ""
}
