/*
 * Provides index helpers over a flat int array that holds five ints per record, a binary search
 * over anchors, an enum serializer factory, logging and a rotation modifier. Each record's second
 * int packs a 26-bit payload in its low bits and flag bits above it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.inapp

import android.util.Log
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import java.util.ArrayList
import kotlinx.serialization.internal.EnumSerializer

/**
 * Record i begins at index i × 5. Field 1 is the packed int, and this tests its bit 26.
 */
internal fun isFlag26Set(arr: IntArray, index: Int): Boolean =
    (arr[index * 5 + 1] and (1 shl 26)) != 0

internal fun getRecordField4(arr: IntArray, index: Int): Int =
    arr[index * 5 + 4]

internal fun getRecordField3(arr: IntArray, index: Int): Int =
    arr[index * 5 + 3]

internal fun isFlag28Set(arr: IntArray, index: Int): Boolean =
    (arr[index * 5 + 1] and (1 shl 28)) != 0

internal fun isFlag29Set(arr: IntArray, index: Int): Boolean =
    (arr[index * 5 + 1] and (1 shl 29)) != 0

internal fun isFlag30Set(arr: IntArray, index: Int): Boolean =
    (arr[index * 5 + 1] and (1 shl 30)) != 0

/**
 * A match returns its position. A miss turns the encoded -(lo+1) back into lo, the index where the
 * target would be inserted.
 */
internal fun binarySearchOrInsert(list: ArrayList<androidx.compose.runtime.Anchor>, target: Int, size: Int): Int {
    val pos = binarySearch(list, target, size)
    return if (pos >= 0) pos else -(pos + 1)
}

private fun binarySearch(list: ArrayList<androidx.compose.runtime.Anchor>, target: Int, size: Int): Int {
    var lo = 0
    var hi = list.size - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        // A negative location is treated as counted back from the end, so size is added before
        // comparing. For example, -3 with size 10 compares as 7.
        val start = list[mid].location.let { if (it < 0) it + size else it }
        when {
            start < target -> lo = mid + 1
            start > target -> hi = mid - 1
            else -> return mid
        }
    }
    // A miss is encoded so that it is never ≥ 0. For example, with locations [2,5,9] and target 6,
    // lo ends at 2 and this returns -3.
    return -(lo + 1)
}

internal fun getPayload(arr: IntArray, index: Int): Int =
    arr[index * 5 + 1] and 0x3FFFFFF

internal fun getRecordField2(arr: IntArray, index: Int): Int =
    arr[index * 5 + 2]

/**
 * The top four bits of the packed int pick an extra 0 to 3 that is added to field 4. For example,
 * a value of 5 adds 2.
 */
internal fun getTypeSize(arr: IntArray, index: Int): Int =
    arr[index * 5 + 4] + when (arr[index * 5 + 1] ushr 28) {
        0 -> 0
        4, 1, 2 -> 1
        3, 5, 6 -> 2
        else -> 3
    }

internal fun setRecordField3(index: Int, value: Int, arr: IntArray) {
    androidx.compose.runtime.runtimeCheck(value >= 0)
    arr[index * 5 + 3] = value
}

internal fun setPayload(index: Int, value: Int, arr: IntArray) {
    androidx.compose.runtime.runtimeCheck(value >= 0 && value < (1 shl 26) - 1)
    val i = index * 5 + 1
    // The mask keeps bits 26 to 31 and clears the low 26 bits before the new payload is ORed in.
    arr[i] = arr[i] and (-1 shl 26) or value
}

internal fun <T : Enum<T>> createEnumSerializer(name: String, values: Array<T>): EnumSerializer<T> =
    EnumSerializer(name, values)

internal fun logVerbose(message: String) {
    Log.v("BluxClient", message)
}

internal fun logError(message: String) {
    Log.e("BluxClient", message)
}

internal fun Modifier.withRotation(degrees: Float): Modifier =
    if (degrees == 0f) this else this.graphicsLayer(rotationZ = degrees)
