/*
 * Declares twelve static extension descriptors and registers all of them with a qo.f_2 registry.
 * The static block builds every descriptor before a can run, so registration never sees a null
 * field. Field a holds a single Integer and h holds one ko.a_2.b_2.c_2 message. The other ten hold
 * lists of ko.a_2 messages attached to various containers.
 */
package lo;

import java.util.List;

import ko.c_2;
import ko.f_2;
import ko.k_2;
import ko.m_2;
import ko.p_2;
import ko.r_2;
import ko.t_2;

import proto.util.h_2;
import proto.util.y_2;

public final class b_2 {
    public static final h_2.e_2<k_2, Integer> a;
    public static final h_2.e_2<ko.b_2, List<ko.a_2>> b;
    public static final h_2.e_2<c_2, List<ko.a_2>> c;
    public static final h_2.e_2<ko.h_2, List<ko.a_2>> d;
    public static final h_2.e_2<m_2, List<ko.a_2>> e;
    public static final h_2.e_2<m_2, List<ko.a_2>> f;
    public static final h_2.e_2<m_2, List<ko.a_2>> g;
    public static final h_2.e_2<m_2, ko.a_2.b_2.c_2> h;
    public static final h_2.e_2<f_2, List<ko.a_2>> i;
    public static final h_2.e_2<t_2, List<ko.a_2>> j;
    public static final h_2.e_2<p_2, List<ko.a_2>> k;
    public static final h_2.e_2<r_2, List<ko.a_2>> l;

    /**
     * Fields are registered in declaration order; a null registry throws NullPointerException at
     * the first call.
     */
    public static void a(qo.f_2 registry) {
        registry.a(a);
        registry.a(b);
        registry.a(c);
        registry.a(d);
        registry.a(e);
        registry.a(f);
        registry.a(g);
        registry.a(h);
        registry.a(i);
        registry.a(j);
        registry.a(k);
        registry.a(l);
    }

    static {
        // Built with h_2.h and a default of 0, unlike the list fields, which use h_2.g with the
        // element default ko.a_2.g.
        a = h_2.h(k_2.k, 0, null, 151, y_2.INT32, Integer.class);
        ko.a_2 elementDefault = ko.a_2.g;
        b = h_2.g(ko.b_2.J, elementDefault, 150, y_2.MESSAGE, ko.a_2.class);
        c = h_2.g(c_2.i, elementDefault, 150, y_2.MESSAGE, ko.a_2.class);
        d = h_2.g(ko.h_2.u, elementDefault, 150, y_2.MESSAGE, ko.a_2.class);
        // e, f, g and h all attach to m_2.u and differ by their numeric argument (150, 152, 153
        // and 151), which keeps each one distinct on that container.
        m_2 sharedContainer = m_2.u;
        e = h_2.g(sharedContainer, elementDefault, 150, y_2.MESSAGE, ko.a_2.class);
        f = h_2.g(sharedContainer, elementDefault, 152, y_2.MESSAGE, ko.a_2.class);
        g = h_2.g(sharedContainer, elementDefault, 153, y_2.MESSAGE, ko.a_2.class);
        // Passed to h_2.h as both of its first two default arguments.
        ko.a_2.b_2.c_2 valueDefault = ko.a_2.b_2.c_2.p;
        h = h_2.h(sharedContainer, valueDefault, valueDefault, 151, y_2.MESSAGE, ko.a_2.b_2.c_2.class);
        i = h_2.g(f_2.g, elementDefault, 150, y_2.MESSAGE, ko.a_2.class);
        j = h_2.g(t_2.l, elementDefault, 150, y_2.MESSAGE, ko.a_2.class);
        k = h_2.g(p_2.t, elementDefault, 150, y_2.MESSAGE, ko.a_2.class);
        l = h_2.g(r_2.m, elementDefault, 150, y_2.MESSAGE, ko.a_2.class);
    }
}
