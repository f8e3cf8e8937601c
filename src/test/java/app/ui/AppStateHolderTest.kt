/*
 * Drives the overloaded AppStateHolder constructors under Robolectric, one test per role: a pair
 * with its own equality, a listener remover, a per-name maximum picker over an a1_2 table, a key
 * lookup through j_2, a location permission check and a clipboard holder. Each test builds plain
 * instances of the small j5, s3 and s6 types.
 */
package app.ui

import android.Manifest
import android.content.Context
import androidx.core.util.Pair
import d4.q_2
import j5.f_2
import o3.i_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s3.j_2
import s3.k_2
import s6.a1_2
import s6.x0_2
import s6.y0_2

@RunWith(RobolectricTestRunner::class)
class AppStateHolderTest {

    @Test
    fun pairEqualsHashesAndPrints() {
        val pair = AppStateHolder("x", null, 1)
        assertTrue(pair.equals(Pair("x", null)))
        assertFalse(pair.equals(Pair("x", "y")))
        assertFalse(pair.equals(Pair(null, null)))
        // An androidx Pair with equal parts counts as equal, yet another AppStateHolder with the
        // same contents does not.
        assertFalse(pair.equals(AppStateHolder("x", null, 1)))
        assertEquals("x".hashCode(), pair.hashCode())
        // The hash is the xor of the parts' hashes, and a null part counts as zero, as the first
        // pair's hash shows.
        assertEquals("a".hashCode() xor "b".hashCode(), AppStateHolder("a", "b", 1).hashCode())
        assertEquals("Pair{x null}", pair.toString())
    }

    @Test
    fun removesOnlyItsListenerFromTheOwner() {
        val owner = q_2()
        val listener = object : f_2 {}
        val other = object : f_2 {}
        owner.b += listOf(listener, other)
        AppStateHolder(owner, listener).b(null)
        assertEquals(listOf(other), owner.b)
    }

    @Test
    fun keepsTheHighestEntryPerListedName() {
        val low = x0_2(1, y0_2("a"))
        val high = x0_2(5, y0_2("a"))
        val tieFirst = x0_2(2, y0_2("b"))
        val tieSecond = x0_2(2, y0_2("b"))
        val unlisted = x0_2(9, y0_2("c"))
        val table = a1_2(linkedMapOf(1 to low, 2 to high, 3 to tieFirst, 4 to tieSecond, 5 to unlisted))
        val result = AppStateHolder(table, listOf("a", "b"), 0).a() as Map<*, *>
        assertEquals(2, result.size)
        assertSame(high, result["a"])
        // For "a", 5 beats 1. The two "b" entries tie at 2, and the one met first in the linked
        // map's order wins. "c" is not in the name list, so its 9 is dropped.
        assertSame(tieFirst, result["b"])
    }

    @Test
    fun looksUpTheKeyInJ2() {
        val key = i_2()
        val holder = j_2(k_2(mapOf(key to "value")))
        assertEquals("value", AppStateHolder(holder, key, 0).c())
        // A fresh i_2 is a different key, so the lookup yields null.
        assertEquals(null, AppStateHolder(holder, i_2(), 0).c())
    }

    @Test
    fun eitherLocationGrantIsEnough() {
        val app = RuntimeEnvironment.getApplication()
        val holder = AppStateHolder(0)
        assertFalse(holder.hasLocationPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(holder.hasLocationPermission(app))
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(holder.hasLocationPermission(app))
    }

    @Test
    fun holdsTheClipboardService() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app.getSystemService(Context.CLIPBOARD_SERVICE), AppStateHolder(app).second)
    }
}
