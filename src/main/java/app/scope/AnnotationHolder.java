/*
 * Implements pn.z0_2 by wrapping a single Annotation, held in a final field set once at
 * construction.
 */
package app.scope;

import java.lang.annotation.Annotation;

import pn.z0_2;

public final class AnnotationHolder implements z0_2 {
  public final Annotation annotation;

  public AnnotationHolder(Annotation annotation) {
    this.annotation = annotation;
  }
}
