package app.bookmark.ui

import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

/**
 * Body of `FolderDetailViewModel.requestUserSelfRecommend`.
 * Picks the guest or the member request depending on the login state;
 * both results go to the same [UserSelfRecommendResultHandler].
 */
internal class UserSelfRecommendRoutine(
    private val viewModel: FolderDetailViewModel,
    private val params: HashMap<String, String>,
) {
    suspend operator fun invoke() {
        // Guests get the guest request and logged-in users the member one; the choice is made
        // once, when the routine is invoked.
        val flow = if (!viewModel.isLoggedIn()) {
            viewModel.bookmarkRepository.guestSelfRecommend(params)
        } else {
            viewModel.bookmarkRepository.memberSelfRecommend(params)
        }
        val handler = UserSelfRecommendResultHandler(viewModel)
        // collectLatest drops unfinished handling of an older emission when a newer one arrives.
        viewModel.filteredFlow(viewModel.handleFlowErrors(flow)).collectLatest {
            handler.emit(it as Result<ProductListData>)
        }
    }
}
