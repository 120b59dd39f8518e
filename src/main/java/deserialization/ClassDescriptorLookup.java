/*
 * Finds the class descriptor selected by flag bit 4 of the class proto. It resolves the name from
 * fqNameIndex and looks it up in the member scope, returning null otherwise.
 */
package deserialization;

import serialization.NameUtils;

import proto.ClassProto;

import kotlin.jvm.functions.Function0;

import declarations.ClassDescriptor;
import declarations.ClassifierDescriptor;

import names.Name;

import lookup.LookupLocation;

public final class ClassDescriptorLookup implements Function0 {
    public final DeserializedClassDescriptor container;

    public ClassDescriptorLookup(DeserializedClassDescriptor deserializedClassDescriptor) {
        super();
        this.container = deserializedClassDescriptor;
    }

    @Override
    public final Object invoke() {
        DeserializedClassDescriptor deserializedClassDescriptor = this.container;
        ClassProto classProto = deserializedClassDescriptor.classProto;
        // Only bit 4 matters here: flags 6 gives 6 & 4 = 4 and runs the lookup, while flags 3
        // gives 0 and returns null.
        if ((classProto.flags & 4) == 4) {
            Name name = NameUtils.getName(deserializedClassDescriptor.context.nameResolver, classProto.fqNameIndex);
            ClassifierDescriptor classifier = deserializedClassDescriptor.getMemberScope().getContributedClassifier(name, LookupLocation.FROM_DESERIALIZATION);
            // A classifier that is not a ClassDescriptor, or no classifier at all, also ends in
            // null.
            if (classifier instanceof ClassDescriptor) {
                return (ClassDescriptor) classifier;
            }
        }

        return null;
    }
}
