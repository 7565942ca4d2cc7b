/*
 * Animates the MP magazine on a canvas. It slides down and to the left out of the weapon, turns
 * back one screen height lower showing the full image, and completes the reload when it returns.
 * The constructor sets the start, the turning line and the per-call steps. draw paints and then
 * advances the animation once per frame. draw_steady paints it at rest. The bitmap, sizes and
 * context are static, shared by all instances and replaced by each construction.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Magazynek_MP {
  
    float distx = 0, disty = 0;
    float vy = 0, vx=0, y=0, x=0;
    Matrix matrix = new Matrix();
    float odlegloscodgory = 0;
    static int width, height, wprzy, hprzy;
    static Context context;
    static Bitmap magazynek;

    
    
 public Magazynek_MP (float width_f, float height_f, float odl, Context c) {
	
	   
     Magazynek_MP.width = Math.round (width_f);
     Magazynek_MP.height = Math.round(height_f); 
     wprzy = 0; hprzy = 0;
     context = c;
	     
     odlegloscodgory = odl;
     // Start position; draw's return test uses the same y expression.
     y=odl + 0.4225f*height;
     x=0.41416666f*width;
     
    
     magazynek = BitmapFactory.decodeResource(c.getResources(), R.drawable.mag_empty_mp);
     
     // The first construction scales from the decoded size; later ones start from the size stored
     // in GunsAnimatedWeaponsActivity below.
     if(GunsAnimatedWeaponsActivity.magazynek_mp_width == 0f) {
    	    
		     wprzy = Math.round(magazynek.getWidth() * MyView_MP.width_ratio);
		     hprzy = Math.round(magazynek.getHeight() * MyView_MP.height_ratio);

	     } else { 
	    	
		     wprzy = Math.round(GunsAnimatedWeaponsActivity.magazynek_mp_width * MyView_MP.width_ratio);
		     hprzy = Math.round(GunsAnimatedWeaponsActivity.magazynek_mp_height * MyView_MP.height_ratio);
	     }
   
     magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
	     GunsAnimatedWeaponsActivity.magazynek_mp_width = magazynek.getWidth();
	     GunsAnimatedWeaponsActivity.magazynek_mp_height = magazynek.getHeight();
     
     // The drop is exactly one screen height, e.g. height 800, offset 0: start 338, disty 1138.
     disty = height + odlegloscodgory + 0.4225f*height; 
     distx = (0.25f + MyView_MP.wyjazd_magazynka)*width;
     // The negative vx makes it drift left while falling. With szybkosc_magazynka 0, vy = 1138/120
     // ≈ 9.48, so the drop takes 85 calls.
     vx=-(distx/(120+MyView_MP.szybkosc_magazynka));
     vy=disty/(120+MyView_MP.szybkosc_magazynka);

}  // koniec konstruktora klasy


public void draw (Canvas canvas) {
	
     canvas.drawBitmap(magazynek, x, y, null);
     
     // The move comes after painting, so a frame shows the previous call's position.
     y+=vy;
     x+=vx;
     
     // The lower line reverses both steps and loads the full image for the way back.
     if(y>=disty) {   // pelny
    	 
    	  vx = vx * -1f;
    	  vy = vy * -1f;
    	  magazynek = BitmapFactory.decodeResource(context.getResources(), R.drawable.mag_full_mp);
	      magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
    	  
    	 
      } else  
    	 
    	 if(y<=(odlegloscodgory + 0.4225f*height)) {  
			  
    		  // At or above the start y the position snaps back exactly and the steps point
    		  // outward for the next cycle.
    		  vx = vx *-1f;
    		  vy = vy *-1f;
    		  x = 0.41416666f*width;
    		  y = odlegloscodgory + 0.4225f*height;
    		  
    		  magazynek = BitmapFactory.decodeResource(context.getResources(), R.drawable.mag_empty_mp);
    		  magazynek = Bitmap.createScaledBitmap(magazynek, wprzy, hprzy, true);
    		  
    		  // Reload completes: pozycja_zamka, strzal_blok_mp, ammo and the insert flags are
    		  // reset and the insert sound plays.
    		  MyView_MP.pozycja_zamka = 0;
    		  GunsAnimatedWeaponsActivity.strzal_blok_mp = false;
    		  
    		  GunsAnimatedWeaponsActivity.mp_ammo = GunsAnimatedWeaponsActivity.mp_max_ammo;
    		  GunsAnimatedWeaponsActivity.mag_wlozony_mp = true;
    		  GunsAnimatedWeaponsActivity.mag_change_mp = false;
    		  GunsAnimatedWeaponsActivity.przeladowany_mp = false;
    		  GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.mag_in, 1, 1, 0, 0, 1);
            
            GunsAnimatedWeaponsActivity.alfy[1] = 0;
    		  
            // Updates the MP counter views; index 1 matches the alfy entry cleared above.
            GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_mp, 
					   GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_mp, 
					   GunsAnimatedWeaponsActivity.mp_ammo, 
					   GunsAnimatedWeaponsActivity.iv_licznik_czerwony_mp, 
					   GunsAnimatedWeaponsActivity.mp_max_ammo,
					   1);
            
       	   	    // wyswietlenie interstitial	 
       			 GunsAnimatedWeaponsActivity.showInterstitial_reload();
       	                      
       	         // Each completed reload shows an interstitial, counts it and requests the next.
       	         GunsAnimatedWeaponsActivity.licznik_inter_reload ++;
       	         
       		     GunsAnimatedWeaponsActivity.requestNewInterstitial(); // doladowanie nastepnego interstitial   
        }  
  
}  // koniec metody draw

/**
 * Paints at rest with MyView_MP's current top offset and whichever image is loaded.
 */
public void draw_steady(Canvas canvas)
 {
	
      canvas.drawBitmap(magazynek, 0.41416666f * width, 0.4225f*height + MyView_MP.odleglosc_od_gory, null);
	
 }

} // koniec klasy
