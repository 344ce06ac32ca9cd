/*
 * Declares a plain no-argument callback type for passing one action around.
 */
package com.seldenix.cleaner.fourth

/**
 * A callback with no arguments and no result.
 */
interface SimpleCallback {
    fun call()
}
