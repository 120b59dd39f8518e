/*
 * A list mapping function that ignores its input and always returns an empty list.
 */
package app.orderhistory

class StateSender : (List<Any?>) -> List<Any?> {
	override fun invoke(adapterList: List<Any?>): List<Any?> {
		return emptyList()
	}
}
