/*
 * While GunsAnimatedWeaponsActivity.kurtyna_w_dol stays true, asks myView_kurtyna to redraw every
 * 5 ms; exceptions are caught and looping continues.
 */
package teltetia.apps.gunsanimatedweapons;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

class MyRunnable_kurtyna implements Runnable {
	 
	 final Handler h = new Handler();
 
	 public void run() {
	  
	  while(GunsAnimatedWeaponsActivity.kurtyna_w_dol) {
		  
	   try {
		   
	    GunsAnimatedWeaponsActivity.myView_kurtyna.postInvalidate();
	    TimeUnit.MILLISECONDS.sleep(5);
	   }catch (Exception e) { }
	    } // koniec while
	  }
	}
