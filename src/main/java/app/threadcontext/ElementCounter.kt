package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields 0 for no elements, the element itself for exactly one, and the count for more
internal object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(prev: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            val accValue = when (prev) {
                is Int -> prev
                else -> 1
            }
            // The first element replaces 0 with itself and the second turns that into 2, so three
            // elements yield 3.
            if (accValue == 0) element else accValue + 1
        } else {
            prev
        }
    }
}
