package com.mi.music.player.mimusic.base

import androidx.databinding.ViewDataBinding
import com.elroren.musicplayer.core.service.ServiceListener

abstract class BaseMusicFragment<B : ViewDataBinding> : BaseBindingFragment<B>(),
    ServiceListener {

    /**
     * Attaches only under a BaseMusicActivity; in any other host no callbacks arrive.
     */
    override fun onStart() {
        super.onStart()
        (activity as? BaseMusicActivity<*>)?.addServiceListener(this)
    }

}
