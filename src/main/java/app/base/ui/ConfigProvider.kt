/*
 * Supplies the ConfigHolder from the host activity's Koin container; used as a lazy initializer,
 * so the lookup happens on first access.
 */
package app.base.ui

import config.ConfigHolder
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin

class ConfigProvider(
    private val hostActivity: BaseBindingActivity<*, *>
) : Function0<ConfigHolder> {
    override fun invoke(): ConfigHolder {
        val activity = hostActivity
        val koin = activity.getKoin()
        val configClass = Reflection.getOrCreateKotlinClass(ConfigHolder::class.java)
        return koin.get<ConfigHolder>(configClass, null, null)
    }
}
