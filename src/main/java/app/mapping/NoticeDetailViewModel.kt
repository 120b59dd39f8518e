package app.mapping

import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.UserNoticeDetail
import brandi.response.UserNoticeDetailResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * View model of one notice (NoticeDetailFragment). It carries the notice number and the shop API
 * that NoticeDetailViewModelDefinition passes in, in that order; the detail screen reads the
 * notice through them.
 */
class NoticeDetailViewModel(
    val noticeId: Int,
    val shopApi: ShopApi,
) : TabViewModel() {

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The screen sends no events of its own. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    /** The notice once it has loaded; null until then. */
    val notice = mutableStateOf<UserNoticeDetail?>(null)

    init {
        // The notice is asked for once the view model is made, as the other pages' view models do.
        initialize()
    }

    /** Loads the notice by its number; a failure goes to the shared error handling. */
    override fun onLoad() {
        viewModelScope.launch {
            catchFlow(shopApi.fetchByIdInt(noticeId)).filteredFlow().collectLatest {
                when (it) {
                    is Result.Success<*> -> notice.value = (it.data as UserNoticeDetailResponse?)?.data
                    is Result.Error -> handleError(it, "getNotice")
                }
            }
        }
    }
}
