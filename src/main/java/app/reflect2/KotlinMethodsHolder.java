/*
 * Static holder for a MethodSet of four reflected Methods. The set is stored in a public,
 * non-final field, so it stays null until something assigns it.
 */
package app.reflect2;

import java.lang.reflect.Method;

public final class KotlinMethodsHolder {

  public static final class MethodSet {
    public final Method primaryMethod;
    public final Method secondaryMethod;
    public final Method tertiaryMethod;
    public final Method quaternaryMethod;

    public MethodSet(Method primary, Method secondary, Method tertiary, Method quaternary) {
      primaryMethod = primary;
      secondaryMethod = secondary;
      tertiaryMethod = tertiary;
      quaternaryMethod = quaternary;
    }
  }

  /**
   * Reassignable at any time, and null before the first assignment.
   */
  public static MethodSet methods;
}
