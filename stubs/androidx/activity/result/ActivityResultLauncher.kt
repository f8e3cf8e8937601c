// Stand-in for androidx.activity's ActivityResultLauncher, which Maven Central lacks: the type only
package androidx.activity.result

abstract class ActivityResultLauncher<I>
