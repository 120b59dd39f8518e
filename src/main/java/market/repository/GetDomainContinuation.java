/*
 * Continuation for DomainRepositoryImpl.getDomain: when resumed, it keeps the incoming result,
 * sets a flag bit on its label and calls getDomain again with itself. The repository then reads
 * result and label from this object.
 */
package market.repository;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "kr.co.quavorix.data.repository.DomainRepositoryImpl", f = "DomainRepositoryImpl.kt", l = 12, m = "getDomain")
public final class GetDomainContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final DomainRepositoryImpl repository;

    public GetDomainContinuation(DomainRepositoryImpl domainRepositoryImpl, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.repository = domainRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set on top of whatever label holds, so the state bits below it stay
        // unchanged for getDomain to read.
        this.label |= 0x80000000;
        return this.repository.getDomain(this);
    }
}
