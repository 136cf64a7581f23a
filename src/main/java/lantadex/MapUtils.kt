@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lantadex

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/**
 * Removes the element with the specified [key] from this map only if it is mapped to the specified [value].
 */
@SinceKotlin("1.2")
@InlineOnly
inline fun <K, V> MutableMap<out K, out V>.remove(key: K, value: V): Boolean =
    @Suppress("UNCHECKED_CAST")
    (this as MutableMap<K, V>).remove(key, value)

/**
 * Returns the value for the given [key] or [defaultValue] if no entry with the given key is contained in the map.
 */
@SinceKotlin("1.2")
@InlineOnly
inline fun <K, V> Map<out K, V>.getOrDefault(key: K, defaultValue: V): V =
    @Suppress("UNCHECKED_CAST")
    (this as Map<K, V>).getOrDefault(key, defaultValue)
