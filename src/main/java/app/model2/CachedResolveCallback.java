/*
 * Resolve callback that answers each member-visit request by looking up or creating a visitor in
 * the ClassCache given at construction. It passes along the results list given at construction,
 * and completion does no work.
 */
package app.model2;

import app.scope.AnnotationHolder;
import java.util.ArrayList;
import names.FilterEvent;

public final class CachedResolveCallback implements ClassContext.ResolveCallback {
    public final ClassCache<Object, ClassCache.Entry<Object>> cache;
    public final ArrayList<Object> results;

    public CachedResolveCallback(ClassCache<Object, ClassCache.Entry<Object>> classCache, ArrayList<Object> arrayList) {
        this.cache = classCache;
        this.results = arrayList;
    }

    @Override // app.model2.ClassContext.ResolveCallback
    public final void onComplete() {
    }

    @Override // app.model2.ClassContext.ResolveCallback
    public final ClassContext.MemberVisitor visitMembers(FilterEvent filterEvent, AnnotationHolder annotationHolder) {
        // The same list instance goes to every call, so all visitors obtained through this
        // callback share one results list.
        return this.cache.getOrCreate(filterEvent, annotationHolder, this.results);
    }
}
