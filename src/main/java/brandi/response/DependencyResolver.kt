package brandi.response

import n10.a_2
import n10.b_2
import session.AuthSessionHolder

/**
 * Each invocation resolves again. No instance is kept between calls.
 */
internal class DependencyResolver(private val owner: Action.ScopeOwner) : () -> Any? {
    // Resolves from the owner's own scope when it has one, otherwise from the global root scope
    override fun invoke(): Any? = when (owner) {
        is b_2 -> owner.b()
        else -> a_2.a_3.a().a.b
    }.a<AuthSessionHolder>(AuthSessionHolder::class, null, null)
}
