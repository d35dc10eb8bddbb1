/*
 * Stores the application-level context in ApplicationContextHolder when androidx.startup runs this
 * initializer, which depends on no other initializer.
 */
package com.pellalix.kmpnotifier.di

import android.content.Context
import androidx.startup.Initializer
import appcontext.ApplicationContextHolder

class ContextInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ApplicationContextHolder.applicationContext = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
