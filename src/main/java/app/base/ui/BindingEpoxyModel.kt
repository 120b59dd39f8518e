/*
 * Epoxy model base that gives each bind its own main-dispatcher coroutine context: bind cancels
 * the previous context and creates a new one before onBind, and unbind cancels it before onUnbind.
 * The attach and detach callbacks keep currentHolder set to the attached holder, or null once
 * detached.
 */
package app.base.ui

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

abstract class BindingEpoxyModel<H : ViewBindingHolder<*>> : EpoxyModelWithHolder<H>() {

    /**
     * Null before the first bind and again after unbind, so work launched in it can only run
     * between bind and unbind.
     */
    open var scopeContext: CoroutineContext? = null

    var currentHolder: H? = null
        private set

    open val bindOnAttach = true

    open fun onBind(holder: H) {}

    open fun onUnbind(holder: H) {}

    override fun unbind(holder: H) {
        scopeContext?.let {
            it.cancel(null)
        }
        scopeContext = null
        onUnbind(holder)
    }

    // Each bind cancels the previous context and starts a fresh main-thread one
    override fun bind(holder: H) {
        scopeContext?.let {
            it.cancel(null)
        }
        scopeContext = null
        scopeContext = Dispatchers.Main + Job()
        onBind(holder)
    }

    final override fun bind(holder: H, previouslyBoundModel: EpoxyModel<*>) {
        // When bindOnAttach is false, this rebind does nothing and the earlier binding and its
        // context stay as they were.
        if (bindOnAttach) {
            bind(holder)
        }
    }

    final override fun onViewAttachedToWindow(holder: H) {
        this.currentHolder = holder
    }

    final override fun onViewDetachedFromWindow(holder: H) {
        this.currentHolder = null
    }
}
