/*
 * Debug rendering of a storage owner: the owner's own string, followed by the key set of its
 * members map.
 */
package app.model2;

import coroutine.builders.CoroutineBuildersKt;
import descriptors.DebugRenderable;
import java.util.Map;
import storage.StorageOwner;

public final class DescriptorSummary implements DebugRenderable {
    public final StorageOwner classDescriptor;

    public DescriptorSummary(StorageOwner storageOwner) {
        this.classDescriptor = storageOwner;
    }

    @Override
    public final String toString() {
        StorageOwner classDescriptor = this.classDescriptor;
        // The members value is read through the owner's first property accessor and cast to Map,
        // so any other value type fails only when the summary is printed.
        return classDescriptor + ": " + ((Map) CoroutineBuildersKt.invokeBlock(classDescriptor.members, StorageOwner.PROPERTIES[0])).keySet();
    }
}
