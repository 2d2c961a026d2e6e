/*
 * Remembers a default uncaught-exception handler whose class name contains "bugly" and reinstates
 * it once another default handler has replaced it.
 */
package com.norvinor.core

class ApplicationUncaughtExceptionHandler private constructor() {

    companion object {
        private var buglyHandler: Thread.UncaughtExceptionHandler? = null

        val instance: ApplicationUncaughtExceptionHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApplicationUncaughtExceptionHandler()
        }
    }

    fun restoreUncaughtHandler() {
        Thread.getDefaultUncaughtExceptionHandler()?.let {
            val name: String = it.javaClass.name
            // The match is case-sensitive, and with no default handler set nothing happens.
            if (name.contains("bugly", ignoreCase = false)) {
                buglyHandler = it
            } else if (buglyHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(buglyHandler)
            }
        }
    }



}
