/*
 * Maps a Class to an ElementName built from its simple name. It returns null when
 * ElementName.isValidIdentifier rejects that name.
 */
package app.reflect2;

import kotlin.jvm.functions.Function1;

import names.ElementName;

public final class SimpleNameMapper implements Function1 {
  public static final SimpleNameMapper instance = new SimpleNameMapper();
  @Override
  public Object invoke(Object p1) {
    String name = ((Class) p1).getSimpleName();

    // The name is validated before identifier is called, so identifier only ever receives names
    // that passed the check.
    String nameStringOrNull = ElementName.isValidIdentifier(name) ? name : null;
    if (nameStringOrNull != null) {
      return ElementName.identifier(nameStringOrNull);
    }
    return null;
  }
}
