package brandi.response

class ServiceLookupLambda(val self: BackClickAction.ScopeOwner) : Function0<session.AuthSessionHolder> {
    // Resolves from the owner's own scope when it has one, otherwise from the global root scope.
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override operator fun invoke() : session.AuthSessionHolder {
        // The safe cast yields null for owners without their own scope, which sends them to the
        // root scope.
        val host = self as? org.koin.core.component.KoinScopeComponent
        val scope = host?.scope ?: org.koin.core.context.GlobalContext.get().scopeRegistry.rootScope
        // No qualifier or parameters. Koin throws when no AuthSessionHolder definition is
        // reachable.
        return scope.get(session.AuthSessionHolder::class, null, null)
    }
}
