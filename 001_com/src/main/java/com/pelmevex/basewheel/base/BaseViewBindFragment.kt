package com.pelmevex.basewheel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Inflates the binding as the fragment's view, then calls initView, initData and startObserve in
 * that order: each step may rely on what the one before set up.
 */
abstract class BaseViewBindFragment<T : ViewBinding> : Fragment(), CoroutineScope {

    lateinit var fragmentBinding: T

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    abstract fun getViewBinding(): T

    open fun initView() {}

    open fun initData() {}

    open fun startObserve() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Replaced each time the view is recreated, for example when the fragment returns from the
        // back stack.
        fragmentBinding = getViewBinding()
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        startObserve()
    }

    fun showToast(msg: String) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
