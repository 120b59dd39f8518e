/*
 * k_2 subtype with four nested subclasses, each holding one shared instance in its static field a.
 */
package proto.util;

public abstract class l_2 extends k_2 {
    public static final class a_2 extends l_2 {
        public static final l_2.a_2 a = new l_2.a_2();
    }

    public static final class b_2 extends l_2 {
        public static final l_2.b_2 a = new l_2.b_2();
    }

    public static final class c_2 extends l_2 {
        public static final l_2.c_2 a = new l_2.c_2();
    }

    public static final class d_2 extends l_2 {
        public static final l_2.d_2 a = new l_2.d_2();
    }
}
