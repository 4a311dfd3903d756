/*
 * Shows the splash screen, then moves on to MainActivity. initData passes AdSupport.prepare a
 * callback that shows an interstitial through AdManager. When the ad's callback runs,
 * navigateToMain starts MainActivity and finishes this activity, so back does not return to the
 * splash.
 */
package com.mi.music.player.mimusic.ui.splash

import android.content.Intent

import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.base.BaseMusicActivity
import com.mi.music.player.mimusic.binding.ActivityMainBinding
import com.mi.music.player.mimusic.ui.main.MainActivity

import ads.sdk.core.AdSupport
import ads.mediation.AdManager

class SplashActivity : BaseMusicActivity<ActivityMainBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_splash
    }

    override fun initViews() {
    }

    override fun initData() {
        AdSupport.prepare(this){
            showFullSplashAd()
        }
    }

    private fun showFullSplashAd() {
        val adManager = AdManager.getInstance(this)
        adManager.showInterstitial(this, false, "full_splash") {
            onAdDismissed()
        }
    }



    private fun onAdDismissed() {
        navigateToMain()

    }

    private fun navigateToMain() {
        // Navigation is skipped when the activity is already finishing, so a late ad callback
        // cannot start MainActivity from a closing splash.
        if (!isFinishing) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onPlaybackServiceReady() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
