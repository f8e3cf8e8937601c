package s0

import android.content.Context

object a_2 {
    // PERMISSION_GRANTED or PERMISSION_DENIED, from the context's own grants
    @JvmStatic
    fun a(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
