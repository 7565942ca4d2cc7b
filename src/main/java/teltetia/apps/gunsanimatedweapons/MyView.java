/*
 * Draws a layered, animated pistol frame by frame on an ImageView, driven by static flags and
 * counts held in GunsAnimatedWeaponsActivity. init() picks a reference image size from screen
 * density, decodes each drawable, scales it to the drawing area, and derives offsets and per-frame
 * step sizes. onDraw then runs one state branch per frame and draws every layer at fixed fractions
 * of width2/height2, shifted down by odleglosc_od_gory. Animating branches advance counters and
 * call invalidate() to get the next frame. Almost all state is static and shared: a constructor
 * must set context2 and init() must load the bitmaps before the first draw. scale_change rebuilds
 * everything at a new size, and unload_images and unload_hologram recycle bitmaps.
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
 * onDraw calls super.onDraw before anything else, so any drawable set on the ImageView itself lies
 * beneath all the layers painted here.
 */
public class MyView extends ImageView
{
	/**
	 * Every constructor writes this, so it always holds the most recently constructed view's
	 * context. init, scale_change and prepare_hologram read resources and the display through it,
	 * so a MyView must exist before any of them is called.
	 */
	static Context context2;
	Canvas canvas = new Canvas();
	
	public Bitmap bgr=null;
	
	/**
	 * These are filled by init, replaced by scale_change and recycled and set to null by
	 * unload_images. onDraw draws them without null checks, so init must have run since the last
	 * unload before the view draws.
	 */
	public static Bitmap body,zamek,kurek,blokada,ogien,hologram,spust,laser,silencer,swiatlo_lasera,swiatlo_przy_spuscie,hint;
	public Bitmap magazynek,zamek_przed,blokada_on,blokada_off,lufa,poswiata_lufy;
	public static Bitmap smoke,ogien2;
	
	/**
	 * Both are rebuilt by init and by scale_change. onDraw calls blokadka.draw on every drawn
	 * frame and draws mag first, so later layers cover it; several branches also place kurek
	 * through mag.matrix.
	 */
	static Blokada blokadka;
	static Magazynek mag;
	

	int w=864;
	int h=1536;

	float y=0;
	float vy=30;
	
	static Luska luska;	
	static List<Luska> luski = new ArrayList<Luska>();
	
    static boolean luska_leci=false;
	
	/**
	 * kat is the canvas tilt in degrees during the strzal branch and changes by obrot (+1 or -1)
	 * each frame. With szybkosc_dzialania 2, x reaches zamek_dist in 2 frames, so kat runs 1, 2,
	 * then back down to 1, and is reset to 0 at rest.
	 */
	int kat=0;
	int obrot=1;
	/**
	 * Set only by the strzal branch, when x reaches zamek_dist while pistol_ammo is not above 0.
	 * The next frame takes the wystrzelany branch, which draws once and clears it.
	 */
	static boolean wystrzelany=false;
	/**
	 * paint carries the fading alpha for ogien and smoke. paint_hologram and paint_hint fade the
	 * hologram and hint overlays in the same way, each reset to 255 when its animation ends.
	 */
	static Paint paint = new Paint();
	static Paint paint_hologram = new Paint();
	static Paint paint_hint = new Paint();
	
	/**
	 * hint_licz counts down the 20 frames of the hint_blokada_pistol animation. init sets
	 * hint_odejmij to 255/20 = 12, so the hint alpha drops 255, 243, ... and ends at 15 after 20
	 * frames.
	 */
	static int hint_licz=20;
	static int hint_aplha=255;
	static int hint_odejmij=0;
	
	/**
	 * Both matrices are rebuilt in place with reset, postTranslate, then preRotate. Because
	 * preRotate is applied first, the bitmap turns about a pivot in its own pixel space (a
	 * fraction of its scaled size) before it is moved to its screen spot.
	 */
	static Matrix matrix = new Matrix();
	static Matrix matrix_kurek = new Matrix();
	
	/**
	 * szybkosc_dzialania is the number of frames x takes to travel between 0 and zamek_dist (vx =
	 * zamek_dist / szybkosc_dzialania), and it also sets how fast ogien fades. Changing it
	 * requires speed_change() to recompute both.
	 */
	static int  szybkosc_dzialania=2;//1-najszybsza, im wieksza liczba tym wolniejsza sie robi
	static int szybkosc_strzalu=3;
	/**
	 * scale_change moves these in fixed steps: each enlargement subtracts 10, 3 and 0.05, each
	 * reduction adds them back. licznik_skali counts scale_change calls in either direction and
	 * drops back to 0 once the bitmaps have been re-decoded.
	 */
	static int szybkosc_magazynka=0;
	static int szybkosc_lusek=0;
	static float wyjazd_magazynka=0f;
	static int licznik_skali=0;
	
	/**
	 * Frame count of the current hologram display, compared against hologram_dlugosc.
	 */
	static int licz_hologram=0;
	/**
	 * Vertical shift that bottom-aligns the drawing area: display height minus height2. On a
	 * 1920-pixel-high display with height2 1536 the gun is drawn 384 pixels lower than its
	 * fractional positions.
	 */
	static float odleglosc_od_gory=0;
	/**
	 * Factor that scale_change multiplies the display size by. It moves by 0.1 per call.
	 */
	static float scala=1;
	/**
	 * width2/height2 are the drawing area in pixels, and every layer position is a fraction of
	 * them. The ratios convert a decoded bitmap's size into its on-screen size.
	 */
	static float width2=0;
	static float width_ratio=0;
	static float height2=0;
	static float height_ratio=0;
	
	/**
	 * Derived from the drawing area as one twelfth of its width and one sixteenth of its height.
	 * wi/he are the rounded drawing-area size that prepare_hologram scales hologram images to.
	 */
	static float luska_width=0;
	static float luska_height=0;
	
	static int wi=0;
	static int luska_wi=0;
	static int he=0;
	static int luska_he=0;
	
