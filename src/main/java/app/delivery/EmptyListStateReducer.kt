package app.delivery

/**
 * Ignores its input and always yields an empty list.
 */
internal object EmptyListStateReducer : (List<OrderItem.Content>) -> List<OrderItem> {
    override fun invoke(items: List<OrderItem.Content>): List<OrderItem> {
        return emptyList()
    }
}
