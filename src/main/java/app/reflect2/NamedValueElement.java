/*
 * Named argument holding an arbitrary value next to its ElementName; the constructor does no null
 * check.
 */
package app.reflect2;

import model.NamedArgument;
import names.ElementName;

final public class NamedValueElement extends NamedElement implements NamedArgument {
  public final Object value;

  public NamedValueElement(ElementName name, Object value) {
    super(name);
    this.value = value;
  }
}
