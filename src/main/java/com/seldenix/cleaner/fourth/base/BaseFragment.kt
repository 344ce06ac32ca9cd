/*
 * Gives fragments a data-binding base: onCreateView inflates getLayoutId() into a binding of type
 * T, makes the fragment its lifecycle owner, and returns the root view.
 */
package com.seldenix.cleaner.fourth.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    lateinit var binding: T
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = DataBindingUtil.inflate<T>(
            inflater,
            getLayoutId(),
            container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    abstract fun getLayoutId(): Int
}
