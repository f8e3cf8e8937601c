/*
 * Holds the updated elements and their old values as parallel arrays, which restoreThreadContext
 * walks from the last slot to the first.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// The old values of n thread context elements, values[i] belonging to elements[i]
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
