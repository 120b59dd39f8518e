/*
 * Hosts the notification inbox as a Compose screen whose MyPageViewModel comes from Koin. The
 * first page is loaded when the view is made, a result from review writing turns into one of two
 * dialogs, and each resume logs a screen view.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import action.DialogActionLambda
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.consent2.DialogBuilder
import app.consent2.DialogBuilder.LoginDialogEvents.LoginAction
import app.consent2.DialogBuilder.ConfirmDialogParams
import app.callback.FlagOrNavigateLambda
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import app.ui.search.ReviewTabNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.ui.BaseComposeScreen

class NotificationFragment : BaseFragment<FragmentDummyBinding, MyPageViewModel>(R.layout.fragment_dummy) {

    /**
     * Resolved lazily through Koin and scoped to this fragment, so the model checked in
     * onViewCreated is the same one handed to the screen.
     */
    override val viewModel: MyPageViewModel by viewModel()

    @Composable
    override fun InitCommonEffect() {
        // SideEffect runs after every successful recomposition, so this lambda is handed over
        // again each time, not just once.
        SideEffect(FlagOrNavigateLambda(1, this))
    }

    override fun composeScreen(): BaseComposeScreen {
        // Builds a new NotificationScreen on each call, sharing this fragment's tracker and model
        // with it.
        return NotificationScreen(trackerService, viewModel = viewModel, fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inbox's first page is asked for once the page is made; alarms already loaded are kept.
        if (viewModel.uiState.alarmListData.get(viewModel).isEmpty()) {
            viewModel.onLoad()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result under request code 6261 is handled; a cancelled result, any
        // other code or a null Intent does nothing.
        if (requestCode == 6261 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val type = it.getSerializableExtra("reviewType") as ReviewWriteActivity.ReviewType
                val isPhoto = it.getBooleanExtra("isPhoto", false)
                // A missing rating reads as 0, which never reaches the app-review prompt below.
                val rating = it.getIntExtra("rating", 0)
                val cashReceiptData = dataManager.filterDataSource
                // 평점 4점 이상이면 앱 리뷰 작성을 권유
                if (cashReceiptData.isAppReviewAvailable() && rating >= 4) {
                    DialogBuilder.show(
                        fragment = this,
                        dialogParams = ConfirmDialogParams(
                            title = "리뷰가 등록되었어요.",
                            message = "솔직한 앱 리뷰를 함께 남겨주시면,\n" +
                                    "다른 유저에게 큰 도움이 돼요.\n" +
                                    "스타일몰 앱 리뷰를 작성하러 갈까요?",
                            confirmText = "네",
                            cancelText = "아니요",
                            isCancel = true,
                            loginAction = LoginAction.APP_REVIEW
                        ),
                        resultHandler = DialogActionLambda(2, this)
                    )
                    // Stored right after the prompt is shown, whatever the user then picks; commit
                    // writes the value synchronously before returning.
                    val nowTime = System.currentTimeMillis()
                    cashReceiptData.prefs.edit()
                        .putLong("app_review_complete_time", nowTime)
                        .commit()
                } else {
                    // Reached when the app review is unavailable or the rating is below 4; for
                    // example, a rating of 3 after a WRITE shows the registered message with two
                    // buttons.
                    val title = if(type == ReviewWriteActivity.ReviewType.WRITE) "리뷰가 등록되었어요." else "리뷰 수정 완료"
                    val msg =
                        if(type == ReviewWriteActivity.ReviewType.WRITE) "작성된 리뷰는\n마이페이지에서 확인할 수 있어요." else "수정한 리뷰는\n마이페이지에서 확인할 수 있어요."
                    val left = if(type == ReviewWriteActivity.ReviewType.WRITE) "닫기" else "확인"
                    // For any type other than WRITE the cancel text is null, so that dialog is set
                    // up with the confirm text only.
                    val right = if(type == ReviewWriteActivity.ReviewType.WRITE) "리뷰 보기" else null
                    DialogBuilder.show(
                        fragment = this,
                        dialogParams = ConfirmDialogParams(
                            title = title,
                            message = msg,
                            confirmText = left,
                            cancelText = right,
                            isCancel = true
                        ),
                        resultHandler = ReviewTabNavigator(fragment = this, isPhoto)
                    )
                }
            }
        }
    }

    override val bind = FragmentDummyBinding::bind

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, so coming back from another activity is counted again.
        trackerService.eventTracker.track(null, "알림상세")
    }
}
