/*
 * Reducer that ignores the current state and returns the captured one.
 */
package app.home

class SendStateReducer(
    private val state: SimilarProductData
) : Function1<SimilarProductData, SimilarProductData> {
    override fun invoke(it: SimilarProductData): SimilarProductData = state
}
