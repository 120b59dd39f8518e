package standin

import app.network.ApiServices
import java.net.InetAddress
import okhttp3.mockwebserver.MockWebServer

/**
 * A stand-in for the app's own REST server, which cannot be had here. It listens on a free
 * loopback port and answers from [state], an in-memory store seeded from standin/seed.json.
 * Point the app at it with the base-URL setting: [startForApp].
 */
class StandIn @JvmOverloads constructor(val state: StandInState = StandInState.fromSeed()) : AutoCloseable {
    private val server = MockWebServer()

    /** The root URL, http://127.0.0.1:PORT/ (set once [start] has run). */
    lateinit var baseUrl: String
        private set

    fun start(): StandIn {
        server.dispatcher = StandInDispatcher(state)
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}/"
        return this
    }

    /** Starts the server and points the app's Retrofit instances at it. */
    fun startForApp(): StandIn {
        start()
        System.setProperty(ApiServices.BASE_URL_PROPERTY, baseUrl)
        return this
    }

    override fun close() {
        server.shutdown()
    }
}
