/*
 * Returns the DatabaseRepository resolved from Koin through the wrapped ColorFilter2.
 */
package app.filter

import app.data.DatabaseRepository
import org.koin.core.component.get

class CategoryFilterProvider(val filter: ColorFilter2): () -> Any?{

    override fun invoke(): Any? {

        return filter.get<DatabaseRepository>()
    }
}
