/*
 * Singleton supplier that returns the shared EmptyList.INSTANCE on every invoke instead of
 * creating a new collection.
 */
package app.model2;

import collections.EmptyList;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import metadata.ClassData;

public final class EmptyValueSupplier implements Function0<Object> {
    public static final EmptyValueSupplier INSTANCE = new EmptyValueSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Set<ClassData.Entry> classKinds = HeaderKinds.classKinds;
        return EmptyList.INSTANCE;
    }
}
