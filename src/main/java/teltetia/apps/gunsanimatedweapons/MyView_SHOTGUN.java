/*
 * Draws a shotgun built from separately scaled bitmap layers and plays one animation per frame:
 * firing with recoil and flame, dry-firing, the two pump strokes, feeding a shell, a fading
 * hologram and three sliding hints. onDraw picks the animation from static flags on
 * GunsAnimatedWeaponsActivity; each animated branch steps shared static counters, clears its own
 * flag when done, and a few set follow-up flags. Images, sizes, offsets and per-frame steps are
 * static, so a constructor must store a context and init must run before the first draw.
 * scale_change and speed_change later recompute those values, prepare_hologram and unload_hologram
 * manage the hologram image, and unload_images recycles the other layers.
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

public class MyView_SHOTGUN extends ImageView
{
	 Canvas canvas = new Canvas();
	 /**
	  * Static, so all instances and the static methods share one set of decoded layers; init fills
	  * them, scale_change replaces them and unload_images recycles them.
	  */
	 public static Bitmap zamek;
	 public Bitmap lufa;
	 public static Bitmap wylot;
	 public static Bitmap ogien;
	 public static Bitmap ogien2;
	 public Bitmap bgr = null;
	 public static Bitmap luska_shotgun;
	 public static Bitmap body;
	 public static Bitmap wylot_tlo;
	 public static Bitmap zamek_tlo;
	 
	 static Magazynek_MP mag;
	 static Tryb_MP tryb_mp;
	 static Luska luska;
	 static Blokada_MP blokadka_mp;
	 static List<Luska> luski = new ArrayList<>();
	 static boolean luska_leci = false;
	 static boolean wystrzelany = false;
	 
	 public static Bitmap szyna;
	 public static Bitmap laser;
	 public static Bitmap swiatlo_lasera;
	 public static Bitmap latarka;
	 public static Bitmap swiatlo_latarki;
	 public static Bitmap blokada;
	 public static Bitmap spust;
	 public static Bitmap swiatlo_przy_spuscie;
	 public static Bitmap hologram;
	 public static Bitmap hint;
	 
	 public Bitmap magazynek;
	 public Bitmap blokada_off;
	 public Bitmap blokada_on;
	 public Bitmap poswiata_lufy;
	 public Bitmap zamek_przed;
	 
	 
	 /**
	  * Context of the most recently constructed view; every static method reads Resources and the
	  * WindowManager through it.
	  */
	 static Context context2;
	 
	 /**
	  * Its alpha carries the flame fade during a shot and is reset to 255 when the shot ends.
	  */
	 static Paint paint = new Paint();
	 /**
	  * Alpha for the hologram overlay, lowered only in the last fifth of the hologram time.
	  */
	 static Paint paint_hologram = new Paint();
	 /**
	  * Trigger transform, shared by all branches; the fire and dry-fire branches rotate it, the
	  * others draw with whatever it holds.
	  */
	 static Matrix matrix = new Matrix();
	 /**
	  * Ejected-shell transform, rebuilt each frame of the second pump phase and reset to the 15
	  * degree rest pose at its end.
	  */
	 static Matrix matrix_luska = new Matrix();
	 /**
	  * Transform of the shell being fed, moved up by x_load.
	  */
	 static Matrix matrix_luska_load = new Matrix();
	 
	 int w = 864; int h = 1536;
	 /**
	  * Added to every y coordinate so the scaled drawing sits at the display's bottom edge;
	  * negative when the drawing is taller than the display.
	  */
	 static float  odleglosc_od_gory = 0;
	 /**
	  * Scale factor used by scale_change, stepped by 0.1 per call.
	  */
	 static float scala = 1.0f;
	 /**
	  * Size of the drawing area in pixels; all layer positions are fractions of width2 and
	  * height2.
	  */
	 static float width2 = 0f;
	 /**
	  * Factor applied to bitmap sizes; in init it is against the reference size, in scale_change
	  * against the previous area size.
	  */
	 static float width_ratio = 0f;
	 static float height2 = 0f;
	 static float height_ratio = 0f;
	 /**
	  * Number of frames the hologram stays on screen.
	  */
	 static int hologram_dlugosc = 280;
	 
	 /**
	  * Rounded area size, used to scale the hologram to the full area.
	  */
	 static int wi, he;
	 /**
	  * Shell size as fractions of the area, rounded into luska_wi and luska_he for scaling and for
	  * the rotation pivot.
	  */
	 static float luska_width, luska_height;
	 static int luska_wi, luska_he;
	 float y = 0f;
	 /**
	  * Horizontal offset of the zamek and wylot layers; 0 at rest and zamek_dist when the pump is
	  * fully back.
	  */
	 static float x = 0f;
	 /**
	  * Ejected-shell travel left (luska_x) and up (luska_y) from the ejection point.
	  */
	 static float luska_x = 0f;
	 static float luska_y = 0f;
	 /**
	  * Distance the fed shell has travelled upward.
	  */
	 static float x_load = 0f;
	 float vy = 30f;
	 /**
	  * Per-frame step of x during both pump phases, zamek_dist split over szybkosc_dzialania
	  * frames.
	  */
	 static float vx = 0f;
	 static float luska_vy = 0f;
	 /**
	  * Current flame alpha; its step ogien_odejmij is computed from the starting 255.
	  */
	 static int ogien_aplha = 255;
	 /**
	  * Current hologram alpha.
	  */
	 static int holo_aplha = 255;
	 
	 static boolean spust_shotgun_stop = false;
	 /**
	  * Canvas recoil angle and its signed per-frame step; the sign flips twice per shot.
	  */
	 int kat = 0; int obrot = 1; 
	 /**
	  * Spin of the ejected shell, one degree per frame.
	  */
	 int kat_luska = 0; int obrot_luska = 1; 
	 
	 /**
	  * Trigger angles and steps for dry-fire and for firing; each step flips sign at mid-animation
	  * and back at the end.
	  */
	 int spust_pusty_kat = 0; int spust_pusty_obrot = -5; 
	 int spust_kat = 0; int spust_obrot = -5; 
	 /**
	  * Frame counter shared by the fire and dry-fire branches; both reset it to 0 when they
	  * finish.
	  */
	 static int etap_strzalu = 0;
	 /**
	  * Frames per shot or dry-fire; the direction flips at half of it.
	  */
	 static int strzal_dlugosc = 12;
	 static int szybkosc_lusek = 0;
	 /**
	  * Frames for each pump stroke and the divisor for the flame fade step.
	  */
	 static int szybkosc_dzialania = 12;
	 static int szybkosc_strzalu = 3;
	 /**
	  * Frames for the shell feed animation.
	  */
	 static int szybkosc_magazynka = 20;
	 /**
	  * Alpha removed from the flame per frame.
	  */
	 static int ogien_odejmij = 0;
	 /**
	  * Alpha removed from the hologram per frame during its fade.
	  */
	 static int holo_odejmij = 0;
	 static float wyjazd_magazynka = 0.1f;
	 /**
	  * Counts scale_change calls in either direction; above 3 the layers are reloaded from
	  * resources and the count reset.
	  */
	 static int licznik_skali = 0;
	 static int licz_hologram = 0;
	 
	 
	 /**
	  * Scaled widths of the layers (wprzy_*), with the matching heights in hprzy_*; the trigger's
	  * pair also sets its rotation pivot.
	  */
	 static int wprzy = 0;
	 static int wprzy_body = 0;
	 static int wprzy_spust = 0;
	 static int wprzy_kurek = 0;
	 static int wprzy_laser = 0;
	 static int wprzy_laser_sw = 0;
	 static int wprzy_latarka = 0;
	 static int wprzy_latarka_sw = 0;
	 static int wprzy_laser_ps = 0;
	 static int wprzy_zamek = 0;
	 static int wprzy_zamek_tlo = 0;
	 static int wprzy_wylot_tlo = 0;
	 static int wprzy_wylot = 0;
	 static int wprzy_szyna = 0;
	 static int wprzy_hint = 0;
	 static int hprzy = 0;
	 static int hprzy_body = 0;
	 static int hprzy_spust = 0;
	 static int hprzy_kurek = 0;
	 static int hprzy_laser = 0;
	 static int hprzy_laser_sw = 0;
	 static int hprzy_latarka = 0;
	 static int hprzy_latarka_sw = 0;
	 static int hprzy_laser_ps = 0;
	 static int hprzy_zamek = 0;
	 static int hprzy_zamek_tlo = 0;
	 static int hprzy_wylot_tlo = 0;
	 static int hprzy_wylot = 0;
	 static int hprzy_szyna = 0;
	 static int hprzy_hint = 0;
	 /**
	  * Reference image size chosen by screen density in init; width_ratio and height_ratio are
	  * area size over this.
	  */
	 static int obrazek_width = 0;
	 static int szerokosc = 0;
	 static int obrazek_height = 0;
	 static int wysokosc = 0;
	 
	 /**
	  * Area size at the last init or scale_change, so the next scale_change can scale the
	  * already-scaled bitmaps relative to it.
	  */
	 static float szerokosc_layouta = 0;
	 static float wysokosc_layouta = 0;
	 static float pozycja_zamka = 0;
	 
	 /**
	  * Full pump travel, 15% of the area width.
	  */
	 static float zamek_dist = 0;
	 /**
	  * Total rise of the ejected shell over one stroke, 6% of the area height.
	  */
	 static float luska_dist_y = 0;
	 
	 /**
	  * Tilt of the fed shell, 10 degrees for the last steps of the feed and 0 otherwise.
	  */
	 int kat_ladowania = 0;
	 
	 /**
	  * Full rise of the fed shell, 42.5% of the area height, and its per-frame step.
	  */
	 static float ladowanie_dist = 0;
	 static float ladowanie_vy = 0;
	 
	 /**
	  * Paint for the hint image, faded while the hint moves.
	  */
	 static Paint paint_hint = new Paint();
	 static int hint_licz = 20;
	 /**
	  * Current hint alpha; reset to 255 at the end of each hint.
	  */
	 static int hint_aplha = 255;
	 /**
	  * Alpha removed per hint frame.
	  */
	 static int hint_odejmij = 0;
	 /**
	  * Hint travel: a quarter of the area width for the sideways hints, a quarter of the height
	  * for the upward one.
	  */
	 static float hintx_dist = 0;
	 static float hinty_dist = 0;
	 /**
	  * Hint steps per frame, each distance split over 20 frames.
	  */
	 static float hint_vx = 0;
	 static float hint_vy = 0;
	 /**
	  * Hint offsets so far; hint_x is shared by both sideways hints.
	  */
	 static float hint_x = 0;
	 static float hint_y = 0;

	/**
	 * Each constructor only stores its context in the static context2; the layers come from init,
	 * which must be called separately.
	 */
	public MyView_SHOTGUN(Context context)
	{
		super(context);
		context2 = context;
	}

	public MyView_SHOTGUN(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		context2 = context;
	}

	public MyView_SHOTGUN(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		context2 = context;
	}
	
	/**
	 * Draws the whole gun every frame and steps at most one animation, chosen by the first set
	 * flag in this order: fire, dry-fire, pump phase one, pump phase two, shell feed, hologram,
	 * magazine hint, two pump hints, else idle. Layers always go trigger, wylot_tlo, wylot, body,
	 * zamek, then extras, so later layers cover earlier ones.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	
	// Fire branch; the gun is drawn between save and restore so the recoil rotation does not carry
	// into later frames.
	if(GunsAnimatedWeaponsActivity.strzal_shotgun)
	{
		etap_strzalu++;
		
		
		canvas.save();
		
		// Angle grows by obrot and turns back at mid-shot: with step 1 it goes 1 to 6 over frames
		// 1 to 6, then 5 down to 0, so after frame 12 kat is 0 again.
		kat = kat + obrot;
		// Pivot is the centre of the scaled area without the vertical offset.
		canvas.rotate(kat, width2 / 2, height2 / 2);
		
		// Trigger follows the same out-and-back pattern at 5 degrees a frame, reaching -30 at
		// frame 6 and 0 at frame 12.
		spust_kat += spust_obrot;
		
		// Rebuilt each frame: translate to the trigger spot, then preRotate about a pivot inside
		// the scaled trigger bitmap, so the rotation is applied in bitmap coordinates before the
		// translation.
		matrix.reset();
		matrix.postTranslate((width2 * 0.76166666f), (height2 * 0.49875f) + odleglosc_od_gory);
		matrix.preRotate(spust_kat, wprzy_spust * 0.625f, hprzy_spust * 0.222222f);
						
		canvas.drawBitmap(spust, matrix, null);
		
		// wylot and zamek ignore x here and sit at their rest positions during the shot.
		canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
		
		canvas.drawBitmap(wylot, (width2 * 0.6025f), (height2 * 0.38f) + odleglosc_od_gory, null);
		
		canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
		
		canvas.drawBitmap(zamek, (width2 * 0.1866666f), (height2* 0.4325f) + odleglosc_od_gory, null);
		
		// Flame covers the area from its top-left corner; its paint alpha fades it over the shot.
		canvas.drawBitmap(ogien, 0, 0 + odleglosc_od_gory, paint);
		
		// Rail appears when either accessory is mounted; each beam is drawn only when that
		// accessory is switched on, and before the accessory body so the body covers it.
		if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
		{
			canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
			
			if(GunsAnimatedWeaponsActivity.laser_shotgun)
			{
				if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
				canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
			
				canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
			}
			
			if(GunsAnimatedWeaponsActivity.latarka_shotgun)
			{
				if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
					canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
			
				canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
			}
			
		}
		
		// At frame 6 (12/2 in integer division) both rotations reverse.
		if(etap_strzalu == strzal_dlugosc/2 ) //przekrecanie
		{
			obrot *= -1;
			spust_obrot *= (-1);
		}
		
		// Last frame: flipping again restores both steps' starting signs for the next shot; the
		// counter, flame alpha, fire flags and both przeladowuje_shotgun phase flags are reset.
		if(etap_strzalu == strzal_dlugosc )
		{
			obrot *= -1;
			spust_obrot *= (-1);
			etap_strzalu = 0;
			
			ogien_aplha = 255;
			
			GunsAnimatedWeaponsActivity.strzal_blok_shotgun = false;
			GunsAnimatedWeaponsActivity.strzal_shotgun = false;
			
			GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza1 = false;
			GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza2 = false;
			
			// Left as a plain translation so the branches that reuse it draw the trigger
			// unrotated.
			matrix.reset();
			matrix.postTranslate((width2 * 0.76166666f), (height2 * 0.49875f) + odleglosc_od_gory);
			
		}
		
		
		
		// Flame alpha drops by 21 (255/12 in integer division) per frame, so it is drawn at 255,
		// 234 and so on down to 24 on frame 12; the etap check skips the drop on that reset frame,
		// leaving 255.
		if(etap_strzalu != 0)
		ogien_aplha = ((ogien_aplha - ogien_odejmij));
		paint.setAlpha(ogien_aplha);
		
		// Undoes the recoil rotation; unlike the other animated branches, this one does not call
		// invalidate() itself.
		canvas.restore();
	}
	else
		if(GunsAnimatedWeaponsActivity.spust_pusty_shotgun)
		{
			// Dry-fire moves only the trigger, with its own angle and step but the shared
			// etap_strzalu and strzal_dlugosc, so it also swings out to -30 and back to 0 over 12
			// frames.
			etap_strzalu++;
		
			spust_pusty_kat += spust_pusty_obrot;
		
			matrix.reset();
			matrix.postTranslate((width2 * 0.76166666f), (height2 * 0.49875f) + odleglosc_od_gory);
			matrix.preRotate(spust_pusty_kat, wprzy_spust * 0.625f, hprzy_spust * 0.222222f);
	
			canvas.drawBitmap(spust, matrix, null);
		
			canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
		
			// These layers keep the x offset here, so a pump left back stays back.
			canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
		
			canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
			
			canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
			
			// A loose shell is shown at the feed start position only while the load procedure flag
			// is set and ammo is below its maximum; the same check recurs in the hologram, hint
			// and idle branches.
			if(GunsAnimatedWeaponsActivity.shotgun_procedura_ladowania)
			{
			if(GunsAnimatedWeaponsActivity.shotgun_ammo < GunsAnimatedWeaponsActivity.shotgun_ammo_max)
			{
				canvas.drawBitmap(luska_shotgun, (width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory, null);
			}
			}
			
			if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
			{
				canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
					
				if(GunsAnimatedWeaponsActivity.laser_shotgun)
				{
					if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
					canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
				
					canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
				}
				
				if(GunsAnimatedWeaponsActivity.latarka_shotgun)
				{
					if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
						canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
				
					canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
				}
				
				
			}
			
			if(etap_strzalu == strzal_dlugosc/2 ) //przekrecanie
			{
				spust_pusty_obrot *= (-1);
			}
			
			// Restoring the step sign and counter lets the next dry-fire start the same way; the
			// trigger matrix is reset for the branches that reuse it.
			if(etap_strzalu == strzal_dlugosc )
			{
				spust_pusty_obrot *= (-1);
				etap_strzalu = 0;
				
				GunsAnimatedWeaponsActivity.spust_pusty_shotgun = false;
				
				matrix.reset();
				matrix.postTranslate((width2 * 0.76166666f), (height2 * 0.49875f) + odleglosc_od_gory);
				
			}
			
			// Requests the next frame until the flag is cleared.
			invalidate();
			
			
		}
		else
			if(GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza1)
			{
				// Pump phase one: x grows by vx each frame up to zamek_dist. With width2 1080,
				// zamek_dist is 162 and vx 162/12 = 13.5, so the stroke takes 12 frames.
				x = x + vx;
				
				// Trigger uses the last matrix, a plain translation after a shot or dry-fire has
				// finished.
				canvas.drawBitmap(spust, matrix, null);
			
				canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
			
				canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
			
				canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
			
				canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
			
				if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
				{
					canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
					
					if(GunsAnimatedWeaponsActivity.laser_shotgun)
					{
						if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
						canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);	
						
						canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
					}
					
					if(GunsAnimatedWeaponsActivity.latarka_shotgun)
					{
						if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
							canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
					
						canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
					}
				}
				
				// The clamp removes float overshoot; the flag swap to przeladowuje_shotgun_faza1
				// is what scale_change and speed_change test to keep x at zamek_dist.
				if(x >= zamek_dist)
				{
					x = zamek_dist;
					
					GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza1 = false;
					GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza1 = true;
				}
				
				invalidate();
			}
			else
				if(GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza2)
				{
					// Pump phase two: x shrinks by vx while a shell is thrown out of the ejection
					// point.
					x = x - vx;
				
					// luska_x adds vx and is damped by 0.92, so its growth slows: with vx 13.5 it
					// goes 12.42, 23.85, 34.36. luska_y rises by luska_vy, height2 * 0.06 / 12,
					// each frame.
					luska_x = (luska_x + vx) * 0.92f;
					luska_y = luska_y + luska_vy;
					kat_luska = kat_luska + obrot_luska;
					
					matrix_luska.reset();
					matrix_luska.postTranslate((width2 * 0.615833f) - luska_x, (height2 * 0.4425f) - luska_y + odleglosc_od_gory);
					// Shell spins about its own centre, starting at 20 degrees and losing one
					// degree per frame.
					matrix_luska.preRotate(20 - kat_luska, luska_wi * 0.5f, luska_he * 0.5f);
				
					canvas.drawBitmap(spust, matrix, null);
				
					canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
					
					// Drawn between wylot_tlo and wylot, so the wylot layer covers the shell where
					// they overlap.
					canvas.drawBitmap(luska_shotgun, matrix_luska, null);
				
					canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
				
					canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
				
					canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
					
					if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
					{
						canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
						
						if(GunsAnimatedWeaponsActivity.laser_shotgun)
						{
							if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
							canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
							
							canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
						}
						
						if(GunsAnimatedWeaponsActivity.latarka_shotgun)
						{
							if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
								canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
						
							canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
						}
						
					}
					
					// Ends when x <= vx, one step before zero: from 162 with vx 13.5 it stops
					// after 11 steps at 13.5, and x snaps to 0.
					if(x <= vx)
					{
						x = 0;
						
						// Sets the phase-two follow-up flags and marks the gun as reloaded.
						GunsAnimatedWeaponsActivity.przeladowanie_shotgun_faza2 = false;
						GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza2 = true;
						GunsAnimatedWeaponsActivity.przeladowany_shotgun = true;
						
						// Shell matrix and counters go back to the 15 degree rest pose used by
						// init, ready for the next ejection.
						matrix_luska.reset();
						matrix_luska.postTranslate((width2 * 0.615833f), (height2 * 0.4425f) + odleglosc_od_gory);
						matrix_luska.preRotate(15, luska_wi * 0.5f, luska_he * 0.5f);
						
						kat_luska = 0;
						luska_x = 0;
						luska_y = 0;
					}
					
					invalidate();
				}
				else
					if(GunsAnimatedWeaponsActivity.shotgun_load)
					{
						// Shell feed: x_load rises by ladowanie_vy each frame. With height2 1920,
						// ladowanie_dist is 816 and the step 40.8, so the feed takes 20 frames.
						x_load = x_load + ladowanie_vy;
						
						matrix_luska_load.reset();
						matrix_luska_load.postTranslate((width2 * 0.600833f), (height2 * 0.85f) - x_load + odleglosc_od_gory);
						// Built before the tilt check below, so a new kat_ladowania shows from the
						// next frame.
						matrix_luska_load.preRotate(kat_ladowania, luska_wi * 0.5f, luska_he * 0.5f);
						
						
						canvas.drawBitmap(spust, matrix, null);
						
						// Drawn right after the trigger, beneath every other gun layer.
						canvas.drawBitmap(luska_shotgun, matrix_luska_load, null);
						
						
						canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
					
						canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
					
						canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
					
						canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
						
						// Tilts the shell for the last 8 steps: at height2 1920 once x_load
						// reaches 816 - 326.4 = 489.6, around the 12th step.
						if(x_load >= ladowanie_dist - ladowanie_vy*8)
							kat_ladowania = 10;
						
						// At the end the feed state and its flags reset, the matrix returns to the
						// start pose without tilt, and the load sound plays once.
						if(x_load >= ladowanie_dist)
						{
							GunsAnimatedWeaponsActivity.shotgun_load = false;
							kat_ladowania = 0;
							x_load = 0;
							GunsAnimatedWeaponsActivity.laduje_shotgun = false;
							
							matrix_luska_load.reset();
							matrix_luska_load.postTranslate((width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory);
							matrix_luska_load.preRotate(kat_ladowania, luska_wi * 0.5f, luska_he * 0.5f);
							
							GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.shotgun_load_sound, 1, 1, 0, 0, 1);
						}
						
						// Accessories come after the shell here, so they cover it.
						if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
						{
							canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
							
							if(GunsAnimatedWeaponsActivity.laser_shotgun)
							{
								if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
								canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
							
								canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
							}
							
							if(GunsAnimatedWeaponsActivity.latarka_shotgun)
							{
								if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
									canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);				
								canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
							}
						}
						
						invalidate();
						
					}
					else
						if(GunsAnimatedWeaponsActivity.hologram_shotgun)
						{

							// Hologram branch: the static gun plus an overlay shown for
							// hologram_dlugosc frames, 280.
							canvas.drawBitmap(spust, matrix, null);
							
							canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
						
							canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
						
							canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
							
							canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
							
							if(GunsAnimatedWeaponsActivity.shotgun_procedura_ladowania)
							{
								if(GunsAnimatedWeaponsActivity.shotgun_ammo < GunsAnimatedWeaponsActivity.shotgun_ammo_max)
								{
									canvas.drawBitmap(luska_shotgun, (width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory, null);
								}
							}
							
							if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
							{
								canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
							
								if(GunsAnimatedWeaponsActivity.laser_shotgun)
								{
									if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
									canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
								
									canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
								}
								
								if(GunsAnimatedWeaponsActivity.latarka_shotgun)
								{
									if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
										canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
								
									canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
								}
							
								// Overlay, counter and invalidate calls sit inside the accessory
								// block, so they run only while a laser or flashlight is mounted;
								// the image spans the whole wi by he area.
								canvas.drawBitmap(hologram, 0, 0 + odleglosc_od_gory, paint_hologram);
								licz_hologram++;
								
								if(licz_hologram < hologram_dlugosc)
								{
									// fade out during the last 20% of the hologram time
									if(licz_hologram > hologram_dlugosc - (hologram_dlugosc * 0.2f))
									{
										// holo_odejmij is floor(255 / 56.0) = 4, so over frames
										// 225 to 279 the alpha falls from 255 to 35.
										holo_aplha = (holo_aplha - holo_odejmij);
										paint_hologram.setAlpha(holo_aplha);
									}
								
									invalidate();
								}
								else
								{
									// At the limit counter, alpha and paint reset and the image is
									// recycled, so prepare_hologram must run before the next
									// hologram.
									GunsAnimatedWeaponsActivity.hologram_shotgun = false;
									licz_hologram = 0;
									holo_aplha = 255;
									paint_hologram.setAlpha(255);
									unload_hologram();
									invalidate();
								}
							
							}
						}
						else
							if(GunsAnimatedWeaponsActivity.hint_mag_shotgun)
							{
								// Magazine hint: the gun plus a hint image rising from near the
								// loose shell spot.
								canvas.drawBitmap(spust, matrix, null);
								
								canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
							
								canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
							
								canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
								
								canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
								
								if(GunsAnimatedWeaponsActivity.shotgun_procedura_ladowania)
								{
									if(GunsAnimatedWeaponsActivity.shotgun_ammo < GunsAnimatedWeaponsActivity.shotgun_ammo_max)
									{
										canvas.drawBitmap(luska_shotgun, (width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory, null);
									}
								}
								
								if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
								{
									canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
								
									if(GunsAnimatedWeaponsActivity.laser_shotgun)
									{
										if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
										canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
									
										canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
									}
									
									if(GunsAnimatedWeaponsActivity.latarka_shotgun)
									{
										if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
											canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
									
										canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
									}
								}
								
								// hint_y grows by hinty_dist / 20 while alpha drops by 255/20 = 12
								// per frame, so after 20 frames it has risen a quarter of the area
								// height and alpha is 15.
								canvas.drawBitmap(hint, (width2 * 0.6191f), (height2 * 0.8562f) - hint_y + odleglosc_od_gory, paint_hint);
								hint_y += hint_vy;
								
								hint_aplha = (hint_aplha - hint_odejmij);
								paint_hint.setAlpha(hint_aplha);
								
								// Only the hint state resets here; the invalidate below still
								// requests one more frame, which falls to a later branch.
								if(hint_y >= hinty_dist)
								{
									GunsAnimatedWeaponsActivity.hint_mag_shotgun = false;
									hint_aplha = 255;
									paint_hint.setAlpha(255);
									hint_licz = 20;
									hint_y = 0;
								}
								invalidate(); 
								
								
							}
							else
								if(GunsAnimatedWeaponsActivity.hint_pump1_shotgun)
								{
									// First pump hint: same 20-frame move and fade, but to the
									// right along the pump.
									canvas.drawBitmap(spust, matrix, null);
									
									canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
								
									canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
								
									canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
									
									canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
									
									if(GunsAnimatedWeaponsActivity.shotgun_procedura_ladowania)
									{
										if(GunsAnimatedWeaponsActivity.shotgun_ammo < GunsAnimatedWeaponsActivity.shotgun_ammo_max)
										{
											canvas.drawBitmap(luska_shotgun, (width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory, null);
										}
									}
									
									if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
									{
										canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
									
										if(GunsAnimatedWeaponsActivity.laser_shotgun)
										{
											if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
											canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
										
											canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
										}
										
										if(GunsAnimatedWeaponsActivity.latarka_shotgun)
										{
											if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
												canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
										
											canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
										}
									}
									
									canvas.drawBitmap(hint, (width2 * 0.25333f) + hint_x, (height2 * 0.45875f) + odleglosc_od_gory, paint_hint);
									hint_x += hint_vx;
									
									hint_aplha = (hint_aplha - hint_odejmij);
									paint_hint.setAlpha(hint_aplha);
									
									if(hint_x >= hintx_dist)
									{
										GunsAnimatedWeaponsActivity.hint_pump1_shotgun = false;
										hint_aplha = 255;
										paint_hint.setAlpha(255);
										hint_licz = 20;
										hint_x = 0;
									}
									invalidate(); 
								
								
								}
								else
									if(GunsAnimatedWeaponsActivity.hint_pump2_shotgun)
									{
										// Second pump hint: the same move to the left from a point
										// further right.
										canvas.drawBitmap(spust, matrix, null);
										
										canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
									
										canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
									
										canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
										
										canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
										
										if(GunsAnimatedWeaponsActivity.shotgun_procedura_ladowania)
										{
											if(GunsAnimatedWeaponsActivity.shotgun_ammo < GunsAnimatedWeaponsActivity.shotgun_ammo_max)
											{
												canvas.drawBitmap(luska_shotgun, (width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory, null);
											}
										}
										
										if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
										{
											canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
										
											if(GunsAnimatedWeaponsActivity.laser_shotgun)
											{
												if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
												canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
											
												canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
											}
											
											if(GunsAnimatedWeaponsActivity.latarka_shotgun)
											{
												if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
													canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
											
												canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
											}
										}
										
										// Subtracting hint_x moves it left; hint_x is shared with
										// the rightward hint and reset to 0 at the end of either.
										canvas.drawBitmap(hint, (width2 * 0.4958f) - hint_x, (height2 * 0.45875f) + odleglosc_od_gory, paint_hint);
										hint_x += hint_vx;
										
										hint_aplha = (hint_aplha - hint_odejmij);
										paint_hint.setAlpha(hint_aplha);
										
										if(hint_x >= hintx_dist)
										{
											GunsAnimatedWeaponsActivity.hint_pump2_shotgun = false;
											hint_aplha = 255;
											paint_hint.setAlpha(255);
											hint_licz = 20;
											hint_x = 0;
										}
										invalidate(); 
									
									
									}
									else
									{
										// Idle: the gun with its current x offset and no
										// invalidate, so the view stays still until a redraw is
										// requested.
										canvas.drawBitmap(spust, matrix, null);
									
										canvas.drawBitmap(wylot_tlo, (width2 * 0.6058333f), (height2 * 0.37875f) + odleglosc_od_gory, null);
									
										canvas.drawBitmap(wylot, (width2 * 0.6025f) + x, (height2 * 0.38f) + odleglosc_od_gory, null);
									
										canvas.drawBitmap(body, (width2 * 0.0675f), (height2 * 0.35f) + odleglosc_od_gory, null);
										
										canvas.drawBitmap(zamek, (width2 * 0.1866666f) + x, (height2* 0.4325f) + odleglosc_od_gory, null);
										
										if(GunsAnimatedWeaponsActivity.shotgun_procedura_ladowania)
										{
											if(GunsAnimatedWeaponsActivity.shotgun_ammo < GunsAnimatedWeaponsActivity.shotgun_ammo_max)
											{
												canvas.drawBitmap(luska_shotgun, (width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory, null);
											}
										}
										
										if(GunsAnimatedWeaponsActivity.laser_shotgun || GunsAnimatedWeaponsActivity.latarka_shotgun)
										{
											canvas.drawBitmap(szyna, (width2 * 0.09f), (height2 * 0.32375f) + odleglosc_od_gory, null);
											
											if(GunsAnimatedWeaponsActivity.laser_shotgun)
											{
												if(GunsAnimatedWeaponsActivity.laser_on_shotgun)
												canvas.drawBitmap(swiatlo_lasera, (width2 * 0.0425f), (height2 * 0.2775f) + odleglosc_od_gory, null);
											
												canvas.drawBitmap(laser, (width2 * 0.26666665f), (height2 * 0.26625f) + odleglosc_od_gory, null);
											}
											
											if(GunsAnimatedWeaponsActivity.latarka_shotgun)
											{
												if(GunsAnimatedWeaponsActivity.latarka_on_shotgun)
													canvas.drawBitmap(swiatlo_latarki, 0, (height2 * 0.27375f) + odleglosc_od_gory, null);
											
												canvas.drawBitmap(latarka, (width2 * 0.1441666f), (height2 * 0.32f) + odleglosc_od_gory, null);
											}
										}
										
									}
								

	
	}
	
	static void init()
	{
		// context2 must already be set by a constructor.
		WindowManager wm = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();


		// Area is the display scaled by s_shotgun percent: a 1080x1920 display at 80 gives 864 by
		// 1536.
		width2 = (float)display.getWidth() * ((float)GunsAnimatedWeaponsActivity.s_shotgun*0.01f);
		height2 = (float)display.getHeight() * ((float)GunsAnimatedWeaponsActivity.s_shotgun*0.01f);
		
		wi =Math.round(width2);
		he = Math.round(height2);
		
		paint.setAlpha(ogien_aplha);
		
		
		// Density picks the reference size the bitmaps are scaled against: 1200x800 from 3.0 up,
		// 1000x667 from 2.0, 800x533 from 1.5, 600x400 from 1.0, else 400x267.
		float gestosc = context2.getResources().getDisplayMetrics().density;
		
		
		if(gestosc >= (float)4.0)
		{
			szerokosc = 1200;
			wysokosc = 800;
			
			
		}
		else
			if((gestosc >= (float)3.0) && (gestosc < (float)4.0))
			{
				szerokosc = 1200;
				wysokosc = 800;
				
			}
			else
				if((gestosc >= (float)2.0) && (gestosc < (float)3.0))
				{
					
					szerokosc = 1000;
					wysokosc = 667;
					
				}
				else
					if((gestosc >= (float)1.5) && (gestosc < (float)2.0))
					{
						szerokosc = 800;
						wysokosc = 533;
						
					}
					else
						if((gestosc >= (float)1.0) && (gestosc < (float)1.5))
						{
							szerokosc = 600;
							wysokosc = 400;
							
						}
						else
						{
							szerokosc = 400;
							wysokosc = 267;
							
						}
		
		// Displays wider than 1920 px instead scale 1200x800 by density / 3; density 3.5 gives
		// 1400x933.
		if(display.getWidth() > 1920)
		{
			
			float zuraw_ratio = gestosc/3.0f;
			
			szerokosc = Math.round(1200*zuraw_ratio);
			wysokosc = Math.round(800*zuraw_ratio);
		
		}
		
		// Stored so scale_change can rescale relative to this size.
		szerokosc_layouta = width2;
		wysokosc_layouta = height2;
		
		// Pushes the drawing to the bottom of the display: 1920 - 1536 = 384.
		odleglosc_od_gory = (float)display.getHeight() - height2;
		
		// Flame step is 255/12 = 21 in integer division; the hologram step is floor(255 / 56.0) =
		// 4.
		ogien_odejmij =  (int) Math.floor(ogien_aplha/szybkosc_dzialania);
		holo_odejmij =  (int) Math.floor(holo_aplha/(hologram_dlugosc*0.2f));

		// Shell size is a fixed fraction of the area, independent of the shell image's own
		// proportions.
		luska_width = width2/9.83f;
		luska_height = height2/19.04f;
		
		luska_wi =Math.round(luska_width);
		luska_he = Math.round(luska_height);
		
		x = 0;
		
		
		body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.shotgun_body);
		
		//rozmiar obrazka
		
		obrazek_width = szerokosc;
		obrazek_height = wysokosc;
		
		// Width and height ratios are separate, so a layer stretches when the area's aspect
		// differs from the reference; width2 1080 against 1200 gives 0.9, turning a 600 px wide
		// image into 540 px.
		width_ratio = width2 / (float)obrazek_width;
		height_ratio = height2 / (float)obrazek_height;
		
		
		wprzy_body = Math.round((float)body.getWidth()*width_ratio);
		hprzy_body = Math.round((float)body.getHeight()*height_ratio);
		
		body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
		
		spust = BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_shotgun);
		
		wprzy_spust = Math.round((float)spust.getWidth()*width_ratio);
		hprzy_spust = Math.round((float)spust.getHeight()*height_ratio);
		
		spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);
		
		zamek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.pompka);
		
		
		wprzy_zamek= Math.round((float)zamek.getWidth()*width_ratio);
		hprzy_zamek = Math.round((float)zamek.getHeight()*height_ratio);
		
		zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
		
		wylot = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wylot_shotgun);
		 
		wprzy_wylot = Math.round((float)wylot.getWidth()*width_ratio);
		hprzy_wylot = Math.round((float)wylot.getHeight()*height_ratio);
		
		wylot = Bitmap.createScaledBitmap(wylot, wprzy_wylot, hprzy_wylot, true);
		
		ogien = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_shotgun);
		
		wprzy = Math.round((float)ogien.getWidth()*width_ratio);
		hprzy = Math.round((float)ogien.getHeight()*height_ratio);
		
		ogien = Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);
		
		wylot_tlo = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wylot_tlo_shotgun);
		
		wprzy_wylot_tlo = Math.round((float)wylot_tlo.getWidth()*width_ratio);
		hprzy_wylot_tlo = Math.round((float)wylot_tlo.getHeight()*height_ratio);
		
		wylot_tlo = Bitmap.createScaledBitmap(wylot_tlo, wprzy_wylot_tlo, hprzy_wylot_tlo, true);

		luska_shotgun = BitmapFactory.decodeResource(context2.getResources(), R.drawable.luska_shotgun);
		
		// Shell is scaled to the fixed shell size rather than by the ratios.
		luska_shotgun = Bitmap.createScaledBitmap(luska_shotgun, luska_wi, luska_he, true);
		
		laser = BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_shotgun);
		
		wprzy_laser = Math.round((float)laser.getWidth()*width_ratio);
		hprzy_laser = Math.round((float)laser.getHeight()*height_ratio);
		
		laser = Bitmap.createScaledBitmap(laser, wprzy_laser, hprzy_laser, true);
		
		
		swiatlo_lasera = BitmapFactory.decodeResource(context2.getResources(), R.drawable.promien_lasera_shotgun);
		
		wprzy_laser_sw = Math.round((float)swiatlo_lasera.getWidth()*width_ratio);
		hprzy_laser_sw = Math.round((float)swiatlo_lasera.getHeight()*height_ratio);
		
		swiatlo_lasera = Bitmap.createScaledBitmap(swiatlo_lasera, wprzy_laser_sw, hprzy_laser_sw, true);
		
		
		latarka = BitmapFactory.decodeResource(context2.getResources(), R.drawable.latarka_shotgun);
		
		wprzy_latarka = Math.round((float)latarka.getWidth()*width_ratio);
		hprzy_latarka = Math.round((float)latarka.getHeight()*height_ratio);
		
		latarka = Bitmap.createScaledBitmap(latarka, wprzy_latarka, hprzy_latarka, true);
		
		swiatlo_latarki = BitmapFactory.decodeResource(context2.getResources(), R.drawable.swiatlo_latarki_shotgun);
		
		wprzy_latarka_sw = Math.round((float)swiatlo_latarki.getWidth()*width_ratio);
		hprzy_latarka_sw = Math.round((float)swiatlo_latarki.getHeight()*height_ratio);
		
		swiatlo_latarki = Bitmap.createScaledBitmap(swiatlo_latarki, wprzy_latarka_sw, hprzy_latarka_sw, true);
		
		szyna = BitmapFactory.decodeResource(context2.getResources(), R.drawable.szyna_shotgun);
		
		wprzy_szyna= Math.round((float)szyna.getWidth()*width_ratio);
		hprzy_szyna = Math.round((float)szyna.getHeight()*height_ratio);
		
		szyna = Bitmap.createScaledBitmap(szyna, wprzy_szyna, hprzy_szyna, true);
		
		// Each travel distance is split over its frame count: shell rise and pump stroke over
		// szybkosc_dzialania, the feed over szybkosc_magazynka.
		luska_dist_y = height2 * 0.06f;
		luska_vy = luska_dist_y/szybkosc_dzialania;
		
		zamek_dist = width2 * 0.15f;
		vx = zamek_dist/szybkosc_dzialania;
		
		ladowanie_dist = height2 * 0.425f;
		ladowanie_vy = ladowanie_dist / szybkosc_magazynka;
		
		// Matrices start at rest positions; both shell matrices tilt 15 degrees about the shell
		// centre.
		matrix.reset();
		matrix.postTranslate((width2 * 0.76166666f), (height2 * 0.49875f) + odleglosc_od_gory);
		
		matrix_luska.reset();
		matrix_luska.postTranslate((width2 * 0.615833f), (height2 * 0.4425f) + odleglosc_od_gory);
		matrix_luska.preRotate(15, luska_wi * 0.5f, luska_he * 0.5f);
		
		matrix_luska_load.reset();
		matrix_luska_load.postTranslate((width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory);
		matrix_luska_load.preRotate(15, luska_wi * 0.5f, luska_he * 0.5f);
		
		
		hint = BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
		
		wprzy_hint= Math.round((float)hint.getWidth()*width_ratio);
		hprzy_hint = Math.round((float)hint.getHeight()*height_ratio);
		
		hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
		
		// 255/20 = 12 in integer division; hints travel a quarter of the area in 20 frames.
		hint_odejmij = (int) Math.floor(hint_aplha/20);
		paint_hint.setAlpha(hint_aplha);
		
		
		hintx_dist = width2 * 0.25f;
		hinty_dist = height2 * 0.25f;
		hint_vx = hintx_dist / 20f;
		hint_vy = hinty_dist / 20f;
	  
	}
	
	/**
	 * Grows or shrinks the drawing by 0.1 of the display per call and rescales the current
	 * bitmaps; needs init to have run, since it reads the bitmaps and szerokosc_layouta.
	 */
	static void scale_change(boolean powieksz)
	{
		WindowManager wm = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    
	    // Both directions bump licznik_skali and pass the new factor to the activity.
	    if(powieksz == true)
	    {
	    	scala += 0.1f;
	    	szybkosc_lusek -= 5;
	    	licznik_skali++;
	    	
	    	GunsAnimatedWeaponsActivity.layout_scale_shotgun(scala);
	    }
	    else
	    {
	    	scala -= 0.1f;
	    	szybkosc_lusek += 5;
	    	licznik_skali++;
	    	
	    	GunsAnimatedWeaponsActivity.layout_scale_shotgun(scala);
	    }
	    
		// Area becomes the display times scala: 1.1 on 1080x1920 gives 1188 by 2112 and an offset
		// of 1920 - 2112 = -192.
		width2 = (float)display.getWidth() * scala;
		height2 = (float)display.getHeight() * scala;
		
		wi =Math.round(width2);
		he = Math.round(height2);
		
		odleglosc_od_gory = (float)display.getHeight() - height2;
		
		luska_width = width2/9.83f;
		luska_height = height2/19.04f;
		
		luska_wi =Math.round(luska_width);
		luska_he = Math.round(luska_height);
		
		// Relative to the previous size because the bitmaps are already that size: going from 1080
		// to 1188 wide gives 1.1.
		width_ratio = width2 / szerokosc_layouta;
		height_ratio = height2 / wysokosc_layouta;
		
		x = 0;
		
		// Target size is read from the current bitmap before any reload; when licznik_skali is
		// above 3 the fresh resource is scaled straight to that size.
		wprzy_body = Math.round((float)body.getWidth()*width_ratio);
		hprzy_body = Math.round((float)body.getHeight()*height_ratio);
		
		// after a few rescales reload the original images to avoid quality loss
		if(licznik_skali > 3)
		body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.shotgun_body);
		
		body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
		
		wprzy_zamek= Math.round((float)zamek.getWidth()*width_ratio);
		hprzy_zamek = Math.round((float)zamek.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			zamek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.pompka);

		zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
		
		wprzy_wylot = Math.round((float)wylot.getWidth()*width_ratio);
		hprzy_wylot = Math.round((float)wylot.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			wylot = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wylot_shotgun);
		
		wylot = Bitmap.createScaledBitmap(wylot, wprzy_wylot, hprzy_wylot, true);
		
		wprzy_wylot_tlo = Math.round((float)wylot_tlo.getWidth()*width_ratio);
		hprzy_wylot_tlo = Math.round((float)wylot_tlo.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			wylot_tlo = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wylot_tlo_shotgun);
		
		wylot_tlo = Bitmap.createScaledBitmap(wylot_tlo, wprzy_wylot_tlo, hprzy_wylot_tlo, true);
		
		wprzy = Math.round((float)ogien.getWidth()*width_ratio);
		hprzy = Math.round((float)ogien.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			ogien = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_shotgun);
		
		ogien = Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);	
		
		wprzy_spust = Math.round((float)spust.getWidth()*width_ratio);
		hprzy_spust = Math.round((float)spust.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			spust = BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_shotgun);
		
		spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);	
		
		
		if(licznik_skali > 3)
			luska_shotgun = BitmapFactory.decodeResource(context2.getResources(), R.drawable.luska_shotgun);
		
		// Shell goes to the new fixed shell size.
		luska_shotgun = Bitmap.createScaledBitmap(luska_shotgun, luska_wi, luska_he, true);	
		
		
		wprzy_laser = Math.round((float)laser.getWidth()*width_ratio);
		hprzy_laser = Math.round((float)laser.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			laser = BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_shotgun);
		
		laser = Bitmap.createScaledBitmap(laser, wprzy_laser, hprzy_laser, true);
		
		wprzy_laser_sw = Math.round((float)swiatlo_lasera.getWidth()*width_ratio);
		hprzy_laser_sw = Math.round((float)swiatlo_lasera.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			swiatlo_lasera = BitmapFactory.decodeResource(context2.getResources(), R.drawable.promien_lasera_shotgun);
		
		swiatlo_lasera = Bitmap.createScaledBitmap(swiatlo_lasera, wprzy_laser_sw, hprzy_laser_sw, true);
		
		
		
		wprzy_szyna= Math.round((float)szyna.getWidth()*width_ratio);
		hprzy_szyna = Math.round((float)szyna.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			szyna = BitmapFactory.decodeResource(context2.getResources(), R.drawable.szyna_shotgun);
		
		szyna = Bitmap.createScaledBitmap(szyna, wprzy_szyna, hprzy_szyna, true);
		
		
		wprzy_latarka = Math.round((float)latarka.getWidth()*width_ratio);
		hprzy_latarka = Math.round((float)latarka.getHeight()*height_ratio);
		
		if(licznik_skali > 3)
			latarka = BitmapFactory.decodeResource(context2.getResources(), R.drawable.latarka_shotgun);
		
		latarka = Bitmap.createScaledBitmap(latarka, wprzy_latarka, hprzy_latarka, true);
		
		wprzy_latarka_sw = Math.round((float)swiatlo_latarki.getWidth()*width_ratio);
		hprzy_latarka_sw = Math.round((float)swiatlo_latarki.getHeight()*height_ratio);
	
		if(licznik_skali > 3)
		{
			swiatlo_latarki = BitmapFactory.decodeResource(context2.getResources(), R.drawable.swiatlo_latarki_shotgun);
		}
		
		swiatlo_latarki = Bitmap.createScaledBitmap(swiatlo_latarki, wprzy_latarka_sw, hprzy_latarka_sw, true);
		
		
		luska_dist_y = height2 * 0.06f;
		luska_vy = luska_dist_y/szybkosc_dzialania;
		
		zamek_dist = width2 * 0.15f;
		vx = zamek_dist/szybkosc_dzialania;
		
		ladowanie_dist = height2 * 0.425f;
		ladowanie_vy = ladowanie_dist / szybkosc_magazynka;
		
		matrix.reset();
		matrix.postTranslate((width2 * 0.76166666f), (height2 * 0.49875f) + odleglosc_od_gory);
		
		matrix_luska.reset();
		matrix_luska.postTranslate((width2 * 0.615833f), (height2 * 0.4425f) + odleglosc_od_gory);
		matrix_luska.preRotate(15, luska_wi * 0.5f, luska_he * 0.5f);
		
		matrix_luska_load.reset();
		matrix_luska_load.postTranslate((width2 * 0.600833f), (height2 * 0.85f) + odleglosc_od_gory);
		matrix_luska_load.preRotate(15, luska_wi * 0.5f, luska_he * 0.5f);
		
		wprzy_hint= Math.round((float)hint.getWidth()*width_ratio);
		hprzy_hint = Math.round((float)hint.getHeight()*height_ratio);
		
		// licznik_skali resets only here, after every layer has had its reload check, so the hint
		// has to stay last among them.
		if(licznik_skali > 3)
		{
			hint = BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
			licznik_skali = 0;
		}
		
		hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
		
		hintx_dist = width2 * 0.25f;
		hinty_dist = height2 * 0.25f;
		hint_vx = hintx_dist / 20f;
		hint_vy = hinty_dist / 20f;

		// x is re-snapped because zamek_dist changed: a pump left back stays at the new full
		// distance, otherwise it returns to 0.
		if(GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza1 && !GunsAnimatedWeaponsActivity.przeladowany_shotgun)
		{
			x = zamek_dist;
		}
		else
			x = 0;
		
		// Kept for the next call's relative ratios.
		szerokosc_layouta = width2;
		wysokosc_layouta = height2;
		
		// postInvalidate queues a redraw and, unlike invalidate, may be called off the UI thread.
		GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
	    
	  
	}
	
	/**
	 * Passes the direction straight to scale_change.
	 */
	static void skala(boolean wieksza)
	{
	   scale_change(wieksza);

	}
	
/**
 * Recomputes per-frame steps from the current sizes after szybkosc_dzialania or szybkosc_magazynka
 * change; with szybkosc_dzialania 6 and width2 1080, vx becomes 27, the stroke takes 6 frames and
 * the flame step is 42.
 */
static void speed_change()
{
	ogien_odejmij =  (int) Math.floor(ogien_aplha/szybkosc_dzialania);
	
	luska_dist_y = height2 * 0.06f;
	luska_vy = luska_dist_y/szybkosc_dzialania;
	
	zamek_dist = width2 * 0.15f;
	vx = zamek_dist/szybkosc_dzialania;
	
	ladowanie_dist = height2 * 0.425f;
	ladowanie_vy = ladowanie_dist / szybkosc_magazynka;
	
	// Same re-snap as in scale_change, since zamek_dist is recomputed.
	if(GunsAnimatedWeaponsActivity.przeladowuje_shotgun_faza1 && !GunsAnimatedWeaponsActivity.przeladowany_shotgun)
	{
		x = zamek_dist;
	}
	else
		x = 0;
}

/**
 * Recycles each loaded layer and nulls its field; onDraw draws several of them in every branch, so
 * init must run again before the view next draws. The hologram is released separately.
 */
static void unload_images()
{
	 if(zamek != null)
	 {
	 zamek.recycle();
	 zamek = null;
	 }
	 if(wylot != null)
	 {
	 wylot.recycle();
	 wylot = null;
	 }
	 if(wylot_tlo != null)
	 {
	 wylot_tlo.recycle();
	 wylot_tlo = null;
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

	 if(laser != null)
	 {
	 laser.recycle();
	 laser = null;
	 }
	 if(swiatlo_lasera != null)
	 {
	 swiatlo_lasera.recycle();
	 swiatlo_lasera = null;
	 }
	 if(latarka != null)
	 {
	 latarka.recycle();
	 latarka = null;
	 }
	 if(swiatlo_latarki != null)
	 {
	 swiatlo_latarki.recycle();
	 swiatlo_latarki = null;
	 }
	 if(szyna != null)
	 {
	 szyna.recycle();
	 szyna = null;
	 }
	 if(hint != null)
	 {
		 hint.recycle();
		 hint = null;
	 }


	 // Requests a collection once the bitmaps are released.
	 System.gc();
	 Runtime.getRuntime().gc();
}

/**
 * Loads the hologram for 0 or 1 and scales it to the full wi by he area; an earlier image is
 * recycled first, and any other value leaves hologram null.
 */
static void prepare_hologram(int laser_latarka)
{
	if(hologram != null)
	 {
	 hologram.recycle();
	 hologram = null;
	 }
	
	if(laser_latarka == 0)
	{
		hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_shotgun_hologram);
		hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);	
	}
	
	if(laser_latarka == 1)
	{
		hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.latarka_shotgun_hologram);
		hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
	}

}

/**
 * Recycles and nulls the hologram; onDraw calls it when the hologram time runs out.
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
