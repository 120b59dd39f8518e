/*
 * Builds a StyleFilter action from the chosen style entity and sends it through the receiver
 * screen's view model.
 */
package app.dialog.filter

import brandi.response.FilterEntity

/**
 * Extends the Kotlin FunctionReferenceImpl, so it is built with a bound receiver and then invoked
 * with the style.
 */
class StyleFilterHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<FilterEntity, Any?> {

    override fun invoke(style: FilterEntity) {
        // A receiver that is not a BottomFilterScreen makes this cast throw.
        val screen = this.receiver as BottomFilterScreen
        val vm = screen.viewModel

        vm.sendEvent(FilterIntent.FilterAction.StyleFilter(style))
    }
}
