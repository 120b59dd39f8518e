/*
 * Labels a category tab: a fixed label for the default view, otherwise the name, then the English
 * name, then empty text.
 */
package app.category.ui

import brandi.response.CategoryData

class CategoryTitleMapper : (CategoryData) -> String by { category ->
        if (category.isCategoryPageDefaultView) {
            "전체"
        } else {
            category.name
                ?: category.nameEng
                ?: ""
        }
    }
