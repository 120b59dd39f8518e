/*
 * Captures a QAWriteScreen together with the three handlers its FormContent needs, so the form can
 * be drawn again whenever invoke is called with a composer. Each call forwards the same captured
 * objects and fixed flags.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeLambdaWithFourArgs implements Function2 {
    public final QAWriteScreen screen;
    public final BooleanStateSender sender;
    public final DeletePhotoReference reference;
    public final InquiriesRefresher refresher;

    /**
     * The trailing int is dropped, and the fields are final, so every later call reuses these four
     * references.
     */
    public ComposeLambdaWithFourArgs(QAWriteScreen qAWriteScreen, BooleanStateSender booleanStateSender, DeletePhotoReference deletePhotoReference, InquiriesRefresher inquiriesRefresher, int changed) {
        this.screen = qAWriteScreen;
        this.sender = booleanStateSender;
        this.reference = deletePhotoReference;
        this.refresher = inquiriesRefresher;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is ignored; the flags always come from
        // ChangedFlags.update(4097).
        this.screen.FormContent(this.sender, this.reference, this.refresher, (Composer) composer, ChangedFlags.update(4097));
        return Unit.INSTANCE;
    }
}
