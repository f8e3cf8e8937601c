/*
 * Sets up and later undoes the thread-local effects of every ThreadContextElement in a coroutine
 * context. prepareThreadState applies the elements and returns a token: NO_THREAD_ELEMENTS when
 * there are none, the lone element's old value when there is one, or a ThreadState when there are
 * several. restoreThreadContext must later be called with the same context and that token.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun countThreadElements(context: CoroutineContext): Any {
    return context.fold(0, ElementCounter)!!
}

// countOrElement is null, an element count, or the single thread context element
internal fun prepareThreadState(context: CoroutineContext, countOrElement: Any?): Any? {
    // A caller may pass a count worked out earlier to skip the fold, while null makes it count
    // here.
    val cnt: Any = countOrElement ?: countThreadElements(context)
    if (cnt == 0) {
        return NO_THREAD_ELEMENTS
    }
    // An Int means two or more elements; otherwise cnt is the single element itself.
    return when (cnt) {
        is Int -> context.fold(
            ThreadState(
                context,
                cnt
            ), ElementUpdater
        )
        else -> (cnt as ThreadContextElement<*>).updateThreadContext(context)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Undo in reverse of the update order, so the last element updated is restored first.
        for (i in (oldState.elements.size - 1) downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // A lone element's state is its bare value, so the element is looked up again.
        val element = context.fold(null, ElementFinder) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}
