/*
 * Loads, posts and deletes the comments of one event through ShopApi and publishes each outcome
 * into its own LiveData. Every call launches a coroutine in viewModelScope and runs the repository
 * flow through an error-handling step and then filteredFlow. Result.Error goes to handleServerData
 * with a tag for that operation, and Result.Success goes to the matching LiveData. onLoad fetches
 * only when currentEventId was set beforehand, and it always goes through loadCommentsWithProgress
 * with both flags false.
 */
package app.event

import androidx.lifecycle.MutableLiveData
import app.base.ui.filteredFlow
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.CommentPostResult
import brandi.response.CommentsEntity
import brandi.response.CommentsListData
import kotlin.Pair
import kotlinx.coroutines.launch

class CommentsViewModel(private val repository: ShopApi) : TabViewModel() {

    /**
     * Only a successful loadComments fills this. It is set with value from the main-dispatcher
     * coroutine of viewModelScope.
     */
    val commentsData = MutableLiveData<CommentsListData?>()
    /**
     * Holds the loaded list together with the dialogProgress flag of the request that loaded it.
     * onClear sets it back to null.
     */
    val commentsWithProgress = MutableLiveData<Pair<CommentsListData?, Boolean>?>()
    /**
     * Only onClear clears this flag here.
     */
    var hasPendingLoad = false
    /**
     * Receives the posted item only when the response carries one. A null result or a null item
     * leaves it unchanged.
     */
    val postResultData = MutableLiveData<CommentPostResult.Item?>()
    /**
     * Holds the entity passed to deleteComment, not anything read from the response.
     */
    val deleteResultData = MutableLiveData<CommentsEntity?>()

    /** The API the comments are loaded, posted and deleted through. */
    val commentRepository: ShopApi get() = repository

    /**
     * onLoad sends this as the "limit" query parameter.
     */
    val pageLimit = 30

    /**
     * postValue delivers the null later, on the main thread. commentsData, postResultData and
     * deleteResultData keep their values.
     */
    override fun onClear() {
        hasPendingLoad = false
        commentsWithProgress.postValue(null)
    }

    /**
     * Must be set before onLoad runs. While it is null, onLoad builds the query but sends no
     * request.
     */
    var currentEventId: String? = null
    override fun onLoad() {
        val qb = SearchQueryBuilder()
        // The value comes first and the key second. Only this one page-size parameter is added;
        // there is no offset or page number.
        qb.putIntParam(pageLimit, "limit")
        currentEventId?.let { eventId ->
            loadCommentsWithProgress(eventId, qb, false, false)
        }
    }

    fun loadComments(eventId: String, queryBuilder: SearchQueryBuilder) {
        viewModelScope.launch {
            // Unlike post and delete, this request always uses handleFlowErrors, the view model's
            // default error handling, rather than catchFlow.
            repository.getComments(eventId, queryBuilder.params)
                .handleFlowErrors(this@CommentsViewModel)
                .filteredFlow(this@CommentsViewModel)
                .collect { res ->
                    when (res) {
                        is Result.Error -> {
                            handleServerData(
                                res,
                                "getEventsComments"
                            )
                        }
                        is Result.Success<*> -> {
                            // Loading is switched off here only on success. Errors are left to
                            // handleServerData.
                            setLoading(false)
                            // The cast is unchecked, so any other success payload type throws
                            // ClassCastException inside the coroutine.
                            commentsData.value = res.data as CommentsListData
                        }
                    }
                }
        }
    }


    fun postComment(eventId: String, text: String) {
        viewModelScope.launch {
            repository.postComment(eventId, text)
                .catchFlow()
                .filteredFlow(this@CommentsViewModel)
                .collect { res ->
                    when (res) {
                        is Result.Error -> {
                            handleServerData(
                                res,
                                "postEventsComments"
                            )
                        }
                        is Result.Success<*> -> {
                            (res.data as CommentPostResult?)?.item?.let { data ->
                                postResultData.postValue(data)
                            }
                        }
                    }
                }
        }
    }

    fun deleteComment(commentId: String, item: CommentsEntity) {
        viewModelScope.launch {
            repository.deleteComment(commentId, item)
                .catchFlow()
                .filteredFlow(this@CommentsViewModel)
                .collect { res ->
                    when (res) {
                        is Result.Error -> {
                            handleServerData(
                                res,
                                "deleteEventsComments"
                            )
                        }
                        is Result.Success<*> -> {
                            // The response body is ignored. Observers learn which comment went by
                            // getting the same item object back.
                            deleteResultData.value = item
                        }
                    }
                }
        }
    }



    val retryLimit = 3


    /**
     * dialogProgress does not change the request. It is only carried into the emitted pair, so
     * observers can tell how the load was started. disableDefaultError picks catchFlow instead of
     * handleFlowErrors.
     */
    fun loadCommentsWithProgress(
        eventId: String,
        queryBuilder: SearchQueryBuilder,
        dialogProgress: Boolean,
        disableDefaultError: Boolean
    ) {
        viewModelScope.launch {
            repository.getComments(eventId, queryBuilder.params)
                .run {
                    // Skip the default error handling when asked to
                    when {
                        disableDefaultError -> catchFlow()
                        else -> handleFlowErrors(this@CommentsViewModel)
                    }
                }
                .filteredFlow(this@CommentsViewModel)
                .collect { res ->
                    when (res) {
                        is Result.Success<*> -> {
                            setLoading(false)
                            // A call with dialogProgress = true emits (list, true). Loads started
                            // by onLoad always emit (list, false).
                            commentsWithProgress.value = (res.data as CommentsListData) to dialogProgress
                        }
                        is Result.Error -> {
                            handleServerData(
                                res,
                                "getEventsCommentsByDialogProgress"
                            )
                        }
                    }
                }
        }
    }
}
