/*
 * Shows the delivery list screen, and exposes navigation actions that pick between the guest
 * lookup and this list. When the list route is chosen, they pack the lookup values into the
 * arguments this screen reads. A refresh event from the activity view model re-fetches the list
 * with the current search query. The first page is loaded once the view exists and only when the
 * list is still empty. A successful result from the review writing screen refreshes the list and
 * shows one of two dialogs.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.ui.BaseComposeScreen
import app.base2.BaseFragment
import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.consent2.DialogBuilder
import app.data.CashReceiptData
import app.delivery.DeliveryListScreen
import app.delivery.DeliveryListViewModel
import app.delivery.ResultHandler
import app.delivery.ReviewListNavigator
import brandi.response.ExchangeItem
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeliveryListFragment : BaseFragment<ActivityDummyBinding, DeliveryListViewModel>(R.layout.fragment_dummy) {

  override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

  override val viewModel: DeliveryListViewModel by viewModel()

  /**
   * Koin injects filterStore lazily, so the guest check reads it on the first call.
   */
  companion object DeliveryListNavigation : KoinComponent {
    private val filterStore: CashReceiptData by inject()

    /**
     * 비회원이면 비회원 배송 조회, 아니면 배송 목록으로 이동.
     */
    fun defaultAction(entryPoint: String? = null, orderStateId: Int? = null) =
        if (filterStore.isGuest())
            // The guest route carries no arguments, so entryPoint and orderStateId are dropped.
            NavigationAction(R.id.action_global_guestDeliveryFragment)
        else
            deliveryListActionWithArgs(entryPoint = entryPoint, orderStateId = orderStateId)

    // The keys written here must match the ones composeScreen reads back; a renamed key would
    // silently reach the screen as null.
    fun deliveryListActionWithArgs(
        name: String? = null,
        telephone: String? = null,
        code: String? = null,
        g_authKey: String? = null,
        entryPoint: String? = null,
        orderStateId: Int? = null,
    ): NavigationAction {
      val navArg = BundleWriter()

      navArg.bundle.apply {
        putString("g_auth_key", g_authKey)
        putString("name", name)
        putString("telephone", telephone)
        putString("code", code)
        putString("entryPoint", entryPoint)
        // A null orderStateId is stored as ExchangeItem.ALL.value, so the getInt call in
        // composeScreen always finds an explicit value on this route.
        putInt("orderStateId", orderStateId ?: ExchangeItem.ALL.value)
      }

      return NavigationAction(R.id.action_global_deliveryListFragment, navArg)
    }
  }

  override fun composeScreen(): BaseComposeScreen {
    // Bundle.getInt returns 0 when "orderStateId" is absent, which can only happen when the
    // fragment is reached without deliveryListActionWithArgs.
    return DeliveryListScreen(
        trackerService,
        viewModel,
        activityViewModel,
        requireArguments().getString("g_auth_key"),
        requireArguments().getString("entryPoint"),
        requireArguments().getString("name"),
        requireArguments().getString("telephone"),
        requireArguments().getString("code"),
        requireArguments().getInt("orderStateId"),
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Observing with the fragment as owner means refreshes stop when it is destroyed, and each
    // event reuses the query already in the view model.
    activityViewModel.refreshEvent.observe(this) {
      viewModel.fetchDeliveryList(viewModel.searchQuery)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The first page is asked for once the page is made, after its screen handed the lookup's
    // values to the view model; a list already loaded is kept.
    if (composeScreen != null && viewModel.deliveryState.deliveryList.get(viewModel).isEmpty()) {
      viewModel.onLoad()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    /**
     * 리뷰 작성 화면(요청 코드 6261)의 결과 처리
     */
    when {
      // Any other request code, or a cancelled review screen, is ignored.
      requestCode == 6261 && resultCode == Activity.RESULT_OK -> {
        // 로딩 중이 아니면 목록 다시 조회
        if (viewModel.isLoading.value == false) {
          viewModel.fetchDeliveryList(viewModel.searchQuery)
        }

        val reviewType = data?.getSerializableExtra("reviewType") as ReviewWriteActivity.ReviewType
        // Missing extras count as a text review rated 0, which never passes the rating check
        // below.
        val isPhotoReview = data?.getBooleanExtra("isPhoto", false) ?: false
        val rating = data?.getIntExtra("rating", 0) ?: 0
        val doRegisterApp = dataManager.filterDataSource

        // 앱 리뷰 요청이 가능하고 평점이 4 이상이면 앱 리뷰 작성 안내
        if (doRegisterApp.isAppReviewAvailable() && rating >= 4) {
          DialogBuilder.LoginDialogEvents.show(
            this,
            DialogBuilder.ConfirmDialogParams(
              title = "리뷰가 등록되었어요.",
              message = "솔직한 앱 리뷰를 함께 남겨주시면,\n다른 유저에게 큰 도움이 돼요.\n예시몰 앱 리뷰를 작성하러 갈까요?",
              confirmText = "네",
              cancelText = "아니요",
              isCancel = true,
              dialogMediaStore = DialogBuilder.LoginDialogEvents.DialogMediaStore.APP_REVIEW,
            ),
            ResultHandler(0, this)
          )

          val currentTimeMillis: Long = System.currentTimeMillis()
          // commit writes the time the prompt was shown synchronously before the method returns.
          doRegisterApp.preferences.edit().putLong("app_review_complete_time", currentTimeMillis).commit()
        } else {
          // WRITE gets the "registered" texts, and every other review type gets the "edit
          // completed" texts.
          val (message, cancelText) = when (reviewType) {
            ReviewWriteActivity.ReviewType.WRITE -> Pair(
              "리뷰가 등록되었어요.",
              "작성된 리뷰는\n마이페이지에서 확인할 수 있어요."
            )

            else -> Pair(
              "리뷰 수정 완료",
              "수정한 리뷰는\n마이페이지에서 확인할 수 있어요."
            )
          }

          DialogBuilder.LoginDialogEvents.show(
            this,
            DialogBuilder.ConfirmDialogParams(
              title = message,
              message = cancelText,
              confirmText = if (reviewType == ReviewWriteActivity.ReviewType.WRITE) "닫기" else "확인",
              cancelText = if (reviewType == ReviewWriteActivity.ReviewType.WRITE) "리뷰 보기" else null,
              isCancel = true,
            ),
            ReviewListNavigator(isPhotoReview, this)
          )
        }
      }
    }
  }
}
