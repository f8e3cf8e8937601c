/*
 * Wraps a k_2 in c, so callers can look up its values.
 */
package s3

class j_2(@JvmField val c: k_2)
