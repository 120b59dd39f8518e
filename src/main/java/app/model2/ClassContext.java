/*
 * Describes a class being read: its data, its name and its id, plus the visitors used to walk its
 * annotation-style values. A caller registers a ResolveCallback through setCallback. The callback
 * hands out a MemberVisitor for each member, keyed by class id. That visitor receives named
 * constants, enum entries, nested annotations and properties, and receives arrays through a
 * NestedClassVisitor.
 */
package app.model2;

import app.scope.AnnotationHolder;
import app.values.ConstantValue;
import metadata.ClassData;
import names.FilterEvent;
import names.Name;

public interface ClassContext {

    /**
     * visitMembers returns the visitor for one member; onComplete signals that the class has no
     * more members to report.
     */
    public interface ResolveCallback {
        void onComplete();

        MemberVisitor visitMembers(FilterEvent classId, AnnotationHolder annotationHolder);
    }

    void addMembers(MainViewModel mainViewModel);

    ClassData getClassData();

    FilterEvent getClassNameId();

    String getClassName();

    void setCallback(ResolveCallback resolveCallback);

    public interface MemberVisitor {
        void visitEnd();

        void visitConstant(Name name, Object obj);

        NestedClassVisitor visitArray(Name name);

        void visitEnumEntry(Name name, FilterEvent classId, Name name2);

        MemberVisitor visitAnnotation(FilterEvent classId, Name name);

        void visitProperty(Name name, ConstantValue converter);
    }

    /**
     * Has the same value kinds as MemberVisitor but without names, because it receives the
     * elements of an array that visitArray opened.
     */
    public interface NestedClassVisitor {
        void visitEnd();

        void visitConstant(Object obj);

        void visitEnumEntry(FilterEvent classId, Name name);

        MemberVisitor visitAnnotation(FilterEvent classId);

        void visitValue(ConstantValue converter);
    }
}
