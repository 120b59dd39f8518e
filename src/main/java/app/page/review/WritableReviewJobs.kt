package app.page.review

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * WritableReviewViewModel (Java) starts this with CoroutineBuildersKt.launch(viewModelScope, null,
 * new ReviewsIsFirstCoroutine(this, null), 3) and it runs the view model's is-first review
 * request. The trailing completion argument of the Java call is not used.
 */
internal class ReviewsIsFirstCoroutine(
    private val viewModel: WritableReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getUsersReviewsIsFirst()
}
