/*
 * Holds the home logo and divider contents as shared composable lambda singletons.
 */
package home;

public final class HomeComposables {
    public static final c1.a_2 logo = new c1.a_2(false, 463752445, LogoContent.INSTANCE);
    public static final c1.a_2 divider = new c1.a_2(false, -81120129, DividerContent.INSTANCE);
}
