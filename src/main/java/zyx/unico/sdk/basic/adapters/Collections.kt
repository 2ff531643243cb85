package zyx.unico.sdk.basic.adapters

/**
 * Helpers for the immutable id lists and data maps of list states. Each returns a new
 * collection and leaves its input as it was.
 */
object Collections {

    fun <T> add(list: List<T>, item: T): List<T> = list + item

    @JvmName("addTo")
    infix fun <T> List<T>.add(item: T): List<T> = add(this, item)

    fun <T> addAll(list: List<T>, items: List<T>): List<T> = list + items

    @JvmName("addAllTo")
    infix fun <T> List<T>.addAll(items: List<T>): List<T> = addAll(this, items)

    /** Drops every occurrence of item. */
    fun <T> remove(list: List<T>, item: T): List<T> = list.filter { it != item }

    @JvmName("removeFrom")
    infix fun <T> List<T>.remove(item: T): List<T> = remove(this, item)

    /** Adds the pairs; a key already there gets the new value. */
    fun <T> insertOrReplace(map: Map<String, T>, pairs: List<Pair<String, T>>): Map<String, T> = map + pairs

    @JvmName("insertOrReplaceIn")
    infix fun <T> Map<String, T>.insertOrReplace(pairs: List<Pair<String, T>>): Map<String, T> = insertOrReplace(this, pairs)

    /** Each value for which transform gives non-null is replaced by that result. */
    fun <T> replaceIf(map: Map<String, T>, transform: (T) -> T?): Map<String, T> =
        map.mapValues { transform(it.value) ?: it.value }

    @JvmName("replaceIfIn")
    fun <T> Map<String, T>.replaceIf(transform: (T) -> T?): Map<String, T> = replaceIf(this, transform)
}
