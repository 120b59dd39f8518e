package app.page.review

import androidx.lifecycle.LiveData
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent

/**
 * The activity's page events (review refreshes and changes among them), as the review history tab
 * observes them to update its list.
 */
val MainViewModel.events: LiveData<PageEvent>
    get() = pageEventSubject
