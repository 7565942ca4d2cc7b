/*
 * A custom ImageView that draws an animated weapon from separately scaled bitmaps, picking one
 * drawing branch per frame from static flags held in GunsAnimatedWeaponsActivity. init() builds
 * everything onDraw reads. It takes the display size and density, loads and scales every bitmap,
 * creates the mode, safety and magazine helper objects, and derives the per-frame motion steps.
 * Animated branches call invalidate() to request the next frame and clear their own flag when they
 * finish, so a later onDraw falls through to another branch. scale_change rebuilds sizes from a
 * stepped scale factor, while unload_images and unload_hologram recycle bitmaps. Nearly all state
 * is static and shared by every instance.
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
 * Every bitmap, counter and helper object below is static, so two instances of this view would
 * draw the same weapon and share one animation state.
 */
public class MyView_MP extends ImageView
{
	/**
	 * Each constructor overwrites this, so the most recently built view's context is used by init,
	 * scale_change and prepare_hologram to reach resources and the window service.
	 */
	static Context context2;	
	
	public MyView_MP(Context context) 
	{
		super(context);
		context2=context;
	}
    public MyView_MP(Context context, AttributeSet attrs)
    {
        super(context,attrs);
		context2=context;
    }
    public MyView_MP(Context context, AttributeSet attrs, int defStyle)
    {
        super(context,attrs,defStyle);
		context2=context;
    }
 
	
	Canvas canvas = new Canvas();
	public Bitmap bgr=null;
	int w=864,h=1536;
	float y=0,vy=30;
	/**
	 * kat is the tilt angle in degrees that the shot branch adds obrot to on every frame; obrot is
	 * +1 or -1 and is negated at both ends of the bolt travel so the tilt unwinds.
	 */
	int kat=0,obrot=1,spust_pusty_kat=0,spust_pusty_obrot=-5;
	public Bitmap poswiata_lufy;
	public Bitmap lufa;
	/**
	 * The static bitmaps are decoded and scaled by init, rescaled by scale_change and recycled and
	 * set to null by unload_images; onDraw draws them without null checks, so init must run again
	 * after unloading before the view draws.
	 */
	public static Bitmap body;
	public static Bitmap spust;
	public Bitmap magazynek;
	public static Bitmap zamek;
	public static Bitmap zamek_tlo;
	public static Bitmap wylot;
	public static Bitmap wylot_tlo;				
	/**
	 * ogien is the muzzle-fire image, drawn through paint so it fades as ogien_aplha drops during
	 * a shot.
	 */
	public static Bitmap ogien,ogien2;	
	public Bitmap blokada_off;
	public Bitmap blokada_on;
	/**
	 * Loaded on demand by prepare_hologram, drawn over the whole layout by the hologram branch and
	 * freed by unload_hologram when that branch ends.
	 */
	public static Bitmap hologram;
	public static Bitmap laser;
	public static Bitmap swiatlo_lasera;
	public static Bitmap latarka;
	public static Bitmap swiatlo_latarki;
	public Bitmap zamek_przed;
	public static Bitmap swiatlo_przy_spuscie;
	/**
	 * One hint bitmap serves all three hint branches, which only differ in where they draw it and
	 * how it moves.
	 */
	public static Bitmap hint;
	public static Bitmap blokada;
	static List<Luska> luski = new ArrayList<Luska>();
	/**
	 * These helper objects are recreated by init and scale_change; onDraw calls their draw methods
	 * each frame, so they must exist before the first draw.
	 */
	static Tryb_MP tryb_mp;
	static Blokada_MP blokadka_mp;
	static	Magazynek_MP mag;
	static Luska luska;
	static boolean luska_leci=false;
	/**
	 * wystrzelany is set when a shot ends with no ammo left; the next onDraw draws the bolt locked
	 * back once and clears it.
	 */
	static boolean wystrzelany=false;
	/**
	 * Carries the fading alpha of the fire bitmap; init and the end of each shot put it back to
	 * 255.
	 */
	static Paint paint = new Paint();
	static Paint paint_hologram = new Paint();
	/**
	 * Places the trigger bitmap: a translation to the trigger spot, plus a -25 degree rotation
	 * while the trigger is pressed.
	 */
	static Matrix matrix = new Matrix();
	/**
	 * While true the shot branch skips rebuilding matrix, so the trigger keeps whatever pose
	 * matrix already holds until the shot completes.
	 */
	static boolean spust_mp_stop=false;
	/**
	 * szybkosc_dzialania is the number of frames for one bolt stroke: init sets vx to
	 * zamek_dist/2, and the fire fade step to floor(255/(2*2)) = 63.
	 */
	static int szybkosc_dzialania=2,szybkosc_strzalu=3;
	static int szybkosc_magazynka=0;
	static int szybkosc_lusek=0;	
	static float wyjazd_magazynka=0;
	/**
	 * Counts scale changes; once it passes 3, scale_change decodes the original resources instead
	 * of resampling the already scaled bitmaps, then resets it to 0.
	 */
	static int licznik_skali=0;
	/**
	 * Frame counter for the hologram branch, compared against hologram_dlugosc (70*4 = 280
	 * frames).
	 */
	static int licz_hologram=0;
	/**
	 * Vertical offset added to every y so a layout smaller than the screen sits at the bottom;
	 * e.g. a 1920 px tall display at 80% gives height2 1536 and an offset of 384.
	 */
	static float odleglosc_od_gory=0;
	/**
	 * Scale factor used only by scale_change, starting at 1 and moving in 0.1 steps.
	 */
	static float scala=1;
	/**
	 * width2 and height2 are the layout size in pixels; every drawing position is a fixed fraction
	 * of them, so the weapon's parts keep their relative placement at any scale.
	 */
	static float width2=0;
	static float width_ratio=0;
	static float height2=0;
	static float height_ratio=0;
	static float luska_width=0;
	static float luska_height=0;
	static int wi=0;	
	static int luska_wi=0;
	static int he=0;	
	static int luska_he=0;
	/**
	 * The same field also serves as the live bolt offset during the shot and reload animations,
	 * ranging from 0 to zamek_dist.
	 */
	static float x=0;//pozycja zamka po zatrzymaniu się przeładowującego
	static int hologram_dlugosc=70*4;
	/**
	 * Its sign gives the stroke direction; each animated branch negates it at the ends of travel
	 * so the bolt alternates back and forth.
	 */
	static float vx=0;//predkosc zamka przeładowującego
	/**
	 * Alphas run from 255 down by their odejmij step per frame; the steps are computed in init so
	 * each fade lasts a fixed number of frames.
	 */
	static int ogien_aplha=255,holo_aplha=255,ogien_odejmij=0,holo_odejmij=0;
	static int wprzy=0;	
	static int wprzy_body=0;	
	/**
	 * Besides sizing the trigger, wprzy_spust and hprzy_spust give the pivot (34% across, 14% down
	 * the scaled trigger) for its pressed rotation.
	 */
	static int wprzy_spust=0;
	static int wprzy_kurek =0;
	static int wprzy_laser=0;
	static int wprzy_laser_sw=0;
	static int wprzy_latarka=0;
	static int wprzy_latarka_sw=0;	
	static int wprzy_laser_ps=0;
	static int wprzy_zamek=0;	
	static int wprzy_zamek_tlo=0;
	static int wprzy_wylot_tlo=0;
	static int wprzy_wylot=0;
	static int wprzy_hint=0;			
	static int hprzy=0;
	static int hprzy_body=0;		
	static int hprzy_spust=0;
	static int hprzy_kurek =0;
	static int hprzy_laser=0;
	static int hprzy_laser_sw=0;
	static int hprzy_latarka=0;
	static int hprzy_latarka_sw=0;	
	static int hprzy_laser_ps=0;
	static int hprzy_zamek=0;	
	static int hprzy_zamek_tlo=0;
	static int hprzy_wylot_tlo=0;
	static int hprzy_wylot=0;	
	static int hprzy_hint=0;		
	/**
	 * szerokosc and wysokosc hold the reference size, chosen in init from the screen density, that
	 * the source bitmaps are measured against.
	 */
	static int obrazek_width=0;		
	static int szerokosc=0;
	static int obrazek_height=0;		
	static int wysokosc=0;
	/**
	 * Layout size at the last rescale; scale_change divides the new size by it because the current
	 * bitmaps are already at that size.
	 */
	static float szerokosc_layouta=0;
	static float wysokosc_layouta=0;
	/**
	 * It is read by the trigger press and release branches, so the bolt stays back after the
	 * magazine empties.
	 */
	static float pozycja_zamka=0;//pozycja zamka po wystrzale
	static float zamek_dist=0;//dystans przewijania zamka przy strzale
	static Paint paint_hint = new Paint();	
	/**
	 * hint_licz counts the 20 frames of the safety hint; with hint_odejmij = floor(255/20) = 12,
	 * the alpha drops by 12 after each drawn frame.
	 */
	static int hint_licz=20,hint_aplha=255,hint_odejmij=0;
	static float hintx_dist=0,hinty_dist=0,hint_vx=0,hint_vy=0;
	/**
	 * hint_x and hint_y are the sliding offsets of the reload and magazine hints, growing by
	 * hint_vx or hint_vy each frame until the matching dist.
	 */
	static float hint_x=0,hint_y=0;
	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);	

		// Only the first set flag in this chain is handled per frame, so a lower flag waits until
		// every flag above it has been cleared.
		if(GunsAnimatedWeaponsActivity.strzal_mp==true)
			{		
				// The save/restore pair confines the tilt rotation to this frame's drawing of the
				// weapon.
				canvas.save();//odkładamy stan canvasa
				// The tilt pivots on the layout centre and grows one degree per frame while obrot
				// is +1, then shrinks back once obrot flips.
				canvas.rotate(kat+=obrot, (width2/2), (height2/2));
				
				// Draw order is back to front: magazine, bolt backgrounds revealed when the bolt
				// moves, bolt and muzzle, trigger, body, selector and safety, accessories, and
				// finally the fire.
				mag.draw_steady(canvas);
				
				canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
				canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
				
				// Bolt and muzzle shift right by x, while their backgrounds stay fixed.
				canvas.drawBitmap(zamek,(width2*0.31083333f)+x,(height2*0.24375f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(wylot,(width2*0.51916665f)+x,(height2*0.345f)+odleglosc_od_gory,null);	

				//przewijanie figur
				canvas.drawBitmap(spust, matrix, null);
				canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
				
				tryb_mp.draw(canvas);
				blokadka_mp.draw(canvas);
				// An accessory is drawn only when fitted, and its beam only when switched on; the
				// beam goes first so the device covers its base.
				if(GunsAnimatedWeaponsActivity.laser_mp==true)
				  {
					if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
						{
							canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
						}
						canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
				  }
				if(GunsAnimatedWeaponsActivity.latarka_mp==true)
					{	
						if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
							{
								canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
							}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);								
					}
				

				//przewijanie ognia
				canvas.drawBitmap(ogien,0,(height2*0.15875f)+odleglosc_od_gory,paint);


				// Until the bolt reaches full recoil the trigger pose is rebuilt as pressed;
				// preRotate applies the -25 degree turn about the pivot before the translation to
				// the trigger spot.
				if(spust_mp_stop==false)
					{
						matrix.reset();
						matrix.postTranslate((width2*0.6775f),(height2*0.49875f)+odleglosc_od_gory);
						matrix.preRotate(-25, (wprzy_spust*0.340909f), (hprzy_spust*0.142857f));
					}
					
				// With vx = zamek_dist/2 the bolt reaches full recoil on frame 2 and is home on
				// frame 4, while the fire alpha goes 192, 129, 66, 3, so it never goes negative
				// before the reset.
				x=x+vx;
				ogien_aplha=ogien_aplha-ogien_odejmij;
				paint.setAlpha(ogien_aplha);
				// At full recoil, with ammo left, both the bolt and tilt directions reverse and
				// the trigger freezes. With no ammo the shot ends at once, and wystrzelany hands
				// the next frame to the locked-back drawing.
				if(x>=zamek_dist)
				   {
					if(GunsAnimatedWeaponsActivity.mp_ammo>0)
						{
							spust_mp_stop=true;
							obrot=obrot*-1;
							vx=vx*-1;
						}
					else
						{
							ogien_aplha=255;
							x=0;
							paint.setAlpha(255);
							wystrzelany=true;
							GunsAnimatedWeaponsActivity.strzal_mp=false;
							GunsAnimatedWeaponsActivity.przeladowany_mp=false;
							spust_mp_stop=false;
							invalidate();
						}
				   }
				else if(x<=0)
					{
						vx=vx*-1;
						obrot=obrot*-1;
						x=0;
						kat=0;
						ogien_aplha=255;					
						paint.setAlpha(255);
						GunsAnimatedWeaponsActivity.strzal_blok_mp=false;
						GunsAnimatedWeaponsActivity.strzal_mp=false;
						spust_mp_stop=false;
						
					}
					
				
				canvas.restore();//przywracamy stan canvasa

				// Requests the next animation frame; the flags cleared above decide which branch
				// that frame takes.
				invalidate();
			}
		else if(GunsAnimatedWeaponsActivity.mag_change_mp==true)//patent na wymianę magazynka
			{
				mag.draw(canvas);
				canvas.drawBitmap(zamek,(width2*0.31083333f),(height2*0.24375f)+odleglosc_od_gory,null);
				canvas.drawBitmap(wylot,(width2*0.51916665f),(height2*0.345f)+odleglosc_od_gory,null);	
				canvas.drawBitmap(spust, matrix, null);
				canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
				tryb_mp.draw(canvas);
				blokadka_mp.draw(canvas);
				if(GunsAnimatedWeaponsActivity.laser_mp==true)
				  {
					if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
						{
							canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
							}
						canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
					}
				if(GunsAnimatedWeaponsActivity.latarka_mp==true)
					{				
						if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
							{
								canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}
			}
		else if(wystrzelany==true)
			{
				// Single-frame branch: records the bolt as held back at zamek_dist for the trigger
				// branches, draws it there, then clears wystrzelany and przeladowany_mp and zeroes
				// x and kat. It requests no further frame.
				pozycja_zamka=zamek_dist;
				mag.draw_steady(canvas);

				canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
				canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(zamek,(width2*0.31083333f)+zamek_dist,(height2*0.24375f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(wylot,(width2*0.51916665f)+zamek_dist,(height2*0.345f)+odleglosc_od_gory,null);	

				//przewijanie figur
				canvas.drawBitmap(spust, matrix, null);
				canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
				tryb_mp.draw(canvas);
				blokadka_mp.draw(canvas);
				if(GunsAnimatedWeaponsActivity.laser_mp==true)
				  {
					if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
						{
							canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
							}
						canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
					}
				if(GunsAnimatedWeaponsActivity.latarka_mp==true)
					{				
						if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
							{
								canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}
	
				wystrzelany=false;	
				GunsAnimatedWeaponsActivity.przeladowany_mp=false;
				x=0;
				kat=0;
				
				
			}
		else if(GunsAnimatedWeaponsActivity.przeladowuje_mp==true)//przewijanie przeladowuje mp
			{
				
				// Reload cycles the bolt at a quarter of the shot speed, zamek_dist/8 per frame
				// with szybkosc_dzialania 2, so about eight frames back and eight forward.
				mag.draw_steady(canvas);

				canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
				canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(zamek,(width2*0.31083333f)+x,(height2*0.24375f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(wylot,(width2*0.51916665f)+x,(height2*0.345f)+odleglosc_od_gory,null);	

				//przewijanie figur
				canvas.drawBitmap(spust, matrix, null);
				canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
				
				tryb_mp.draw(canvas);
				blokadka_mp.draw(canvas);
				if(GunsAnimatedWeaponsActivity.laser_mp==true)
				  {
					if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
						{
							canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
							}
						canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
					}
				if(GunsAnimatedWeaponsActivity.latarka_mp==true)
					{				
						if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
							{
								canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}
	
				
				// Turning at either end; arriving home marks the weapon as reloaded, unblocks
				// shooting and ends the branch with the bolt at position 0.
				x=x+(vx/4);
				if(x>=zamek_dist)
					vx=vx*-1;
				else if(x<=0)
					{
						vx=vx*-1;
						x=0;
						pozycja_zamka=0;
						GunsAnimatedWeaponsActivity.strzal_blok_mp=false;
						GunsAnimatedWeaponsActivity.przeladowuje_mp=false;
						GunsAnimatedWeaponsActivity.przeladowany_mp=true;
						
						
					}
					invalidate();
			}
		else if(GunsAnimatedWeaponsActivity.spust_pusty_mp==true)//patent na spust pusty oraz zbity
			{		
					// Single-frame branch: rebuilds the pressed trigger pose, draws the bolt at
					// pozycja_zamka and clears its flag, so the trigger stays drawn pressed until
					// another redraw changes it.
					matrix.reset();
					matrix.postTranslate((width2*0.6775f),(height2*0.49875f)+odleglosc_od_gory);
					matrix.preRotate(-25, (wprzy_spust*0.340909f), (hprzy_spust*0.142857f));
				
				mag.draw_steady(canvas);

				canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
				canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(zamek,(width2*0.31083333f)+pozycja_zamka,(height2*0.24375f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(wylot,(width2*0.51916665f)+pozycja_zamka,(height2*0.345f)+odleglosc_od_gory,null);	

				//przewijanie figur
				canvas.drawBitmap(spust, matrix, null);					
				canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
				
				tryb_mp.draw(canvas);
				blokadka_mp.draw(canvas);
				if(GunsAnimatedWeaponsActivity.laser_mp==true)
				  {
					if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
						{
							canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
							}
						canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
					}
				if(GunsAnimatedWeaponsActivity.latarka_mp==true)
					{				
						if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
							{
								canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}

												
				
				GunsAnimatedWeaponsActivity.spust_pusty_mp=false;
				
			}
			else if(GunsAnimatedWeaponsActivity.spust_pusc_mp==true)//patent na puszczenie spustu
			{
					// Trigger release: matrix goes back to the plain translation so later frames
					// draw the trigger unrotated, and this frame draws it directly at the same
					// spot.
					matrix.reset();
					matrix.postTranslate((width2*0.6775f),(height2*0.49875f)+odleglosc_od_gory);
				
				mag.draw_steady(canvas);

				canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
				canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(zamek,(width2*0.31083333f)+pozycja_zamka,(height2*0.24375f)+odleglosc_od_gory,null);
				
				canvas.drawBitmap(wylot,(width2*0.51916665f)+pozycja_zamka,(height2*0.345f)+odleglosc_od_gory,null);	

				//przewijanie figur
				canvas.drawBitmap(spust,(width2*0.6775f),(height2*0.49875f)+odleglosc_od_gory,null);
				canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
				
				tryb_mp.draw(canvas);
				blokadka_mp.draw(canvas);
				if(GunsAnimatedWeaponsActivity.laser_mp==true)
				  {
					if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
						{
							canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
							}
						canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
					}
				if(GunsAnimatedWeaponsActivity.latarka_mp==true)
					{				
						if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
							{
								canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}
							
				
				GunsAnimatedWeaponsActivity.spust_pusc_mp=false;
				// Requests one more frame with the flag cleared so the next branch in the chain
				// takes over.
				invalidate();
			}
			else if(GunsAnimatedWeaponsActivity.hologram_mp==true)//patent na hologram
				{
					
					mag.draw_steady(canvas);
					// With an empty magazine the bolt is drawn held back, showing its backgrounds;
					// otherwise it is drawn home without them.
					if(GunsAnimatedWeaponsActivity.mp_ammo==0)
					{

						canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
						canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
					
						canvas.drawBitmap(zamek,(width2*0.31083333f)+zamek_dist,(height2*0.24375f)+odleglosc_od_gory,null);
					
						canvas.drawBitmap(wylot,(width2*0.51916665f)+zamek_dist,(height2*0.345f)+odleglosc_od_gory,null);	
					}
					else
					{
						canvas.drawBitmap(zamek,(width2*0.31083333f),(height2*0.24375f)+odleglosc_od_gory,null);
						canvas.drawBitmap(wylot,(width2*0.51916665f),(height2*0.345f)+odleglosc_od_gory,null);							
					}
					//przewijanie figur
					canvas.drawBitmap(spust, matrix, null);
					canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
					tryb_mp.draw(canvas);
					blokadka_mp.draw(canvas);
					if(GunsAnimatedWeaponsActivity.laser_mp==true)
						{
							if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
								{
									canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
						}
					if(GunsAnimatedWeaponsActivity.latarka_mp==true)
						{				
							if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
								{
									canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}
					
					// The hologram covers the whole layout, so prepare_hologram must have loaded
					// it before hologram_mp is set.
					canvas.drawBitmap(hologram,0,(0f+odleglosc_od_gory),paint_hologram);
					licz_hologram++;
					// Fading starts after 80% of the run: past frame 224 the alpha drops by
					// holo_odejmij = floor(255/56) = 4 each frame, reaching 35 at frame 279; frame
					// 280 resets and frees the bitmap.
					if(licz_hologram<hologram_dlugosc)//patent na hologram
						{
							if(licz_hologram>(hologram_dlugosc-hologram_dlugosc*0.2f))
								{
									holo_aplha=holo_aplha-holo_odejmij;
									paint_hologram.setAlpha(holo_aplha);						
								}
							invalidate();
						}
					else
					{
						GunsAnimatedWeaponsActivity.hologram_mp=false;	
						licz_hologram=0;
						holo_aplha=255;
						paint_hologram.setAlpha(255);
						unload_hologram();
						invalidate();
					}				
				}
			else if(GunsAnimatedWeaponsActivity.hint_blokada_mp==true)//patent hint blokada
				{
					mag.draw_steady(canvas);
					if(GunsAnimatedWeaponsActivity.mp_ammo==0)
					{
						canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
						canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
					
						canvas.drawBitmap(zamek,(width2*0.31083333f)+zamek_dist,(height2*0.24375f)+odleglosc_od_gory,null);
					
						canvas.drawBitmap(wylot,(width2*0.51916665f)+zamek_dist,(height2*0.345f)+odleglosc_od_gory,null);	
					}
					else
					{
						canvas.drawBitmap(zamek,(width2*0.31083333f),(height2*0.24375f)+odleglosc_od_gory,null);						
						canvas.drawBitmap(wylot,(width2*0.51916665f),(height2*0.345f)+odleglosc_od_gory,null);	
					}
					//przewijanie figur
					canvas.drawBitmap(spust, matrix, null);
					canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
					tryb_mp.draw(canvas);
					blokadka_mp.draw(canvas);
					if(GunsAnimatedWeaponsActivity.laser_mp==true)
						{
							if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
								{
									canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
						}
					if(GunsAnimatedWeaponsActivity.latarka_mp==true)
						{				
							if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
								{
									canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}
						//odwalanie hint
						canvas.drawBitmap(hint,(width2*0.59666f),(height2*0.43375f)+odleglosc_od_gory,paint_hint);
						hint_aplha=hint_aplha-hint_odejmij;
						paint_hint.setAlpha(hint_aplha);		
						hint_licz--;
						if(hint_licz==0)
							{
								GunsAnimatedWeaponsActivity.hint_blokada_mp=false;	
								hint_aplha=255;
								paint_hint.setAlpha(255);
								hint_licz=20;
							}
							invalidate();
				}
			else if(GunsAnimatedWeaponsActivity.hint_reload_mp==true)//patent hint przeladowania
				{
					mag.draw_steady(canvas);
					if(GunsAnimatedWeaponsActivity.mp_ammo==0)
					{
						canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
						canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
					
						canvas.drawBitmap(zamek,(width2*0.31083333f)+zamek_dist,(height2*0.24375f)+odleglosc_od_gory,null);
					
						canvas.drawBitmap(wylot,(width2*0.51916665f)+zamek_dist,(height2*0.345f)+odleglosc_od_gory,null);	
					}
					else
					{
						canvas.drawBitmap(zamek,(width2*0.31083333f),(height2*0.24375f)+odleglosc_od_gory,null);
						
						canvas.drawBitmap(wylot,(width2*0.51916665f),(height2*0.345f)+odleglosc_od_gory,null);	
					}
					//przewijanie figur
					canvas.drawBitmap(spust, matrix, null);
					canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
					tryb_mp.draw(canvas);
					blokadka_mp.draw(canvas);
					if(GunsAnimatedWeaponsActivity.laser_mp==true)
						{
							if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
								{
									canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(laser,(width2*0.2616666F),(height2*0.42f)+odleglosc_od_gory,null);
						}
					if(GunsAnimatedWeaponsActivity.latarka_mp==true)
						{				
							if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
								{
									canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}
						//przewijanie hint
						
						canvas.drawBitmap(hint,(width2*0.2875f)+hint_x,(height2*0.28375f)+odleglosc_od_gory,paint_hint);
						hint_x=hint_x+hint_vx;
						hint_aplha=hint_aplha-hint_odejmij;
						paint_hint.setAlpha(hint_aplha);
						if(hint_x>=hintx_dist)
							{
								GunsAnimatedWeaponsActivity.hint_reload_mp=false;	
								hint_aplha=255;
								paint_hint.setAlpha(255);
								hint_licz=20;
								hint_x=0;								
							}						
						invalidate();
											
				}
			else if(GunsAnimatedWeaponsActivity.hint_mag_mp==true)//patent hint mag
				{
					mag.draw_steady(canvas);
					if(GunsAnimatedWeaponsActivity.mp_ammo==0)
					{
						canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
						
						canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
						
						canvas.drawBitmap(zamek,(width2*0.31083333f)+zamek_dist,(height2*0.24375f)+odleglosc_od_gory,null);
					
						canvas.drawBitmap(wylot,(width2*0.51916665f)+zamek_dist,(height2*0.345f)+odleglosc_od_gory,null);	
					}
					else
					{
						canvas.drawBitmap(zamek,(width2*0.31083333f),(height2*0.24375f)+odleglosc_od_gory,null);
						
						canvas.drawBitmap(wylot,(width2*0.51916665f),(height2*0.345f)+odleglosc_od_gory,null);	
					}
					//przewijanie figur
					canvas.drawBitmap(spust, matrix, null);
					canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
					tryb_mp.draw(canvas);
					blokadka_mp.draw(canvas);
					if(GunsAnimatedWeaponsActivity.laser_mp==true)
						{
							if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
								{
									canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(laser,(width2*0.2616666f),(height2*0.42f)+odleglosc_od_gory,null);
						}
					if(GunsAnimatedWeaponsActivity.latarka_mp==true)
						{				
							if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
								{
									canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
								}
							canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
						}
						//przewijanie hint magazynek						
						canvas.drawBitmap(hint,(width2*0.4991f),(height2*0.545f)+hint_y+odleglosc_od_gory,paint_hint);						
						hint_y=hint_y+hint_vy;
						hint_aplha=hint_aplha-hint_odejmij;
						paint_hint.setAlpha(hint_aplha);
						if(hint_y>=hinty_dist)
							{
								GunsAnimatedWeaponsActivity.hint_mag_mp=false;	
								hint_aplha=255;
								paint_hint.setAlpha(255);
								hint_licz=20;
								hint_y=0;								
							}						
						invalidate();
											
				}

		else
			{
				// Idle frame: static drawing with no invalidate, so nothing redraws until a flag
				// is set and the view is invalidated from outside.
				mag.draw_steady(canvas);
				if(GunsAnimatedWeaponsActivity.mp_ammo==0)
				{
					canvas.drawBitmap(zamek_tlo,(width2*0.31083333f),(height2*0.28875f)+odleglosc_od_gory,null);
					
					canvas.drawBitmap(wylot_tlo,(width2*0.5175f),(height2*0.34125f)+odleglosc_od_gory,null);
					
					canvas.drawBitmap(zamek,(width2*0.31083333f)+zamek_dist,(height2*0.24375f)+odleglosc_od_gory,null);
								
					canvas.drawBitmap(wylot,(width2*0.51916665f)+zamek_dist,(height2*0.345f)+odleglosc_od_gory,null);	
				}
				else
				{
					canvas.drawBitmap(zamek,(width2*0.31083333f),(height2*0.24375f)+odleglosc_od_gory,null);
					
					canvas.drawBitmap(wylot,(width2*0.51916665f),(height2*0.345f)+odleglosc_od_gory,null);	
				}
				//przewijanie figur
				canvas.drawBitmap(spust, matrix, null);
				canvas.drawBitmap(body,(width2*0.1466666f),(height2*0.22f)+odleglosc_od_gory,null);
				tryb_mp.draw(canvas);
				blokadka_mp.draw(canvas);
				if(GunsAnimatedWeaponsActivity.laser_mp==true)
					{
						if(GunsAnimatedWeaponsActivity.laser_on_mp==true)
							{
								canvas.drawBitmap(swiatlo_lasera,(width2*0.131666f),(height2*0.46f)+odleglosc_od_gory,null);
							}
						canvas.drawBitmap(laser,(width2*0.2616666F),(height2*0.42f)+odleglosc_od_gory,null);
					}
				if(GunsAnimatedWeaponsActivity.latarka_mp==true)
					{				
						if(GunsAnimatedWeaponsActivity.latarka_on_mp==true)
							{
								canvas.drawBitmap(swiatlo_latarki,(width2*0.0425f),(height2*0.21125f)+odleglosc_od_gory,null);
							}
						canvas.drawBitmap(latarka,(width2*0.226666f),(height2*0.32f)+odleglosc_od_gory,null);
					}						
			}
	}
	static void init()//wczytuje wszystkie grafiki do programu na nowo
	{
		// Layout size is the display size times s_mp percent; e.g. a 1080 px wide display with
		// s_mp 80 gives width2 864.
		WindowManager wm = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE); 
		Display display = wm.getDefaultDisplay(); 	
		width2=(float)display.getWidth()*((float)GunsAnimatedWeaponsActivity.s_mp*0.01f); 
		height2=(float)display.getHeight()*((float)GunsAnimatedWeaponsActivity.s_mp*0.01f); 			
		// wi and he are the rounded layout size, used as the hologram's bitmap size.
		wi=Math.round(width2);
		he=Math.round(height2);
		paint.setAlpha(ogien_aplha);
	    float densityMultiplier = context2.getResources().getDisplayMetrics().density;
		// Screen density picks the reference size the source bitmaps are scaled against; lower
		// densities get a smaller reference, so the same layout yields a larger scale ratio.
		if(densityMultiplier>=4.0f)
			{
				szerokosc=1200;		
				wysokosc=800;		
			}
		else if((densityMultiplier>=3.0f)&&(densityMultiplier<4.0f))
			{
				szerokosc=1200;		
				wysokosc=800;		
			}
		else if((densityMultiplier>=2.0f)&&(densityMultiplier<3.0f))
			{
				szerokosc=1000;		
				wysokosc=667;		
			}

		else if((densityMultiplier>=1.5f)&&(densityMultiplier<2.0f))
			{
				szerokosc=800;		
				wysokosc=533;		
			}
		else if((densityMultiplier>=1.0f)&&(densityMultiplier<1.5f))
			{
				szerokosc=600;		
				wysokosc=400;		
			}
		else
			{
				szerokosc=400;		
				wysokosc=267;		
			}						
		// Displays wider than 1920 px replace that with 1200x800 scaled by density/3; e.g. density
		// 3.5 gives 1400x933.
		if((display.getWidth()>1920))
			{
				float skala=densityMultiplier/3.0f;	
					szerokosc=Math.round((float)1200*skala);		
					wysokosc=Math.round((float)800*skala);		
			}
		szerokosc_layouta=width2;
		wysokosc_layouta=height2;
		odleglosc_od_gory=(float)display.getHeight()-height2;
		// The fire fade step is based on the current ogien_aplha, which is 255 outside a shot;
		// 255/4 floors to 63.
		ogien_odejmij=(int)Math.floor((float)ogien_aplha/(szybkosc_dzialania*2));
		// 255 over the 56 fading frames (20% of 280) floors to 4.
		holo_odejmij=(int)Math.floor((float)holo_aplha/(hologram_dlugosc*0.2f));

		luska_width=width2/26.0f;
		luska_height=height2/36.0f;
		luska_wi=Math.round(luska_width);
		luska_he=Math.round(luska_height);
		// Each bitmap below is decoded and scaled by width_ratio and height_ratio; e.g. width2 864
		// over a 1200 reference gives 0.72, so a 500 px wide source becomes 360 px. The scaled
		// sizes are kept in the wprzy and hprzy fields.
		x=0;
		body = BitmapFactory.decodeResource(context2.getResources(),R.drawable.body_mp);
		obrazek_width=szerokosc;
		obrazek_height=wysokosc;		
		width_ratio=width2/(float)obrazek_width;
		height_ratio=height2/(float)obrazek_height;		
		wprzy_body = Math.round(body.getWidth() * width_ratio);
		hprzy_body = Math.round(body.getHeight() * height_ratio);
		body=Bitmap.createScaledBitmap(body,wprzy_body,hprzy_body, true);		
		spust = BitmapFactory.decodeResource(context2.getResources(),R.drawable.spust_mp);
		wprzy_spust = Math.round(spust.getWidth() * width_ratio);
		hprzy_spust = Math.round(spust.getHeight() * height_ratio);
		spust=Bitmap.createScaledBitmap(spust,wprzy_spust,hprzy_spust, true);
		zamek = BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_mp);
		wprzy_zamek = Math.round(zamek.getWidth() * width_ratio);
		hprzy_zamek = Math.round(zamek.getHeight() * height_ratio);
		zamek=Bitmap.createScaledBitmap(zamek,wprzy_zamek,hprzy_zamek, true);
		wylot = BitmapFactory.decodeResource(context2.getResources(),R.drawable.wylot_mp);	
		wprzy_wylot = Math.round(wylot.getWidth() * width_ratio);
		hprzy_wylot = Math.round(wylot.getHeight() * height_ratio);
		wylot=Bitmap.createScaledBitmap(wylot,wprzy_wylot,hprzy_wylot, true);

		ogien = BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_mp);
		wprzy = Math.round(ogien.getWidth() * width_ratio);
		hprzy =  Math.round(ogien.getHeight() * height_ratio);
		ogien=Bitmap.createScaledBitmap(ogien,wprzy,hprzy, true);
		zamek_tlo = BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_tlo_mp);
		wprzy_zamek_tlo = Math.round(zamek_tlo.getWidth() * width_ratio);
		hprzy_zamek_tlo = Math.round(zamek_tlo.getHeight() * height_ratio);
		zamek_tlo=Bitmap.createScaledBitmap(zamek_tlo,wprzy_zamek_tlo,hprzy_zamek_tlo, true);		
		wylot_tlo = BitmapFactory.decodeResource(context2.getResources(),R.drawable.wylot_tlo_mp);
		wprzy_wylot_tlo = Math.round(wylot_tlo.getWidth() * width_ratio);
		hprzy_wylot_tlo =  Math.round(wylot_tlo.getHeight() * height_ratio);
		wylot_tlo=Bitmap.createScaledBitmap(wylot_tlo,wprzy_wylot_tlo,hprzy_wylot_tlo, true);			
		// Each helper object is dropped and its static size fields and the activity's matching
		// size fields are zeroed before a fresh instance is built. Tryb_MP is built with mode 0
		// here, while scale_change passes the current tryb.
		tryb_mp=null;		
		GunsAnimatedWeaponsActivity.tryb_mp_width=0;
		GunsAnimatedWeaponsActivity.tryb_mp_height=0;		
		Tryb_MP.wprzy=0;
		Tryb_MP.hprzy=0;
		tryb_mp=new Tryb_MP(width2,height2,context2,0);												
		blokadka_mp=null;		
		GunsAnimatedWeaponsActivity.blokada_mp_width=0;
		GunsAnimatedWeaponsActivity.blokada_mp_height=0;		
		Blokada_MP.wprzy=0;
		Blokada_MP.hprzy=0;				
		blokadka_mp=new Blokada_MP(width2,height2,context2,GunsAnimatedWeaponsActivity.block_mp);	
		mag=null;
		GunsAnimatedWeaponsActivity.magazynek_mp_width=0;
		GunsAnimatedWeaponsActivity.magazynek_mp_height=0;				
		Magazynek_MP.wprzy=0;
		Magazynek_MP.hprzy=0;			
		// The magazine gets the same vertical offset so it lines up with the rest of the weapon.
		mag=new Magazynek_MP(width2,height2,odleglosc_od_gory,context2);//mp
		laser = BitmapFactory.decodeResource(context2.getResources(),R.drawable.laser_mp);
		wprzy_laser = Math.round(laser.getWidth() * width_ratio);
		hprzy_laser = Math.round(laser.getHeight() * height_ratio);	
		laser=Bitmap.createScaledBitmap(laser,wprzy_laser,hprzy_laser, true);	
		swiatlo_lasera = BitmapFactory.decodeResource(context2.getResources(),R.drawable.promien_lasera_mp);	
		wprzy_laser_sw = Math.round(swiatlo_lasera.getWidth() * width_ratio);
		hprzy_laser_sw = Math.round(swiatlo_lasera.getHeight() * height_ratio);
		swiatlo_lasera=Bitmap.createScaledBitmap(swiatlo_lasera,wprzy_laser_sw,hprzy_laser_sw, true);	
		latarka = BitmapFactory.decodeResource(context2.getResources(),R.drawable.latarka_mp);	
		wprzy_latarka = Math.round(latarka.getWidth() * width_ratio);
		hprzy_latarka = Math.round(latarka.getHeight() * height_ratio);
		latarka=Bitmap.createScaledBitmap(latarka,wprzy_latarka,hprzy_latarka, true);	
		swiatlo_latarki = BitmapFactory.decodeResource(context2.getResources(),R.drawable.swiatlo_latarki_mp);	
		wprzy_latarka_sw = Math.round(swiatlo_latarki.getWidth() * width_ratio);
		hprzy_latarka_sw = Math.round(swiatlo_latarki.getHeight() * height_ratio);
		swiatlo_latarki=Bitmap.createScaledBitmap(swiatlo_latarki,wprzy_latarka_sw,hprzy_latarka_sw, true);		
		zamek_dist=0.0916f*width2;	//ile pikseli cofa zamek
		// With szybkosc_dzialania 2 the bolt covers zamek_dist in two frames each way.
		vx=zamek_dist/(float)szybkosc_dzialania;
		// Starts the trigger in its released pose, a plain translation.
		matrix.reset();
		matrix.postTranslate((width2*0.6775f),(height2*0.49875f)+odleglosc_od_gory);		
		hint = BitmapFactory.decodeResource(context2.getResources(),R.drawable.hint);	
		wprzy_hint = Math.round(hint.getWidth() * width_ratio);
		hprzy_hint = Math.round(hint.getHeight() * height_ratio);
		hint=Bitmap.createScaledBitmap(hint,wprzy_hint,hprzy_hint, true);				
		// floor(255/20) = 12 makes each hint fade over its 20 frames.
		hint_odejmij=(int)Math.floor((float)hint_aplha/20.0f);
		paint_hint.setAlpha(hint_aplha);
		// Reload hint travels a sixth of the width and the magazine hint a quarter of the height,
		// each in 20 equal steps.
		hintx_dist=width2*0.16666f;
		hint_vx=hintx_dist/20.0f;
		hinty_dist=height2*0.25f;
		hint_vy=hinty_dist/20.0f;
	}
	
	/**
	 * Delegates to the mode-selector helper, which only exists after init.
	 */
	static void tryb_change(int tryb)//zmiana trybu
	{
		tryb_mp.change(tryb);
	}

	/**
	 * Delegates to the safety helper, which only exists after init.
	 */
	static void block_change(boolean blocks)//zmiana na blokade
	{
		blokadka_mp.change(blocks);
	}

	/**
	 * Steps the layout scale by 0.1 up or down, then rebuilds every size-dependent value and
	 * bitmap from the new layout size.
	 */
	static void scale_change(boolean plus)
	{
		//true==plus
		WindowManager wm = (WindowManager)  context2.getSystemService(Context.WINDOW_SERVICE); 
		Display display = wm.getDefaultDisplay(); 			
		if(plus==true) 
			{
				// e.g. from 1.0, one step up gives 1.1, so a 1080 px wide display gives width2
				// 1188.
				scala=scala+0.1f;
			 	szybkosc_lusek=szybkosc_lusek-3;
				szybkosc_magazynka=szybkosc_magazynka-10;	
				wyjazd_magazynka=wyjazd_magazynka-0.05f;
				licznik_skali++;
			}
		else
			{
				scala=scala-0.1f;
				szybkosc_lusek=szybkosc_lusek+3;
				szybkosc_magazynka=szybkosc_magazynka+10;
				wyjazd_magazynka=wyjazd_magazynka+0.05f;				
				licznik_skali++;				
			}		
			// Passes the new factor to the activity before the sizes here are recomputed.
			GunsAnimatedWeaponsActivity.layout_scale_mp(scala);			
			width2=(float)display.getWidth()*scala; 
			height2=(float)display.getHeight()*scala; 	
			wi=Math.round(width2);
			he=Math.round(height2);	
			odleglosc_od_gory=(float)display.getHeight()-height2;
			luska_width=width2/26.0f;
			luska_height=height2/36.0f;
			luska_wi=Math.round(luska_width);
			luska_he=Math.round(luska_height);
			// Ratios are relative to the previous layout size because the current bitmaps are
			// already that size; growing 864 to 950.4 gives a 1.1 ratio.
			width_ratio=width2/szerokosc_layouta;
			height_ratio=height2/wysokosc_layouta;
			x=0;
			// Each target size is computed from the current bitmap before any reload. When the
			// counter passes 3 the original resource is decoded and scaled straight to that size,
			// instead of resampling the current image again.
			wprzy_body = Math.round(body.getWidth() * width_ratio);
			hprzy_body = Math.round(body.getHeight() * height_ratio);	
			if(licznik_skali>3)
			body = BitmapFactory.decodeResource(context2.getResources(),R.drawable.body_mp);
			body=Bitmap.createScaledBitmap(body,wprzy_body,hprzy_body, true);					
			wprzy_zamek = Math.round(zamek.getWidth() * width_ratio);
			hprzy_zamek = Math.round(zamek.getHeight() * height_ratio);
			if(licznik_skali>3)	
			zamek = BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_mp);
			zamek=Bitmap.createScaledBitmap(zamek,wprzy_zamek,hprzy_zamek, true);		
			wprzy_wylot = Math.round(wylot.getWidth() * width_ratio);
			hprzy_wylot = Math.round(wylot.getHeight() * height_ratio);	
			if(licznik_skali>3)	
			wylot = BitmapFactory.decodeResource(context2.getResources(),R.drawable.wylot_mp);
			wylot=Bitmap.createScaledBitmap(wylot,wprzy_wylot,hprzy_wylot, true);		
															
			wprzy_zamek_tlo = Math.round(zamek_tlo.getWidth() * width_ratio);
			hprzy_zamek_tlo = Math.round(zamek_tlo.getHeight() * height_ratio);	
			if(licznik_skali>3)	
			zamek_tlo = BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_tlo_mp);						
			zamek_tlo=Bitmap.createScaledBitmap(zamek_tlo,wprzy_zamek_tlo,hprzy_zamek_tlo, true);								
			wprzy_wylot_tlo = Math.round(wylot_tlo.getWidth() * width_ratio);
			hprzy_wylot_tlo = Math.round(wylot_tlo.getHeight() * height_ratio);
			if(licznik_skali>3)	
			wylot_tlo = BitmapFactory.decodeResource(context2.getResources(),R.drawable.wylot_tlo_mp);	
			wylot_tlo=Bitmap.createScaledBitmap(wylot_tlo,wprzy_wylot_tlo,hprzy_wylot_tlo, true);								
										
			wprzy = Math.round(ogien.getWidth() * width_ratio);
			hprzy =  Math.round(ogien.getHeight() * height_ratio);
			if(licznik_skali>3)	
			ogien = BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_mp);
			ogien=Bitmap.createScaledBitmap(ogien,wprzy,hprzy, true);
			
			wprzy_spust = Math.round(spust.getWidth() * width_ratio);
			hprzy_spust = Math.round(spust.getHeight() * height_ratio);	
			if(licznik_skali>3)	
			spust = BitmapFactory.decodeResource(context2.getResources(),R.drawable.spust_mp);
			spust=Bitmap.createScaledBitmap(spust,wprzy_spust,hprzy_spust, true);	
			
			// Helper objects are rebuilt at the new size; unlike init, their static size fields
			// are not zeroed first, and the magazine gets the rounded sizes wi and he.
			blokadka_mp=null;	
			blokadka_mp=new Blokada_MP(width2,height2,context2,GunsAnimatedWeaponsActivity.block_mp);
			tryb_mp=null;	
			tryb_mp=new Tryb_MP(width2,height2,context2,GunsAnimatedWeaponsActivity.tryb);
			mag=null;
			mag=new Magazynek_MP(wi,he,odleglosc_od_gory,context2);					
			wprzy_laser = Math.round(laser.getWidth() * width_ratio);
			hprzy_laser = Math.round(laser.getHeight() * height_ratio);
			if(licznik_skali>3)	
			laser = BitmapFactory.decodeResource(context2.getResources(),R.drawable.laser_mp);
			laser=Bitmap.createScaledBitmap(laser,wprzy_laser,hprzy_laser, true);								
			wprzy_laser_sw = Math.round(swiatlo_lasera.getWidth() * width_ratio);
			hprzy_laser_sw = Math.round(swiatlo_lasera.getHeight() * height_ratio);
			if(licznik_skali>3)	
			swiatlo_lasera = BitmapFactory.decodeResource(context2.getResources(),R.drawable.promien_lasera_mp);
			swiatlo_lasera=Bitmap.createScaledBitmap(swiatlo_lasera,wprzy_laser_sw,hprzy_laser_sw, true);	
			wprzy_latarka = Math.round(latarka.getWidth() * width_ratio);
			hprzy_latarka = Math.round(latarka.getHeight() * height_ratio);
			if(licznik_skali>3)	
			latarka = BitmapFactory.decodeResource(context2.getResources(),R.drawable.latarka_mp);
			latarka=Bitmap.createScaledBitmap(latarka,wprzy_latarka,hprzy_latarka, true);					
			wprzy_latarka_sw = Math.round(swiatlo_latarki.getWidth() * width_ratio);
			hprzy_latarka_sw = Math.round(swiatlo_latarki.getHeight() * height_ratio);
			// The counter resets here, so the hint below is always resampled from its current
			// bitmap even on a reload pass.
			if(licznik_skali>3)	
				{
					swiatlo_latarki = BitmapFactory.decodeResource(context2.getResources(),R.drawable.swiatlo_latarki_mp);
					licznik_skali=0;
				}
			swiatlo_latarki=Bitmap.createScaledBitmap(swiatlo_latarki,wprzy_latarka_sw,hprzy_latarka_sw, true);					
			// Here the bolt travel is 9% of the layout width, and vx is recomputed so a stroke
			// still takes szybkosc_dzialania frames.
			zamek_dist=(0.09f*width2);	//ile pikseli cofa zamek
			vx=zamek_dist/(float)szybkosc_dzialania;			
			matrix.reset();
			matrix.postTranslate((width2*0.6775f),(height2*0.49875f)+odleglosc_od_gory);		
			wprzy_hint = Math.round(hint.getWidth() * width_ratio);
			hprzy_hint = Math.round(hint.getHeight() * height_ratio);
			if(licznik_skali>3)
			hint = BitmapFactory.decodeResource(context2.getResources(),R.drawable.hint);				
			hint=Bitmap.createScaledBitmap(hint,wprzy_hint,hprzy_hint, true);							
			hintx_dist=width2*0.166666f;
			hint_vx=hintx_dist/20.0f;
			hinty_dist=height2*0.25f;
			hint_vy=hinty_dist/20.0f;			
			// Keeps the bolt drawn held back after rescaling if the magazine is empty.
			if(GunsAnimatedWeaponsActivity.mp_ammo==0)
			{
				pozycja_zamka=zamek_dist;
			}
			else
			{
				pozycja_zamka=0;
			}									
			// Records this layout size as the base for the next rescale's ratios.
			szerokosc_layouta=width2;
			wysokosc_layouta=height2;					
			// postInvalidate queues a redraw on the view held by the activity.
			GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();			
	}
	
	/**
	 * Alias for scale_change: true enlarges, false shrinks.
	 */
	static void skala(boolean wieksza)
	{
		scale_change(wieksza);		
	}
	
	/**
	 * Sets the activity's timing values from its base values: mode 1 adds 50 and 5, mode 2 adds 20
	 * and 1, and any other mode leaves them unchanged.
	 */
	static void speed_change()
	{	
		if(GunsAnimatedWeaponsActivity.tryb==1)	
		{
			GunsAnimatedWeaponsActivity.miedzyczas_mp=GunsAnimatedWeaponsActivity.plus_czas+50;
			GunsAnimatedWeaponsActivity.period_mp=GunsAnimatedWeaponsActivity.period_plus+5;		
		}
		else if(GunsAnimatedWeaponsActivity.tryb==2)	
			{
				GunsAnimatedWeaponsActivity.miedzyczas_mp=GunsAnimatedWeaponsActivity.plus_czas+20;
				GunsAnimatedWeaponsActivity.period_mp=GunsAnimatedWeaponsActivity.period_plus+1;												
			}
	}
	
	/**
	 * Recycles and nulls the main weapon bitmaps, then requests garbage collection; the helper
	 * objects and the hologram are untouched, and init must run before the next draw.
	 */
	static void unload_images()
	{
		//mp
		if(zamek!=null)
			{
		        zamek.recycle();
		        zamek=null;				
			}
		if(zamek_tlo!=null)
			{
		        zamek_tlo.recycle();
		        zamek_tlo=null;				
			}
		if(wylot!=null)
			{
		        wylot.recycle();
		        wylot=null;				
			}
		if(wylot_tlo!=null)
			{
		        wylot_tlo.recycle();
		        wylot_tlo=null;				
			}
		if(ogien!=null)
			{
		        ogien.recycle();
		        ogien=null;				
			}
		if(body!=null)
			{
		        body.recycle();
		        body=null;				
			}
		if(spust!=null)
			{
		        spust.recycle();
		        spust=null;				
			}
		if(laser!=null)
			{
		        laser.recycle();
		        laser=null;				
			}
		if(swiatlo_lasera!=null)
			{
		        swiatlo_lasera.recycle();
		        swiatlo_lasera=null;				
			}
			
			if(latarka!=null)
			{
		        latarka.recycle();
		        latarka=null;				
			}
		if(swiatlo_latarki!=null)
			{
		        swiatlo_latarki.recycle();
		        swiatlo_latarki=null;				
			}
		if(hint!=null)
			{
		        hint.recycle();
		        hint=null;				
			}
		System.gc();
		Runtime.getRuntime().gc();		
		
	}
	
	/**
	 * Frees any previous hologram, then loads the laser version for 0 or the flashlight version
	 * for 1 at the full layout size wi by he; any other value leaves hologram null.
	 */
	static void prepare_hologram(int jaki)
	{
		  if(hologram!=null)
			{
		        hologram.recycle();
		        hologram=null;
			}
		if(jaki==0)
			{
				hologram = BitmapFactory.decodeResource(context2.getResources(),R.drawable.laser_mp_hologram);
				hologram=Bitmap.createScaledBitmap(hologram,wi,he,true);
			}
		if(jaki==1)
			{
				hologram = BitmapFactory.decodeResource(context2.getResources(),R.drawable.latarka_mp_hologram);
				hologram=Bitmap.createScaledBitmap(hologram,wi,he,true);		
			}
	}
	
	/**
	 * Frees the hologram bitmap; the hologram branch calls this when its run ends.
	 */
	static void unload_hologram()
	{
		if(hologram!=null)
			{
		        hologram.recycle();
		        hologram=null;
			}			
	}

}
