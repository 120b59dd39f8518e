/*
 * Discards its input and always yields a fresh SimilarProductData of an empty string and null.
 */
package app.search.result

import app.home.SimilarProductData

class EmptyStateReducer : Function1<SimilarProductData, SimilarProductData> {
    override fun invoke(it: SimilarProductData): SimilarProductData {
        return SimilarProductData("", null)
    }
}
