/*
 * Makes lazy-list keys from the row position alone: "product" plus index.
 */
package app.page.best

class ProductKeyFactory : (Int, List<Any?>) -> String {
    override fun invoke(index: Int, item: List<Any?>): String = "product$index"
}
