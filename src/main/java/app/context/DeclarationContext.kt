/*
 * Typed context that carries a declaration descriptor and an optional f_2 context, returning that
 * context and printing the descriptor.
 */
package app.context

import ad.g0_2
import ic.f_2
import jb.a_2

class DeclarationContext(
    val declarationDescriptor: a_2,
    receiverType: g0_2,
    private val context: f_2?,
    type: TypeHolder?
) : BaseTypedContext(receiverType, type), ImplicitReceiverProvider {

    override fun getContext(): f_2? {
        return context
    }

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
