package app.launch

import app.di.AppModules
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Koin configuration block: sets the application as the Android context, then loads
 * AppModules.modules.
 */
class KoinConfigurator(val application: RootApplication) : Function1<KoinApplication, Unit> {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.modules(AppModules.modules)
        return
    }
}
