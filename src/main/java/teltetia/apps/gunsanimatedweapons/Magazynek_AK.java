/*
 * Animates the AK magazine on a canvas. It slides down and to the left out of the weapon, turns
 * back one screen height lower with the full image and completes the reload when it returns to the
 * start. The constructor computes the start, the turning line and the per-call steps. draw paints
 * and then advances the animation once per frame. draw_steady paints it at rest. The bitmap, sizes
 * and context are static and shared by all instances, so a new construction replaces them.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Magazynek_AK {
  
    float distx = 0, disty = 0;
    float vy = 0, vx=0, y=0, x=0;
    Matrix matrix = new Matrix();
    float odlegloscodgory = 0;
    static int width, height, wprzy, hprzy;
    static Context context;
    static Bitmap magazynek;
    
    public Magazynek_AK (float width_f, float height_f, float odl, Context c) {
	
	     
	     
	     Magazynek_AK.width = Math.round (width_f);
	     Magazynek_AK.height = Math.round(height_f); 
	     wprzy = 0; hprzy = 0;
	     context = c;
	     
	     odlegloscodgory = odl;
	     // Start position; the return test in draw compares against the same y expression.
	     y=odl + 0.4925f*height;
	     x=0.533333f*width;
	     
	    
	     magazynek = BitmapFactory.decodeResource(c.getResources(), R.drawable.mag_empty_ak);
	     
	     // The first construction scales from the decoded size; later ones start from the size
	     // stored in GunsAnimatedWeaponsActivity below.
	     if(GunsAnimatedWeaponsActivity.magazynek_ak_width == 0f) {
	    	    
			     wprzy = Math.round(magazynek.getWidth() * MyView_AK.width_ratio);
			     hprzy = Math.round(magazynek.getHeight() * MyView_AK.height_ratio);

		     } else { 
		    	
			     wprzy = Math.round(GunsAnimatedWeaponsActivity.magazynek_ak_width * MyView_AK.width_ratio);
			     hprzy = Math.round(GunsAnimatedWeaponsActivity.magazynek_ak_height * MyView_AK.height_ratio);
		     }
	   
	     magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
	     GunsAnimatedWeaponsActivity.magazynek_ak_width = magazynek.getWidth();
	     GunsAnimatedWeaponsActivity.magazynek_ak_height = magazynek.getHeight();
	     
	     // The turn comes after a drop of exactly one screen height, e.g. height 800, offset 0:
	     // start 394, disty 1194.
	     disty = height + odlegloscodgory + 0.4925f*height; 
	     distx = (0.25f + MyView_AK.wyjazd_magazynka)*width;
	     
	     // vx is negative, so the magazine drifts left while falling. With szybkosc_magazynka 0,
	     // vy = 1194/110 ≈ 10.85, so the 800-pixel drop takes 74 calls.
	     vx=-(distx/(110+MyView_AK.szybkosc_magazynka));
	     vy=disty/(110+MyView_AK.szybkosc_magazynka);

   }  // koniec konstruktora klasy


public void draw (Canvas canvas) {
	
	
     canvas.drawBitmap(magazynek, x, y, null);
     
     // The move happens after painting, so a frame shows the previous call's position.
     y+=vy;
     x+=vx;
     
     // The lower line reverses both steps and loads the full image for the way back.
     if(y>=disty) {   // pelny
    	 
    	  vx = vx * -1f;
    	  vy = vy * -1f;
    	  magazynek = BitmapFactory.decodeResource(context.getResources(), R.drawable.mag_full_ak);
	      magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
    	  
  
         }else  
           	 
           	 if(y<=(odlegloscodgory + 0.4925f*height)) {
       		  
       		  // At or above the start y the position snaps back exactly and the steps point
       		  // outward again for the next cycle.
       		  vx = vx *-1f;
       		  vy = vy *-1f;
       		  x = 0.533333f*width;
       		  y = odlegloscodgory + 0.4925f*height;
       		  
       		  magazynek = BitmapFactory.decodeResource(context.getResources(), R.drawable.mag_empty_ak);
       		  magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
       		  
       		  // Reload completes: pozycja_zamka, strzal_blok_ak, ammo and the insert flags are
       		  // reset and the insert sound plays.
       		  MyView_AK.pozycja_zamka = 0;
       		  GunsAnimatedWeaponsActivity.strzal_blok_ak = false;
       		  
       		  GunsAnimatedWeaponsActivity.ak_ammo = GunsAnimatedWeaponsActivity.ak_max_ammo;
       		  GunsAnimatedWeaponsActivity.mag_wlozony_ak = true;
       		  GunsAnimatedWeaponsActivity.mag_change_ak = false;
       		  GunsAnimatedWeaponsActivity.przeladowany_ak = false;
       		  GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.mag_in, 1, 1, 0, 0, 1);
       		  // odblokuj_mag_ak is set and myView_ak is asked to redraw; postInvalidate lets that
       		  // request come from any thread.
       		  GunsAnimatedWeaponsActivity.odblokuj_mag_ak = true;
       		  GunsAnimatedWeaponsActivity.myView_ak.postInvalidate();
       		  GunsAnimatedWeaponsActivity.alfy[3] = 0;
       		  
       		  // Updates the AK counter views; index 3 matches the alfy entry cleared above.
       		  GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_ak, 
       					   GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_ak, 
       					   GunsAnimatedWeaponsActivity.ak_ammo, 
       					   GunsAnimatedWeaponsActivity.iv_licznik_czerwony_ak, 
       					   GunsAnimatedWeaponsActivity.ak_max_ammo,
       					   3);
       		  
       	   	    // wyswietlenie interstitial	 
       			 GunsAnimatedWeaponsActivity.showInterstitial_reload();
       	                      
       	         // Each completed reload shows an interstitial, counts it and requests the next.
       	         GunsAnimatedWeaponsActivity.licznik_inter_reload ++;
       	         
       		     GunsAnimatedWeaponsActivity.requestNewInterstitial(); // doladowanie nastepnego interstitial   
           	}  
  
	
}  // koniec metody draw

/**
 * Paints at rest with MyView_AK's current top offset and whatever image is currently loaded.
 */
public void draw_steady(Canvas canvas)
 {
	
    canvas.drawBitmap(magazynek, 0.533333f * width, 0.4925f*height + MyView_AK.odleglosc_od_gory, null);
	
 }

} // koniec klasy
