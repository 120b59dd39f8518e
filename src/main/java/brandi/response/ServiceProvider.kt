package brandi.response

import app.session.AuthSessionHolder

/**
 * Each call resolves the holder again; nothing is cached here.
 */
class ServiceProvider(private val scope: ProductDataBean) : () -> AuthSessionHolder {
    // Resolves the holder from the component's own scope, else from the root scope
    override fun invoke(): AuthSessionHolder =
        if (scope is n10.b_2) scope.b().a(AuthSessionHolder::class, null, null)
        else n10.a_2.a_3.a().a.b.a(AuthSessionHolder::class, null, null)
}
