/*
 * Calls postInvalidate on myView_luska_sawed in a loop with a 5 ms sleep while luska_leci_sawed is
 * true; an exception, including an interrupted sleep, is ignored and the loop goes on.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_luska_sawed implements Runnable
{
    final Handler handler = new Handler();
    public void run() {
        while (GunsAnimatedWeaponsActivity.luska_leci_sawed)
        {       try {
            GunsAnimatedWeaponsActivity.myView_luska_sawed.postInvalidate();
            TimeUnit.MILLISECONDS.sleep(5	);
        }
        catch (Exception e) {}}
    }
}
