package app.base2

import app.compose.filter.FragmentResultHandler
import io.reactivex.rxjava3.functions.Predicate

// Runs the action for every item and always lets the item through
class ActionPredicate(val action: FragmentResultHandler) : Predicate<Any> {
    /**
     * Never returns false, so no item can be dropped by this test.
     */
    override fun test(item: Any): Boolean {
        action.invoke(item)
        return true
    }
}
