/*
 * Lets code outside Koin-managed classes get the Application lazily from Koin on first access.
 */
package app.util2

import android.app.Application
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AppKoin : KoinComponent {
    val application: Application by inject()
}
