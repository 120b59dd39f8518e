package app.di

import api2.AccountApi
import api2.RequestFactory
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import org.koin.core.scope.Scope

/**
 * One class shared by several callbacks, chosen by [kind]:
 * 0 is the Koin `viewModel` definition for [ConfigListViewModel],
 * 1 builds a "pants" text from an index,
 * any other value is a callback taking a request key and an [android.os.Bundle] that does nothing.
 */
class ConfigViewModelFactory2(val kind: Int) : (Any?, Any?) -> Any {
    override operator fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val scope = first as Scope
                val accountApi: AccountApi = scope.get<AccountApi>(AccountApi::class, null, null)
                val requestFactory: RequestFactory = scope.get<RequestFactory>(RequestFactory::class, null, null)
                // AccountApi is resolved first but passed second; the constructor takes
                // RequestFactory, then AccountApi.
                return ConfigListViewModel(
                    requestFactory,
                    accountApi,
                )
            }
            1 -> {
                // Kind 1 needs an Int first argument; index 5 gives "pants5". Other kinds return
                // Unit.
                val index = first as Int
                return "pants$index"
            }
            else -> return Unit
        }
    }
}
