/*
 * A type holder that also exposes a receiver type.
 */
package app.context

import ad.g0_2

interface TypedContext : TypeHolder {
    val receiverType: g0_2
}
