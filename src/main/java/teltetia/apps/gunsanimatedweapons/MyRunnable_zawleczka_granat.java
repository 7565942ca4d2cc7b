/*
 * Calls postInvalidate on myView_granat in a loop with a 5 ms sleep while zawleczka_granat is
 * true; any exception, including an interrupted sleep, is ignored.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_zawleczka_granat implements Runnable
{
    final Handler handler = new Handler();
    public void run() {while (GunsAnimatedWeaponsActivity.zawleczka_granat)
    {       try {
        GunsAnimatedWeaponsActivity.myView_granat.postInvalidate();
        TimeUnit.MILLISECONDS.sleep(5);
    }
    catch (Exception e) {}
    }
    }
}
