/*
 * Base activity that inflates its data-binding layout as the window content in onCreate, then
 * calls initViews and then initData, so both hooks can already use binding.
 */
package com.mi.music.player.mimusic.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    abstract fun initViews()

    abstract fun initData()

    protected lateinit var binding: B

    abstract fun getLayoutRes(): Int

    /**
     * onCreate 方法
     *
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        initViews()
        initData()
    }
}
