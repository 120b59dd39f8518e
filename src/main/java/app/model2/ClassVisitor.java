/*
 * Visitor with a single class-visit hook that ignores the class id it receives.
 */
package app.model2;

import names.FilterEvent;

public final class ClassVisitor {
    public final void visitClass(FilterEvent filterEvent) {
    }
}
