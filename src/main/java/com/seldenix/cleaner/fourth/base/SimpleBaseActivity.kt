/*
 * Base activity that always draws a transparent status bar.
 */
package com.seldenix.cleaner.fourth.base

import androidx.databinding.ViewDataBinding

abstract class SimpleBaseActivity<T : ViewDataBinding> : BaseActivity<T>() {

    override fun setSteepTitle(): Boolean {
        return true
    }
}
