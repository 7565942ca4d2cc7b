/*
 * Polls mag_change_mp and, while it is true, calls postInvalidate on myView_mp and then sleeps 5
 * ms, silently catching any exception inside the loop.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_mag_mp implements Runnable
{
    final Handler handler = new Handler();
    public void run() {
        while (GunsAnimatedWeaponsActivity.mag_change_mp)
        {       try {
            GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
            TimeUnit.MILLISECONDS.sleep(5	);
        }
        catch (Exception e) {}}
    }
}
