/*
 * Reads one field from a captured target chosen by kind, ignoring the argument. Kind 0 casts the
 * target to a SyncEditMode intent and returns its value. Any other kind unwraps a successful
 * Result holding a FastPayMethodResponse and returns its data, or null when the response is null.
 */
package app.bookmark.ui;

import app.base.ui.PagerScreenEvent;

import kotlin.jvm.functions.Function1;

import app.model.Result;

import brandi.response.FastPayMethodResponse;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailIntent;

public final class NullableFieldLambda implements Function1 {
    public final int kind;
    public final Object target;

    public NullableFieldLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PagerScreenEvent event = (PagerScreenEvent) this.target;
                    return ((FolderDetailIntent.SyncEditMode) event).value;
                }
            default:
                {
                    Result result = (Result) this.target;
                    // A Result that is not a Success throws ClassCastException here.
                    FastPayMethodResponse response = (FastPayMethodResponse) ((Result.Success) result).data;
                    return response != null ? response.data : null;
                }
        }
    }
}
