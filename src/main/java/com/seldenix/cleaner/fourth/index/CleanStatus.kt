/*
 * Lists four cleaning states: INIT, SCAN, COMPLETE and CLEAN.
 */
package com.seldenix.cleaner.fourth.index

enum class CleanStatus { INIT, SCAN, COMPLETE,CLEAN }
