package cart

import kotlin.jvm.functions.Function1

internal class StateCopyHandler(
    private val state: CartCountData,
    private val position: Int,
) : Function1<CartCountData, CartCountData> {
    // Copies the captured state rather than the receiver.
    override fun invoke(oldData: CartCountData): CartCountData {
        // Only cartCount changes and is set to position, while every other field comes from the
        // captured state.
        return state.copy(position)
    }
}
