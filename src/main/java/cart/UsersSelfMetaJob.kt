package cart

import app.model.Result
import brandi.response.UserMetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Reads the user's meta (GET users/self/meta) and publishes its cart count. Errors are dropped and
 * leave the count as it was.
 */
class UsersSelfMetaJob(
    private val viewModel: CartViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.dataSourceProvider.getUsersSelfMeta() as Flow<Any?>
        with(viewModel) { response.systemError() }
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        val meta = result.data as UserMetaData?
                        meta?.data?.cart?.let { viewModel.updateCartCount(it.count) }
                    }

                    is Result.Error -> Unit
                }
            }
    }
}
