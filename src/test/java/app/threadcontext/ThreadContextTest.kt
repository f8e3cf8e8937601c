/*
 * Checks prepareThreadState and restoreThreadContext against real thread locals, with no elements,
 * one element and three, and every value must be back at its initial one after the restore. A
 * second test puts two elements on the same thread local to show that restore order matters. Each
 * ThreadLocal starts with an "old" value for each test instance, so values() shows which values
 * are in force.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ThreadContextTest {
    private val first = ThreadLocal.withInitial { "old 1" }
    private val second = ThreadLocal.withInitial { "old 2" }
    private val third = ThreadLocal.withInitial { "old 3" }

    private fun values() = listOf(first.get(), second.get(), third.get())

    @Test
    fun noneOneAndSeveralElementsAreSetAndRestored() {
        val none = prepareThreadState(EmptyCoroutineContext, null)
        assertSame(NO_THREAD_ELEMENTS, none)
        restoreThreadContext(EmptyCoroutineContext, none!!)

        val one = first.asContextElement("new 1")
        val oneState = prepareThreadState(one, null)
        assertEquals(listOf("new 1", "old 2", "old 3"), values())
        restoreThreadContext(one, oneState!!)
        assertEquals(listOf("old 1", "old 2", "old 3"), values())

        val several = one + second.asContextElement("new 2") + third.asContextElement("new 3")
        // The count worked out before is taken as given
        val severalState = prepareThreadState(several, countThreadElements(several))
        assertEquals(listOf("new 1", "new 2", "new 3"), values())
        restoreThreadContext(several, severalState!!)
        assertEquals(listOf("old 1", "old 2", "old 3"), values())
    }

    // Sets the first thread local, under a key of its own
    private inner class Setter(private val value: String) : ThreadContextElement<String>,
        CoroutineContext.Key<Setter> {
        /**
         * Each Setter is its own key, so two Setters coexist in one context instead of the second
         * replacing the first.
         */
        override val key get() = this
        override fun updateThreadContext(context: CoroutineContext): String = first.get().also { first.set(value) }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) = first.set(oldState)
    }

    @Test
    fun elementsOfOneThreadLocalAreRestoredLastUpdatedFirst() {
        val context = Setter("a") + Setter("b")
        val state = prepareThreadState(context, null)
        assertEquals("b", first.get())
        restoreThreadContext(context, state!!)
        // Setter "b" saved "a" and Setter "a" saved "old 1". Restoring b and then a ends at "old
        // 1", while the forward order would leave "a".
        assertEquals("old 1", first.get())
    }
}
