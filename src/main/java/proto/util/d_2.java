/*
 * Nine nested subclasses of d_2, which is itself a k_2. Each exposes one shared instance in its
 * static field a, so a kind can be passed around as that instance.
 */
package proto.util;

public abstract class d_2 extends k_2 {
    public static final class a_2 extends d_2 {
        public static final d_2.a_2 a = new d_2.a_2();
    }

    public static final class b_2 extends d_2 {
        public static final d_2.b_2 a = new d_2.b_2();
    }

    public static final class c_2 extends d_2 {
        public static final d_2.c_2 a = new d_2.c_2();
    }

    /**
     * Named d_3 because Java forbids a nested class from having the same name as its enclosing
     * class d_2.
     */
    public static final class d_3 extends d_2 {
        public static final d_2.d_3 a = new d_2.d_3();
    }

    public static final class e_2 extends d_2 {
        public static final d_2.e_2 a = new d_2.e_2();
    }

    public static final class f_2 extends d_2 {
        public static final d_2.f_2 a = new d_2.f_2();
    }

    public static final class g_2 extends d_2 {
        public static final d_2.g_2 a = new d_2.g_2();
    }

    public static final class h_2 extends d_2 {
        public static final d_2.h_2 a = new d_2.h_2();
    }

    public static final class i_2 extends d_2 {
        public static final d_2.i_2 a = new d_2.i_2();
    }
}
