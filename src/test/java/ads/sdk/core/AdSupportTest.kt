/*
 * Checks AdSupport's four settings-row helpers. Given an activity, each one starts a single
 * intent, and nextStartedActivity reads those back in order; given null, each does nothing.
 * Feedback is a mailto SENDTO. Sharing places a SEND intent, whose text contains the app's own
 * package id, in the started intent's EXTRA_INTENT. The privacy policy opens a VIEW intent, and
 * rating opens a URI whose query is id=<package>.
 */
package ads.sdk.core

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSupportTest {

    @Test
    fun settingsRowsOpenTheirIntentsAndNothingWithoutActivity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val started = shadowOf(activity)

        AdSupport.sendFeedback(activity)
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto", it.data!!.scheme)
        }
        AdSupport.shareWithFriends(activity)
        started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals(true, it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=${activity.packageName}"))
        }
        AdSupport.openPrivacyPolicy(activity)
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)
        AdSupport.rateForUs(activity)
        assertEquals("id=${activity.packageName}", started.nextStartedActivity.data!!.query)

        AdSupport.sendFeedback(null)
        AdSupport.shareWithFriends(null)
        AdSupport.openPrivacyPolicy(null)
        AdSupport.rateForUs(null)
        // nextStartedActivity returns null once the started queue is empty, so none of the four
        // null calls started anything.
        assertNull(started.nextStartedActivity)
    }
}
