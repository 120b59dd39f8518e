package app.usecase

import app.model.Result
import kotlinx.coroutines.flow.Flow

/**
 * A paged list request of one API: fetch asks for the page that starts after the items already
 * loaded and emits its Result.
 */
interface ApiListUseCase<T> {
    fun fetch(offset: Int): Flow<Result<T?>>
}
