package app.launch

import app.base.ui.ActivityHost
import app.di.AppModules
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * Koin configuration block: sets the application as the Android context, then loads
 * AppModules.modules and binds the application as the ActivityHost.
 */
class KoinConfigurator(val application: RootApplication) : Function1<KoinApplication, Unit> {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.modules(AppModules.modules)
        // Screens and view models reach the application through the ActivityHost contract.
        koinApplication.modules(module { single<ActivityHost> { application } })
        return
    }
}
