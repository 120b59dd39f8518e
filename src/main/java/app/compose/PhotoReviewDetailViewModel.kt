/*
 * Holds the state of a photo review detail screen and turns its UI events into state updates or
 * one-shot navigation effects. createInitialState builds the state holders, seeding the coach-mark
 * flags from stored preferences and the user key from the session. init reads the base class's
 * state as a ReviewPageState, so onEvent and the paging request read and update the same holders.
 * Closing a coach mark both hides it and stores false. PhotoReviewsRequest writes the paging
 * fields pendingJob and hasNextPage as pages arrive.
 */
package app.compose

import androidx.lifecycle.MutableLiveData
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.callback.DefaultCallback
import brandi.response.PhotoReviewBean
import kotlinx.coroutines.Job

public final class PhotoReviewDetailViewModel(
  public val repository: ShopApi,
) : DefaultCallback() {
  public var lastQuery: String? = null

  /**
   * PhotoReviewsRequest clears this once a page request succeeds or fails.
   */
  public var pendingJob: Job? = null

  public val isEnabled: Boolean = true

  /**
   * Starts true; PhotoReviewsRequest sets it to whether the last page came back with at least 30
   * reviews.
   */
  public var hasNextPage: Boolean = true

  /** Whether more photo reviews may be requested past the ones the sheet was opened with. */
  public var enableMoreToLoad: Boolean = false

  /** The product whose photo reviews are shown; null when the opener gave none. */
  public var productId: String? = null

  public val stateHolder: ReviewPageState

  init {
    MutableLiveData(false)
    MutableLiveData(0)
    // The cast throws if the base state is not a ReviewPageState.
    stateHolder = getState<PagerScreenState>() as ReviewPageState
  }

  public val scope = effectFlow

  /** The page state, typed, as the screen reads it. */
  public val uiState: ReviewPageState
    get() = stateHolder

  public override fun onEvent(event: PagerScreenEvent): Unit {
    when {
      event is ReviewUiEvent.ReviewUiAction.PreviousReviewIcon -> {
        sendEffect { ReviewPageAction.NavigationAction.GoToPreviousReview(event.currentIndex) }
      }
      event is ReviewUiEvent.ReviewUiAction.NextReviewIcon -> {
        // Next fires only when a review exists after the current one: with 3 reviews, index 1
        // sends the effect since 3 > 2, while index 2 does nothing.
        if (stateHolder.photoReviews.get(this).size > event.currentIndex + 1) {
          sendEffect { ReviewPageAction.NavigationAction.GoToNextReview(event.currentIndex) }
        }
      }
      event is ReviewUiEvent.ReviewUiAction.ReviewLikeButton -> {
        if (!isEnabled) {
          val product = stateHolder.photoReviews.get(this).getOrNull(0)?.review
          if (!arrayOf<Any?>(product).contains(null)) {
            val likedProduct = product!!
            this.sendState(stateHolder.focusReviewLiked) { likedProduct.isLiked }
            this.sendState(stateHolder.focusReviewLikeCount) { likedProduct.likeCount }
          }
        }
      }
      event is ReviewUiEvent.ReviewUiAction.CoachMarkCloseButton -> {
        when (event.screenType) {
          ScreenType.DETAIL -> {
            this.sendState(stateHolder.isVisibleReviewCoachMark) { false }
            val editor = this.sessionLazy.value.prefs.edit()
            // createInitialState reads this same key with a default of true, so once closed the
            // coach mark starts hidden.
            editor.putBoolean("photo_review_detail_coach_mark", false)
            editor.apply()
          }
          ScreenType.ZOOM -> {
            this.sendState(stateHolder.isVisibleZoomCoachMark) { false }
            val editor = this.sessionLazy.value.prefs.edit()
            editor.putBoolean("photo_review_zoom_coach_mark", false)
            editor.apply()
          }
        }
      }
      event is ReviewUiEvent.ReviewUiAction.ReviewImage -> {
        sendEffect {
          // The zoom page gets the coach-mark flag and product context as they stand at the moment
          // of the tap.
          ReviewPageAction.NavigationAction.GoToImageZoomPage(
            event.startPosition,
            event.photoReview,
            stateHolder.isVisibleZoomCoachMark.get(this),
            stateHolder.productName.get(this),
            stateHolder.storeType.get(this),
            stateHolder.beforePageName.get(this),
          )
        }
      }
    }
  }

  public override fun createInitialState(): PagerScreenState {
    val photoReviews = stateOf(emptyList<PhotoReviewBean>())
    val currentIndex = stateOf(0)
    val isCloth = stateOf(false)
    val totalPhotoCount = stateOf(0)
    val focusReviewLikeCount = stateOf(0)
    val focusReviewLiked = stateOf(false)
    val userId = this.sessionLazy.value.userId
    // A null session user id becomes an empty string.
    val userKeyId = stateOf(userId ?: "")
    // Both coach marks show until their close button stores false.
    val isVisibleReviewCoachMark = stateOf(this.sessionLazy.value.prefs.getBoolean("photo_review_detail_coach_mark", true))
    val isVisibleZoomCoachMark = stateOf(this.sessionLazy.value.prefs.getBoolean("photo_review_zoom_coach_mark", true))
    val productName = stateOf("")
    val storeType = stateOf("")
    val beforePageName = stateOf("")
    // The fifth and sixth arguments are focusReviewLiked then focusReviewLikeCount; constructor
    // parameter order decides which state each becomes.
    return ReviewPageState(photoReviews, currentIndex, isCloth, totalPhotoCount, focusReviewLiked, focusReviewLikeCount, userKeyId, isVisibleReviewCoachMark, isVisibleZoomCoachMark, productName, storeType, beforePageName)
  }

  public fun checkEnabled(): Boolean = this.isEnabled
}
