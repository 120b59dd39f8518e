package app.home2

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import session.SessionHolder

/**
 * Resolves a dependency from Koin on behalf of [component].
 */
class KoinResolver(
    private val component: KoinComponent,
    private val kind: Int,
) : () -> Any {
    /**
     * Kind 0 resolves the view model, any other kind SessionHolder; Koin throws if the definition
     * is missing.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> component.get<StoreListComposeViewModel>()
        else -> component.get<SessionHolder>()
    }
}
