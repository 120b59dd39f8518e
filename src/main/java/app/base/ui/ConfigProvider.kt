package app.base.ui

import config.ConfigHolder
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin

class ConfigProvider(
    private val navViewModel: BaseBindingActivity<*, *>
) : Function0<ConfigHolder> {
    /**
     * Resolves ConfigHolder from the activity's Koin container on every call, with no qualifier or
     * parameters.
     */
    override fun invoke(): ConfigHolder {
        val s = navViewModel
        val koin = s.getKoin()
        val clazz1 = Reflection.getOrCreateKotlinClass(ConfigHolder::class.java)
        return koin.get<ConfigHolder>(clazz1, null, null)
    }
}
