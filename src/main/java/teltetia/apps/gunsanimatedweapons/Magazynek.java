/*
 * Animates the pistol magazine on a canvas. It slides diagonally down out of the weapon, turns
 * back after dropping one screen height, returns showing the full image and then completes the
 * reload. The constructor fixes the start point, the turning line and the per-call steps. draw is
 * called once per frame and both paints and advances the animation, while draw_steady paints the
 * magazine at rest. The bitmap, screen size, scaled size and context are static, so all instances
 * share them and each construction replaces them.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Magazynek {
  
    float  distx = 0, disty = 0;
    /**
     * Current top-left drawing position and the step added on each draw call; both step signs flip
     * at each end of the trip.
     */
    float vy = 0, vx=0, y=0, x=0;
    Matrix matrix = new Matrix();
    float odlegloscodgory = 0;
    static int width, height, wprzy, hprzy;
    static Context context;
    static Bitmap magazynek;

    
    
 public Magazynek (float width_f, float height_f, float odl, Context c) {
	
	   
     Magazynek.width = Math.round (width_f);
     Magazynek.height = Math.round(height_f); 
     wprzy = 0; hprzy = 0;
     context = c;
	     
     odlegloscodgory = odl;
     y=odl + 0.2575f*height;
     x=0.6566666f*width;
     
     matrix.reset();
     matrix.postTranslate(0.8425f*width_f, 0.245f*height_f + odlegloscodgory);
     // The pivot is taken from the MyView.kurek bitmap, so that bitmap must already be loaded when
     // this constructor runs.
     matrix.preRotate(-65f, 0.1818181f*MyView.kurek.getWidth(), 0.873239f*MyView.kurek.getHeight());
     magazynek = BitmapFactory.decodeResource(c.getResources(), R.drawable.empty_mag_przy);
     
     // The first construction scales from the decoded bitmap's own size; later ones start from the
     // size stored in GunsAnimatedWeaponsActivity just below.
     if(GunsAnimatedWeaponsActivity.magazynek_width == 0f) {
    	    
		     wprzy = Math.round(magazynek.getWidth() * MyView.width_ratio);
		     hprzy = Math.round(magazynek.getHeight() * MyView.height_ratio);
	 
		     } else { 
		    	
			     wprzy = Math.round(GunsAnimatedWeaponsActivity.magazynek_width * MyView.width_ratio);
			     hprzy = Math.round(GunsAnimatedWeaponsActivity.magazynek_height * MyView.height_ratio);
		     }
   
        magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
	     GunsAnimatedWeaponsActivity.magazynek_width = magazynek.getWidth();
	     GunsAnimatedWeaponsActivity.magazynek_height = magazynek.getHeight();
     
     // The turning line is exactly one screen height below the start y, e.g. height 800 and offset
     // 0 give start 206 and disty 1006.
     disty = height + odlegloscodgory + 0.2575f*height;
     distx = (0.28f + MyView.wyjazd_magazynka)*width;
     // Steps are per draw call: with szybkosc_magazynka 0, vy = 1006/100 = 10.06, so the 800-pixel
     // drop takes 80 calls; a larger value slows the slide.
     vx=distx/(100+MyView.szybkosc_magazynka);
     vy=disty/(100+MyView.szybkosc_magazynka);

}  // koniec konstruktora klasy


public void draw (Canvas canvas) {
	
     
     canvas.drawBitmap(magazynek, x, y, null);
     
     // Painting happens before moving, so each frame shows the position reached by the previous
     // call.
     y+=vy;
     x+=vx;
     
     if(y>=disty) {   // pelny
    	 
    	  vx = vx * -1f;
    	  vy = vy * -1f;
    	  magazynek = BitmapFactory.decodeResource(context.getResources(), R.drawable.full_mag_przy);
	      magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
    	  
     }else  
    	 
    	 if(y<=(odlegloscodgory + 0.2575f*height)) {    
			  
    		  // On the way back, once y is at or above the start, the position snaps to the exact
    		  // start so overshoot never builds up, and the steps point outward again.
    		  vx = vx *-1f;
    		  vy = vy *-1f;
    		  x = 0.6566666f*width;
    		  y = odlegloscodgory + 0.2575f*height;
    		  
    		  magazynek = BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_mag_przy);
    		  magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
    		  
    		  // Reload completes here: pozycja_zamka and strzal_blok are reset, ammo is refilled
    		  // to the maximum, the flags are updated and the insert sound plays.
    		  MyView.pozycja_zamka = 0;
    		  GunsAnimatedWeaponsActivity.strzal_blok = false;
    		  
    		  GunsAnimatedWeaponsActivity.pistol_ammo = GunsAnimatedWeaponsActivity.pistol_max_ammo;
    		  GunsAnimatedWeaponsActivity.mag_wlozony = true;
    		  GunsAnimatedWeaponsActivity.mag_change = false;
    		  GunsAnimatedWeaponsActivity.przeladowany = false;
    		  GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.mag_in, 1, 1, 0, 0, 1);
            
            GunsAnimatedWeaponsActivity.alfy[0] = 0;
    		 
            
            // Refreshes the counter views with the new ammo; the trailing 0 is the same index as
            // the alfy entry reset above.
            GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek, 
					   GunsAnimatedWeaponsActivity.iv_cyfra_jednosci, 
					   GunsAnimatedWeaponsActivity.pistol_ammo, 
					   GunsAnimatedWeaponsActivity.iv_licznik_czerwony, 
					   GunsAnimatedWeaponsActivity.pistol_max_ammo,
					   0);
            
       	   	    // wyswietlenie interstitial	 
       			 GunsAnimatedWeaponsActivity.showInterstitial_reload();
       	                      
       	         // Every completed reload also shows an interstitial, increments the reload
       	         // counter and requests the next one.
       	         GunsAnimatedWeaponsActivity.licznik_inter_reload ++;
       	         
       		     GunsAnimatedWeaponsActivity.requestNewInterstitial(); // doladowanie nastepnego interstitial   
        }  
  
}  // koniec metody draw

/**
 * Paints at the rest position using MyView's current top offset, not the one stored at
 * construction, with whichever image is loaded.
 */
public void draw_steady(Canvas canvas)
 {
	
    canvas.drawBitmap(magazynek, 0.6566666f * width, 0.2575f*height + MyView.odleglosc_od_gory, null);
	
 }

} // koniec klasy
