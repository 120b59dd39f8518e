package cache

import ads.AdSettingsStore
import ads.AdType
import app.model.Result

/**
 * Runs a request whose endpoint depends on an ad-slot flag. The fetch block reads the flag itself
 * (ad endpoint when set, plain endpoint otherwise); when it fails while the flag is set, the flag
 * is cleared and the block runs once more, so the plain endpoint answers instead.
 */
object CachedFetcher {

    suspend fun <T> fetch(prefs: AdSettingsStore, adType: AdType, fetch: suspend () -> Result<T>): Result<T> {
        val result = fetch()
        if (result is Result.Error && prefs.isAdEnabled(adType)) {
            prefs.clearAdFlag(adType)
            return fetch()
        }
        return result
    }

    suspend fun <T> fetchCached(prefs: AdSettingsStore, adType: AdType, fetch: suspend () -> Result<T>): Result<T> =
        fetch(prefs, adType, fetch)
}
