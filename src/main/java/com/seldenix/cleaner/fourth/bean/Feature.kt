/*
 * Plain enum; enums are Serializable, so a constant fits in an intent extra.
 */
package com.seldenix.cleaner.fourth.bean

/**
 * The app's features; travels as the Serializable extra "source" to the finish screen.
 */
enum class Feature {
    JUNK, SPEED, COOL, POWER, VPN
}
