/*
 * Draws an animated rifle on an ImageView and keeps all of its geometry in static fields. Each
 * frame, onDraw picks one branch from flags on GunsAnimatedWeaponsActivity: shot, dry trigger
 * pull, two bolt phases, two clip-loading steps, hologram, three hints, bayonet stab, or idle. The
 * branch advances its counters, clears its flags when the motion ends, and calls invalidate() to
 * ask for the next frame. init() must run after a constructor has set context2. It reads the
 * display, decodes and scales the bitmaps, and turns distances into per-frame steps by dividing
 * them by frame counts. scale_change and speed_change recompute these values, and the unload
 * methods recycle bitmaps.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Almost all state is static, so the values computed by init and the rescaling methods are shared
 * by every instance and by the activity code that reads and sets them.
 */
public class MyView_GARAND extends ImageView
{
	Canvas canvas = new Canvas();
	public Bitmap lufa,bgr=null,zamek_przed,poswiata_lufy,blokada_on,blokada_off;
	public static Bitmap zamek,zamek_tlo,blokada,clip,body,magazynek,szyna,wylot,wylot_tlo,hologram,hint,
	latarka,laser,spust,swiatlo_lasera,swiatlo_latarki,ogien,ogien2,bagnet,swiatlo_przy_spuscie,luska_shotgun;
	
	
	/**
	 * Each constructor overwrites this with its context, so the static methods use the context of
	 * the most recently constructed view.
	 */
	static Context context2;
	
	static List<Luska> luski = new ArrayList<Luska>();

	int w=864,h=1536;
	static boolean luska_leci=false;
	static boolean wystrzelany = false;
	float y=0;
	float vy=30;
	/**
	 * Canvas tilt in degrees during a shot. obrot is the step per frame and flips sign halfway, so
	 * with 12 frames the tilt goes 1..6 and back to 0.
	 */
	int kat=0;
	int obrot=1;
	int kat_luska=0;
	int obrot_luska=1;
	/**
	 * Trigger angle for a dry pull, stepping -5 degrees per frame: 12 frames go out to -30 and
	 * back to 0.
	 */
	int spust_pusty_kat=0;
	int spust_pusty_obrot=-5;
	/**
	 * Trigger angle during a shot, moving the same way as the dry pull.
	 */
	int spust_kat=0;
	int spust_obrot=-5;
	static boolean spust_shotgun_stop=false;
	/**
	 * Frame count for the bolt travel and the muzzle-flash fade; vx and ogien_odejmij are divided
	 * out of it.
	 */
	static int szybkosc_dzialania=12;
	static int szybkosc_strzalu=3;
	/**
	 * Frame count for each clip move; each ladowanie_vy is its distance divided by this.
	 */
	static int szybkosc_magazynka=20;
	/**
	 * Frame counter shared by the shot and dry-pull branches; both reset it to 0 when it reaches
	 * strzal_dlugosc.
	 */
	static int etap_strzalu=0;
	static int strzal_dlugosc=12;
	static int szybkosc_stab = 12;
	static int szybkosc_lusek=0;
	static float wyjazd_magazynka=0.10f;
	static int licznik_skali=0;
	static int licz_hologram=0;
	/**
	 * Screen height minus the scaled height. Every y coordinate adds it, so a reduced-scale rifle
	 * sits at the bottom of the screen.
	 */
	static float odleglosc_od_gory=0.0f;
	/**
	 * Scale factor used by scale_change, changed in steps of 0.1.
	 */
	static float scala=1.0f;
	/**
	 * Scaled drawing area. Every position in onDraw is a fraction of width2 or height2.
	 */
	static float width2=0;
	static float width_ratio=0;
	static float height2=0;
	static float height_ratio=0;
	/**
	 * Hologram display length in frames; the last 20% (56 frames) fade it out.
	 */
	static int hologram_dlugosc=280;
	
	static float luska_width=0;
	static float clip_width=0;
	static float luska_height=0;
	static float clip_height=0;
	
	static int wi=0;
	static int luska_wi=0;
	static int clip_wi=0;
	static int he=0;
	static int luska_he=0;
	static int clip_he=0;
	/**
	 * Horizontal bolt offset: 0 when closed, zamek_dist when fully open.
	 */
	static float x=0;
	static float luska_x=0;
	static float luska_y=0;
	/**
	 * Vertical clip offset while the clip slides in; reset to 0 after each loading step.
	 */
	static float x_load=0;
	static float stab_x=0;
	/**
	 * Horizontal shift of the trigger, body and bolt when a bayonet is fitted; scale_change sets
	 * it to bagnet_prze.
	 */
	static float x_bagnet=0;
	/**
	 * Bolt step per frame. The reload branch flips its sign at each end of the travel.
	 */
	static float vx=0;
	static float luska_vy=0;
	static float stab_vx=0;
	static float stab_vx2=0;
	static int ogien_aplha=255;
	static int holo_aplha=255;
	static int ogien_odejmij=0;
	static int holo_odejmij=0;
	static int wprzy=0;
	static int wprzy_body=0;
	static int wprzy_spust=0;
	static int wprzy_kurek=0;
	static int wprzy_laser=0;
	static int wprzy_laser_sw=0;
	static int wprzy_bagnet=0;
	static int wprzy_latarka_sw=0;
	static int wprzy_laser_ps=0;
	static int wprzy_zamek=0;
	static int wprzy_zamek_tlo=0;
	static int wprzy_wylot_tlo=0;
	static int wprzy_wylot=0;
	static int wprzy_szyna=0;
	static int wprzy_hint=0;
	static int wprzy_magazynek=0;
	static int wprzy_clip=0;
	
