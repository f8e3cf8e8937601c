/*
 * Declares a single method, a, that returns a nullable value of any type.
 */
package s6

interface z0_2 {
    fun a(): Any?
}
