/*
 * Turns a Uri into a cache key string, so that light and dark variants of resource URIs are cached
 * apart.
 */
package app.cachekey

import android.net.Uri
import imageloader.LoaderContext

class UriKeyFactory : CacheKeyFactory {
    override fun buildKey(data: Any, loaderContext: LoaderContext): String {
        // Any data that is not a Uri throws ClassCastException here.
        val uri = data as Uri

        if (uri.scheme == "android.resource") {
            // 0x30 keeps only the night-mode bits of uiMode
            return "${uri}-${loaderContext.context.resources.configuration.uiMode and 0x30}"
        }

        return uri.toString()
    }

}
