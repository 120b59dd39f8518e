/*
 * Provides a shared instance and a static slot for a PairMethodSet of two reflected Methods.
 */
package app.reflect2;

import java.lang.reflect.Method;

final public class ReflectMethodsHolder {
  public static final ReflectMethodsHolder instance = (new ReflectMethodsHolder());

  final public static class PairMethodSet {
    public final Method primaryMethod;
    public final Method secondaryMethod;

    public PairMethodSet(Method primary, Method secondary) {
      this.primaryMethod = primary;
      this.secondaryMethod = secondary;
    }
  }

  /**
   * Public and non-final, so it starts null and can be replaced at any time.
   */
  public static PairMethodSet methods;
}
