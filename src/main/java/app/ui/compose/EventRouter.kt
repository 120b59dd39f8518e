package app.ui.compose

import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.data.DatabaseRepository
import app.tabs.TabViewModel
import brandi.response.CategoryData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.component.inject

/**
 * Pager of one root category's tabs (CategoryListFragment / CategoryPagerScreen). Built from the
 * root category (the orderFeatureModule definition); the category lists come from the local
 * database. Filter changes for the tabs go out through controller.
 */
class EventRouter(
    val rootCategory: CategoryData,
) : TabViewModel() {

    /** The tab the pager shows. */
    var selectedIndex: Int = 0

    private val filterEvents = MutableSharedFlow<FilterEvent>()

    /** Filter events the pager passes on to its tabs. */
    val controller: SharedFlow<FilterEvent> = filterEvents

    val repository: DatabaseRepository by inject()

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    override fun onEvent(event: PagerScreenEvent) {
    }
}
