/*
 * Animates the magnum's ammo part sliding only horizontally on a canvas. It moves left showing the
 * full image, swaps to the empty image at a left turning point, travels right past the screen
 * edge, then jumps back to the start full and refills the ammo. The constructor computes the three
 * horizontal marks and the step. draw paints and then moves it once per frame. draw_steady paints
 * it at rest. The bitmap, sizes and context are static and shared by all instances.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Magazynek_MAGNUM {
  
    /**
     * distx is the leftward travel; distx2 is the left turning x and distx3 the right-hand x that
     * ends the cycle; y does not move during the animation.
     */
    float distx=0; float distx2 = 0; float distx3 = 0;  float disty = 0;
    float vy = 0, vx=0, y=0, x=0;
    Matrix matrix = new Matrix();
    float odlegloscodgory = 0;
    static int width, height, wprzy, hprzy;
    static Context context;
    static Bitmap magazynek;

    
 public Magazynek_MAGNUM (float width_f, float height_f, float odl, Context c) {
	
	    
	 
     Magazynek_MAGNUM.width = Math.round (width_f);
     Magazynek_MAGNUM.height = Math.round(height_f); 
     wprzy = 0; hprzy = 0;
     context = c;
	     
     odlegloscodgory = odl;
     y=odl + 0.345f*height;
     x=0.8283333f*width;
     
   
     magazynek = BitmapFactory.decodeResource(c.getResources(), R.drawable.mag_full_magnum);
     
     if(GunsAnimatedWeaponsActivity.magazynek_magnum_width == 0f) {
    	    
		     wprzy = Math.round(magazynek.getWidth() * MyView_MAGNUM.width_ratio);
		     hprzy = Math.round(magazynek.getHeight() * MyView_MAGNUM.height_ratio);

	     } else { 
	    	
		     wprzy = Math.round(GunsAnimatedWeaponsActivity.magazynek_magnum_width * MyView_MAGNUM.width_ratio);
		     hprzy = Math.round(GunsAnimatedWeaponsActivity.magazynek_magnum_height * MyView_MAGNUM.height_ratio);
	     }
 
     magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
	     GunsAnimatedWeaponsActivity.magazynek_magnum_width = magazynek.getWidth();
	     GunsAnimatedWeaponsActivity.magazynek_magnum_height = magazynek.getHeight();
     
     // Start x 0.8283333·width minus distx lands on distx2 = 0.635·width, so the left leg is
     // exactly distx long.
     distx = 0.193333f*width;
     distx2 = 0.635f*width;
     distx3 = 1.05f*width;
     
     // With szybkosc_magazynka 0 the step is distx/30, so the left leg takes about 30 calls and
     // the 0.415·width right leg about 65.
     vx = -distx/(30+MyView_MAGNUM.szybkosc_magazynka);

}  // koniec konstruktora klasy

public void draw (Canvas canvas) {
	
     canvas.drawBitmap(magazynek, x, y, null);
     
     // Painting precedes the move, so each frame shows the previous call's position.
     x+=vx;
     
     // At the left mark the direction reverses, the empty image replaces the full one and the
     // gun_select sound plays.
     if(x<=distx2) {   // pusty
    	 
    	  vx = vx * -1f;
    	  magazynek = BitmapFactory.decodeResource(context.getResources(), R.drawable.mag_empty_magnum);
	      magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
	      
	      GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.gun_select, 1, 1, 0, 0, 1);

	
      } else  
    	 
    	if(x>=distx3) {    
			  
    		  // Past distx3 the part jumps back to the start and the step flips to leftward again,
    		  // ready for the next cycle.
    		  vx = vx *-1f;
    		  y=odlegloscodgory + 0.345f*height;
    		  x = 0.8283333f*width;
    		  
    		  magazynek = BitmapFactory.decodeResource(context.getResources(), R.drawable.mag_full_magnum);
    		  magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
    		  
    		  // Refills magnum ammo and clears the empty and change flags, then asks myView_magnum
    		  // to redraw.
    		  GunsAnimatedWeaponsActivity.magnum_ammo = GunsAnimatedWeaponsActivity.magnum_max_ammo;
    		  GunsAnimatedWeaponsActivity.bebenek_pusty_magnum = false;
    		  GunsAnimatedWeaponsActivity.mag_change_magnum = false;
    		  
    		  GunsAnimatedWeaponsActivity.myView_magnum.postInvalidate();
    		  GunsAnimatedWeaponsActivity.alfy[5] = 0;
    		  
    		  // Updates the magnum counter views; index 5 matches the alfy entry cleared above.
    		  GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_magnum, 
    					   GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_magnum, 
    					   GunsAnimatedWeaponsActivity.magnum_ammo, 
    					   GunsAnimatedWeaponsActivity.iv_licznik_czerwony_magnum, 
    					   GunsAnimatedWeaponsActivity.magnum_max_ammo,
    					   5);
    		 
       	   	    // wyswietlenie interstitial	 
       			 GunsAnimatedWeaponsActivity.showInterstitial_reload();
       	                      
       	         // Each completed reload shows an interstitial, counts it and requests the next.
       	         GunsAnimatedWeaponsActivity.licznik_inter_reload ++;
       	         
       		     GunsAnimatedWeaponsActivity.requestNewInterstitial(); // doladowanie nastepnego interstitial   
   	}  
  
}  // koniec metody draw

/**
 * Paints at rest with MyView_MAGNUM's current top offset and the currently loaded image.
 */
public void draw_steady(Canvas canvas)
{
	
   canvas.drawBitmap(magazynek, 0.8283333f*width, 0.345f*height + MyView_MAGNUM.odleglosc_od_gory, null);
	
    }

  } // koniec klasy
