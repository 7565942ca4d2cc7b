/*
 * While GunsAnimatedWeaponsActivity.clip_leci stays true, asks myView_clip_garand to redraw every
 * 5 ms; exceptions are caught and looping continues.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_clip_garand implements Runnable {
	 
	 final Handler h = new Handler();
 
	 public void run() {
	  
	  while(GunsAnimatedWeaponsActivity.clip_leci) {
	   try {
	 
	    GunsAnimatedWeaponsActivity.myView_clip_garand.postInvalidate();
	    TimeUnit.MILLISECONDS.sleep(5);
	   }catch (Exception e) { }
	    } // koniec while
	  }
	}
