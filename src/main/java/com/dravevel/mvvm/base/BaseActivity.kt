/*
 * Builds a screen from the class's two type arguments. onCreate reads them by reflection, gets the
 * view model from a ViewModelProvider, and inflates the binding through DataBindingUtil or through
 * the binding class's static inflate. It then calls initView and initData in that order.
 * toActivity and bundle pass extras under one shared key.
 */
package com.dravevel.mvvm.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The view model and the binding come from the type arguments. A data-binding screen may instead
 * name its layout in [layoutId].
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var mBinding: VB
    lateinit var viewModel: VM

    /**
     * The extras passed by [toActivity], or an empty bundle.
     */
    val bundle: Bundle
        get() = intent.getBundleExtra("extal") ?: Bundle()

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the class extends BaseActivity directly with concrete type arguments; a
        // deeper subclass has a plain Class as its superclass and the cast throws.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(types[0] as Class<VM>)
        if (layoutId() != 0) {
            // A non-zero layoutId takes priority over the type argument; the cast to VB holds only
            // if that layout's binding is VB.
            mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId()) as VB
        } else {
            // Calls the binding class's static inflate(LayoutInflater) by reflection; a class
            // without that method throws NoSuchMethodException.
            mBinding = (types[1] as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
            setContentView(mBinding.root)
        }
        (mBinding as? ViewDataBinding)?.lifecycleOwner = this
        // Both run after viewModel and mBinding are set, so subclasses may use them here.
        initView(savedInstanceState)
        initData()
    }

    fun toActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            // The same key that bundle reads back.
            intent.putExtra("extal", bundle)
        }
        startActivity(intent)
    }
}
