/*
 * Returns the value stored for an i_2 key, or null when the key is absent.
 */
package s3

import o3.i_2

// Holds a value per key
class k_2(private val values: Map<i_2?, Any?>) {
    fun x(key: i_2?): Any? = values[key]
}
