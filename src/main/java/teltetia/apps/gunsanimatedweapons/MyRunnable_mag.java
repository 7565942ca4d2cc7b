/*
 * Calls postInvalidate on GunsAnimatedWeaponsActivity.myView with a 5 ms sleep between calls while
 * mag_change stays true; any exception is swallowed and looping continues.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_mag implements Runnable
{
    final Handler handler = new Handler();
    public void run() {
        while (GunsAnimatedWeaponsActivity.mag_change)
        {       try {
            GunsAnimatedWeaponsActivity.myView.postInvalidate();
            TimeUnit.MILLISECONDS.sleep(5	);
        }
        catch (Exception e) {}}
    }
}
