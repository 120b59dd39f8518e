/*
 * Interface with lookups by int index (g, h, i, j) and by name (d). f returns a k_2 and i returns
 * another e_2, so implementations can nest.
 */
package proto.util;

import java.lang.annotation.Annotation;
import java.util.List;

public interface e_2 {
    String a();

    boolean c();

    int d(String name);

    int e();

    k_2 f();

    String g(int index);

    List<Annotation> getAnnotations();

    List<Annotation> h(int index);

    e_2 i(int index);

    boolean isInline();

    boolean j(int index);
}
