/*
 * Turns an index into callback(index, items[index]); an index outside items throws.
 */
package app.bookmark.folder

import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

class IndexedItemLambda(
  val callback: ((Int, ProductDataTable) -> Any),
  val items: List<ProductDataTable>
) : ((Int) -> Any) {

  override fun invoke(index: Int): Any {
    return callback.invoke(index, items[index])
  }
}
