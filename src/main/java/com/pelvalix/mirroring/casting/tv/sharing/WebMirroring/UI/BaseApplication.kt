package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import android.app.Application
import app.server.Uz_AppStateMachineImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.dsl.onClose
import server.Server

/**
 * The app's base Application: applies the strict-mode policy of the subclass and starts Koin with
 * the web-mirroring settings and state machine.
 */
abstract class BaseApplication : Application() {

    open fun configureStrictMode() = Unit

    override fun onCreate() {
        super.onCreate()
        configureStrictMode()
        // One Koin per process; a new Application object (a test's) replaces the previous one.
        stopKoin()
        startKoin {
            androidContext(this@BaseApplication)
            modules(webMirroringModule)
        }
    }

    private val webMirroringModule = module {
        single { Server(androidContext()) }
        single { Uz_AppStateMachineImpl(androidContext(), get()) } onClose { it?.destroy() }
    }
}
