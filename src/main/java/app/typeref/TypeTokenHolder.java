/*
 * Shared token for ReflectedType, created as an anonymous subclass so that the type argument is
 * recorded in its generic superclass.
 */
package app.typeref;

import reflection.ReflectedType;
import typeinfo.TypeInfo;

final public class TypeTokenHolder {

  public static final TypeInfo.Token<ReflectedType> typeToken = new TypeInfo.Token<ReflectedType>() {};
}
