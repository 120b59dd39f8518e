/*
 * Labels a root category "전체"; any other category gets its name, or an empty string when the name
 * is null.
 */
package newproduct

import brandi.response.CategoryData

class LabelSelector : (CategoryData) -> String {
    override fun invoke(p1: CategoryData): String {
        return if (p1.isRoot) "전체" else p1.name ?: ""
    }
}
