/*
 * A holder whose behaviour is chosen by kind and whose two untyped slots, first and second, are
 * filled differently by each constructor. Kind 1 compares, hashes and prints like a Pair of first
 * and second, while b(), a() and c() each cast the slots to the types they need. Calling one of
 * these methods on an instance built for another purpose fails the casts. The location permission
 * check uses neither slot.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import d4.q_2
import g8.l_2
import j5.f_2
import j5.r_2
import s6.a1_2
import s6.x0_2
import s6.z0_2

class AppStateHolder : u3.b_2.a_2, j5.b_2, z0_2 {

    // Selects which behaviour this instance provides
    val kind: Int
    /**
     * Their contents depend on the constructor, so they have no fixed type.
     */
    var first: Any? = null
    var second: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(owner: q_2?, listener: f_2?) {
        kind = 3
        second = owner
        first = listener
    }

    /**
     * Removes the listener held in first from the b collection of the owner held in second.
     */
    override fun b(result: r_2?) {
        (second as q_2).b.remove(first as f_2?)
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            1 -> {
                // Kind 1 equals only a Pair holding the same two values.
                other is Pair<*, *> && other.first == first && other.second == second
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            1 -> {
                // A null counts as 0, so the result matches the androidx Pair hash of the same two
                // values.
                val firstHash = first?.hashCode() ?: 0
                val secondHash = second?.hashCode() ?: 0
                firstHash xor secondHash
            }
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "Pair{" + first + " " + second + "}"
            else -> super.toString()
        }
    }

    // Keeps, per name listed in second, the entry with the highest number
    override fun a(): Any? {
        val table = first as a1_2
        val names = second as List<*>?
        val map: MutableMap<String, x0_2> = HashMap()
        for (entry in table.e.values) {
            val name = entry.c.a
            // If the table is empty, names is never read and the !! cannot throw.
            if (names!!.contains(name)) {
                val existing: x0_2? = map[name]
                // A missing entry counts as -1, so an entry numbered 2 followed by one numbered 5
                // keeps the 5, a tie keeps the earlier entry, and an entry numbered -1 is never
                // stored.
                if ((existing?.a ?: -1) < entry.a) {
                    map[name] = entry
                }
            }
        }
        return map
    }

    override fun c(): Any? {
        return (first as s3.j_2).c.x(second as o3.i_2?)
    }

    fun hasLocationPermission(context: Context): Boolean {
        // Either coarse or fine location access is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The callback is accepted but not stored.
     */
    constructor(context: Context, activity: Activity, callback: l_2?) {
        kind = 8
        first = context
        second = activity
    }

    constructor(activity: Activity, settingsLauncher: ActivityResultLauncher<*>) {
        kind = 10
        first = activity
        second = settingsLauncher
    }

    constructor(context: Context) {
        kind = 9
        first = context
        // The clipboard service is looked up once, when the holder is built.
        second = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }
}
