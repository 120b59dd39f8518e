/*
 * Runs one of three stored actions chosen by kind. Kind 0 casts target to ChildSelectAction and
 * runs it, and kind 1 runs an InquiriesRefresher. Any other kind treats target as a
 * ProducerHolder. Unlike the first two kinds, that case returns the sequence produced, not Unit.
 */
package app.compose.filter;

import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer;
import com.facebook.imagepipeline.producers.h1_2;
import com.facebook.imagepipeline.producers.x0_2;

import app.consent.InquiriesRefresher;
import imaging.ProducerArgs;
import imaging.ProducerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {

    public final int kind;
    public final Object target;

    public DispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ChildSelectAction) target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((InquiriesRefresher) target).invoke();
                return Unit.INSTANCE;
            default:
                ProducerHolder producerHolder = (ProducerHolder) target;
                ProducerArgs producerArgs = producerHolder.args;
                // Builds the sequence from two producers. Both share the holder's buffer factory
                // and content resolver. The first uses the local read executor and the EXIF
                // thumbnail producer uses the thumbnail executor.
                return producerHolder.newLocalSequence(new x0_2(producerArgs.executors.localReadExecutor(), producerArgs.bufferFactory, producerArgs.contentResolver), new h1_2[]{new LocalExifThumbnailProducer(producerArgs.executors.thumbnailExecutor(), producerArgs.bufferFactory, producerArgs.contentResolver)});
        }
    }
}