	/**
	 * Current offset in pixels of the zamek layer during the animations, ranging from 0 to
	 * zamek_dist. vx is its per-frame step, and its sign gives the direction.
	 */
	static float x=0;
	/**
	 * With 280 frames, the fade starts once licz_hologram exceeds 224. init sets holo_odejmij to
	 * floor(255/56) = 4, so over frames 225 to 279 the alpha drops from 255 to 35 before the
	 * hologram is removed.
	 */
	static int hologram_dlugosc=280;
	static float vx=0;
	/**
	 * ogien_aplha drops by ogien_odejmij each strzal frame. holo_aplha and its step drive the
	 * hologram fade.
	 */
	static int ogien_aplha=255;
	static int holo_aplha=255;
	static int ogien_odejmij=0;
	static int holo_odejmij=0;
	
	
	/**
	 * Scaled pixel sizes of each bitmap, kept after scaling. wprzy/hprzy belong to ogien, and
	 * wprzy_blok/hprzy_blok to spust, whose sizes also serve as its rotation pivot.
	 */
	static int wprzy=0;
	static int wprzy_body=0;
	static int wprzy_zamek=0;
	static int wprzy_blok=0;
	static int wprzy_kurek=0;
	static int wprzy_laser=0;
	static int wprzy_silencer=0;
	static int wprzy_laser_sw=0;
	static int wprzy_laser_ps=0;
	static int wprzy_smoke=0;
	static int wprzy_hint=0;
	
	static int hprzy=0;
	static int hprzy_body=0;
	static int hprzy_zamek=0;
	static int hprzy_blok=0;
	static int hprzy_kurek=0;
	static int hprzy_laser=0;
	static int hprzy_silencer=0;
	static int hprzy_laser_sw=0;
	static int hprzy_laser_ps=0;
	static int hprzy_smoke=0;
	static int hprzy_hint=0;
	
	/**
	 * szerokosc/wysokosc form the reference image size chosen from density; decoded bitmaps are
	 * scaled by width2/szerokosc. szerokosc_layouta/wysokosc_layouta remember the previous
	 * drawing-area size, so scale_change can rescale already-scaled bitmaps by the ratio of new to
	 * old size.
	 */
	static int obrazek_width=0;
	static int szerokosc=0;
	static int obrazek_height=0;
	static int wysokosc=0;
	static float szerokosc_layouta=0;
	static float wysokosc_layouta=0;
	
	/**
	 * Resting offset of the zamek layer outside the strzal, przeladowuje and mag_change branches.
	 * It becomes zamek_dist after the last round and 0 when a reload completes, and scale_change
	 * sets it from pistol_ammo.
	 */
	static float pozycja_zamka=0;
	/**
	 * zamek_dist is 9% of width2. The hint distances are 25% of width2 or height2, covered in 20
	 * steps, so each hint slide lasts 20 frames.
	 */
	static float zamek_dist=0;
	static float hintx_dist=0;
	static float hinty_dist=0;
	static float hint_vx=0;
	static float hint_vy=0;
	static float hint_x=0;
	static float hint_y=0;
	
	/**
	 * Angle and per-frame change for spust in the spust_pusty branch. The step changes sign at
	 * each end of the x sweep.
	 */
	int spust_pusty_kat=0;
	int spust_pusty_obrot=-5;
	
