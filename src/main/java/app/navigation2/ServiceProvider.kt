/*
 * Each call fetches a DatabaseRepository from the owner's Koin container, typed as Any.
 */
package app.navigation2

import app.data.DatabaseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ServiceProvider(private val owner: KoinComponent) : () -> Any {
    override fun invoke(): Any {
        return owner.get<DatabaseRepository>()
    }
}
