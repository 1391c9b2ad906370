/*
 * Wraps a class descriptor as a type holder: getType comes from the descriptor's r(), and equality
 * and hash depend only on the descriptor.
 */
package app.context

import ad.o0_2
import jb.e_2

open class ClassDescriptorHolder(
    private val classDescriptor: e_2,
    parent: ClassDescriptorHolder?
) : TypeHolder, ContextMarker {

    private val self: ClassDescriptorHolder = parent ?: this
    private val classDescriptorCopy: e_2 = classDescriptor

    override fun getType(): o0_2 {
        return classDescriptor.r()
    }

    /**
     * Null and non-holders compare false, and two holders, subclasses included, are equal whenever
     * their descriptors are.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${getType()}}"
    }

    fun getClassDescriptor(): e_2 {
        return classDescriptor
    }
}
