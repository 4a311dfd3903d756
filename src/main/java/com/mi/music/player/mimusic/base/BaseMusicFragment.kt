package com.mi.music.player.mimusic.base

import androidx.databinding.ViewDataBinding
import com.elroren.musicplayer.core.service.ServiceListener

abstract class BaseMusicFragment<B : ViewDataBinding> : BaseBindingFragment<B>(),
    ServiceListener {

    /**
     * Attaches only under a BaseMusicActivity; in any other host no callbacks arrive. A restart
     * keeps one copy, and a destroyed fragment is removed.
     */
    override fun onStart() {
        super.onStart()
        (activity as? BaseMusicActivity<*>)?.removeServiceListener(this)
        (activity as? BaseMusicActivity<*>)?.addServiceListener(this)
    }

    override fun onDestroy() {
        (activity as? BaseMusicActivity<*>)?.removeServiceListener(this)
        super.onDestroy()
    }

}
