/*
 * Calls postInvalidate on GunsAnimatedWeaponsActivity.myView_luska_minigun with a 5 ms sleep
 * between calls, for as long as luska_leci_minigun stays true, and swallows any exception without
 * leaving the loop.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_luska_minigun implements Runnable
{
    final Handler handler = new Handler();
    public void run() {
        while (GunsAnimatedWeaponsActivity.luska_leci_minigun)
        {       try {
            GunsAnimatedWeaponsActivity.myView_luska_minigun.postInvalidate();
            TimeUnit.MILLISECONDS.sleep(5	);
        }
        catch (Exception e) {}}
    }
}
