/*
 * Base fragment that inflates its data-binding layout in onCreateView without attaching it,
 * because the fragment manager attaches the returned root. It runs initData before initViews,
 * which is the reverse of BaseBindingActivity. It also exposes a MainViewModel shared with the
 * host activity through Koin, which setMainLoading updates.
 */
package com.mi.music.player.mimusic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.mi.music.player.mimusic.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    protected lateinit var binding: B

    abstract fun getLayoutRes(): Int

    abstract fun initData()

    val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        initData()
        initViews()
        return binding.root
    }

    abstract fun initViews()

    fun setMainLoading(loading: Boolean) {
        mainViewModel.loading.value = loading
    }
}
