/*
 * Named argument pairing an ElementName, held by NamedElement, with a Class object.
 */
package app.reflect2;

import model.NamedArgument;
import names.ElementName;

final public class ClassElement extends NamedElement implements NamedArgument {
  public final Class<?> clazz;

  public ClassElement(ElementName name, Class<?> clazz) {
    super(name);
    this.clazz = clazz;
  }
}
