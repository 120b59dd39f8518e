/*
 * Abstract base that stores an ElementName once at construction and returns it from getName, which
 * subclasses cannot override.
 */
package app.reflect2;

import model.NamedArgument;
import names.ElementName;

public abstract class NamedElement implements NamedArgument {
  public final ElementName name;

  public NamedElement(ElementName name) {
    this.name = name;
  }

  @Override
  public final ElementName getName() {
    return this.name;
  }
}
