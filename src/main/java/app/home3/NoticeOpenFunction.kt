/*
 * A (String) callback whose invoke ignores its text and does nothing, while still carrying the
 * function-reference receiver, owner and name.
 */
package app.home3

import kotlin.jvm.internal.FunctionReferenceImpl

class NoticeOpenFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(text: String) {
        // The bound handler has no effect.
    }
}