	static int hprzy=0;
	static int hprzy_body=0;
	static int hprzy_spust=0;
	static int hprzy_kurek=0;
	static int hprzy_laser=0;
	static int hprzy_laser_sw=0;
	static int hprzy_bagnet=0;
	static int hprzy_latarka_sw=0;
	static int hprzy_laser_ps=0;
	static int hprzy_zamek=0;
	static int hprzy_zamek_tlo=0;
	static int hprzy_wylot_tlo=0;
	static int hprzy_wylot=0;
	static int hprzy_szyna=0;
	static int hprzy_hint=0;
	static int hprzy_magazynek=0;
	static int hprzy_clip=0;
	
	static Paint paint = new Paint();
	static Paint paint_hologram = new Paint();
	/**
	 * matrix places and rotates the trigger. The two casing matrices are set to a 15 degree tilt
	 * about the casing bitmap's centre.
	 */
	static Matrix matrix = new Matrix(),matrix_luska = new Matrix(),matrix_luska_load = new Matrix();
	static int obrazek_width=0;
	static int szerokosc=0;
	static int obrazek_height=0;
	static int wysokosc=0;
	/**
	 * Size of the area the bitmaps were last scaled to. scale_change divides the new size by this
	 * to get its ratio.
	 */
	static float szerokosc_layouta=0.0f;
	static float wysokosc_layouta=0.0f;
	
	static float pozycja_zamka=0.0f;
	static float zamek_dist=0.0f;
	static float luska_dist_y=0.0f;
	static float stab_dist=0.0f;
	static float bagnet_prze=0.0f;
	static float ladowanie_dist=0.0f;
	static float ladowanie_vy=0.0f;
	static float ladowanie_dist1=0.0f;
	static float ladowanie_vy1=0.0f;
	static float ladowanie_dist2=0.0f;
	static float ladowanie_vy2=0.0f;
	static Paint paint_hint = new Paint();
	
	/**
	 * Hints run for about 20 frames: position grows by dist/20 and alpha drops by floor(255/20) =
	 * 12, to 15, before both reset.
	 */
	static int hint_licz=20;
	static int hint_aplha=255;
	static int hint_odejmij=0;
	static float hintx_dist=0.0f;
	static float hinty_dist=0.0f;
	static float hint_vx=0.0f;
	static float hint_vy=0.0f;
	static float hint_x=0.0f;
	static float hint_y=0.0f;
	
	static Magazynek_MP mag;
	static Luska luska;
	static Blokada_MP blokadka_mp;
	static Tryb_MP tryb_mp;
	
	/**
	 * Every constructor stores the context that init, scale_change and prepare_hologram need for
	 * the display and resources.
	 */
	public MyView_GARAND(Context context) {
		super(context);
		
		context2 = context;
		
	}
	
	public MyView_GARAND(Context context,AttributeSet attrs)
    {
		super(context, attrs);
		
		context2 = context;
    }
    
    public MyView_GARAND(Context context,AttributeSet attrs, int defStyle)
    {
    	super(context, attrs,defStyle);
    	
    	context2 = context;
    }
	
 @Override
	protected void onDraw(Canvas canvas)
    {
	 super.onDraw(canvas);
	 
	 // The branches are tested in this order, so when several flags are set in one frame only the
	 // first one is drawn.
	 if(GunsAnimatedWeaponsActivity.strzal_garand == true)
	 {
		 // The counter is advanced before the halfway and end checks, so the first frame of a shot
		 // is frame 1.
		 etap_strzalu++;
		 
		 // save/restore keep the tilt from kat to this frame's shot drawing.
		 canvas.save();
	 
		 kat = kat + obrot;
		 canvas.rotate(kat, width2/2, height2/2);
		 spust_kat = spust_kat + spust_obrot;
		 matrix.reset();
		 matrix.postTranslate(width2*0.65666f, height2*0.51375f+odleglosc_od_gory);//spust
         // preRotate turns the trigger before it is translated, so it pivots about a point in the
         // trigger bitmap's own coordinates (about 17% across, 14% down).
         matrix.preRotate(spust_kat, wprzy_spust*0.17142f, hprzy_spust*0.136363f);
		 canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body,width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 canvas.drawBitmap(ogien, 0,  height2*0.2625f+odleglosc_od_gory, paint);
		 
		 // With strzal_dlugosc 12, frame 6 reverses the tilt and trigger steps so the next 6
		 // frames undo them.
		 if(etap_strzalu == strzal_dlugosc / 2)
		 {
			 obrot = obrot * (-1); 
			 spust_obrot = spust_obrot * (-1);
		 }
		 
		 // The end of the shot restores the step signs and clears the reload flags, so a fresh
		 // bolt cycle is required. The matrix is reset so later branches draw the trigger
		 // unrotated.
		 if(etap_strzalu == strzal_dlugosc)
		 {
			 obrot = obrot * (-1);
			 spust_obrot = spust_obrot * (-1);
				etap_strzalu = 0;
				ogien_aplha = 255;
				GunsAnimatedWeaponsActivity.strzal_blok_garand =false;
				GunsAnimatedWeaponsActivity.strzal_garand=false;
				GunsAnimatedWeaponsActivity.przeladowany_garand=false;
				GunsAnimatedWeaponsActivity.przeladowanie_faza1_zakonczona_garand = false;
				GunsAnimatedWeaponsActivity.przeladowanie_faza2_zakonczona_garand = false;
				matrix.reset();
				matrix.postTranslate(width2*0.65666f, height2*0.51375f+odleglosc_od_gory);//spust
			}
		 
		 // paint was already used above, so the new alpha shows from the next frame. ogien_odejmij
		 // is floor(255/12) = 21, so 12 frames take the alpha down to 3. The last frame leaves it
		 // at 255 for the next shot.
		 if(etap_strzalu != 0)
		 ogien_aplha = ogien_aplha - ogien_odejmij;
		 paint.setAlpha(ogien_aplha);
		 
		 canvas.restore();
		 
	     invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.spust_pusty_garand == true)
	 {
		 etap_strzalu++;
		 
		 // The dry pull moves only the trigger; the body, bolt and any pending clip are drawn
		 // still.
		 spust_pusty_kat = spust_pusty_kat + spust_pusty_obrot;
		 matrix.reset();
		 matrix.postTranslate(width2*0.65666f, height2*0.51375f+odleglosc_od_gory);//spust
         matrix.preRotate(spust_pusty_kat, wprzy_spust*0.17142f, hprzy_spust*0.136363f);
         
         
         // Draws the clip at its waiting place, or at its lower place once the first loading step
         // is done, so it stays visible during the pull.
         if(GunsAnimatedWeaponsActivity.procedura_ladowania1_garand == true)
    	 {
        	 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.1125f+odleglosc_od_gory, null);
    	 }
         if(GunsAnimatedWeaponsActivity.procedura_ladowania2_garand == true)
    	 {
        	 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.31875f+odleglosc_od_gory, null);
    	 }
		 
         
		 
