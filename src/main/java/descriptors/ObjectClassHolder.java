/*
 * Holds one shared FqName for java.lang.Class.
 */
package descriptors;

import names.FqName;

public final class ObjectClassHolder {
    public static final FqName OBJECT_CLASS_ID = new FqName("java.lang.Class");
}
