/*
 * Declares a callback that receives a possibly null r_2 result through b.
 */
package j5

interface b_2 {
    fun b(result: r_2?)
}
