/*
 * Adds to c_2 a query for whether it is lateinit.
 */
package app.descriptors

import kb.c_2

interface LateInitAware : c_2 {
    fun isLateInit(): Boolean
}
