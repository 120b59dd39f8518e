package standin

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/** Starts the API stand-in before each test and points the app at it; afterwards stops RootApplication's Koin and the stand-in. */
class StandInRule : ExternalResource() {
    lateinit var api: StandIn
        private set

    override fun before() {
        api = StandIn().startForApp()
    }

    override fun after() {
        stopKoin()
        api.close()
    }
}
