/*
 * While GunsAnimatedWeaponsActivity.strzal stays true, asks myView to redraw every 5 ms;
 * exceptions are caught and the loop continues.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable implements Runnable {
	 
	 final Handler h = new Handler();
 
	 public void run() {
	  
	  while(GunsAnimatedWeaponsActivity.strzal) {
	   try {

	    GunsAnimatedWeaponsActivity.myView.postInvalidate();
	    TimeUnit.MILLISECONDS.sleep(5);
	   }catch (Exception e) { }
	    } // koniec while
	  }
	}
