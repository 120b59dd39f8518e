/*
 * Wraps the Class given to the constructor, after passing it to q_2.f, and bases equality, hash
 * code and string form on it. The name argument is never stored.
 */
package kotlin.jvm.internal;

public final class x_2 implements g_2 {
    public final Class<?> a;

    public x_2(Class<?> jClass, String name) {
        q_2.f(jClass, "jClass");
        this.a = jClass;
    }

    public Class<?> d() {
        return this.a;
    }

    public boolean equals(Object other) {
        if (other instanceof x_2 && q_2.a(this.a, ((x_2) other).d())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.a.hashCode();
    }

    public String toString() {
        // Appends the note to the Class's own toString, e.g. "class Foo (Kotlin reflection is not
        // available)".
        return this.a + " (Kotlin reflection is not available)";
    }
}
