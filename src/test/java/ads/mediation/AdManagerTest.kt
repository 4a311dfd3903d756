/*
 * Robolectric tests of AdManager's interstitials, banners and native ads, plus ExitAdDialog, all
 * through public calls. Each test starts from a fresh AdManager by clearing its static instance.
 * Each test ends by switching off the test fill of all three networks, so one test's fill cannot
 * leak into the next. Settings come from AdSupport.prepare or from store(), which writes JSON into
 * AdManagementStore. An ad shows up as a view holding a TextView reading "Ad", and adLabels counts
 * those. Queued main-looper work runs only when idle() drains it, so asserts placed before and
 * after idle() separate immediate results from queued ones.
 */
package ads.mediation

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ads.Callback
import ads.mediation.base.NativeAd
import ads.sdk.core.AdSupport
import com.elroren.common.data.AdManagementStore
import com.google.android.gms.ads.MobileAds
import com.mopub.common.MoPub
import com.startapp.sdk.adsbase.StartAppSDK
import lib.core.ads.dialog.ExitAdDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {

    private lateinit var activity: AppCompatActivity
    /**
     * A getter, not a stored value, so each use calls getInstance again and gets the instance
     * created after setUp cleared the field.
     */
    private val ads get() = AdManager.getInstance(activity)

    @Before
    fun setUp() {
        // Sets the private static instance to null by reflection; otherwise the singleton made
        // with an earlier test's activity would be reused.
        AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // setup() drives the activity through create, start and resume, so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun resetFills() {
        // The test fill flags are static on each network's SDK class, so they outlive a test
        // unless reset here.
        MobileAds.setTestFill(false)
        MoPub.setTestFill(false)
        StartAppSDK.setTestFill(false)
    }

    /**
     * Runs the main-looper tasks that are due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Stores settings with one placement [id] served by [networks] in order. */
    private fun store(id: String, first: Int, next: Int, vararg networks: String) {
        // With the single network "admob", store("cap", 2, 4, ...) writes
        // {"enable":true,"adUnits":{"cap":{"first":2,"next":4,"units":[{"adNetwork":"admob","adUnit":"unit","enable":true}]}}}.
        // With no networks, units is empty and the array is [].
        val units = networks.joinToString { """{"adNetwork":"$it","adUnit":"unit","enable":true}""" }
        AdManagementStore(activity).save(
            """{"enable":true,"adUnits":{"$id":{"first":$first,"next":$next,"units":[$units]}}}"""
        )
    }

    /**
     * getLatestDialog keeps returning a dismissed dialog, so isShowing turns it into null.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Walks the view tree depth first and counts the TextViews whose text is exactly "Ad"; every
     * other view counts 0.
     */
    private fun adLabels(view: View): Int = when (view) {
        is ViewGroup -> (0 until view.childCount).sumOf { adLabels(view.getChildAt(it)) }
        is TextView -> if (view.text.toString() == "Ad") 1 else 0
        else -> 0
    }

    /**
     * A one-element array lets the callback mark the end and lets the caller read it after idle().
     */
    private fun showInterstitial(id: String, loading: Boolean = false): BooleanArray {
        val ended = booleanArrayOf(false)
        ads.showInterstitial(activity, loading, id) { ended[0] = true }
        return ended
    }

    @Test
    fun splashAdAfterPrepareEndsInCallbackWhenClosed() {
        MobileAds.setTestFill(true)
        var ended = false
        AdSupport.prepare(activity) {
            // Runs inside prepare's completion callback, so the ad is requested only once settings
            // exist; with admob filling, the splash ad appears as a dialog.
            ads.showInterstitial(activity, false, "full_splash") { ended = true }
        }
        idle()
        val ad = shownDialog()!!
        assertEquals(1, adLabels(ad.window!!.decorView))
        // The end callback waits for the ad to close.
        assertFalse(ended)

        ad.dismiss()
        idle()
        assertTrue(ended)
    }

    @Test
    fun interstitialEndsInCallbackWhenNothingFillsOrNothingIsSet() {
        // Without any settings the callback runs at once, before idle.
        val noSettings = showInterstitial("full_splash")
        assertTrue(noSettings[0])

        AdSupport.prepare(activity) {}
        // A placement id that is not in the settings also ends at once.
        val unknownUnit = showInterstitial("nope")
        assertTrue(unknownUnit[0])

        // For a known placement that no network fills, the end comes only after the queued load
        // runs, and no ad is left showing.
        val offline = showInterstitial("full_splash")
        assertFalse(offline[0])
        idle()
        assertTrue(offline[0])
        assertNull(shownDialog())
    }

    @Test
    fun interstitialShowsOnTheFirstRequestThenEveryNextMinusFirst() {
        MobileAds.setTestFill(true)
        // With first=2 and next=4, ads show on requests 2, 4 and 6: the first ad comes on request
        // 2, then one every next minus first, so 2 requests later. The end callback fires on all 6
        // requests, whether an ad showed or not.
        store("cap", 2, 4, "admob")
        val shown = mutableListOf<Int>()
        var ends = 0
        for (request in 1..6) {
            ads.showInterstitial(activity, false, "cap") { ends++ }
            idle()
            shownDialog()?.let {
                shown += request
                it.dismiss()
                idle()
            }
        }
        assertEquals(listOf(2, 4, 6), shown)
        assertEquals(6, ends)
    }

    @Test
    fun interstitialFallsBackToTheNextNetworkAndRetriesAllOnTheNextRequest() {
        // No network fills on the first request, so the callback ends it after idle.
        store("full", 1, 1, "admob", "mopub", "startio")
        val first = showInterstitial("full")
        idle()
        assertTrue(first[0])

        // On the second request mopub, second in the list, fills, so the earlier failure does not
        // close the placement; the end now waits for the ad to close.
        MoPub.setTestFill(true)
        val second = showInterstitial("full")
        idle()
        assertFalse(second[0])
        shownDialog()!!.dismiss()
        idle()
        assertTrue(second[0])
    }

    @Test
    fun loadingDialogShowsWhileTheAdLoads() {
        store("full", 1, 1, "admob")
        // loading=true shows a loading dialog before idle. admob does not fill, so after idle the
        // callback runs and the loading dialog is closed.
        val ended = showInterstitial("full", loading = true)
        val hud = shownDialog()!!
        assertFalse(ended[0])
        idle()
        assertTrue(ended[0])
        assertFalse(hud.isShowing)
    }

    @Test
    fun bannerShowsTheAdOfTheNetworkThatFills() {
        // Only StartApp fills, so the single ad label must come from its banner.
        StartAppSDK.setTestFill(true)
        AdSupport.prepare(activity) {}
        // The layout starts GONE, so the VISIBLE assert shows that showBanner revealed it once an
        // ad filled.
        val layout = FrameLayout(activity).apply { visibility = View.GONE }
        activity.setContentView(layout)
        ads.showBanner(activity, layout, "banner_player")
        idle()
        assertEquals(View.VISIBLE, layout.visibility)
        assertEquals(1, adLabels(layout))
    }

    @Test
    fun bannerIsHiddenWhenSettingsThePlacementOrItsUnitsAreMissing() {
        val layout = FrameLayout(activity)
        // Each of the three cases hides the layout at once, with no idle needed: no settings, an
        // unknown placement, and a placement with no units.
        ads.showBanner(activity, layout, "banner_player")
        assertEquals(View.GONE, layout.visibility)

        AdSupport.prepare(activity) {}
        layout.visibility = View.VISIBLE
        ads.showBanner(activity, layout, "nope")
        assertEquals(View.GONE, layout.visibility)

        // Passing no networks stores an empty units list.
        store("banner_player", 1, 1)
        layout.visibility = View.VISIBLE
        ads.showBanner(activity, layout, "banner_player")
        assertEquals(View.GONE, layout.visibility)
        // Nothing was added to the layout.
        assertEquals(0, layout.childCount)
    }

    /**
     * Holds either the NativeAd or the Exception, and stays null if neither callback runs.
     */
    private fun loadNative(id: String): Array<Any?> {
        val result = arrayOfNulls<Any>(1)
        ads.loadNativeAd(activity, id, object : Callback<NativeAd> {
            override fun onSuccess(data: NativeAd) {
                result[0] = data
            }

            override fun onError(exception: Exception) {
                result[0] = exception
            }
        })
        idle()
        return result
    }

    @Test
    fun exitDialogShowsTheLoadedNativeAdAndExitsOnConfirm() {
        MoPub.setTestFill(true)
        AdSupport.prepare(activity) {}
        // Only MoPub fills, so the native ad is MoPub's.
        val ad = loadNative("native_exit")[0] as NativeAd
        var exited = false
        ExitAdDialog.show(activity, ad) { exited = true }
        val dialog = shownDialog() as AlertDialog
        // The native ad's view is the dialog's custom view, so its one label sits inside the decor
        // view.
        assertEquals(1, adLabels(dialog.window!!.decorView))

        // performClick runs the positive listener, which calls onExit.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(exited)
    }

    @Test
    fun exitDialogWithoutAdAsksAndCancelKeepsTheApp() {
        var exited = false
        // With a null ad the dialog has only its title, message and buttons.
        ExitAdDialog.show(activity, null) { exited = true }
        val dialog = shownDialog() as AlertDialog
        assertEquals(0, adLabels(dialog.window!!.decorView))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(exited)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun nativeAdFailsWhenNoUnitIsLeftAndIsSilentWithoutSettings() {
        // Without settings neither callback runs, so the slot stays null.
        assertNull(loadNative("native_exit")[0])

        AdSupport.prepare(activity) {}
        // With settings but no filling network, onError gets an exception with exactly this
        // message.
        val error = loadNative("native_exit")[0] as Exception
        assertEquals("Ads unit is null", error.message)
    }
}
