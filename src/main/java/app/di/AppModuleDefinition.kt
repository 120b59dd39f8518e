package app.di

import kotlin.jvm.functions.Function1
import app.data.CashReceiptData
import app.base.ui.ActivityLauncherRegistry
import app.config.ServiceConfig
import app.config.ServiceType
import app.settings.ThemeMode
import config.ConfigHolder
import config.ModuleSettings
import app.data.DatabaseRepository
import domain.CategoryInteractor
import app.data.OrderSessionStore
import ads.AdSettingsStore
import session.AuthSessionHolder
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind

class AppModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Each single is built once per container; bind also exposes that instance under the interface
    // type.
    module.single {
      DatabaseRepository(androidContext())
    } bind AuthSessionHolder::class
    
    module.single {
      AppPreferences(androidContext())
    } bind AdSettingsStore::class

    module.single {
      CashReceiptData(androidApplication())
    }

    module.single {
      CategoryInteractor(get())
    }

    // Without bind, this resolves only as OrderSessionStore.
    module.single {
      OrderSessionStore(androidContext())
    }

    // App-wide settings: the service this build runs as, the colour theme, and the key that
    // prefixes the app's own broadcast actions (its package name).
    module.single {
      ServiceConfig(ServiceType.BRNADI)
    }

    module.single {
      ModuleSettings(ThemeMode.DEFAULT)
    }

    module.single {
      ConfigHolder(androidContext().packageName)
    }

    // The activity-result launchers the screens' base activity walks before each launch.
    module.single {
      ActivityLauncherRegistry()
    }
  }
}
