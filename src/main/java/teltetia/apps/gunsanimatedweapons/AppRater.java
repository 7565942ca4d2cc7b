/*
 * Counts app launches in a private preferences file and, from the third launch on, shows a dialog
 * asking the user to rate the app. app_launched updates the counter and the first-launch time
 * through one editor and passes that editor to showRateDialog, so "No, thanks" can set the opt-out
 * flag. Once that flag is stored, app_launched returns at once and the prompt never appears again;
 * "Remind me later" only dismisses.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class AppRater {

	private static final String APP_PNAME = "teltetia.apps.gunsanimatedweapons";
	private static final String APP_TITLE = "Guns - Animated Weapons";
	
	private static final int DAYS_UNTIL_PROMPT = 0;
	private static final int LAUNCHES_UNTIL_PROMPT = 3;

	public static void app_launched(Context mContext) {
		// Mode 0 is Context.MODE_PRIVATE; every counter and flag used here lives in the
		// "apprater_gaw" file.
		SharedPreferences prefs = mContext.getSharedPreferences(
				"apprater_gaw", 0);
		if (prefs.getBoolean("dontshowagain", false)) { 
			return ;
		}
		
		SharedPreferences.Editor editor = prefs.edit();
		
		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero is the default when no time is stored, so only the first launch records the current
		// time.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// DAYS_UNTIL_PROMPT is 0, so the offset is 0 and the launch count gates the prompt:
			// launches 1 and 2 skip it, and launch 3 and each later one show it.
			if (System.currentTimeMillis() >= date_firstLaunch
					+ (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor);
			}
		}
		
		// The dialog does not block, so this commit stores the new count before any button is
		// pressed.
		editor.commit();
	}

	/**
	 * A null editor is allowed; "No, thanks" then only dismisses.
	 */
	public static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate " + APP_TITLE);

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using "
				+ APP_TITLE
				+ ", please take a moment to rate it. Thanks for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		
		Button b1 = new Button(mContext);
		b1.setText("Rate " + APP_TITLE);
		b1.setTextColor(Color.parseColor("#FFFFFF"));
		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaves the dialog open and stores no flag, so the prompt still shows on later
				// launches.
				mContext.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ APP_PNAME)));
			}
		});
		ll.addView(b1);
		
		Button b15 = new Button(mContext);
		b15.setText("Example Studio - Fan Page");
		b15.setTextColor(Color.parseColor("#FFFFFF"));
		b15.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://social.example/developer-page")));
			}
		});
		ll.addView(b15);
		
		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setTextColor(Color.parseColor("#FFFFFF"));
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("No, thanks");
		b3.setTextColor(Color.parseColor("#FFFFFF"));
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
