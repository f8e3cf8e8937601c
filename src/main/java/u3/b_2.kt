/*
 * Nests interface a_2 in b_2, and implementers supply c, which returns a nullable value.
 */
package u3

class b_2 {
    interface a_2 {
        fun c(): Any?
    }
}
