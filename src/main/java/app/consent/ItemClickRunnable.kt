/*
 * Forwards a row click to the holder's type callback with the id of the item at the stored
 * position, and does nothing if either value is null.
 */
package app.consent

class ItemClickRunnable(
    private val holder: QnaTypeAdapter.QnaTypeViewHolder,
    private val adapter: QnaTypeAdapter,
    val position: Int,
) : () -> Unit {
    override fun invoke() {
        val onTypeClick = holder.onTypeClick
        val typeId = adapter.items[position].id
        if (!arrayOf<Any?>(onTypeClick, typeId).contains(null)) {
            onTypeClick!!.invoke(typeId!!)
        }
    }
}
