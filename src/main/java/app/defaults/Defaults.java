/*
 * Holds one shared wm.a_2 instance, built with argument 0 when the class initializes.
 */
package app.defaults;

public final class Defaults {
  public static final wm.a_2 defaultConfig = new wm.a_2(0);
}
