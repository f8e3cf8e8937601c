/*
 * Holds a mutable list of f_2 listeners that others edit in place.
 */
package d4

import j5.f_2

// Owns the listeners in b
class q_2 {
    @JvmField val b: MutableList<f_2> = ArrayList()
}
