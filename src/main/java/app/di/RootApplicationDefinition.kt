/*
 * Supplies the RootApplication by taking the Android application registered with Koin and casting
 * it; the cast throws if that application is of another class.
 */
package app.di
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

class RootApplicationDefinition : Function2<Scope, ParametersHolder, RootApplication> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RootApplication {
        return scope.androidApplication() as RootApplication
    }
}
