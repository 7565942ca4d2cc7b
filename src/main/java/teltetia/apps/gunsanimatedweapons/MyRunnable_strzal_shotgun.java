/*
 * Asks myView_shotgun to redraw about every 5 ms while strzal_shotgun stays true; an exception is
 * caught inside the loop body and the loop carries on.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_strzal_shotgun implements Runnable
{
    final Handler handler = new Handler();
    public void run() {while (GunsAnimatedWeaponsActivity.strzal_shotgun)
    {       try {
        GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
        TimeUnit.MILLISECONDS.sleep(5);
    }
    catch (Exception e) {}
    }
    }
}
