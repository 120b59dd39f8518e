/*
 * Decides whether a reflected callable counts as accessible by testing each Java field, method or
 * constructor behind it with AccessibleObject.isAccessible. The method branches on the callable's
 * kind: mutable property, property, getter, setter, or plain function. The first backing member
 * that is not accessible ends the check with false. Members that SortType cannot find come back
 * null and are skipped, so a callable without backing members counts as accessible. Any other kind
 * of callable is rejected with UnsupportedOperationException.
 */
package app.reflect;

import app.callbacks4.MemberData;
import app.callbacks4.ReflectUtils;
import callers.MemberRef;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import reflection.Callable;
import reflection.Function;
import reflection.MutableProperty;
import reflection.Property;

public final class CallableAccessChecker {

    /**
     * Returns true unless a backing member reports false from isAccessible.
     */
    public static final boolean isAccessible(Callable<?> callable) {
        if (callable instanceof MutableProperty) {
            Property property = (Property) callable;
            // The MutableProperty branch comes first and treats the callable as a Property too, so
            // a mutable property gets its field, getter and setter checked, in that order.
            AccessibleObject field = SortType.getField(property);
            if (field != null && !field.isAccessible()) {
                return false;
            }
            AccessibleObject method = SortType.getMethod(property.getter());
            if (method != null && !method.isAccessible()) {
                return false;
            }
            AccessibleObject method2 = SortType.getMethod(((MutableProperty) callable).setter());
            if (method2 != null && !method2.isAccessible()) {
                return false;
            }
        } else if (callable instanceof Property) {
            // A read-only property checks only its backing field and its getter method.
            Property property = (Property) callable;
            AccessibleObject field2 = SortType.getField(property);
            if (field2 != null && !field2.isAccessible()) {
                return false;
            }
            AccessibleObject method3 = SortType.getMethod(property.getter());
            if (method3 != null && !method3.isAccessible()) {
                return false;
            }
        } else if (callable instanceof Property.Getter) {
            // A getter checks the field of the property it belongs to, then its own method.
            AccessibleObject field3 = SortType.getField(((Property.Getter) callable).property());
            if (field3 != null && !field3.isAccessible()) {
                return false;
            }
            AccessibleObject method4 = SortType.getMethod((Function) callable);
            if (method4 != null && !method4.isAccessible()) {
                return false;
            }
        } else if (callable instanceof MutableProperty.Setter) {
            // A setter checks the field of its owning property, then its own method.
            AccessibleObject field4 = SortType.getField(((MutableProperty.Setter) callable).property());
            if (field4 != null && !field4.isAccessible()) {
                return false;
            }
            AccessibleObject method5 = SortType.getMethod((Function) callable);
            if (method5 != null && !method5.isAccessible()) {
                return false;
            }
        } else {
            // Reaching this point without being a Function means the callable is of an
            // unrecognised kind.
            if (!(callable instanceof Function)) {
                throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass()) + ")");
            }
            Function function = (Function) callable;
            AccessibleObject method6 = SortType.getMethod(function);
            if (method6 != null && !method6.isAccessible()) {
                return false;
            }
            // Beyond its own method, a plain function checks the member behind its field
            // reference, but only when that member is an AccessibleObject. When the member data or
            // the reference is missing, member stays null and that check is skipped.
            MemberData memberData = ReflectUtils.getMemberData(callable);
            AccessibleObject constructor = null;
            MemberRef fieldRef;
            Member member;
            if (memberData != null && (fieldRef = memberData.getFieldRef()) != null) {
                member = fieldRef.getMember();
            } else {
                member = null;
            }
            AccessibleObject accessibleObject;
            if (member instanceof AccessibleObject) {
                accessibleObject = (AccessibleObject) member;
            } else {
                accessibleObject = null;
            }
            if (accessibleObject != null && !accessibleObject.isAccessible()) {
                return false;
            }
            MemberData functionData = ReflectUtils.getMemberData(function);
            MemberRef constructorRef;
            Member member2;
            // Next, the member behind the constructor reference is checked, and only if it is a
            // Constructor.
            if (functionData != null && (constructorRef = functionData.getConstructorRef()) != null) {
                member2 = constructorRef.getMember();
            } else {
                member2 = null;
            }
            if (member2 instanceof Constructor) {
                constructor = (Constructor) member2;
            }
            if (constructor != null && !constructor.isAccessible()) {
                return false;
            }
        }
        return true;
    }
}
