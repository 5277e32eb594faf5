package com.ralretix.sony.xperia.music.base

/**
 * Holds a value that [take] hands out only once; later calls return null.
 */
class SingleUseValue<V>(private val value: V) {

    private var consumed = false

    fun take() = if (consumed) {
        null
    } else {
        consumed = true
        value
    }

    /**
     * Returns the value whether or not it has been taken.
     */
    fun peek(): V = value
}
