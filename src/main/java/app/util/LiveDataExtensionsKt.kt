package app.util

import androidx.lifecycle.MutableLiveData
import app.collection.ListUtils

fun <Data> MutableLiveData<List<Data>>.appendToLiveList(newList: List<Data>?) {
    // A null newList is passed on as null, not appended.
    if (newList == null) {
        this.j(null)
    } else {
        val oldList = this.d()

        if (oldList == null) {
            this.j(newList)
        } else {
            this.j(ListUtils.plus(oldList, newList))
        }
    }
}