		/**
		 * Each constructor only forwards to ImageView and overwrites the static context2. Nothing
		 * is loaded here; init must still be called.
		 */
		public MyView(Context context,AttributeSet attr) 
		{
			   super(context,attr);
			   context2=context;
		}
		public MyView(Context context) 
		{
			   super(context);
			   context2=context;
		}
		public MyView(Context context, AttributeSet attrs,int defStyle) 
		{
			   super(context, attrs, defStyle);
			   context2=context;
		}
	
		
		/**
		 * Branches are tested in a fixed priority order: strzal, mag_change, wystrzelany,
		 * przeladowuje, spust_pusty, hologram, the three hint flags, then idle. Exactly one runs
		 * per frame. Inside each branch, layers are painted back to front (mag, spust, kurek,
		 * body, zamek, laser and its lights, silencer or ogien, blokadka), so reordering the calls
		 * changes what covers what.
		 */
		@Override
		protected void onDraw(Canvas canvas) 
		{
			super.onDraw(canvas);
			
			// Strzal branch: tilts the whole gun, moves zamek by x, fades ogien or smoke, and
			// loops by invalidating until x returns to 0 or the last round locks zamek back.
			if(GunsAnimatedWeaponsActivity.strzal)
			{		 
				// save/restore keeps the canvas rotation confined to this branch's frame.
				canvas.save();
		        kat+=obrot;
		        // Rotation is about the centre of the width2 × height2 area, not shifted by
		        // odleglosc_od_gory.
		        canvas.rotate(kat, width2/2f, height2/2f);
		        mag.draw_steady(canvas);
		        canvas.drawBitmap(spust, matrix, null);   
		        canvas.drawBitmap(kurek, matrix_kurek, null);  
		        // Positions are fractions of the drawing area; with width2 1000 and height2 800,
		        // body lands at about (255.8, 147 + odleglosc_od_gory).
		        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
		        canvas.drawBitmap(zamek,(width2*0.26333332f)+x, (height2*0.16375f)+odleglosc_od_gory, null);
		        if (GunsAnimatedWeaponsActivity.laser) 
		        {
		        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
		        	if(GunsAnimatedWeaponsActivity.laser_on)
		        	{
		        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.27125f)+odleglosc_od_gory, null);
		        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
		        	}
		        }
		        if (GunsAnimatedWeaponsActivity.silencer) 
		        {
		        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.15250f)+odleglosc_od_gory, null);
		        	// With a silencer, smoke replaces ogien. It is drawn at the left edge with
		        	// paint, so it fades with the same alpha.
		        	canvas.drawBitmap(smoke, 0, (height2*0.09625f)+odleglosc_od_gory, paint);
		        }
		        if(!GunsAnimatedWeaponsActivity.silencer)
		        {
		        	canvas.drawBitmap(ogien, (width2*0.033333f), (height2*0.13125f)+odleglosc_od_gory, paint);
		        }
		        blokadka.draw(canvas);
		        // The spust matrix is rebuilt after drawing, so the -25 degree pose applies from
		        // the next frame on. The first strzal frame uses whatever pose the previous branch
		        // left, such as -30 from the idle branches.
		        matrix.reset();
		        matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
		        matrix.preRotate(-25, wprzy_blok*0.37931f, hprzy_blok*0.146153f);
		        // With szybkosc_dzialania 2, ogien_odejmij is 63. The alpha drawn over the four
		        // frames of a cycle is 255, 192, 129, 66, and it is restored to 255 at rest.
		        x+=vx;
		        ogien_aplha=ogien_aplha-ogien_odejmij;
		        paint.setAlpha(ogien_aplha);
		        
		        // At the far end, if rounds remain, x and the tilt reverse and spust is drawn
		        // unrotated on the way back. Otherwise the cycle stops here with zamek held back,
		        // handing over to the wystrzelany branch on the next frame.
		        if(x>=zamek_dist)
		        {
		        	if(GunsAnimatedWeaponsActivity.pistol_ammo>0)
		        	{
		        		vx*=-1;
		        		matrix.reset();
		        		matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
		        		obrot*=-1;
		        	}
		        	else
		        	{
			        	matrix.reset();
			        	matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
			        	matrix_kurek.reset();
			        	matrix_kurek.postTranslate((width2*0.8425f), (height2*0.245f)+odleglosc_od_gory);
			        	ogien_aplha=255;
			        	paint.setAlpha(255);
			        	wystrzelany=true;
			        	GunsAnimatedWeaponsActivity.strzal=false;
			        	GunsAnimatedWeaponsActivity.przeladowany=false;
						this.invalidate();
		        	}
			    }
		        else if(x<=0)
		        {
		        	vx*=-1;
		        	x=0;
		        	obrot*=-1;
		        	kat=0;
		        	ogien_aplha=255;
		        	matrix_kurek.reset();
		        	matrix_kurek.postTranslate((width2*0.8425f), (height2*0.245f)+odleglosc_od_gory);
		        	GunsAnimatedWeaponsActivity.strzal_blok=false;
		        	GunsAnimatedWeaponsActivity.strzal=false;
		        }
		        // Restore must come before invalidate so the next frame starts unrotated.
		        canvas.restore();
		        this.invalidate();
			}
			else
			{
				// mag_change branch: mag uses draw instead of draw_steady, and zamek stays at
				// rest. No invalidate is issued here, so frames come only from outside
				// invalidation.
				if (GunsAnimatedWeaponsActivity.mag_change)//jak przeladowuje
				{
					mag.draw(canvas);
			        canvas.drawBitmap(spust,(width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);   
			        canvas.drawBitmap(kurek, mag.matrix, null);  
			        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
			        canvas.drawBitmap(zamek,(width2*0.26333332f), (height2*0.16375f)+odleglosc_od_gory, null);
			        if (GunsAnimatedWeaponsActivity.laser)
			        {
			        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
			        	if(GunsAnimatedWeaponsActivity.laser_on)
			        	{
			        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.27125f)+odleglosc_od_gory, null);
			        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
			        	}
			        }
			        if (GunsAnimatedWeaponsActivity.silencer)
			        {
			        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.15250f)+odleglosc_od_gory, null);
			        }
			        blokadka.draw(canvas);
				}
				else if(wystrzelany)
				{
					// One-frame branch after the last round: zamek is drawn at the final x, and
					// pozycja_zamka is set to zamek_dist so later branches keep it back. x and kat
					// are then reset, and no next frame is requested.
					pozycja_zamka=zamek_dist;
					mag.draw_steady(canvas);
			        canvas.drawBitmap(spust, matrix, null);   
			        canvas.drawBitmap(kurek, matrix_kurek, null);  
			        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
			        canvas.drawBitmap(zamek,(width2*0.26333332f)+x, (height2*0.16375f)+odleglosc_od_gory, null);
			        if (GunsAnimatedWeaponsActivity.laser) 
			        {
			        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
			        	if(GunsAnimatedWeaponsActivity.laser_on)
			        	{
			        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.27125f)+odleglosc_od_gory, null);
			        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
			        	}
			        }
			        if (GunsAnimatedWeaponsActivity.silencer) 
			        {
			        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.15250f)+odleglosc_od_gory, null);
			        }
			        blokadka.draw(canvas);
			        wystrzelany=false;
			        GunsAnimatedWeaponsActivity.przeladowany=false;
			        x=0;
			        kat=0;
				}
				else if(GunsAnimatedWeaponsActivity.przeladowuje)
				{
					mag.draw_steady(canvas);
			        canvas.drawBitmap(spust,(width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);   
			        canvas.drawBitmap(kurek, mag.matrix, null);  
			        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
			        canvas.drawBitmap(zamek,(width2*0.26333332f)+x, (height2*0.16375f)+odleglosc_od_gory, null);
			        if (GunsAnimatedWeaponsActivity.laser)
			        {
			        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
			        	if(GunsAnimatedWeaponsActivity.laser_on)
			        	{
			        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.27125f)+odleglosc_od_gory, null);
			        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
			        	}
			        }
			        if (GunsAnimatedWeaponsActivity.silencer)
			        {
			        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
			        }
			        blokadka.draw(canvas);

			        // The turnaround at the far end only flips vx. x is clamped only at the rest
			        // end.
			        x+=vx/4;
			        if(x>=zamek_dist)
			        {
			        	vx*=-1f;
			        }
			        else if(x<=0)
			        {
			        	vx*=-1f;
			        	x=0;
			        	pozycja_zamka=0;
			        	GunsAnimatedWeaponsActivity.strzal_blok=false;
			        	GunsAnimatedWeaponsActivity.przeladowuje=false;
			        	GunsAnimatedWeaponsActivity.przeladowany=true;
			                   
			        }
			        this.invalidate();
				}
				else if(GunsAnimatedWeaponsActivity.spust_pusty)
				{
					
					// The matrix is built from the angle before this frame's update, so the drawn
					// pose lags the counter by one frame.
					matrix.reset();
			        matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
			        matrix.preRotate(spust_pusty_kat ,wprzy_blok*0.37931f, hprzy_blok*0.146153f);
			        
			        mag.draw_steady(canvas);
			        spust_pusty_kat+=spust_pusty_obrot;
			        x+=vx;
			        if (x>=zamek_dist)
			        {
			        	vx*=-1f;
			        	spust_pusty_obrot*=-1;
			        }
			        else if(x<=0)
			        {
			        	vx*=-1f;
			        	spust_pusty_obrot*=-1;
			        	spust_pusty_kat=0;
			        	GunsAnimatedWeaponsActivity.spust_pusty=false;
			        }
					
			        canvas.drawBitmap(spust, matrix, null);  
			        
			        // kurek follows mag.matrix only while not przeladowany and zamek at rest.
			        // Otherwise it is drawn unrotated at its fixed spot.
			        if((!GunsAnimatedWeaponsActivity.przeladowany)&&(pozycja_zamka==0))
					{
						canvas.drawBitmap(kurek, mag.matrix, null);
					}
					else
					{
						canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
					}
			        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
			        canvas.drawBitmap(zamek,(width2*0.26333332f)+pozycja_zamka, (height2*0.16375f)+odleglosc_od_gory, null);
			        if (GunsAnimatedWeaponsActivity.laser) 
			        {
			        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
			        	if(GunsAnimatedWeaponsActivity.laser_on)
			        	{
			        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
			        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
			        	}
			        }
			        if (GunsAnimatedWeaponsActivity.silencer) 
			        {
			        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
			        }
			        blokadka.draw(canvas);
			        this.invalidate();
			        
				}
				else if(GunsAnimatedWeaponsActivity.hologram)
				{
					// With no rounds, zamek is drawn at zamek_dist and kurek unrotated, whatever
					// pozycja_zamka holds.
					if(GunsAnimatedWeaponsActivity.pistol_ammo==0)
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+zamek_dist, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer) 
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        
					}
					else
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        // mag_wlozony is consumed here: kurek follows mag.matrix for one frame and
				        // the flag is cleared. Later frames choose by przeladowany.
				        if(!GunsAnimatedWeaponsActivity.mag_wlozony)
				        {
				        	if(!GunsAnimatedWeaponsActivity.przeladowany)
							{
								canvas.drawBitmap(kurek, mag.matrix, null);
							}
							else
							{
								canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
							}
				        }
						else if(GunsAnimatedWeaponsActivity.mag_wlozony)
						{
							canvas.drawBitmap(kurek, mag.matrix, null);
							GunsAnimatedWeaponsActivity.mag_wlozony=false;
						}
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+pozycja_zamka, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer) 
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        // Resets the ogien alpha and leaves spust's matrix at -30 degrees, the
				        // pose the strzal branch draws on its first frame.
				        paint.setAlpha(255);
				        
				        matrix.reset();
				        matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
				        matrix.preRotate(-30 ,wprzy_blok*0.37931f, hprzy_blok*0.146153f);
					}
					
			        // hologram is scaled to wi × he by prepare_hologram, so it covers the whole
			        // drawing area from odleglosc_od_gory down.
			        canvas.drawBitmap(hologram, 0, odleglosc_od_gory, paint_hologram);
			        licz_hologram+=1;
			        // The counter is raised before the test, so frames 1 to 279 keep animating and
			        // frame 280 ends it.
			        if(licz_hologram<hologram_dlugosc)
			        {
			        	// fade out over the last 20% of the hologram's duration
			        	if (licz_hologram>(hologram_dlugosc-(hologram_dlugosc*0.2f)))
				        {
				        	holo_aplha=holo_aplha-holo_odejmij;
				        	paint_hologram.setAlpha(holo_aplha);
				        }
			        	this.invalidate();
			        }
			        else
			        {
			        	GunsAnimatedWeaponsActivity.hologram=false;
			        	licz_hologram=0;
			        	holo_aplha=255;
			        	paint_hologram.setAlpha(255);
			        	// The hologram bitmap is recycled at the end, so prepare_hologram must run
			        	// again before the hologram flag is set next time.
			        	unload_hologram();
			        	this.invalidate();
			        }
				}
				else if(GunsAnimatedWeaponsActivity.hint_blokada_pistol)
				{
					if(GunsAnimatedWeaponsActivity.pistol_ammo==0)
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+zamek_dist, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer) 
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        
					}
					else
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        if(!GunsAnimatedWeaponsActivity.mag_wlozony)
				        {
				        	if(!GunsAnimatedWeaponsActivity.przeladowany)
							{
								canvas.drawBitmap(kurek, mag.matrix, null);
							}
							else
							{
								canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
							}
				        }
						else if(GunsAnimatedWeaponsActivity.mag_wlozony)
						{
							canvas.drawBitmap(kurek, mag.matrix, null);
							GunsAnimatedWeaponsActivity.mag_wlozony=false;
						}
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+pozycja_zamka, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer) 
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        paint.setAlpha(255);
				        matrix.reset();
				        matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
				        matrix.preRotate(-30 ,wprzy_blok*0.37931f, hprzy_blok*0.146153f);
					}
					
			        // The alpha drops after drawing, so the first frame shows full opacity.
			        canvas.drawBitmap(hint, (width2*0.65330f),(height2*0.27750f)+odleglosc_od_gory, paint_hint);
			    	hint_aplha=hint_aplha-hint_odejmij;
			    	paint_hint.setAlpha(hint_aplha);
			        hint_licz--;
			        if(hint_licz==0)
			        {
			        	GunsAnimatedWeaponsActivity.hint_blokada_pistol=false;
			        	hint_aplha=255;
			        	paint_hint.setAlpha(255);
			        	hint_licz=20;
			        	
			        }
			        this.invalidate();
				}
				else if(GunsAnimatedWeaponsActivity.hint_reload_pistol)
				{
					
					if(GunsAnimatedWeaponsActivity.pistol_ammo==0)
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+zamek_dist, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer) 
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        
					}
					else
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        if(!GunsAnimatedWeaponsActivity.mag_wlozony)
				        {
				        	if(!GunsAnimatedWeaponsActivity.przeladowany)
							{
								canvas.drawBitmap(kurek, mag.matrix, null);
							}
							else
							{
								canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
							}
				        }
						else if(GunsAnimatedWeaponsActivity.mag_wlozony)
						{
							canvas.drawBitmap(kurek, mag.matrix, null);
							GunsAnimatedWeaponsActivity.mag_wlozony=false;
						}
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+pozycja_zamka, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer) 
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        paint.setAlpha(255);
				        matrix.reset();
				        matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
				        matrix.preRotate(-30 ,wprzy_blok*0.37931f, hprzy_blok*0.146153f);
					}
					
			        canvas.drawBitmap(hint, (width2*0.3875f)+hint_x,(height2*0.231250f)+odleglosc_od_gory, paint_hint);
			        hint_x=hint_x+hint_vx;
			    	hint_aplha=hint_aplha-hint_odejmij;
			    	paint_hint.setAlpha(hint_aplha);
			        
			        if(hint_x>=hintx_dist)
			        {
			        	GunsAnimatedWeaponsActivity.hint_reload_pistol=false;
			        	hint_aplha=255;
			        	paint_hint.setAlpha(255);
			        	hint_licz=20;
			        	hint_x=0;
			        	
			        }
			        this.invalidate();
				}
				else if(GunsAnimatedWeaponsActivity.hint_mag_pistol)
				{
					
					if(GunsAnimatedWeaponsActivity.pistol_ammo==0)
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,((width2*0.26333332f)+zamek_dist), (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer) 
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        
					}
					else
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        if(!GunsAnimatedWeaponsActivity.mag_wlozony)
				        {
				        	if(!GunsAnimatedWeaponsActivity.przeladowany)
							{
								canvas.drawBitmap(kurek, mag.matrix, null);
							}
							else
							{
								canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
							}
				        }
						else if(GunsAnimatedWeaponsActivity.mag_wlozony)
						{
							canvas.drawBitmap(kurek, mag.matrix, null);
							GunsAnimatedWeaponsActivity.mag_wlozony=false;
						}
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+pozycja_zamka, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer) 
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        paint.setAlpha(255);
				        matrix.reset();
				        matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
				        matrix.preRotate(-30 ,wprzy_blok*0.37931f, hprzy_blok*0.146153f);
					}
					
			        canvas.drawBitmap(hint, (width2*0.74f),(height2*0.5525f)+hint_y+odleglosc_od_gory, paint_hint);
			        hint_y=hint_y+hint_vy;
			    	hint_aplha=hint_aplha-hint_odejmij;
			    	paint_hint.setAlpha(hint_aplha);
			        
			        if(hint_y>=hinty_dist)
			        {
			        	GunsAnimatedWeaponsActivity.hint_mag_pistol=false;
			        	hint_aplha=255;
			        	paint_hint.setAlpha(255);
			        	hint_licz=20;
			        	hint_y=0;
			        	
			        }
			        this.invalidate();
				}
				
				
				else//jak nie strzal i nie zmiana mag i nie wystrzelany zostej odrysuj
				{
					if(GunsAnimatedWeaponsActivity.pistol_ammo==0)
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+zamek_dist, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer)
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        
					}
					else
					{
						mag.draw_steady(canvas);
				        canvas.drawBitmap(spust, (width2*0.578333f), (height2*0.30f)+odleglosc_od_gory, null);
				        if(!GunsAnimatedWeaponsActivity.mag_wlozony)
				        {
				        	if(!GunsAnimatedWeaponsActivity.przeladowany)
							{
								canvas.drawBitmap(kurek, mag.matrix, null);
							}
							else
							{
								canvas.drawBitmap(kurek, (width2*0.8425f), (height2*0.245f)+odleglosc_od_gory, null);
							}
				        }
						else if(GunsAnimatedWeaponsActivity.mag_wlozony)
						{
							canvas.drawBitmap(kurek, mag.matrix, null);
							GunsAnimatedWeaponsActivity.mag_wlozony=false;
						}
				        canvas.drawBitmap(body, (width2*0.2558333f), (height2*0.18375f)+odleglosc_od_gory, null);
				        canvas.drawBitmap(zamek,(width2*0.26333332f)+pozycja_zamka, (height2*0.16375f)+odleglosc_od_gory, null);
				        if (GunsAnimatedWeaponsActivity.laser) 
				        {
				        	canvas.drawBitmap(laser, (width2*0.240833f), (height2*0.28875f)+odleglosc_od_gory, null);
				        	if(GunsAnimatedWeaponsActivity.laser_on)
				        	{
				        		canvas.drawBitmap(swiatlo_lasera, (width2*0.226666f), (height2*0.271250f)+odleglosc_od_gory, null);
				        		canvas.drawBitmap(swiatlo_przy_spuscie, (width2*0.6450f), (height2*0.36125f)+odleglosc_od_gory, null);
				        	}
				        }
				        if (GunsAnimatedWeaponsActivity.silencer)
				        {
				        	canvas.drawBitmap(silencer, (width2*0.11666f), (height2*0.1525f)+odleglosc_od_gory, null);
				        }
				        blokadka.draw(canvas);
				        paint.setAlpha(255);
				        matrix.reset();
				        matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
				        matrix.preRotate(-30 ,wprzy_blok*0.37931f, hprzy_blok*0.146153f);
					}
					
				}
			}
			
	    }
		
		/**
		 * Needs context2 to be set first. The steps depend on each other: the drawing area and
		 * reference size come before any scaling ratio, every bitmap is scaled before the matrices
		 * that pivot on its size, and vx is computed last from width2.
		 */
		static void init()
		{
			Display mydisplay = ((WindowManager)context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// GunsAnimatedWeaponsActivity.s is read as a percentage of the display. s = 80 on a
			// 1080 × 1920 display gives width2 864 and height2 1536.
			float d2=GunsAnimatedWeaponsActivity.s*0.01f;
			width2 = mydisplay.getWidth()*d2;
			height2 = mydisplay.getHeight()*d2;
			
			wi=Math.round(width2);
			he=Math.round(height2);
			paint.setAlpha(ogien_aplha);
			// reference image size for the screen density
			float density = context2.getResources().getDisplayMetrics().density;
			// Density chooses the reference image size, for example density 2.75 gives 1000 × 667.
			// A larger reference makes width_ratio smaller, so bitmaps are scaled down more.
			if (density >= 4.0) 
			{
				szerokosc=1200;
				wysokosc=800;
			}
			else if ((density >= 3.0) && (density < 4.0))
			{
				szerokosc=1200;
				wysokosc=800;
			} 
			else if ((density >= 2.0) && (density < 3.0)) 
			{
				szerokosc=1000;
				wysokosc=667;
			}
			else if ((density >= 1.5) && (density < 2.0)) 
			{
				szerokosc=800;
				wysokosc=533;
			}
			else if((density >= 1.0) &&(density < 1.5))
			{
				szerokosc=600;
				wysokosc=400;
			}
			else
			{
				szerokosc=400;
				wysokosc=267;
			}
			// On displays wider than 1920 pixels, the reference size follows density directly:
			// density 3.5 gives round(1.1667 × 1200) = 1400 by 933.
			if(mydisplay.getWidth()>1920)
			{
				szerokosc=Math.round(density/3 * 1200);
				wysokosc=Math.round(density/3 * 800);
			}
			   
			szerokosc_layouta=width2;
			wysokosc_layouta=height2;
			odleglosc_od_gory=mydisplay.getHeight()-height2;
			// The fade steps are integer divisions of the current alphas. With 255 and
			// szybkosc_dzialania 2, ogien_odejmij = 63, holo_odejmij = floor(255/56) = 4 and
			// hint_odejmij = 12.
			ogien_odejmij=(int) Math.floor(ogien_aplha/(szybkosc_dzialania*2));
			holo_odejmij=(int) Math.floor(holo_aplha/(hologram_dlugosc*0.2f));
			hint_odejmij=(int) Math.floor(hint_aplha/20);
			paint_hint.setAlpha(hint_aplha);
			
			luska_width=width2/12f;
			luska_height=height2/16f;
			luska_wi=Math.round(luska_width);
			luska_he=Math.round(luska_height);

			x=0;
			body= BitmapFactory.decodeResource(context2.getResources(), R.drawable.body);
			obrazek_width=szerokosc;
			obrazek_height=wysokosc;
			// Decoded bitmap sizes are multiplied by these ratios. With width2 864 and szerokosc
			// 1000, a 500-pixel-wide decode becomes 432 pixels.
			width_ratio=width2/obrazek_width;
			height_ratio=height2/obrazek_height;
			wprzy_body=Math.round(body.getWidth()*width_ratio);
			hprzy_body=Math.round(body.getHeight()*height_ratio);
			body=Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
			
			ogien= BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_przyc);
			wprzy=Math.round(ogien.getWidth()*width_ratio);
			hprzy=Math.round(ogien.getHeight()*height_ratio);
			ogien=Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);
			
			smoke= BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke_pistol);
			wprzy_smoke=Math.round(smoke.getWidth()*width_ratio);
			hprzy_smoke=Math.round(smoke.getHeight()*height_ratio);
			smoke = Bitmap.createScaledBitmap(smoke, wprzy_smoke, hprzy_smoke, true);
			
			zamek= BitmapFactory.decodeResource(context2.getResources(), R.drawable.gorna_czesc_pistoletu);
			wprzy_zamek=Math.round(zamek.getWidth()*width_ratio);
			hprzy_zamek=Math.round(zamek.getHeight()*height_ratio);
			zamek= Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
			
			hint= BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
			wprzy_hint=Math.round(hint.getWidth()*width_ratio);
			hprzy_hint=Math.round(hint.getHeight()*height_ratio);
			hint= Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
			
			spust= BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_przyc);
			// spust's scaled size is also used as the pivot for every spust rotation (37.9%
			// across, 14.6% down).
			wprzy_blok=Math.round(spust.getWidth()*width_ratio);
			hprzy_blok=Math.round(spust.getHeight()*height_ratio);
			spust= Bitmap.createScaledBitmap(spust, wprzy_blok, hprzy_blok, true);
			
			// The shared size fields are zeroed before a new Blokada is built from the current
			// drawing area.
			blokadka=null;
			GunsAnimatedWeaponsActivity.blokada_width=0;
			GunsAnimatedWeaponsActivity.blokada_height=0;
			Blokada.wprzy=0;
			Blokada.hprzy=0;
			blokadka = new Blokada(width2,height2,context2,GunsAnimatedWeaponsActivity.block);
			
			kurek= BitmapFactory.decodeResource(context2.getResources(), R.drawable.kurek_przyc);
			wprzy_kurek=Math.round(kurek.getWidth()*width_ratio);
			hprzy_kurek=Math.round(kurek.getHeight()*height_ratio);
			kurek= Bitmap.createScaledBitmap(kurek, wprzy_kurek, hprzy_kurek, true);
			
			// Starting poses: spust at -15 degrees and kurek at -60, each about a pivot given as a
			// fraction of its own scaled size.
			matrix.reset();
	        matrix.postTranslate((width2*0.578333f), (height2*0.30f)+odleglosc_od_gory);
	        matrix.preRotate(-15 ,wprzy_blok*0.37931f, hprzy_blok*0.146153f);
	        
	        matrix_kurek.reset();
	        matrix_kurek.postTranslate(width2*0.8425f, (height2*0.245f)+odleglosc_od_gory);
		    matrix_kurek.preRotate(-60,wprzy_kurek*0.1818181f, hprzy_kurek*0.873239f);
	        
			
			
			// As with blokadka, the shared magazine sizes are zeroed before mag is rebuilt with
			// the drawing area and vertical offset.
			mag =  null;
			GunsAnimatedWeaponsActivity.magazynek_width=0;
			GunsAnimatedWeaponsActivity.magazynek_height=0;
			Magazynek.wprzy=0;
			Magazynek.hprzy=0;
			mag = new Magazynek(width2,height2, odleglosc_od_gory, context2);
			
			silencer= BitmapFactory.decodeResource(context2.getResources(), R.drawable.silencer_pistol);
			wprzy_silencer=Math.round(silencer.getWidth()*width_ratio);
			hprzy_silencer=Math.round(silencer.getHeight()*height_ratio);
			silencer= Bitmap.createScaledBitmap(silencer, wprzy_silencer, hprzy_silencer, true);
			
			laser= BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_all);
			wprzy_laser=Math.round(laser.getWidth()*width_ratio);
			hprzy_laser=Math.round(laser.getHeight()*height_ratio);
			laser= Bitmap.createScaledBitmap(laser, wprzy_laser, hprzy_laser, true);
			
			swiatlo_lasera= BitmapFactory.decodeResource(context2.getResources(), R.drawable.swiatlo_lasera);
			wprzy_laser_sw=Math.round(swiatlo_lasera.getWidth()*width_ratio);
			hprzy_laser_sw=Math.round(swiatlo_lasera.getHeight()*height_ratio);
			swiatlo_lasera= Bitmap.createScaledBitmap(swiatlo_lasera, wprzy_laser_sw, hprzy_laser_sw, true);
			
			swiatlo_przy_spuscie= BitmapFactory.decodeResource(context2.getResources(), R.drawable.swiatelko_przy_spuscie);
			wprzy_laser_ps=Math.round(swiatlo_przy_spuscie.getWidth()*width_ratio);
			hprzy_laser_ps=Math.round(swiatlo_przy_spuscie.getHeight()*height_ratio);
			swiatlo_przy_spuscie= Bitmap.createScaledBitmap(swiatlo_przy_spuscie, wprzy_laser_ps, hprzy_laser_ps, true);
			
			// The assignment inside the expression sets zamek_dist first: width2 864 gives
			// zamek_dist 77.76, and with szybkosc_dzialania 2, vx is 38.88.
			vx= (zamek_dist=(width2*0.09f))/szybkosc_dzialania;
			hint_vx=(hintx_dist=(width2*0.25f))/20;
			hint_vy=(hinty_dist=(height2*0.25f))/20;
			
		}
		
		/**
		 * Forwards to the Blokada built by init or scale_change, so one of those must have run
		 * first.
		 */
		static void block_change(boolean on)
		{
			blokadka.change(on);
		}
		
		/**
		 * scale_change changes scala by 0.1 and rebuilds the drawing area, offsets, bitmaps, mag,
		 * blokadka and step sizes at the new size. Each bitmap is rescaled from its current size
		 * by new width2 over the previous width2 (szerokosc_layouta), which is why that value is
		 * updated only at the end.
		 */
		static void scale_change(boolean wieksza)
		{
			Display mydisplay = ((WindowManager)context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			if(wieksza)
			{
				scala+=0.1f;
				szybkosc_lusek=szybkosc_lusek-3;
				szybkosc_magazynka=szybkosc_magazynka-10;
				wyjazd_magazynka=wyjazd_magazynka-0.05f;
				licznik_skali+=1;
				
			}
			else
			{
				scala-=0.1f;
				szybkosc_lusek=szybkosc_lusek+3;
				szybkosc_magazynka=szybkosc_magazynka+10;
				wyjazd_magazynka=wyjazd_magazynka+0.05f;
				licznik_skali+=1;
				
			}
				// The activity is told the new scale before width2 and height2 are recomputed from
				// the display.
				GunsAnimatedWeaponsActivity.layout_scale(scala);
			width2 = mydisplay.getWidth()*scala;
			height2 = mydisplay.getHeight()*scala;
			
			wi=Math.round(width2);
			he=Math.round(height2);
			odleglosc_od_gory=mydisplay.getHeight()-height2;
			
			luska_width=width2/12f;
			luska_height=height2/16f;
			luska_wi=Math.round(luska_width);
			luska_he=Math.round(luska_height);
			
			
			// A ratio of new over old size: going from scala 1.0 to 1.1 gives 1.1, and a
			// 432-pixel-wide body becomes 475 pixels.
			width_ratio=width2/szerokosc_layouta;
			height_ratio=height2/wysokosc_layouta;
			wprzy_body=Math.round(body.getWidth()*width_ratio);
			hprzy_body=Math.round(body.getHeight()*height_ratio);
			// after several rescales reload the originals to avoid accumulating scaling loss
			if(licznik_skali>3)
			{
				body= BitmapFactory.decodeResource(context2.getResources(), R.drawable.body);
			}
			body=Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
			
			wprzy_zamek=Math.round(zamek.getWidth()*width_ratio);
			hprzy_zamek=Math.round(zamek.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				zamek= BitmapFactory.decodeResource(context2.getResources(), R.drawable.gorna_czesc_pistoletu);
			}
			zamek=Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
			
			wprzy=Math.round(ogien.getWidth()*width_ratio);
			hprzy=Math.round(ogien.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				ogien= BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_przyc);
			}
			ogien=Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);
			
			wprzy_smoke=Math.round(smoke.getWidth()*width_ratio);
			hprzy_smoke=Math.round(smoke.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				smoke= BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke_pistol);
			}
			smoke=Bitmap.createScaledBitmap(smoke, wprzy_smoke, hprzy_smoke, true);
			
			wprzy_blok=Math.round(spust.getWidth()*width_ratio);
			hprzy_blok=Math.round(spust.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				spust= BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_przyc);
			}
			spust=Bitmap.createScaledBitmap(spust, wprzy_blok, hprzy_blok, true);
			// Rebuilt at the new drawing area, right after spust, whose pivot sizes were just
			// updated.
			blokadka = new Blokada(width2,height2,context2,GunsAnimatedWeaponsActivity.block);
			wprzy_kurek=Math.round(kurek.getWidth()*width_ratio);
			hprzy_kurek=Math.round(kurek.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				kurek= BitmapFactory.decodeResource(context2.getResources(), R.drawable.kurek_przyc);
			}
			kurek=Bitmap.createScaledBitmap(kurek, wprzy_kurek, hprzy_kurek, true);
			
			// matrix_kurek is reset to its -60 degree starting pose using the new kurek size and
			// offset.
			matrix_kurek.reset();
			matrix_kurek.postTranslate((width2*0.8425f), (height2*0.245f)+odleglosc_od_gory);
		    matrix_kurek.preRotate(-60,wprzy_kurek*0.1818181f, hprzy_kurek*0.873239f);
			
			// mag is built from the rounded drawing-area size here, while init passes the
			// unrounded floats.
			mag = new Magazynek(wi,he, odleglosc_od_gory, context2);
			
			wprzy_silencer=Math.round(silencer.getWidth()*width_ratio);
			hprzy_silencer=Math.round(silencer.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				silencer= BitmapFactory.decodeResource(context2.getResources(), R.drawable.silencer_pistol);
				
			}
			silencer=Bitmap.createScaledBitmap(silencer, wprzy_silencer, hprzy_silencer, true);
			
			wprzy_laser=Math.round(laser.getWidth()*width_ratio);
			hprzy_laser=Math.round(laser.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				laser= BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_all);
			}
			laser=Bitmap.createScaledBitmap(laser, wprzy_laser, hprzy_laser, true);
			
			wprzy_laser_sw=Math.round(swiatlo_lasera.getWidth()*width_ratio);
			hprzy_laser_sw=Math.round(swiatlo_lasera.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				swiatlo_lasera= BitmapFactory.decodeResource(context2.getResources(), R.drawable.swiatlo_lasera);
			}
			swiatlo_lasera=Bitmap.createScaledBitmap(swiatlo_lasera, wprzy_laser_sw, hprzy_laser_sw, true);
			
			wprzy_laser_ps=Math.round(swiatlo_przy_spuscie.getWidth()*width_ratio);
			hprzy_laser_ps=Math.round(swiatlo_przy_spuscie.getHeight()*height_ratio);
			if(licznik_skali>3)
			{
				swiatlo_przy_spuscie= BitmapFactory.decodeResource(context2.getResources(), R.drawable.swiatelko_przy_spuscie);
			}
			swiatlo_przy_spuscie= Bitmap.createScaledBitmap(swiatlo_przy_spuscie, wprzy_laser_ps, hprzy_laser_ps, true);
			
			wprzy_hint=Math.round(hint.getWidth()*width_ratio);
			hprzy_hint=Math.round(hint.getHeight()*height_ratio);
			// licznik_skali is cleared only in this last re-decode block, so every bitmap above
			// has already been reloaded in the same call.
			if(licznik_skali>3)
			{
				hint= BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
				licznik_skali=0;
			}
			hint=Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
			
			// Step sizes follow the new width2: zamek_dist stays 9% of it, and the hint distances
			// stay 25%.
			vx= (zamek_dist=(width2*0.09f))/szybkosc_dzialania;
			hint_vx=(hintx_dist=(width2*0.25f))/20;
			hint_vy=(hinty_dist=(height2*0.25f))/20;
			
			// After a rescale, zamek rests back when no rounds are left and forward otherwise.
			if(GunsAnimatedWeaponsActivity.pistol_ammo==0)
			{
				pozycja_zamka=zamek_dist;
			}
			else
			{
				pozycja_zamka=0;
			}
			szerokosc_layouta=width2;
			wysokosc_layouta=height2;
			
			// postInvalidate schedules a redraw of the activity's view and may be called off the
			// UI thread.
			GunsAnimatedWeaponsActivity.myView.postInvalidate();
			
		}
		
		/**
		 * Applies one scale step in the direction given by wieksza.
		 */
		static void skala(boolean wieksza)
		{
			scale_change(wieksza);
			
		}
		
		/**
		 * Recomputes the per-frame zamek step and the ogien fade after szybkosc_dzialania changes.
		 * With szybkosc_dzialania 4, vx is a quarter of zamek_dist and the fade step is
		 * floor(255/8) = 31.
		 */
		static void speed_change()
		{
			vx= (zamek_dist=(width2*0.09f))/szybkosc_dzialania;
			ogien_odejmij=(int) Math.floor(ogien_aplha/(szybkosc_dzialania*2));
		}
		
		/**
		 * Recycles and nulls each gun-layer bitmap. The null checks make repeated calls harmless.
		 * hologram, mag and blokadka are left untouched, and init must run again before the view
		 * draws.
		 */
		static void unload_images()
		{
			if(zamek!=null)
			{
				zamek.recycle();
				zamek=null;
			}
			if(ogien!=null)
			{
				ogien.recycle();
				ogien=null;
			}
			if(smoke!=null)
			{
				smoke.recycle();
				smoke=null;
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
			if(kurek!=null)
			{
				kurek.recycle();
				kurek=null;
			}
			if(laser!=null)
			{
				laser.recycle();
				laser=null;
			}
			if(silencer!=null)
			{
				silencer.recycle();
				silencer=null;
			}
			if(swiatlo_lasera!=null)
			{
				swiatlo_lasera.recycle();
				swiatlo_lasera=null;
			}
			if(swiatlo_przy_spuscie!=null)
			{
				swiatlo_przy_spuscie.recycle();
				swiatlo_przy_spuscie=null;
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
	     * Any earlier hologram bitmap is recycled first. Mode 0 and mode 1 each decode their own
	     * drawable and scale it to wi × he, so init or scale_change must have set wi/he.
	     */
	    static void prepare_hologram(int mode)
	    {
	    	if(hologram!=null)
	    	{
	    		hologram.recycle();
	    		hologram=null;
	    	}
	    	if(mode==0)
			{
				hologram = BitmapFactory.decodeResource(context2.getResources(),R.drawable.laser_pistol_hologram);
				hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
				
			}
			if(mode==1)
			{
				hologram = BitmapFactory.decodeResource(context2.getResources(),R.drawable.silencer_pistol_hologram);
				hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
				
			}

	    	
	    	
	    }
	    
	    /**
	     * Frees the hologram bitmap when its display ends. The null check makes repeated calls
	     * harmless.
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
