/*
 * Takes no arguments and sends a Reset event whose filterSection is null, which is also Reset's
 * default.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

internal class ResetAllHandler(private val screen: SearchResultScreen) : Function0<Unit> {
    override fun invoke() {
        screen.viewModel.send(SearchResultEvent.FilterEvent.Reset(null))
    }
}
