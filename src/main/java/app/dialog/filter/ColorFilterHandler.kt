/*
 * Turns a picked color entity into a ColorFilter action and sends it through the receiver screen's
 * view model.
 */
package app.dialog.filter

import brandi.response.FilterEntity

internal class ColorFilterHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : kotlin.jvm.internal.o_2(arity, receiver, owner, name, signature, flags), Function1<FilterEntity, Unit> {

    override fun invoke(color: FilterEntity) {
        // The receiver must be a BottomFilterScreen, or the cast throws ClassCastException.
        val screen = this.receiver as BottomFilterScreen
        val vm = screen.viewModel

        vm.sendEvent(FilterIntent.FilterAction.ColorFilter(color))
    }
}
