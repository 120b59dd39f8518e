/*
 * Supplies a user-facing name for a class context and a debug string. The name is built from the
 * fully qualified name of the context's class id, and the debug string names this provider and the
 * context.
 */
package app.model2;

import deserialization.CustomerCenterViewModel;
import deserialization.NamedMember;
import runtime.StringAppends;

public final class ClassLabelProvider implements NamedMember {
    public final ClassContext classContext;

    public ClassLabelProvider(ClassContext classContext, CustomerCenterViewModel customerCenterViewModel) {
        this.classContext = classContext;
    }

    @Override
    public final String toString() {
        String simpleName = ClassLabelProvider.class.getSimpleName();
        return simpleName + ": " + this.classContext;
    }

    @Override // deserialization.NamedMember
    public final String getName() {
        // Wraps the fully qualified name in quotes. Example: a class whose qualified name is a.B
        // yields Class 'a.B'.
        return StringAppends.appendAndBuild(new StringBuilder("Class '"), this.classContext.getClassNameId().asFqName().unsafeName.text, '\'');
    }
}
