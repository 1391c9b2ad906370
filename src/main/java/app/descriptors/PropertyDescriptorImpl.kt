/*
 * Builds a property descriptor for an owner from a getter and an optional setter, taking its name
 * from the overridden property and passing true for the mutability flag only when a setter exists.
 */
package app.descriptors

import jb.b_2
import jb.e_2
import jb.u0_2
import jb.z0_2
import kb.g_2

class PropertyDescriptorImpl(
    ownerDescriptor: e_2,
    private val getterMethod: z0_2,
    private val setterMethod: z0_2?,
    private val overriddenProperty: u0_2
) : PropertyDescriptorBase(
    ownerDescriptor,
    g_2.w1.b(),
    getterMethod.u(),
    getterMethod.d(),
    setterMethod != null,
    overriddenProperty.name,
    getterMethod.k(),
    null,
    b_2.a_2.DECLARATION,
    false,
    null
)
