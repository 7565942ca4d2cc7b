package ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Stand-in for the ad service, which is not rebuilt: a grey placeholder banner and a placeholder
 * interstitial that closes on a tap. Nothing is fetched or shown from outside.
 */
public class PlaceholderAds {
    private static boolean loaded = false;

    public static View banner(Context context, String unit) {
        TextView banner = new TextView(context);
        banner.setText("Ad banner placeholder (" + unit + ")");
        banner.setTextColor(0xFFFFFFFF);
        banner.setBackgroundColor(0xFF666666);
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(24, 8, 24, 8);
        return banner;
    }

    public static void loadInterstitial() {
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded interstitial once; without one it does nothing. */
    public static void showInterstitial(Context context) {
        if (!loaded) return;
        loaded = false;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(context);
        text.setText("Interstitial ad placeholder - tap to close");
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0xFF444444);
        text.setPadding(48, 48, 48, 48);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(text);
        dialog.show();
    }
}
