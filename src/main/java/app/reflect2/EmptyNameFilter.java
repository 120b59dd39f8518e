/*
 * Predicate over classes that returns true when getSimpleName is empty, as it is for anonymous
 * classes. A shared instance is provided.
 */
package app.reflect2;

import kotlin.jvm.functions.Function1;

final public class EmptyNameFilter implements Function1 {
  public static final EmptyNameFilter instance = new EmptyNameFilter();

  @Override
  public Object invoke(Object value) {
    Class<?> clazz = (Class) value;
    return clazz.getSimpleName().length() == 0;
  }
}
