package app.compose

import androidx.lifecycle.MutableLiveData
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.callback.DefaultCallback
import brandi.response.PhotoReviewBean
import kotlinx.coroutines.Job

/**
 * Holds the paged photo reviews with like, like count and coach-mark state; UI events become state
 * updates or side effects.
 */
public final class PhotoReviewDetailViewModel(
  public val repository: ShopApi,
) : DefaultCallback() {
  public var lastQuery: String? = null

  public var pendingJob: Job? = null

  public val isEnabled: Boolean = true

  public var hasNextPage: Boolean = true

  public val stateHolder: ReviewPageState

  init {
    MutableLiveData(false)
    MutableLiveData(0)
    // The cast throws unless getUiState returns a ReviewPageState, such as the one
    // createInitialState builds.
    stateHolder = getUiState() as ReviewPageState
  }

  public val scope = getEffectFlow()

  public override fun onEvent(event: PagerScreenEvent): Unit {
    when {
      event is ReviewUiEvent.ReviewUiAction.PreviousReviewIcon -> {
        sendSideEffect { ReviewSideEffect.PreviousReviewIcon(event) }
      }
      event is ReviewUiEvent.ReviewUiAction.NextReviewIcon -> {
        // Moves forward only if a review exists after position: with 3 reviews, position 1 passes
        // (3 > 2) and position 2 does not.
        if (stateHolder.reviews.get(this).size > event.position + 1) {
          sendSideEffect { ReviewSideEffect.NextReviewIcon(event) }
        }
      }
      event is ReviewUiEvent.ReviewUiAction.ReviewLikeButton -> {
        // Liked state and count are copied from the first review's product only; an empty list
        // changes nothing.
        if (!isEnableProductReviewTouch) {
          val product = stateHolder.reviews.get(this).getOrNull(0)?.product
          if (!arrayOf<Any?>(product).contains(null)) {
            val likedProduct = product!!
            this.sendState(stateHolder.liked) { likedProduct.isLiked }
            this.sendState(stateHolder.likeCount) { likedProduct.likeCount }
          }
        }
      }
      event is ReviewUiEvent.ReviewUiAction.CoachMarkCloseButton -> {
        when (event.coachMark) {
          // Each close hides one coach mark and stores false under its key, so createInitialState
          // starts it hidden next time.
          PhotoReviewDetailCoachMark.DISABLED -> {
            this.sendState(stateHolder.detailCoachMark) { false }
            val editor = this.getSettings().getLocalPreferences().prefs.edit()
            editor.putBoolean("photo_review_detail_coach_mark", false)
            editor.apply()
          }
          PhotoReviewDetailCoachMark.ENABLED -> {
            this.sendState(stateHolder.zoomCoachMark) { false }
            val editor = this.getSettings().getLocalPreferences().prefs.edit()
            editor.putBoolean("photo_review_zoom_coach_mark", false)
            editor.apply()
          }
        }
      }
      event is ReviewUiEvent.ReviewUiAction.ReviewImage -> {
        sendSideEffect { ReviewSideEffect.ReviewImage(event) }
      }
    }
  }

  public override fun createInitialState(): PagerScreenState {
    val savedValueState = savedStateOf(emptyList<PhotoReviewBean>())
    val savedValueState2 = savedStateOf(0)
    val savedValueState3 = savedStateOf(false)
    val savedValueState4 = savedStateOf(0)
    val savedValueState5 = savedStateOf(0)
    val savedValueState6 = savedStateOf(false)
    val userId = this.getSettings().getLocalPreferences().getUserId()
    val savedValueState7 = savedStateOf(userId ?: "")
    // Both coach marks default to shown until the close button stores false.
    val savedValueState8 = savedStateOf(this.getSettings().getLocalPreferences().prefs.getBoolean("photo_review_detail_coach_mark", true))
    val savedValueState9 = savedStateOf(this.getSettings().getLocalPreferences().prefs.getBoolean("photo_review_zoom_coach_mark", true))
    val sendEvent = savedStateOf("")
    val errorData = savedStateOf("")
    val errorResponse = savedStateOf("")
    // The fifth and sixth arguments are savedValueState6 then savedValueState5; constructor
    // parameter order decides which state each becomes.
    return ReviewPageState(savedValueState, savedValueState2, savedValueState3, savedValueState4, savedValueState6, savedValueState5, savedValueState7, savedValueState8, savedValueState9, sendEvent, errorData, errorResponse)
  }

  /**
   * Always true, since isEnabled is a val set to true.
   */
  public override fun checkEnabled(): Boolean = this.isEnabled
}
