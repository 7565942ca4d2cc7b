/*
 * While GunsAnimatedWeaponsActivity.luska_leci_ak stays true, asks myView_luska_ak to redraw every
 * 5 ms; exceptions are caught and looping continues.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_luska_ak implements Runnable {
	 
	 final Handler h = new Handler();
 
	 public void run() {
	  
	  while(GunsAnimatedWeaponsActivity.luska_leci_ak) {
	   try {
		   
	    
	    GunsAnimatedWeaponsActivity.myView_luska_ak.postInvalidate();
	    TimeUnit.MILLISECONDS.sleep(5);
	   }catch (Exception e) { }
	    } // koniec while
	  }
	}
