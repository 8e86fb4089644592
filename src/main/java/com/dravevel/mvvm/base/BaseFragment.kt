/*
 * Fragment version of the same type-argument setup. onCreateView resolves the view model and
 * binding, calling the three-argument inflate and never attaching to the container. onViewCreated
 * sets the lifecycle owner and calls initView. onResume runs lazyLoadData once per fragment
 * instance, guarded by loaded.
 */
package com.dravevel.mvvm.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment counterpart of [BaseActivity]; [lazyLoadData] runs once, on the first resume.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    lateinit var mBinding: VB
    lateinit var viewModel: VM
    /**
     * Stays true for the fragment instance, so recreating the view does not load again; only a new
     * instance does.
     */
    private var loaded = false

    val lifecycleActivity: FragmentActivity?
        get() = activity

    open fun layoutId(): Int = 0

    open fun initView(savedInstanceState: Bundle?) {}

    open fun lazyLoadData() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // The provider is owned by the fragment, so each fragment keeps its own view model rather
        // than sharing the activity's.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(types[0] as Class<VM>)
        mBinding = if (layoutId() != 0) {
            // attachToParent is false because the fragment manager adds the returned root itself.
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId(), container, false) as VB
        } else {
            (types[1] as Class<*>).getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, container, false) as VB
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume sets loaded and calls lazyLoadData; pausing and resuming later
        // skips the call.
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    fun toActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(requireContext(), cls)
        if (bundle != null) {
            intent.putExtra("extal", bundle)
        }
        startActivity(intent)
    }
}
