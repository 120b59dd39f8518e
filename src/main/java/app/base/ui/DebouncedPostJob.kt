/*
 * Waits one second, then copies the source LiveData's current value into this one.
 */
package app.base.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

suspend fun <V> MutableLiveData<V>.debouncedPostJob(
    liveData: LiveData<V>
) {
    delay(1000)
    this.value = liveData.value
}
