/*
 * Holds two shared wrappers, one for the title and one for the divider, each built once around its
 * singleton content.
 */
package app.passwordpage;

import c1.a_2;

public final class PasswordPageComposables {
    public static final a_2 passwordChangeTitle = new a_2(false, 2096430294, PasswordChangeTitleContent.INSTANCE);
    public static final a_2 passwordDivider = new a_2(false, 793167314, DividerContent.INSTANCE);
}
