package standin

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [read] gives a value (about four seconds at most), for tests against the stand-in. */
fun <T : Any> await(read: () -> T?): T {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(10)
    }
    error("nothing arrived")
}

/** Runs the main looper until [done] holds or [seconds] have passed; the test's assertions then tell which. */
fun awaitUntil(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1_000L
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Advances the main looper's clock 100 ms at a time (a hundred steps at most) until [done] holds, for waits behind delays. */
fun idleUntil(done: () -> Boolean) {
    repeat(100) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
