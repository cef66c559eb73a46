/*
 * Koin qualifier whose value is a fixed constant, so every RootKey equals every other and shares
 * one hash code; toString returns that same value, so any instance can stand for the root.
 */
package model

import org.koin.core.qualifier.Qualifier as NamedValue

/**
 * A named value that stands for the root.
 */
class RootKey : NamedValue {

    override val value: String = INTERNAL_KEY_NAME
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RootKey) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }

}

private const val INTERNAL_KEY_NAME: String = "_root_"
