/*
 * Function object that ignores its input string and always returns an empty string.
 */
package storedetail

class EmptyStringSelector: (String) -> String {
    override fun invoke(value: String) = ""
}
