/*
 * Fold-style step that calls updateThreadContext with the state's context for each
 * ThreadContextElement and stores the returned value and the element at the state's next index.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ElementUpdater :
    Function2<Any?, CoroutineContext.Element, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        state: Any?,
        element: CoroutineContext.Element
    ): Any {
        // The state must be a ThreadState whose arrays have room for every such element, or the
        // cast or the store throws.
        state as ThreadState
        if (element is ThreadContextElement<*>) {
            val value = element.updateThreadContext(state.context)
            val index = state.index
            state.values[index] = value
            state.index = index + 1
            state.elements[index] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
