// Stand-in for AndroidX Fragment (its AAR can't go on a Maven class path): thin wrappers over the
// framework's fragments.
package androidx.fragment.app

class FragmentManager(val manager: android.app.FragmentManager) {
    fun findFragmentByTag(tag: String?): android.app.Fragment? = manager.findFragmentByTag(tag)
}

open class DialogFragment : android.app.DialogFragment() {
    fun show(manager: FragmentManager, tag: String?) = show(manager.manager, tag)
}
