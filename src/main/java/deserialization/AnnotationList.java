/*
 * Loads annotations for the proto holder through its container's annotation loader, using the
 * holder's context and the container's name resolver, and returns them as a list.
 */
package deserialization;

import serialization.ProtoContainer;

import kotlin.jvm.functions.Function0;

import collections.ListUtils;

public final class AnnotationList implements Function0 {
    public final ProtoHolder owner;

    public AnnotationList(ProtoHolder protoHolder) {
        super();
        this.owner = protoHolder;
    }

    @Override
    public final Object invoke() {
        ProtoHolder protoHolder = this.owner;
        ProtoContainer explicitProtos = protoHolder.proto;
        return ListUtils.toList(explicitProtos.components.annotationLoader.loadAnnotations(protoHolder.context, explicitProtos.nameResolver));
    }
}
