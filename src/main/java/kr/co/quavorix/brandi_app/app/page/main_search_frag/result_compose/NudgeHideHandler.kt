/*
 * Takes no arguments and sends the single NudgeHide event to the screen's view model.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

internal class NudgeHideHandler(private val screen: SearchResultScreen) : Function0<Unit> {
    override fun invoke() {
        screen.viewModel.send(SearchResultEvent.NudgeEvent.NudgeHide)
    }
}
