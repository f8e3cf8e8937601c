/*
 * Fold-style step over context elements that keeps the earliest ThreadContextElement passed in
 * once found, or yields null if none appears.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ElementFinder :
    Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(
        prev: Any?,
        element: CoroutineContext.Element
    ): Any? {
        return prev ?: if (element is ThreadContextElement<*>) element else null
    }
}
