// Stand-in for AndroidX ProcessLifecycleOwner (an AAR that can't be had here): keeps the observers.
package processlifecycle

class LifecycleRegistry {
    val observers = ArrayList<Any>()

    fun addObserver(observer: Any) {
        observers.add(observer)
    }
}

class ProcessOwner {
    val registry = LifecycleRegistry()

    companion object {
        @JvmField
        val instance = ProcessOwner()
    }
}
