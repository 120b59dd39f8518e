/*
 * One Function0 serves two lazy lists, chosen by kind. Kind 0 loads a deserialized class's
 * functions for a proto source; any other kind resolves a lazily held list of member references
 * against a resolution context. owner and source must have the types that kind expects, or the
 * casts fail.
 */
package deserialization;

import types.MemberRef;

import lazytypes.LazyHolder;
import lazytypes.ResolutionContext;

import proto.ProtoSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import core.Lazy;

import collections.CollectionUtils3;
import collections.EmptyList;
import collections.ListUtils;

public final class LazyList implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object source;

    /**
     * The argument order differs from the field order: owner comes first, then kind, then source.
     */
    public LazyList(Object owner, int kind, Object source) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    DeserializedClassDescriptor deserializedClassDescriptor = (DeserializedClassDescriptor) this.owner;
                    ProtoSource protoSource = (ProtoSource) this.source;
                    return ListUtils.toList((Iterable) deserializedClassDescriptor.context.components.annotationLoader.loadFunctions(deserializedClassDescriptor.container, protoSource));
                }
            default:
                {
                    LazyHolder receiver = (LazyHolder) this.owner;
                    ResolutionContext resolutionContext = (ResolutionContext) this.source;
                    List markers = (List) ((Lazy) receiver.lazy).getValue();
                    // A null list from the lazy value is treated as empty, which gives an empty
                    // result list.
                    Iterable refs = (Iterable) (markers == null ? EmptyList.INSTANCE : markers);
                    // Capacity comes from collectionSizeOrDefault with a fallback of 10; resolved
                    // entries keep the order of refs.
                    ArrayList destination = new ArrayList<>(CollectionUtils3.collectionSizeOrDefault(refs, 10));
                    for (MemberRef item : (Iterable<MemberRef>) refs) {
                        destination.add(item.resolve(resolutionContext));
                    }
                    return destination;
                }
        }
    }
}
