/*
 * Reads totalItemCount live on each call rather than caching it.
 */
package app.autoscroll

class TotalItemCountReference(private val receiver: InfiniteViewPager) {
    fun get(): Int = receiver.totalItemCount
}
