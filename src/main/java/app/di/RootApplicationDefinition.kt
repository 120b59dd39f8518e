package app.di

import f10.c_2
import kr.co.quavorix.brandi_app.RootApplication
import u10.ParametersHolder
import x10.Scope

class RootApplicationDefinition : Function2<Scope, ParametersHolder, RootApplication> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RootApplication {
        // Throws ClassCastException if c_2.a returns anything other than a RootApplication.
        return c_2.a(p1) as RootApplication
    }
}
