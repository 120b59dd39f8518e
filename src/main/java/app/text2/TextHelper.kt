/*
 * Keeps comma-joined values per map key without repeating one, and maps a character offset in an
 * Android Layout to a line index. When an offset sits exactly on a line boundary, it picks the
 * earlier or the later line.
 */
package app.text2

import android.text.Layout

object TextHelper {

    /**
     * A null map is ignored. Each comma-split piece is compared to value ignoring case, so "a,B"
     * plus "b" returns early unchanged, while "a,B" plus "c" stores "a,B,c". A key not yet present
     * stores value alone.
     */
    fun addValueToMapList(key: String, value: String, map: HashMap<String, String>?) {
        if (map != null) {
            var addValue = value
            // map 에 key값이 이미 있을 경우 리스트 value 값 뒤에 추가하기
            if (map.containsKey(key)) {
                val valueString = map[key] ?: ""
                val valueArr = valueString.split(",").toTypedArray()
                for (i in valueArr.indices) {
                    if (valueArr[i].equals(value, true)) return
                    else if (i == valueArr.size - 1) {
                        addValue = "$valueString,$value"
                    }
                }
            }
            map.put(key, addValue)
        }
    }


    fun adjustLineForOffset(layout: Layout?, offset: Int, preferPreviousLine: Boolean): Int {
        var index: Int
        when {
            offset <= 0 -> index = 0
                else -> if (offset >= layout!!.text.length) {
                    index = layout.lineCount - 1
                } else {
                    index = layout.getLineForOffset(offset)
                    val lineStart = layout.getLineStart(index)
                    val lineEnd = layout.getLineEnd(index)
                    if (lineStart == offset || lineEnd == offset) {
                        if (lineStart == offset) {
                            if (preferPreviousLine) --index
                        } else if (!preferPreviousLine) ++index
                    }
                }
        }
        return index
    }
}
