/*
 * Hosts the my-page Compose screen inside a placeholder layout and handles results from the
 * screens it opens. The screen is built from the tracker service, both view models and the hosting
 * activity, which must be a MainActivity. Each view creation sends one BluxSdk batch holding a
 * single page-view event. An activity result either ends the review-writing flow with an
 * app-review prompt or a confirmation dialog, or refreshes the page through the view model.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import brandi.tracking.EventTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.base2.BaseFragment
import app.inapp.BluxSdk
import analytics.event.AnalyticsEvent
import analytics.event.PurchaseBatch
import com.brandicorp.brandi3.R
import app.consent2.DialogBuilder
import app.consent2.DialogBuilder.LoginDialogEvents
import app.consent2.DialogBuilder.ConfirmDialogParams
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import app.home3.ReviewTabLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.payback.NavItem
import app.base.ui.BaseComposeScreen

class MyPageFragment :
    BaseFragment<ActivityDummyBinding, MyPageViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind
    override val pageTrackerType: NavItem? get() = NavItem.MyPage
    override val viewModel: MyPageViewModel by viewModel()
    override fun composeScreen(): BaseComposeScreen {
        // The hosting activity is passed typed as MainActivity, along with this fragment for the
        // screen's own use.
        return MyPageScreen(
            trackerService,
            viewModel,
            activityViewModel,
            activity as MainActivity,
            fragment = this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = EventTracker()
        requireContext()
        Log.d("AcmeBlux", "🔵 [gnbMyPage]")
        val IDs = ArrayList<Int>()

        // Blux custom event for the my page view
        val batch = PurchaseBatch()
        val event = AnalyticsEvent("view_gnbmy_page")
        event.customProperties = null
        // IDs is never filled, so the event always carries an empty item list.
        event.setItems(IDs)
        batch.events.add(event)
        BluxSdk.sendEvents(batch)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // returned from the review writer
        if (requestCode == 6261 && resultCode == Activity.RESULT_OK) {
            // A missing result intent ends handling. If the intent has no rating or photo flag,
            // the defaults 0 and false are used.
            data ?: return
            val type = data.getSerializableExtra("reviewType") as ReviewWriteActivity.ReviewType
            val isPhoto = data.getBooleanExtra("isPhoto", false)
            val rating = data.getIntExtra("rating", 0)
            val sharedPreferencesManager = dataManager.filterDataSource

            // With app review available, a rating of 4 or more (4 passes, 3 falls through) shows
            // the app-review prompt instead of the usual confirmation. Confirming asks
            // MainActivity for an in-app review.
            if (sharedPreferencesManager.isAppReviewAvailable() && rating >= 4) {
                DialogBuilder.show(
                    this,
                    ConfirmDialogParams(
                        title = "리뷰가 등록되었어요.",
                        message = "솔직한 앱 리뷰를 함께 남겨주시면,\n다른 유저에게 큰 도움이 돼요.\n애크미 앱 리뷰를 작성하러 갈까요?",
                        confirmText = "네",
                        cancelText = "아니요",
                        isCancel = true,
                        dialogMediaStore = LoginDialogEvents.DialogMediaStore.APP_REVIEW,
                    )
                ) {
                    (activity as? MainActivity)?.requestAppReview()
                }
                // The completion time is stored as soon as the prompt is shown, before the user
                // answers. The method then returns, so no second dialog appears.
                sharedPreferencesManager.preferences.edit()
                    .putLong("app_review_complete_time", System.currentTimeMillis()).commit()
                return
            }

            // The four values are destructured from an Array<String?>. For an edited review the
            // left text is null, so that dialog gets no cancel label and shows only the confirm
            // text.
            val (
                title, message, leftButtonText, rightButtonText
            ) = if (type == ReviewWriteActivity.ReviewType.WRITE) {
                arrayOf(
                    "리뷰가 등록되었어요.",
                    "작성된 리뷰는\n마이페이지에서 확인할 수 있어요.",
                    "리뷰 보기",
                    "닫기"
                )
            } else {
                arrayOf(
                    "리뷰 수정 완료",
                    "수정한 리뷰는\n마이페이지에서 확인할 수 있어요.",
                    null,
                    "확인"
                )
            }

            // ReviewTabLauncher receives the photo flag from the result and is passed as the
            // dialog's third argument.
            DialogBuilder.show(
                this,
                ConfirmDialogParams(
                    title = title,
                    message = message,
                    confirmText = rightButtonText,
                    cancelText = leftButtonText,
                    isCancel = true,
                ),
                ReviewTabLauncher(this, isPhoto),
            )
        } else if (requestCode == 1235) {
            val context = activity ?: return
            // The page is refreshed only when notifications are enabled on return. If they are
            // still off, nothing happens.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled() == false) return
            viewModel.sendEvent(MyPageEvent.MyMenuEvent.MyPageRefresh)
        }
    }

    override fun printTracker() {

    }


}
