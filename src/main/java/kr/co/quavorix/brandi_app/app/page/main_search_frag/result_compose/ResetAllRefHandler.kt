/*
 * Takes no arguments and sends the same null-section Reset event to the view model as
 * ResetAllHandler.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

internal class ResetAllRefHandler(private val screen: SearchResultScreen) : Function0<Unit> {
    override fun invoke() {
        screen.viewModel.send(SearchResultEvent.FilterEvent.Reset(null))
    }
}
