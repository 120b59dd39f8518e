/*
 * Ignores the incoming order and always returns the recommended order.
 */
package app.home2

class RecommendSortMapper : (OrderType) -> OrderType {
    override operator fun invoke(value: OrderType): OrderType =
        OrderType.RECOMMEND
}
