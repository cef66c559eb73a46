/*
 * Gives callers one method that returns a Koin instance from the implementer.
 */
package app.provider

import org.koin.core.Koin as h_2

interface ResultProvider {
    fun getResult(): h_2
}
