package nullables

object NullableBooleans {

    // A missing value counts as true.
    @JvmStatic
    fun resolve(value: Boolean?): Boolean = value ?: true
}
