/*
 * Requests a redraw of myView_ak, then sleeps 5 ms, for as long as mag_change_ak is true; an
 * exception inside an iteration is ignored rather than ending the loop.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_mag_ak implements Runnable
{
    final Handler handler = new Handler();
    public void run() {
        while (GunsAnimatedWeaponsActivity.mag_change_ak)
        {       try {
            GunsAnimatedWeaponsActivity.myView_ak.postInvalidate();
            TimeUnit.MILLISECONDS.sleep(5	);
        }
        catch (Exception e) {}}
    }
}
