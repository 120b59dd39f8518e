/*
 * Handles two callbacks by kind. Kind 0 checks that the argument is a String and returns the
 * captured text. Any other kind reads a nullable pair of result and request key. For the three
 * review request keys it stores that result on the fragment's review controller.
 */
package app.dialog.filter

import app.model.Result
import app.page.inquiry.ProductReviewFragment

class ErrorDataSetter(private val kind: Int, private val captured: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val text = captured as String
            p as String
            text
        }
        else -> {
            val fragment = captured as ProductReviewFragment
            // A non-null pair with a known key must hold a Result.Error as its first value, or the
            // cast throws.
            val result = p as Pair<*, *>?
            if (result != null) {
                val requestKey = result.second as String?
                fragment.viewModel
                // Each known key passes first to errorData as Result.Error. Unknown keys, null
                // keys and a null pair are ignored.
                when (requestKey) {
                    "requestReviewData" -> fragment.reviewController.errorData = result.first as Result.Error
                    "requestMetaData" -> fragment.reviewController.errorData = result.first as Result.Error
                    "requestImages" -> fragment.reviewController.errorData = result.first as Result.Error
                }
            }
            // This kind always returns Unit, whatever the key.
            Unit
        }
    }
}