		 canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body, width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 
		 if(etap_strzalu == strzal_dlugosc / 2)
		 {
			 spust_pusty_obrot = spust_pusty_obrot * (-1); 
		 }
		 
		 if(etap_strzalu == strzal_dlugosc)
		 {
			 spust_pusty_obrot = spust_pusty_obrot * (-1);
				etap_strzalu = 0;
				GunsAnimatedWeaponsActivity.spust_pusty_garand=false;
				matrix.reset();
				matrix.postTranslate(width2*0.65666f, height2*0.51375f+odleglosc_od_gory);//spust
			}
		 
	     invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.przeladowanie_garand_faza1 == true)
	 {		 
		 // Bolt cycle: x grows by vx until it reaches zamek_dist, then either returns or stays
		 // open for loading.
		 canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body, width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 
		 
		 
		 x += vx;
		 // With ammo left, vx flips and x is clamped so the bolt returns. With none, the flags
		 // switch to loading and the bolt stays open at zamek_dist with vx still positive.
		 if(x >= zamek_dist)
		 {
			 if(GunsAnimatedWeaponsActivity.garand_ammo > 0)
			 {
				 vx = vx * (-1);
				 x= zamek_dist;
			 }
			 else
			 {
				//uaktywnij procedure ladowania
				GunsAnimatedWeaponsActivity.strzal_blok_garand =false;
				GunsAnimatedWeaponsActivity.procedura_ladowania1_garand=true;
				GunsAnimatedWeaponsActivity.przeladowanie_garand_faza1=false;
				GunsAnimatedWeaponsActivity.ladowanie_garand=true;
				GunsAnimatedWeaponsActivity.przeladowany_garand = false;
				 }
		 }
		 else if(x <= 0.0f)
		 {
			 vx = vx * (-1);
			 x=0.0f;
			 pozycja_zamka = 0.0f;
			 GunsAnimatedWeaponsActivity.strzal_blok_garand =false;
				GunsAnimatedWeaponsActivity.przeladowanie_garand_faza1=false;
				GunsAnimatedWeaponsActivity.przeladowany_garand=true;
		 }
		 
		 invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.przeladowanie_garand_faza2 == true)
	 {
		 // Closes an open bolt after loading. vx is positive here, so subtracting it moves the
		 // bolt forward.
		 x = x - vx;
		 
		 canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body, width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 
		 // Testing against vx rather than 0 stops on the frame before x would cross zero, then
		 // snaps it to 0 and marks the gun reloaded.
		 if(x <= vx)
		 {
			 x = 0.0f;
			 GunsAnimatedWeaponsActivity.przeladowanie_faza2_zakonczona_garand = true;
			 GunsAnimatedWeaponsActivity.przeladowanie_garand_faza2 = false;
			 GunsAnimatedWeaponsActivity.przeladowany_garand = true;
			 GunsAnimatedWeaponsActivity.ladowanie_garand = false;
		 }
		 
		 invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.ladowanie1_garand == true)
	 {
		 // The clip is drawn before the body so the body covers it as it slides down into place.
		 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.1125f+x_load+odleglosc_od_gory, null);
		 canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body, width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 
		 x_load = x_load + ladowanie_vy1;
		 // After about szybkosc_magazynka frames the clip has moved 0.20625 of the height: 0.1125
		 // + 0.20625 = 0.31875, where the second step draws it.
		 if(x_load >= ladowanie_dist1)
		 {
			 GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f,0,0,1.0f);
    		 
			 GunsAnimatedWeaponsActivity.strzal_blok_garand =false;
				GunsAnimatedWeaponsActivity.procedura_ladowania1_garand=false;
				GunsAnimatedWeaponsActivity.procedura_ladowania2_garand=true;
				GunsAnimatedWeaponsActivity.ladowanie1_garand=false;
				GunsAnimatedWeaponsActivity.ladowanie_garand=true;
				x_load = 0.0f;
		 }
		 
		 invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.ladowanie2_garand == true)
	 {
		 // Second step: the clip slides a further 0.1 of the height, from 0.31875 to 0.41875.
		 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.31875f+x_load+odleglosc_od_gory, null);
		 canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body, width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 
		 x_load = x_load + ladowanie_vy2;
		 
		
		 // Both procedura flags are cleared here, so no branch draws the clip afterwards;
		 // ladowanie_garand stays set for the bolt to close.
		 if(x_load >= ladowanie_dist2)
		 {
			 GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.garand_reload_sound3, 1.0f, 1.0f,0,0,1.0f);
    		 
			 GunsAnimatedWeaponsActivity.strzal_blok_garand =false;
				GunsAnimatedWeaponsActivity.procedura_ladowania1_garand=false;
				GunsAnimatedWeaponsActivity.procedura_ladowania2_garand=false;
				GunsAnimatedWeaponsActivity.ladowanie2_garand=false;
				GunsAnimatedWeaponsActivity.ladowanie_garand=true;
				x_load = 0.0f;
		 }
		 
		 invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.hologram_garand == true)
	 {
		 // Hologram view: the trigger, body and bolt are drawn shifted by x_bagnet, with the
		 // hologram full-size on top.
		 canvas.drawBitmap(spust,width2*0.65666f+x_bagnet,height2*0.51375f+odleglosc_od_gory, null);
		 canvas.drawBitmap(body, width2*0.0875f+x_bagnet,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x+x_bagnet, height2*0.395f+odleglosc_od_gory, null);
		 
		 if(GunsAnimatedWeaponsActivity.garand_bagnet == true)
		 {
			 canvas.drawBitmap(bagnet,width2*0.011666f,height2*0.42125f+odleglosc_od_gory, null);
		 }
		 
		 canvas.drawBitmap(hologram, 0,  0f+odleglosc_od_gory, paint_hologram);
		 
		 // Frames 225 to 279 fade the alpha by holo_odejmij = floor(255/56) = 4 each, leaving 35;
		 // frame 280 resets it and frees the bitmap.
		 licz_hologram++;
		 if(licz_hologram < hologram_dlugosc)
		 {
			 if(licz_hologram > hologram_dlugosc - (hologram_dlugosc*0.20f))
			 {
				 holo_aplha = holo_aplha - holo_odejmij;
				 paint_hologram.setAlpha(holo_aplha);
			 }
			 invalidate();
		 }
		 else
		 {
			 GunsAnimatedWeaponsActivity.hologram_garand=false;
			 licz_hologram = 0;
			 holo_aplha = 255;
			 paint_hologram.setAlpha(255);
			 // The bitmap is recycled here, so prepare_hologram must run again before the next
			 // hologram display.
			 unload_hologram();
			 invalidate();
		 }
	 }
	 else if(GunsAnimatedWeaponsActivity.hint_mag_garand == true)
	 {
		 // The waiting clip is skipped while clip_leci is set; the lowered clip is drawn
		 // regardless.
		 if(GunsAnimatedWeaponsActivity.procedura_ladowania1_garand == true  && GunsAnimatedWeaponsActivity.clip_leci == false)
    	 {
        	 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.1125f+odleglosc_od_gory, null);
    	 }
         if(GunsAnimatedWeaponsActivity.procedura_ladowania2_garand == true)
    	 {
        	 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.31875f+odleglosc_od_gory, null);
    	 }
         
         canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body, width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 
		 // Drawn with paint_hint, whose alpha is lowered after drawing, so each frame shows the
		 // previous frame's fade.
		 canvas.drawBitmap(hint, width2*0.53083f,height2*0.06875f + hint_y+odleglosc_od_gory, paint_hint);
		 
		 hint_y = hint_y + hint_vy;
		 hint_aplha = hint_aplha - hint_odejmij;
		 paint_hint.setAlpha(hint_aplha);
		 
		 // Finishes once hint_y reaches hinty_dist (0.35 of the height), after about 20 steps of
		 // hint_vy, and resets the hint's position and alpha.
		 if(hint_y >= hinty_dist)
		 {
			 GunsAnimatedWeaponsActivity.hint_mag_garand = false;
			 hint_aplha = 255;
			 paint_hint.setAlpha(255);
			 hint_licz = 20;
			 hint_y = 0.0f;
		 }
		 
		 invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.hint_pump1_garand == true)
	 {
		 canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body, width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 
		 // This hint slides right from 0.41666 of the width by up to hintx_dist.
		 canvas.drawBitmap(hint, width2*0.41666f + hint_x,height2*0.41375f+odleglosc_od_gory, paint_hint);
		 
		 hint_x = hint_x + hint_vx;
		 hint_aplha = hint_aplha - hint_odejmij;
		 paint_hint.setAlpha(hint_aplha);
		 
		 if(hint_x >= hintx_dist)
		 {
			 GunsAnimatedWeaponsActivity.hint_pump1_garand = false;
			 hint_aplha = 255;
			 paint_hint.setAlpha(255);
			 hint_licz = 20;
			 hint_x = 0.0f;
		 }
		 
		 invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.hint_pump2_garand == true)
	 {
		 if(GunsAnimatedWeaponsActivity.procedura_ladowania1_garand == true  && GunsAnimatedWeaponsActivity.clip_leci == false)
    	 {
        	 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.1125f+odleglosc_od_gory, null);
    	 }
         if(GunsAnimatedWeaponsActivity.procedura_ladowania2_garand == true)
    	 {
        	 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.31875f+odleglosc_od_gory, null);
    	 }
		 
		 canvas.drawBitmap(spust,matrix,null);
		 canvas.drawBitmap(body, width2*0.0875f,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x, height2*0.395f+odleglosc_od_gory, null);
		 
		 // Same timing as the first pump hint, but hint_x is subtracted, so this one slides left
		 // from 0.5925 of the width.
		 canvas.drawBitmap(hint, width2*0.5925f - hint_x,height2*0.41375f+odleglosc_od_gory, paint_hint);
		 
		 hint_x = hint_x + hint_vx;
		 hint_aplha = hint_aplha - hint_odejmij;
		 paint_hint.setAlpha(hint_aplha);
		 
		 if(hint_x >= hintx_dist)
		 {
			 GunsAnimatedWeaponsActivity.hint_pump2_garand = false;
			 hint_aplha = 255;
			 paint_hint.setAlpha(255);
			 hint_licz = 20;
			 hint_x = 0.0f;
		 }
		 
		 invalidate();
	 }
	 else if(GunsAnimatedWeaponsActivity.bagnet_stab_garand == true)
	 {
		 // Stab: stab_x moves left by stab_vx to -stab_dist, then the step becomes -stab_vx/2. For
		 // example, 240 at 20 per frame takes 12 frames out and 24 back.
		 stab_x = stab_x - stab_vx;
		 if(stab_x <= -stab_dist)
		 {
			 stab_vx = stab_vx * (-0.5f);
		 }
		 else if(stab_x >= 0.0f)
		 {
			 stab_vx = stab_vx2;
			 GunsAnimatedWeaponsActivity.bagnet_stab_garand = false;
			 stab_x = 0.0f;
		 }
		 
		 canvas.save();
		 // A single translate moves the whole rifle and bayonet together; restore keeps it from
		 // leaking into later frames.
		 canvas.translate(stab_x, 0.0f);
		 
		 canvas.drawBitmap(spust,width2*0.65666f+x_bagnet,height2*0.51375f+odleglosc_od_gory, null);
		 canvas.drawBitmap(body, width2*0.0875f+x_bagnet,height2*0.3275f+odleglosc_od_gory, null);
		 canvas.drawBitmap(zamek, width2*0.32083f+x+x_bagnet, height2*0.395f+odleglosc_od_gory, null);
		 
		 if(GunsAnimatedWeaponsActivity.garand_bagnet == true)
		 {
			 canvas.drawBitmap(bagnet,width2*0.011666f,height2*0.42125f+odleglosc_od_gory, null);
		 }
		 
		 canvas.restore();
		 
		 invalidate();
	 }
	 else
	 {
		 // The idle branch does not call invalidate(), so frames stop until a flag change causes
		 // another redraw.
		 if(GunsAnimatedWeaponsActivity.procedura_ladowania1_garand == true  && GunsAnimatedWeaponsActivity.clip_leci == false)
    	 {
        	 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.1125f+odleglosc_od_gory, null);
    	 }
         if(GunsAnimatedWeaponsActivity.procedura_ladowania2_garand == true)
    	 {
        	 canvas.drawBitmap(magazynek,width2*0.52750f,height2*0.31875f+odleglosc_od_gory, null);
    	 }
		 
		 canvas.drawBitmap(spust,width2*0.65666f+x_bagnet,height2*0.51375f+odleglosc_od_gory, null);//spust
		 canvas.drawBitmap(body,width2*0.0875f+x_bagnet,height2*0.3275f+odleglosc_od_gory, null);//body
		 canvas.drawBitmap(zamek, width2*0.32083f+x+x_bagnet, height2*0.395f+odleglosc_od_gory, null);//zamek
		 
		 if(GunsAnimatedWeaponsActivity.garand_bagnet == true)
		 {
			 canvas.drawBitmap(bagnet,width2*0.011666f,height2*0.42125f+odleglosc_od_gory, null);
		 }
	 }
    }
 
 static void init()
 {

	 
	 	// The drawing area is the display size times s_garand percent; wi and he are its rounded
	 	// size, used for the hologram.
	 	Display ekran1  = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    width2 = ekran1.getWidth() * (GunsAnimatedWeaponsActivity.s_garand*0.01f);
	    height2 = ekran1.getHeight() * (GunsAnimatedWeaponsActivity.s_garand*0.01f);
	    wi = Math.round(width2);
	    he = Math.round(height2);
	    
	    paint.setAlpha(ogien_aplha);
	    
	    // Picks the reference size the drawables are scaled against. Density 2.0 gives 1000 by
	    // 667, so on a 1080-wide area width_ratio is 1.08 and a body decoded 500 pixels wide
	    // becomes 540.
	    float density  = context2.getResources().getDisplayMetrics().density;
	    if (density >= 4.0f)//1200x800
	    {
	    	szerokosc = 1200;
	    	wysokosc = 800;
	    }
	    else if (density >= 3.0f && density < 4.0f)//1200x800
	    {
	    	szerokosc = 1200;
	    	wysokosc = 800;
	    }
	    else if (density >= 2.0f && density < 3.0f)//1000x667
	    {
	    	szerokosc = 1000;
	    	wysokosc = 667;
	    }
	    else if (density >= 1.5f && density < 2.0f)//800x533
	    {
	    	szerokosc = 800;
	    	wysokosc = 533;
	    }
	    else if (density >= 1.0f && density < 1.5f)//600x400
	    {
	    	szerokosc = 600;
	    	wysokosc = 400;
	    }
	    else
	    {
	    	szerokosc = 400;
	    	wysokosc = 267;
	    }
	    // Displays wider than 1920 take the reference from density instead: density 3.5 gives 1400
	    // by 933.
	    if(ekran1.getWidth() > 1920){
	    	szerokosc = Math.round((density/3.0f)*1200.0f);
			wysokosc = Math.round((density/3.0f)*800.0f);
		}
	    szerokosc_layouta=width2;
	    wysokosc_layouta=height2;
	    
	    odleglosc_od_gory = ekran1.getHeight()-height2;
	    // holo_odejmij is 255 / 56.0 = 4.55, floored to 4.
	    ogien_odejmij = (int)Math.floor(ogien_aplha/szybkosc_dzialania);
	    holo_odejmij = (int)Math.floor(holo_aplha/(hologram_dlugosc*0.20f));
	    
	    // Casing and clip sizes are fixed fractions of the area, independent of the reference
	    // size.
	    luska_width = (width2/10.0f);
	    luska_height = (height2/57.1428f);
	    luska_wi = Math.round(luska_width);
	    luska_he = Math.round(luska_height);
	    
	    clip_width = (width2/22.2222f);
	    clip_height = (height2/9.4117f);
	    clip_wi = Math.round(clip_width);
	    clip_he = Math.round(clip_height);
	    x = 0.0f;
	    
	    body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_garand);		    
	    obrazek_width = szerokosc;
	    obrazek_height = wysokosc;
	    // The ratios must be set before the first bitmap is scaled; every bitmap below uses the
	    // same pair.
	    width_ratio = width2/(float)obrazek_width;
	    height_ratio = height2/(float)obrazek_height;
	    wprzy_body = Math.round(body.getWidth()*width_ratio);
	    hprzy_body = Math.round(body.getHeight()*height_ratio);
	    body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
	    
	    spust = BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_garand);
	    wprzy_spust = Math.round(spust.getWidth()*width_ratio);
	    hprzy_spust = Math.round(spust.getHeight()*height_ratio);
	    spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);
	    
	    zamek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zamek_garand);
	    wprzy_zamek = Math.round(zamek.getWidth()*width_ratio);
	    hprzy_zamek = Math.round(zamek.getHeight()*height_ratio);
	    zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
	    
	    magazynek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.magazynek_garand);
	    wprzy_magazynek = Math.round(magazynek.getWidth()*width_ratio);
	    hprzy_magazynek = Math.round(magazynek.getHeight()*height_ratio);
	    magazynek = Bitmap.createScaledBitmap(magazynek, wprzy_magazynek, hprzy_magazynek, true);
	    
	    ogien = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_garand);
	    wprzy = Math.round(ogien.getWidth()*width_ratio);
	    hprzy = Math.round(ogien.getHeight()*height_ratio);
	    ogien = Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);
	    
	    bagnet = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bagnet_garand);
	    wprzy_bagnet = Math.round(bagnet.getWidth()*width_ratio);
	    hprzy_bagnet = Math.round(bagnet.getHeight()*height_ratio);
	    bagnet = Bitmap.createScaledBitmap(bagnet, wprzy_bagnet, hprzy_bagnet, true);
	    
	    luska_shotgun = BitmapFactory.decodeResource(context2.getResources(), R.drawable.luska_garand);
	    luska_shotgun = Bitmap.createScaledBitmap(luska_shotgun, luska_wi, luska_he, true);
	    
	    bagnet_prze = width2*0.11916f;
	    // Rounding the distance, then the step, then recomputing the distance as step times frames
	    // makes it an exact multiple. So stab_x lands exactly on -stab_dist: 234 becomes step 20
	    // and distance 240.
	    stab_dist = Math.round(width2*0.21666f);
	    stab_vx = Math.round(stab_dist/szybkosc_stab);
	    stab_dist = stab_vx*szybkosc_stab;
	    stab_vx2 = stab_vx;
	    
	    // Bolt travel is 6.25% of the width, covered in szybkosc_dzialania frames.
	    zamek_dist = width2*0.06250f;
	    luska_dist_y = height2*0.06f;
	    luska_vy = (luska_dist_y/szybkosc_dzialania);
	    vx = (zamek_dist/szybkosc_dzialania);
	    
	    // Each loading distance is a fraction of the height, crossed in szybkosc_magazynka frames.
	    ladowanie_dist = 0.425f*height2;
	    ladowanie_vy = ladowanie_dist/szybkosc_magazynka;
	    
	    ladowanie_dist1 = 0.20625f*height2;
	    ladowanie_vy1 = ladowanie_dist1/szybkosc_magazynka;
	    
	    ladowanie_dist2 = 0.1f*height2;
	    ladowanie_vy2 = ladowanie_dist2/szybkosc_magazynka;
	    
	    // The trigger matrix is set to its rest position so branches that draw with it before any
	    // shot show it in place.
	    matrix.reset();
		matrix.postTranslate(width2*0.65666f, height2*0.51375f+odleglosc_od_gory);//spust
		
		matrix_luska.reset();
		matrix_luska.postTranslate(width2*0.615833f, height2*0.44250f+odleglosc_od_gory);//luska
		matrix_luska.preRotate(15.0f, luska_wi*0.5f, luska_he*0.5f);
		
		matrix_luska_load.reset();
		matrix_luska_load.postTranslate(width2*0.600833f, height2*0.8500f+odleglosc_od_gory);//luska
		matrix_luska_load.preRotate(15.0f, luska_wi*0.5f, luska_he*0.5f);
	    
	    hint = BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
	    wprzy_hint = Math.round(hint.getWidth()*width_ratio);
	    hprzy_hint = Math.round(hint.getHeight()*height_ratio);
	    hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
	    
	    // 255 / 20 in integer arithmetic gives 12, so a hint fades to 15 over its 20 steps.
	    hint_odejmij = (int)Math.floor(hint_aplha/20);
	    paint_hint.setAlpha(hint_aplha);
	    hintx_dist = width2*0.25f;
	    hint_vx = hintx_dist/20.0f;
	    hinty_dist = height2*0.35f;
	    hint_vy = hinty_dist/20.0f;
 }
 
 /**
  * Changes scala by 0.1 and rescales each current bitmap by the ratio of the new size to the last
  * one. Positions, distances and speeds are recomputed for the new size.
  */
 static void scale_change(boolean up)//to all parts and layouts
 {
	 	Display ekran  = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	 	
	 	// licznik_skali counts scale changes in either direction.
	 	if(up == true)
	 	{
	 		scala=scala+0.1f;
	 		szybkosc_lusek=szybkosc_lusek-5;
	 		licznik_skali++;
	 	}
	 	else
	 	{
	 		scala=scala-0.1f;
	 		szybkosc_lusek=szybkosc_lusek+5;
	 		licznik_skali++;
	 	}
	 	
	 	GunsAnimatedWeaponsActivity.layout_scale_garand(scala);
	 	
		float width1 = ekran.getWidth() * scala;
		float height1 = ekran.getHeight() * scala;
		width2=width1;
		height2=height1;
		wi = Math.round(width1);
		he = Math.round(height1);
		
		odleglosc_od_gory = ekran.getHeight()-height2;
		
		luska_width = (width2/10.0f);
		luska_height = (height2/57.1428f);
		luska_wi = Math.round(luska_width);
		luska_he = Math.round(luska_height);
		
		clip_width = (width2/22.2222f);
		clip_height = (height2/9.4117f);
		clip_wi = Math.round(clip_width);
		clip_he = Math.round(clip_height);
	    
	    // szerokosc_layouta still holds the previous size here, so for scala 1.0 to 1.1 on a
	    // 1080-wide screen the ratio is 1188 / 1080 = 1.1; it is updated only at the end.
	    width_ratio = width2/szerokosc_layouta;//layout image ratio
	    height_ratio = height2/wysokosc_layouta;
	    
	    x = 0.0f;
	    
	    // The target size is taken from the current bitmap before any fresh decode, so the
	    // reloaded image is scaled straight to that size.
	    wprzy_body = Math.round(body.getWidth()*width_ratio);
	    hprzy_body = Math.round(body.getHeight()*height_ratio);
	    // After more than three changes each bitmap is reloaded from resources before scaling
	    // rather than scaling the already rescaled copy.
	    if(licznik_skali > 3)
	    {
	    	body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_garand);
	    }
	    body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
	    
	    wprzy_zamek = Math.round(zamek.getWidth()*width_ratio);
	    hprzy_zamek = Math.round(zamek.getHeight()*height_ratio);
	    if(licznik_skali > 3)
	    {
	    	zamek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zamek_garand);
	    }
	    zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
	    
	    wprzy_magazynek = Math.round(magazynek.getWidth()*width_ratio);
	    hprzy_magazynek = Math.round(magazynek.getHeight()*height_ratio);
	    if(licznik_skali > 3)
	    {
	    	magazynek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.magazynek_garand);
	    }
	    magazynek = Bitmap.createScaledBitmap(magazynek, wprzy_magazynek, hprzy_magazynek, true);
	    
	    wprzy = Math.round(ogien.getWidth()*width_ratio);
	    hprzy = Math.round(ogien.getHeight()*height_ratio);
	    if(licznik_skali > 3)
	    {
	    	ogien = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_garand);
	    }
	    ogien = Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);
	    
	    wprzy_spust = Math.round(spust.getWidth()*width_ratio);
	    hprzy_spust = Math.round(spust.getHeight()*height_ratio);
	    if(licznik_skali > 3)
	    {
	    	spust = BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_garand);
	    }
	    spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);
	    
	    if(licznik_skali > 3)
	    {
	    	luska_shotgun = BitmapFactory.decodeResource(context2.getResources(), R.drawable.luska_garand);
	    }
	    luska_shotgun = Bitmap.createScaledBitmap(luska_shotgun, luska_wi, luska_he, true);
	    
	    wprzy_bagnet = Math.round(bagnet.getWidth()*width_ratio);
	    hprzy_bagnet = Math.round(bagnet.getHeight()*height_ratio);
	    if(licznik_skali > 3)
	    {
	    	bagnet = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bagnet_garand);
	    }
	    bagnet = Bitmap.createScaledBitmap(bagnet, wprzy_bagnet, hprzy_bagnet, true);
	    
	    bagnet_prze = width2*0.11916f;
	    stab_dist = Math.round(width2*0.21666f);
	    stab_vx = Math.round(stab_dist/szybkosc_stab);
	    stab_dist = stab_vx*szybkosc_stab;
	    stab_vx2 = stab_vx;
	    // x_bagnet is refreshed only while a bayonet is fitted.
	    if(GunsAnimatedWeaponsActivity.garand_bagnet == true)
	    {
	    	x_bagnet = bagnet_prze;
	    }
	    
	    zamek_dist = width2*0.06250f;
	    luska_dist_y = height2*0.06f;
	    luska_vy = (luska_dist_y/szybkosc_dzialania);
	    vx = (zamek_dist/szybkosc_dzialania);
	    
	    
	    ladowanie_dist = 0.425f*height2;
	    ladowanie_vy = ladowanie_dist/szybkosc_magazynka;
	    
	    ladowanie_dist1 = 0.20625f*height2;
	    ladowanie_vy1 = ladowanie_dist1/szybkosc_magazynka;
	    
	    ladowanie_dist2 = 0.1f*height2;
	    ladowanie_vy2 = ladowanie_dist2/szybkosc_magazynka;
	    
	    matrix.reset();
		matrix.postTranslate(width2*0.65666f, height2*0.51375f+odleglosc_od_gory);//spust
		
		matrix_luska.reset();
		matrix_luska.postTranslate(width2*0.615833f, height2*0.44250f+odleglosc_od_gory);//luska
		matrix_luska.preRotate(15.0f, luska_wi*0.5f, luska_he*0.5f);
		
		matrix_luska_load.reset();
		matrix_luska_load.postTranslate(width2*0.600833f, height2*0.8500f+odleglosc_od_gory);//luska
		matrix_luska_load.preRotate(15.0f, luska_wi*0.5f, luska_he*0.5f);
	    
	    wprzy_hint = Math.round(hint.getWidth()*width_ratio);
	    hprzy_hint = Math.round(hint.getHeight()*height_ratio);
	    if(licznik_skali > 3)
	    {
	    	hint = BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
	    }
	    hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
	    
	    hintx_dist = width2*0.25f;
	    hinty_dist = height2*0.35f;
	    hint_vx = hintx_dist/20.0f;
	    hint_vy = hinty_dist/20.0f;
	    
	    // Keeps the bolt open at the new zamek_dist if loading is under way and the gun is not yet
	    // reloaded; otherwise closed.
	    if(GunsAnimatedWeaponsActivity.ladowanie_garand == true && GunsAnimatedWeaponsActivity.przeladowany_garand == false)
		{
	    	x = zamek_dist;
		}
		else
		{
			x = 0.0f;
		}
	    
	    szerokosc_layouta=width2;
	    wysokosc_layouta=height2;
	    
	    // postInvalidate asks the activity's view to redraw with the new geometry.
	    GunsAnimatedWeaponsActivity.myView_garand.postInvalidate();
 }
 
 static void skala(boolean up)
 {
	 scale_change(up);
 }
 /**
  * Recomputes every per-frame step from the current frame counts and the current size, without
  * touching the bitmaps.
  */
 static void speed_change()
 {
	 ogien_odejmij = (int)Math.floor(ogien_aplha/szybkosc_dzialania);
	 
	 bagnet_prze = width2*0.11916f;
	 stab_dist = Math.round(width2*0.21666f);
	 stab_vx = Math.round(stab_dist/szybkosc_stab);
	 stab_dist = stab_vx*szybkosc_stab;
	 stab_vx2 = stab_vx;
	 
	 luska_dist_y = height2*0.06f;
	 luska_vy = (luska_dist_y/szybkosc_dzialania);
	 
	 zamek_dist = width2*0.06250f;
	 vx = (zamek_dist/szybkosc_dzialania);
	 
	 ladowanie_dist = 0.425f*height2;
	 ladowanie_vy = ladowanie_dist/szybkosc_magazynka;
	 
	 ladowanie_dist1 = 0.20625f*height2;
	 ladowanie_vy1 = ladowanie_dist1/szybkosc_magazynka;
	 
	 ladowanie_dist2 = 0.1f*height2;
	 ladowanie_vy2 = ladowanie_dist2/szybkosc_magazynka;
	 
	    // The bolt position is snapped the same way as in scale_change, since vx and zamek_dist
	    // may have changed.
	    if(GunsAnimatedWeaponsActivity.ladowanie_garand == true && GunsAnimatedWeaponsActivity.przeladowany_garand == false)
		{
			x = zamek_dist;
		}
		else
		{
			x = 0.0f;
		}
 }
 
 /**
  * Recycles and nulls the bitmaps loaded by init except the bayonet. init must run again before
  * this view draws, because onDraw uses them without null checks.
  */
 static void unload_images()
 {
	 if(zamek != null)
	 {
	 zamek.recycle();
	 zamek = null;
	 }
	 
	 if(ogien != null)
	 {
	 ogien.recycle();
	 ogien = null;
	 }
	 
	 if(body != null)
	 {
	 body.recycle();
	 body = null;
	 }
	 
	 if(spust != null)
	 {
	 spust.recycle();
	 spust = null;
	 }
	 
	 if(luska_shotgun != null)
	 {
	 luska_shotgun.recycle();
	 luska_shotgun = null;
	 }
	 
	 if(magazynek != null)
	 {
	 magazynek.recycle();
	 magazynek = null;
	 }
	 
	 if(hint != null)
	 {
	 hint.recycle();
	 hint = null;
	 }
	 
	 // Both calls only request a garbage collection.
	 System.gc();
	 Runtime.getRuntime().gc();
 }
 
 /**
  * Only rodzaj 0 loads a hologram; any other value leaves it null. The image is scaled to the full
  * weapon area, wi by he.
  */
 static void prepare_hologram(int rodzaj)
 {
	 // Any earlier hologram is recycled first, so a call with another rodzaj also clears it.
	 if(hologram != null)
	 {
		 hologram.recycle();
		 hologram = null;
	 }
	 
	 if(rodzaj == 0)
	 {
		 hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bagnet_garand_hologram);
		 // wi and he come from init or scale_change, so one of them must have run first.
		 hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
	 }
 }
 
 /**
  * Frees the hologram; onDraw calls this when the hologram finishes.
  */
 static void unload_hologram()
 {
	 if(hologram != null)
	 {
		 hologram.recycle();
		 hologram = null;
	 }
 }
 
}
