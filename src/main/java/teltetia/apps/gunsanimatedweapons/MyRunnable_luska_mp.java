/*
 * Requests a redraw of myView_luska_mp every 5 ms or so until luska_leci_mp reads false, which
 * MyView_MP_luska.onDraw sets once no casing is left falling.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_luska_mp implements Runnable
{
    final Handler handler = new Handler();
    public void run() {
        while (GunsAnimatedWeaponsActivity.luska_leci_mp)
        {       try {
            GunsAnimatedWeaponsActivity.myView_luska_mp.postInvalidate();
            TimeUnit.MILLISECONDS.sleep(5	);
        }
        catch (Exception e) {}}
    }
}
