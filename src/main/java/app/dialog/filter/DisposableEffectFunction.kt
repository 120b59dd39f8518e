/*
 * Dispatches on a case index to one of two effects and ignores the passed value in both. Case 0
 * reads the current product filter from the filter state through the holder and returns a deep
 * clone of it. Any other case registers a my-page lifecycle observer and returns a disposer that
 * keeps both the owner and that observer.
 */
package app.dialog.filter

import androidx.lifecycle.LifecycleOwner
import app.clone.ObjectCloner
import app.filter.ProductFilter
import app.home3.LifecycleObserverDisposer
import app.home3.MyPageLifecycleObserver
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

internal class DisposableEffectFunction(
    private val captured1: Any,
    private val caseIndex: Int,
    private val captured2: Any
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val holder = captured1 as FilterStateHolder
                val filterState = captured2 as FilterState
                val state = value as ProductFilter?
                ObjectCloner.deepClone(filterState.productFilter2.resolveValue(holder)) as ProductFilter?
            }
            else -> {
                val lifecycleOwner = captured1 as LifecycleOwner
                val myPageScreen = captured2 as MyPageScreen
                val disposablePosition = value as u0.k0_2
                // The observer is built from the captured screen and then handed to the owner's
                // lifecycle. The same observer instance goes into the disposer, so the disposer
                // refers to the observer that was actually registered.
                val lifecycleObserver = MyPageLifecycleObserver(myPageScreen)
                lifecycleOwner.lifecycle.a(lifecycleObserver)
                LifecycleObserverDisposer(lifecycleOwner, lifecycleObserver)
            }
        }
    }
}
