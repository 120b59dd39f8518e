package kr.co.quavorix.brandi_app.app.page

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel

/**
 * The view model the activity's screens share (MainViewModel), as far as they pass events to one
 * another through it.
 */
abstract class ActivityViewModel : BaseViewModel() {

    /** Events one screen sends for the others in the activity, through activityEvent. */
    sealed class Event {
        sealed class Review : Event() {
            /** A review was written or edited. */
            object Updated : Review()

            /** A review was reported. */
            object Reported : Review()
        }
    }

    /**
     * Events for the screens of the activity: Event values and the screens' own event types
     * (review content, Q&A), each screen acting on the kinds it knows.
     */
    val activityEvent = MutableLiveData<Any?>()

    fun sendEvent(event: Event) {
        activityEvent.postValue(event)
    }
}
