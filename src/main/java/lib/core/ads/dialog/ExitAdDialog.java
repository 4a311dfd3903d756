package lib.core.ads.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mi.music.player.mimusic.R;

import ads.mediation.base.NativeAd;

/**
 * Asks whether to leave the app, with the native ad under the question when one loaded.
 */
public final class ExitAdDialog {

    private ExitAdDialog() {
    }

    /** onExit runs when the user confirms; cancelling just closes the dialog. */
    public static void show(AppCompatActivity activity, NativeAd nativeAd, Runnable onExit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.ads_exit_title)
                .setMessage(R.string.ads_exit_message)
                .setPositiveButton(R.string.ads_exit_confirm, (dialog, which) -> onExit.run())
                .setNegativeButton(R.string.ads_exit_cancel, null);
        if (nativeAd != null) {
            builder.setView(nativeAd.createView(activity));
        }
        builder.show();
    }
}
