/*
 * Holds two static c1.a_2 values, each built from false, a fixed int and one of the title or
 * toolbar content singletons.
 */
package app.notice3;

public final class NoticePreviews {

    public static final c1.a_2 titlePreview = new c1.a_2(
            false,
            -151595046,
            NoticeTitleContent.INSTANCE);
    
    public static final c1.a_2 toolbarPreview = new c1.a_2(
            false,
            1658308539,
            NoticeToolbarContent.INSTANCE);
}
