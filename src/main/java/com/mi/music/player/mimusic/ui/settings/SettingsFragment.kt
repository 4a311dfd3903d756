/*
 * Runs the settings screen: a back button, four rows that hand off to AdSupport for feedback,
 * sharing, the privacy policy and rating, a dark mode switch, and a version line. initData wires
 * every listener. The four rows are routed through this fragment's onClick by view id. The dark
 * mode switch saves its state in ThemePreferences and applies it at once through
 * AppCompatDelegate.
 */
package com.mi.music.player.mimusic.ui.settings

import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatDelegate

import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.base.BaseBindingFragment
import com.mi.music.player.mimusic.binding.FragmentSettingsBinding
import com.mi.music.player.mimusic.theme.ThemePreferences

import ads.sdk.core.AdSupport

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>(),
    View.OnClickListener {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_settings
    }

    override fun initViews() {

    }

    private fun showVersionInfo() {
        val appName = getString(R.string.app_name)
        val versionName = "1.0"
        val versionCode = 1
        // The string resource is formatted with the app name, the version name and the version
        // code, in that order.
        val versionInfo =
            getString(R.string.text_version_info, appName, versionName, versionCode)
        binding.textVersionApp.text = versionInfo
    }

    private fun handleBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun handleDarkModeToggle(buttonView: CompoundButton, isChecked: Boolean) {
        val themePreferences = ThemePreferences(requireContext())
        themePreferences.setDarkMode(isChecked)
        // The choice is saved before the night mode is set, so the saved value can restore the
        // switch the next time initData runs.
        AppCompatDelegate.setDefaultNightMode(if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun initData() {
        // Back uses its own lambda rather than onClick, so it goes straight to the activity's back
        // handling.
        binding.imageBack.setOnClickListener { handleBackClick(it) }
        binding.layoutPrivacyPolicy.setOnClickListener(this@SettingsFragment)
        binding.layoutRateForUs.setOnClickListener(this@SettingsFragment)
        binding.layoutFeedback.setOnClickListener(this@SettingsFragment)
        binding.layoutShareToYourFriends.setOnClickListener(this@SettingsFragment)
        // The saved value is set before the listener is attached, so restoring it does not call
        // handleDarkModeToggle or rewrite the preference.
        binding.switchDarkMode.isChecked = ThemePreferences(requireContext()).isDarkMode()
        binding.switchDarkMode.setOnCheckedChangeListener { buttonView, isChecked ->
            handleDarkModeToggle(
                buttonView,
                isChecked
            )
        }
        showVersionInfo()
    }

    companion object {}

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id; a null view or an unmatched id does nothing. Each
        // row passes activity, which is null if the fragment is detached.
        when (view?.id) {
            R.id.imageBack -> {
                requireActivity().onBackPressed()
            }

            R.id.layout_feedback -> {
                AdSupport.sendFeedback(activity)
            }

            R.id.layout_share_to_your_friends -> {
                AdSupport.shareWithFriends(activity)
            }

            R.id.layout_privacy_policy -> {
                AdSupport.openPrivacyPolicy(activity)
            }

            R.id.layout_rate_for_us -> {
                AdSupport.rateForUs(activity)
            }
        }
    }

}
