/*
 * Singleton supplier returning a one-entry map that pairs DEPRECATION_KEYS.MESSAGE with a Category
 * holding the text "Deprecated in Java".
 */
package descriptors.resolve;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.values.Category;

import reflect.KProperty;

import collections.MapUtils;

public final class DeprecatedJavaAnnotations implements Function0 {

    public static final DeprecatedJavaAnnotations INSTANCE = new DeprecatedJavaAnnotations();

    @Override
    public final Object invoke() {
        // Reading the array makes sure the property holder is initialised first.
        KProperty<Object>[] $$delegatedProperties = JavaDeprecationProperties.$$delegatedProperties;

        // Each invoke builds new Pair and Category objects, so separate calls yield distinct
        // Category instances.
        return MapUtils.mapOf(
                new Pair<>(
                        DEPRECATION_KEYS.MESSAGE,
                        new Category("Deprecated in Java")
                )
        );
    }

}
