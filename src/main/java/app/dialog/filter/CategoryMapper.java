/*
 * Casts its argument to CategoryData and returns null; a non-null argument of any other type
 * throws ClassCastException.
 */
package app.dialog.filter;

import brandi.response.CategoryData;

import kotlin.jvm.functions.Function1;

public final class CategoryMapper implements Function1 {
    public final Object invoke(Object value) {
        CategoryData category = (CategoryData)value;
        return null;
    }
}
