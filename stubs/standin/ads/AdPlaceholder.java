// Stand-in helper shared by the ad SDK stand-ins (com.google.android.gms.ads, com.mopub,
// com.startapp): those SDKs are not served on Maven Central. It answers as an offline device does
// (every load ends in "no fill", delivered later on the main looper) unless a test's own call set
// a fill, in which case the ad is a plain placeholder: a grey "Ad" view, or a full-screen dialog
// that ends when it is closed.
package standin.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {

    public static final String LABEL = "Ad";

    private AdPlaceholder() {
    }

    /** Runs the SDK's answer later on the main looper, as the SDKs deliver their callbacks. */
    public static void deliver(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The placeholder of a filled banner or native ad. */
    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText(LABEL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.DKGRAY);
        return view;
    }

    /**
     * Shows a filled interstitial: a full-screen dialog with the placeholder and a close button.
     * onShown runs once it is on screen, onClosed once it is closed (by the button or back).
     */
    public static void showFullScreen(Activity activity, Runnable onShown, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout content = new FrameLayout(activity);
        content.addView(view(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("\u2715");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        dialog.setContentView(content);
        dialog.setOnShowListener(d -> onShown.run());
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}
