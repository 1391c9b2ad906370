/*
 * Typed context that carries a class descriptor and an optional f_2 context, returning that
 * context and printing its type beside the descriptor.
 */
package app.context

import ad.g0_2
import ic.f_2
import jb.e_2

class ClassContext(
    private val classDescriptor: e_2,
    receiverType: g0_2,
    private val context: f_2?,
    type: TypeHolder?
) : BaseTypedContext(receiverType, type), ImplicitReceiverProvider {

    override fun getContext(): f_2? {
        return context
    }

    override fun toString(): String {
        return "${getType()}: Ctx { $classDescriptor }"
    }
}
