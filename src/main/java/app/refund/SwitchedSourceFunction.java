/*
 * No-argument callback chosen by kind. Kind 0 turns a failed Result into a toast effect with its
 * message. Any other kind asks the v_2 target to build a producer sequence from a k0_2 fetch
 * producer and one LocalExifThumbnailProducer, both drawing on the target's s_2 producer factory.
 */
package app.refund;

import app.model.Result;

import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer;
import com.facebook.imagepipeline.producers.h1_2;
import com.facebook.imagepipeline.producers.k0_2;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEffect;

import zb.s_2;
import zb.v_2;

public final class SwitchedSourceFunction implements Function0
{
    public final int kind;
    
    public final Object target;
    
    public SwitchedSourceFunction(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final Result result = (Result)this.target;
                return new RefundDetailEffect.Dialog.Toast(((Result.Error)result).getMessage());
            }
            default: {
                final v_2 sequenceFactory = (v_2)this.target;
                final s_2 producerFactory = sequenceFactory.b;
                // Both producers share producerFactory.j, and the array passed holds exactly one
                // thumbnail producer.
                return sequenceFactory.g(new k0_2(producerFactory.i.e(), producerFactory.j, producerFactory.b), new h1_2[]{new LocalExifThumbnailProducer(producerFactory.i.f(), producerFactory.j, producerFactory.a)});
            }
        }
    }
}
