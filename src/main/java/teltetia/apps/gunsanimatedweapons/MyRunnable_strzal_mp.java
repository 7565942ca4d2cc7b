/*
 * Calls postInvalidate on myView_mp with a 5 ms sleep between calls until strzal_mp reads false;
 * exceptions are swallowed without leaving the loop.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_strzal_mp implements Runnable
{
    final Handler handler = new Handler();
    public void run() {while (GunsAnimatedWeaponsActivity.strzal_mp)
    {       try {
        GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
        TimeUnit.MILLISECONDS.sleep(5);
    }
    catch (Exception e) {}
    }
    }
}
