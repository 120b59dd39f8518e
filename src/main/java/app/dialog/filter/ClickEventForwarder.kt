/*
 * Handles a nudge click by sending two intents to the filter view model in order: first Back, then
 * a scroll to the section index that the screen resolves for the nudge type.
 */
package app.dialog.filter

class ClickEventForwarder(private val receiver: BottomFilterScreen) :
    Function1<NudgeType, Unit> {
    override fun invoke(type: NudgeType) {
        val r = receiver
        val vm = r.viewModel
        vm.sendEvent(FilterIntent.Back)
        vm.sendEvent(FilterIntent.ScrollToSection(r.indexOfType(type)))
    }
}
