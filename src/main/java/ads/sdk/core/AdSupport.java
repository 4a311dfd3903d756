/*
 * Static helpers the app calls for the ad layer and its settings rows. prepare builds an AdConfig
 * from string resources and the raw settings text, initialises AdManager with it, saves the
 * settings through AdManagementStore and then runs the callback synchronously. Each row action
 * builds an implicit Intent from string resources and starts it. Each one returns early on a null
 * activity.
 */
package ads.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.elroren.common.data.AdManagementStore;
import com.mi.music.player.mimusic.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ads.AdConfig;
import ads.mediation.AdManager;

/**
 * The app's entry points to the ad layer: preparing it at launch, and the settings rows that
 * leave the app (feedback, share, privacy policy, rating). The rows do nothing without an
 * activity.
 */
public final class AdSupport {

    private AdSupport() {
    }

    /**
     * Initialises the ad networks, stores the ad settings shipped in R.raw.ad_settings for the
     * managers, then runs callback.
     */
    public static void prepare(Activity activity, Runnable callback) {
        // readSettings yields null when the raw resource cannot be read.
        AdConfig adConfig = new AdConfig.AdConfigBuilder(activity.getPackageName())
                .withMopubId(activity.getString(R.string.ads_mopub_ad_unit))
                .withStartAppId(activity.getString(R.string.ads_startapp_app_id))
                .withAdSetting(readSettings(activity))
                .build();
        AdManager.initialize(activity, adConfig);
        // Saved after initialize and before the callback, so code that the callback runs can read
        // the settings back from AdManagementStore.
        new AdManagementStore(activity).save(adConfig.adSetting);
        callback.run();
    }

    public static void sendFeedback(Activity activity) {
        if (activity == null) {
            return;
        }
        // ACTION_SENDTO with a mailto: URI targets mail apps. The subject resource is formatted
        // with the app name.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.ads_feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT,
                activity.getString(R.string.ads_feedback_subject, activity.getString(R.string.app_name)));
        activity.startActivity(intent);
    }

    public static void shareWithFriends(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.ads_share_text,
                activity.getString(R.string.app_name), storePage(activity)));
        // Wrapped in a chooser titled from ads_share_title, so the user picks the target app each
        // time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.ads_share_title)));
    }

    public static void openPrivacyPolicy(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.ads_privacy_policy_url))));
    }

    public static void rateForUs(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(activity))));
    }

    /**
     * Formats ads_store_page_url with the package name, so sharing and rating both point at this
     * app's own page.
     */
    private static String storePage(Activity activity) {
        return activity.getString(R.string.ads_store_page_url, activity.getPackageName());
    }

    /** The settings text, or null (no ads) if it can't be read. */
    private static String readSettings(Context context) {
        // Copies the stream in 4096-byte chunks until read returns -1, then decodes the bytes as
        // UTF-8. try-with-resources closes the stream on both paths.
        try (InputStream in = context.getResources().openRawResource(R.raw.ad_settings)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.w("AdSupport", "can't read the ad settings", e);
            return null;
        }
    }
}
