package app.provider

import app.inject.h_2

interface ResultProvider {
    fun getResult(): h_2
}
