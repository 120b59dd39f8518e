/*
 * For kind 0 the function returns false. For any other kind it casts its argument to CategoryData
 * and returns "전체" for a parent category, or else the category name, with null becoming "".
 */
package app.dialog.filter

import brandi.response.CategoryData

class CategoryNameMapper(val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> false
        else -> p1.let {
            val cat = it as CategoryData
            if (cat.isParent) "전체" else cat.name ?: ""
        }
    }
}
