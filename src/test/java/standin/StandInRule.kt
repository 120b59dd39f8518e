package standin

import android.os.Handler
import android.view.Choreographer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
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
        wakeComposeDispatcher()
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

    /**
     * Compose's main dispatcher (one for the whole JVM, running LaunchedEffects, recomposition and the global snapshot
     * notices) posts one run to the main looper, and one frame callback, and queues all else behind them until they come; one
     * still pending when a test ends is dropped with the looper's queue, and the dispatcher never runs again: post it anew.
     */
    private fun wakeComposeDispatcher() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(ui)
        if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        if (field("scheduledFrameDispatch") == true) ui.choreographer.postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
    }
}
