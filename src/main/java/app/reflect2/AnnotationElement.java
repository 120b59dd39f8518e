/*
 * Named argument whose value is an Annotation; the name itself is held by NamedElement.
 */
package app.reflect2;

import model.NamedArgument;
import names.ElementName;

import java.lang.annotation.Annotation;

public final class AnnotationElement extends NamedElement implements NamedArgument {
  public final Annotation annotation;

  public AnnotationElement(ElementName name, Annotation annotation) {
    super(name);
    this.annotation = annotation;
  }
}
