/*
 * Appends to the list held by the LiveData; a null newList resets the value to null, and setValue
 * requires the main thread.
 */
package app.util

import androidx.lifecycle.MutableLiveData

fun <Data> MutableLiveData<List<Data>>.appendToLiveList(newList: List<Data>?) {
    if (newList == null) {
        this.setValue(null)
    } else {
        val oldList = this.value

        if (oldList == null) {
            this.setValue(newList)
        } else {
            this.setValue(oldList + newList)
        }
    }
}
