/*
 * Kind hierarchy under k_2 with two nested subclasses, each exposing one shared instance through
 * its static field a.
 */
package proto.util;

public abstract class c_2 extends k_2 {
    public static final class a_2 extends c_2 {
        public static final c_2.a_2 a = new c_2.a_2();
    }

    public static final class b_2 extends c_2 {
        public static final c_2.b_2 a = new c_2.b_2();
    }
}
