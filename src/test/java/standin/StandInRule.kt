package standin

import androidx.compose.runtime.CompositionLocal
import org.junit.rules.ExternalResource
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform

/** Starts the API stand-in before each test and points the app at it; afterwards stops RootApplication's Koin and the stand-in. */
class StandInRule : ExternalResource() {
    lateinit var api: StandIn
        private set

    override fun before() {
        api = StandIn().startForApp()
        forgetComposeKoin()
    }

    override fun after() {
        stopKoin()
        api.close()
    }

    /**
     * koin-compose's LocalKoinApplication and LocalKoinScope default to the Koin current when Compose first reads them, and
     * Compose keeps that default for the whole JVM; each test starts a new Koin, so both defaults read it afresh.
     */
    @OptIn(KoinInternalApi::class)
    private fun forgetComposeKoin() {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val lazyHolder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        holder.set(LocalKoinApplication, lazyHolder.newInstance({ KoinPlatform.getKoin() }))
        holder.set(LocalKoinScope, lazyHolder.newInstance({ KoinPlatform.getKoin().scopeRegistry.rootScope }))
    }
}
