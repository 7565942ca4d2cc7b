/*
 * Draws an animated weapon inside an ImageView, built from separately scaled bitmaps. The shared
 * flags on GunsAnimatedWeaponsActivity decide which animation plays, and onDraw clears each flag
 * when its animation finishes. onDraw checks those flags in a fixed priority order and runs one
 * branch per frame: fire, empty trigger pull, przeladowuje, barrel opening, smoke, round loading,
 * barrel closing, hologram, four hint animations, then a static pose. Each branch except the
 * static pose calls invalidate() to request the next frame. A constructor must store context2
 * before init() loads and scales the bitmaps and derives positions and per-frame steps from the
 * display size. scale_change and speed_change later recompute those values, and nearly all of this
 * state is static, so it is shared by every instance.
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
 * Every bitmap is placed at a fraction of width2 and height2 plus odleglosc_od_gory, so the weapon
 * keeps its layout at any scale. Rotated parts use a matrix that is first translated to that spot
 * and then rotated about a pivot given as a fraction of the part's scaled size.
 */
public class MyView_SAWED extends ImageView {

	Canvas canvas= new Canvas();
	
	/**
	 * Filled by init() and scale_change(), except hologram, which prepare_hologram() sets and
	 * unload_hologram() frees; unload_images() recycles the others and sets them to null.
	 */
	public static Bitmap hologram,blokada,body,spust,spust2,luska_sawed,lufa,latarka,swiatlo_latarki,bagnet,szyna,ogien,ogien2,laser,swiatlo_lasera,zamek,magazynek,zamek_tlo,lufy4,clip,wylot,wylot_tlo,swiatlo_przy_spuscie,hint;
	public Bitmap blokada_off,blokada_on,poswiata_lufy,zamek_przed;
	static Luska luska;
	static List<Luska> luski= new ArrayList<Luska>();
	public Bitmap bgr=null;
	
	static boolean luska_leci=false,wystrzelany=false;
	/**
	 * Alpha for the ogien bitmap during the fire animation; lowered by ogien_odejmij each frame
	 * and set back to ogien_aplha at the end.
	 */
	static Paint paint=new Paint();
	/**
	 * Alpha for the hologram overlay; lowered during the last part of its display and reset to 255
	 * when it ends.
	 */
	static Paint paint_hologram=new Paint();
	
	/**
	 * Holds the context from whichever constructor ran last; init, scale_change and
	 * prepare_hologram read resources and the display through it, so a view must be constructed
	 * before they are called.
	 */
	static Context context2;
	
	/**
	 * Shared matrices are reset and rebuilt before use, because pre/post operations would
	 * otherwise pile onto the previous frame's transform.
	 */
	static Matrix matrix=new Matrix();
	static Matrix matrix2=new Matrix();
	
	static Matrix matrix_luska=new Matrix();
	static Matrix matrix_zamek=new Matrix();

	static Matrix matrix_lufa=new Matrix();
	
	static Matrix matrix_lufy4=new Matrix();
	
	static Matrix matrix_laser=new Matrix();
	static Matrix matrix_laser_swiatlo=new Matrix();
	
	static Matrix matrix_luska_load=new Matrix();
	
	/**
	 * Smoke matrices are built only in init and scale_change, with a fixed -35 degree rotation, so
	 * they stay valid until the size changes.
	 */
	static Matrix matrix_smoke=new Matrix();
	static Matrix matrix_smoke2=new Matrix();
	
	static boolean spust_shotgun_stop=false;
	
	/**
	 * Frame count used as a divisor: 255/16 gives ogien_odejmij = 15, and luska_vy and vx are
	 * distances divided by 16.
	 */
	static int szybkosc_dzialania=16;
	static int szybkosc_strzalu=3;
	/**
	 * Frames for the round-loading slide: ladowanie_vx and ladowanie_vy are the total distances
	 * divided by 20.
	 */
	static int szybkosc_magazynka=20;
	/**
	 * Frame counter shared by the fire and empty-trigger branches; it is incremented before the
	 * checks, so the first frame is stage 1 and the counter returns to 0 at strzal_dlugosc.
	 */
	static int etap_strzalu=0;
	/**
	 * With 16 frames, the fire and empty-trigger rotations reverse at stage 8 and finish at stage
	 * 16, so their angles end where they started.
	 */
	static int strzal_dlugosc=16;
	static int szybkosc_stab=12;
	static int szybkosc_lusek=2;
	static float wyjazd_magazynka=0.1f;

	/**
	 * Counts calls to scale_change in both directions; from the fourth call on, bitmaps are
	 * reloaded from resources before being rescaled.
	 */
	static int licznik_skali=0;
	static int licz_hologram=0;
	/**
	 * Vertical offset that pushes the scaled weapon to the bottom of the display: display height
	 * minus height2. For example, a 1920 px display at scale 0.8 gives height2 1536 and an offset
	 * of 384.
	 */
	static float odleglosc_od_gory=0.0f;
	
	/**
	 * Scale factor used only by scale_change, which adds or subtracts 0.10 per call; init takes
	 * its scale from GunsAnimatedWeaponsActivity.s_sawed instead.
	 */
	static float scala=1.0f;
	/**
	 * Display width times the current scale; every x position and horizontal distance is a
	 * fraction of this value.
	 */
	static float width2=0.0f;
	static float width_ratio=0.0f;
	static float height2=0.0f;
	static float height_ratio=0.0f;
	
	/**
	 * The hologram shows for 280 frames. holo_odejmij = floor(255/56) = 4, and the fade runs on
	 * frames 225 to 279, so 55 steps take the alpha from 255 down to 35.
	 */
	static int hologram_dlugosc=280;
	
	static float luska_width=0.0f;
	static float clip_width=0.0f;
	static float luska_height=0.0f;
	static float clip_height=0.0f;
	/**
	 * Five smoke frames, all scaled to the size of smokes[0]; the smoke branch shows each one for
	 * smoke_dlugosc frames.
	 */
	public static Bitmap[] smokes= new Bitmap[5];
	static int wi=0;
	static int luska_wi=0;
	static int clip_wi=0;
	static int he=0;
	static int luska_he=0;
	static int clip_he=0;
	
	static float x=0	;
	static float luska_x=0;
	static float luska_y=0;
	static float x_load=0;
	static float stab_x=0;
	static float x_bagnet=0;
	static float vx=0;
	
	static float luska_vy=0;
	static float stab_vx=0;
	static float stab_vx2=0;
	
	/**
	 * Current alpha of the ogien flash: 255 at rest, falling by ogien_odejmij per fire frame and
	 * restored on the last frame.
	 */
	static int ogien_aplha=255;
	static int holo_aplha=255;
	
	static int ogien_odejmij=0;
	static int holo_odejmij=0;
	
	/**
	 * The przeladowuje branch turns zamek from -120 toward 0 in 6 degree steps, which takes 20
	 * frames, and then sets the angle back to -120.
	 */
	static int zamek_kat=-120;
	static int zamek_obrot=6;
	
	/**
	 * The barrel opens from 0 to -35 and closes back in steps of 5 degrees, seven frames each way;
	 * lufa_kat stays at -35 between opening and closing.
	 */
	static int lufa_kat=0;
	static int lufa_obrot=5;
	
	/**
	 * Scaled bitmap widths, set in init and scale_change; onDraw multiplies them by fixed
	 * fractions to get rotation pivots in each bitmap's own coordinates.
	 */
	static int wprzy=0;
	static int wprzy_body=0;
	static int wprzy_spust=0;
	static int wprzy_spust2=0;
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
	static int wprzy_lufa=0;
	static int wprzy_smoke=0;
	static int wprzy_lufy4=0;
	
	/**
	 * Scaled bitmap heights, paired with the wprzy fields for the pivots and the next rescale.
	 */
	static int hprzy=0;
	static int hprzy_body=0;
	static int hprzy_spust=0;
	static int hprzy_spust2=0;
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
	static int hprzy_lufa=0;
	static int hprzy_smoke=0;
	static int hprzy_lufy4=0;
	
	
	/**
	 * Reference size picked from the screen density in init; width_ratio = width2 / obrazek_width
	 * converts resource pixels to screen pixels.
	 */
	static int obrazek_width=0	;
	static int szerokosc=0;
	static int obrazek_height=0;
	static int wysokosc=0;

	/**
	 * width2 and height2 as of the last scaling; scale_change divides the new size by these to
	 * rescale bitmaps that are already scaled, then stores the new size.
	 */
	static float szerokosc_layouta=0.0f;
	static float wysokosc_layouta=0.0f;
	
	static float pozycja_zamka=0.0f;
	static float zamek_dist=0.0f;
	
	static float luska_dist_y=0.0f;
	static float stab_dist=0.0f;
	static float bagnet_prze=0.0f;
	
	/**
	 * Loading slide state: the round is drawn ladowanie_x to the left of and ladowanie_y below its
	 * rest position, and both grow by their step each frame until ladowanie_x reaches
	 * ladowanie_dist_x.
	 */
	static float ladowanie_dist_y=0.0f;
	static float ladowanie_vy=0.0f;
	static float ladowanie_y=0.0f;
	
	static float ladowanie_dist_x=0.0f;
	static float ladowanie_vx=0.0f;
	static float ladowanie_x=0.0f;
	
	static float ladowanie_dist1=0.0f;
	static float ladowanie_vy1=0.0f;
	
	static float ladowanie_dist2=0.0f;
	static float ladowanie_vy2=0.0f;
	
	/**
	 * The hint bitmap fades by hint_odejmij per frame while hint_x or hint_y advances by hint_vx
	 * or hint_vy, and it stops once the offset reaches hintx_dist or hinty_dist.
	 */
	static Paint paint_hint=new Paint();
	static int hint_licz=20;
	static int hint_aplha=255;
	static int hint_odejmij=0;
	static float hintx_dist=0.0f;
	static float hinty_dist=0.0f;
	static float hint_vx=0.0f;
	static float hint_vy=0.0f;
	static float hint_x=0.0f;
	static float hint_y=0.0f;
	
	/**
	 * In the empty-trigger branch, 0 rotates spust2 and any other value rotates spust.
	 */
	static int cyk_licz=0;
	/**
	 * smoke_licz counts frames within one smoke image and smoke_step selects the image; at 6
	 * frames per image across 5 images, the smoke lasts 30 frames.
	 */
	static int smoke_licz=0;
	static int smoke_step=0;
	static int smoke_dlugosc=6;

	int w=864;
	int h=1536;

/**
 * Each constructor stores its context in the static context2, so the view constructed last
 * supplies the resources for every static method.
 */
public MyView_SAWED(Context context) {
		super(context);
        context2=context;
	}
    
    public MyView_SAWED(Context context, AttributeSet attrs)
    {
            super(context, attrs);
            context2=context;
    }

    public MyView_SAWED(Context context, AttributeSet attrs, int defStyle)
    {
            super(context, attrs, defStyle);
            context2=context;
    }
    
    /**
     * Unlike most state, these angles are per instance. kat tilts the whole canvas during firing
     * by obrot = 1 degree per frame, reaching 8 at stage 8 and returning to 0 at stage 16.
     */
    float y=0;
    float vy=30;
    int kat=0;
    int obrot=1;
    
    int kat_luska=0;
    int obrot_luska=1;
  
    /**
     * The same back-and-forth trigger swing, kept in its own angle for the empty-trigger branch so
     * the two animations do not share an angle.
     */
    int spust_pusty_kat=0;
    int spust_pusty_obrot=-5;
    
    /**
     * spust_kat moves -5 degrees per fire frame, reaching -40 at stage 8 and returning to 0 by
     * stage 16, when spust_obrot is flipped back to -5.
     */
    int spust_kat=0;
    int spust_obrot=-5;
    
    int kat_ladowania=0;
   
    
	/**
	 * Runs once per frame and takes the first branch whose GunsAnimatedWeaponsActivity flag is
	 * set, so a higher branch hides the lower ones until its flag is cleared. Drawing order within
	 * a branch sets the layering: trigger parts first, then zamek, body, barrels and attachments,
	 * then overlays.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Lets the ImageView draw its own drawable first, so the weapon layers are painted over
		// it.
		super.onDraw(canvas);
        
        // Fire animation: one frame of recoil tilt, trigger swing and ogien flash per call, for
        // strzal_dlugosc frames.
        if(GunsAnimatedWeaponsActivity.strzal_sawed)
        {
        	etap_strzalu+=1;
        	
        	// The tilt has to be undone before the next frame, so save() here pairs with the
        	// restore() at the end of this branch.
        	canvas.save();
			kat+=obrot;
			// Rotates about (width2/2, height2/2) by the accumulated kat, so every layer drawn in
			// this branch tilts together.
			canvas.rotate(kat,width2/2,height2/2);
			
			spust_kat+=spust_obrot;
			
			matrix.reset();
			matrix2.reset();
			
			// postTranslate places the bitmap, and preRotate then turns it about a pivot in the
			// bitmap's own pixels, so the pivot moves with the bitmap at any scale.
			matrix.postTranslate(width2*0.699166f, height2*0.535f+odleglosc_od_gory);
			matrix.preRotate(spust_kat,wprzy_spust*0.66666f,hprzy_spust*0.2087f);
			
			matrix2.postTranslate(width2*0.716666f, height2*0.53625f+odleglosc_od_gory);
			matrix2.preRotate(spust_kat,wprzy_spust2*0.3584f,hprzy_spust2*0.1789f);
			
			// The first shot (lufa1_wystrzelowa_sawed false) swings spust and leaves spust2 still;
			// the second shot swings spust2 instead.
			if(GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed==false)
			{
				canvas.drawBitmap(spust, matrix, null);
				canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
			}
			else
			{
				canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
				canvas.drawBitmap(spust2, matrix2, null);
			}

			
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			
			// With ammo left, an upright zamek is drawn under the copy rotated -120, so two copies
			// show; with ammo at 0, only the rotated copy shows.
			if(GunsAnimatedWeaponsActivity.sawed_ammo>0)
			{
			canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
			}
			canvas.drawBitmap(zamek, matrix_zamek, null);
			
			canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
			canvas.drawBitmap(lufa, width2*0.0616666f, height2*0.34875f+odleglosc_od_gory, null);
			
			// With lufy4 fitted, a second flash is drawn at x = 0 near the upper barrels, using
			// the same fading paint.
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				canvas.drawBitmap(ogien, 0, height2*0.24375f+odleglosc_od_gory, paint);
				
				canvas.drawBitmap(lufy4, width2*0.0625f, height2*0.25f+odleglosc_od_gory, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				canvas.drawBitmap(laser, width2*0.13083f, height2*0.3725f+odleglosc_od_gory, null);
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					canvas.drawBitmap(swiatlo_lasera, width2*0.0175f, height2*0.33125f+odleglosc_od_gory, null);
				}
			}
			
			canvas.drawBitmap(ogien, 0, height2*0.3425f+odleglosc_od_gory, paint);
			
			// Halfway through, the tilt and trigger swing reverse so they wind back to their
			// starting angles by the last stage.
			if(etap_strzalu==strzal_dlugosc/2)
			{			
				obrot*=-1;
				spust_obrot*=-1;
			}
		
		// Last stage: the rotation directions are restored and the stage counter and flash alpha
		// are reset, so the next shot starts from the same values.
		if(etap_strzalu==strzal_dlugosc)
			{
				obrot*=-1;
				spust_obrot*=-1;
				etap_strzalu=0;
				 ogien_aplha=255;
				 GunsAnimatedWeaponsActivity.strzal_blok_sawed=false;
				GunsAnimatedWeaponsActivity.strzal_sawed=false;
				
				// The ammo count is not changed here; this only clears przeladowany_sawed once the
				// count is already 0.
				if(GunsAnimatedWeaponsActivity.sawed_ammo==0)
					{
						GunsAnimatedWeaponsActivity.przeladowany_sawed=false;
					}
				
				// The first shot marks barrel 1 as fired and clears kurek1; a shot while barrel 1
				// is already marked fired marks barrel 2 and clears kurek2.
				if(GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed==false)
				{
					GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed=true;
					GunsAnimatedWeaponsActivity.kurek1_sawed=false;
				}
				else if(GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed==true)
				{
					GunsAnimatedWeaponsActivity.lufa2_wystrzelowa_sawed=true;
					GunsAnimatedWeaponsActivity.kurek2_sawed=false;
				}
				
				// Puts both trigger matrices back to their untransformed positions so a later
				// branch does not draw a swung trigger.
				matrix.reset();
				matrix.postTranslate(width2*0.699166f, height2*0.535f+odleglosc_od_gory);
				
				matrix2.reset();
				matrix2.postTranslate(width2*0.716666f, height2*0.53625f+odleglosc_od_gory);
				
			}
		
            // Stage 0 means the animation has just reset, so the fade is skipped to keep the 255
            // restored above. Frames 1 to 15 each take 15 off, so the last frame draws the flash
            // at 30.
            if(etap_strzalu != 0)
            ogien_aplha-=ogien_odejmij;
			paint.setAlpha(ogien_aplha);
	
			// Undoes the canvas tilt; it has to come before invalidate() so the next frame starts
			// upright.
			canvas.restore();
			invalidate();	
        }
        else if(GunsAnimatedWeaponsActivity.spust_pusty_sawed)
        {
			etap_strzalu+=1;
        	
			spust_pusty_kat+=spust_pusty_obrot;
			
			matrix.reset();
			matrix2.reset();
			matrix_zamek.reset();
			
			matrix.postTranslate(width2*0.699166f, height2*0.535f+odleglosc_od_gory);
			matrix.preRotate(spust_pusty_kat,wprzy_spust*0.66666f,hprzy_spust*0.2087f);
			
			matrix2.postTranslate(width2*0.716666f, height2*0.53625f+odleglosc_od_gory);
			matrix2.preRotate(spust_pusty_kat,wprzy_spust2*0.3584f,hprzy_spust2*0.1789f);
			
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			
			if(cyk_licz==0)
		 	{
				canvas.drawBitmap(spust2, matrix2, null);
				canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
		 	}
			else
			{
				canvas.drawBitmap(spust, matrix, null);
				canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
			}
			

					// The zamek pose follows the cocked state: an upright copy under the rotated
					// one while przeladowany_sawed and kurek1_sawed are both set, otherwise only
					// the rotated copy.
					if(GunsAnimatedWeaponsActivity.przeladowany_sawed)
					{
						if(GunsAnimatedWeaponsActivity.kurek1_sawed)
						{
							canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
							canvas.drawBitmap(zamek, matrix_zamek, null);
						}
						else
						{
							canvas.drawBitmap(zamek, matrix_zamek, null);
						}
					
					}
					else
					{
						canvas.drawBitmap(zamek, matrix_zamek, null);
					}
				
			
			// While loading with empty barrels, rounds are drawn at their rest spots: two for the
			// lower barrel and two more when lufy4 is fitted.
			if(GunsAnimatedWeaponsActivity.procedura_ladowania_sawed)
			{
				if(GunsAnimatedWeaponsActivity.lufy_puste_sawed)
				{
		            canvas.drawBitmap(luska_sawed,width2*0.61583f,height2*0.11375f+odleglosc_od_gory,null);
		            canvas.drawBitmap(luska_sawed,width2*0.625f,height2*0.11375f+odleglosc_od_gory,null);
		            
		            if(GunsAnimatedWeaponsActivity.sawed_lufy4)
		            {
		            	canvas.drawBitmap(luska_sawed,width2*0.5625f,height2*0.04875f+odleglosc_od_gory,null);
			            canvas.drawBitmap(luska_sawed,width2*0.575f,height2*0.04875f+odleglosc_od_gory,null);
			        }
				}
			}
			
              canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
              
              // An open barrel is drawn at the fixed -35 degree pose used by the open-barrel
              // branches, with lufy4 and the laser turned by the same angle.
              if(GunsAnimatedWeaponsActivity.lufa_otwarta_sawed)
              {
            	  	matrix_lufa.reset();
					matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
					matrix_lufa.preRotate(-35.0f,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
					canvas.drawBitmap(lufa, matrix_lufa, null);
					
					if(GunsAnimatedWeaponsActivity.sawed_lufy4)
					{
						matrix_lufy4.reset();
						matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
						matrix_lufy4.preRotate(-35.0f,wprzy_lufy4*0.75708f,hprzy_lufy4*1.19774f);
						canvas.drawBitmap(lufy4, matrix_lufy4, null);
					}
					
					if(GunsAnimatedWeaponsActivity.sawed_laser)
					{
						matrix_laser.reset();
						matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
						matrix_laser.preRotate(-35.0f,wprzy_laser*1.0255f,hprzy_laser*0.80419f);
						canvas.drawBitmap(laser, matrix_laser, null);
						
						if(GunsAnimatedWeaponsActivity.sawed_laser_on)
						{
							matrix_laser_swiatlo.reset();
							matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
							matrix_laser_swiatlo.preRotate(-35.0f,wprzy_laser_sw*1.4562f,hprzy_laser_sw*0.96129f);
							canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
						}
					}
              }
              else
              {
            	  canvas.drawBitmap(lufa, width2*0.0616666f, height2*0.34875f+odleglosc_od_gory, null);
              
            	  if(GunsAnimatedWeaponsActivity.sawed_lufy4)
				  {
					canvas.drawBitmap(lufy4, width2*0.0625f, height2*0.25f+odleglosc_od_gory, null);
				  }
	              
	              if(GunsAnimatedWeaponsActivity.sawed_laser)
					{
						canvas.drawBitmap(laser, width2*0.13083f, height2*0.3725f+odleglosc_od_gory, null);
						
						if(GunsAnimatedWeaponsActivity.sawed_laser_on)
						{
							canvas.drawBitmap(swiatlo_lasera, width2*0.0175f, height2*0.33125f+odleglosc_od_gory, null);
						}
					}
              }
            
			
			if(etap_strzalu==strzal_dlugosc/2)
			{			
				spust_pusty_obrot*=-1;
			}
			
			// On the last stage, a pull with the weapon cocked drops kurek1 first; the next pull
			// drops kurek2 and clears przeladowany_sawed.
			if(etap_strzalu==strzal_dlugosc)
			{				
				spust_pusty_obrot*=-1;
				etap_strzalu=0;
				
				GunsAnimatedWeaponsActivity.spust_pusty_sawed=false;
				
				if(GunsAnimatedWeaponsActivity.przeladowany_sawed)
				{
					if(GunsAnimatedWeaponsActivity.kurek1_sawed)
					{
						GunsAnimatedWeaponsActivity.kurek1_sawed=false;
					}
					else
					{
						GunsAnimatedWeaponsActivity.kurek2_sawed=false;
						GunsAnimatedWeaponsActivity.przeladowany_sawed=false;
					}
				}
				
				matrix.reset();
				matrix.postTranslate(width2*0.699166f, height2*0.535f+odleglosc_od_gory);
				
				matrix2.reset();
				matrix2.postTranslate(width2*0.716666f, height2*0.53625f+odleglosc_od_gory);
			}
			invalidate();
			
        }
      else if(GunsAnimatedWeaponsActivity.przeladowuje_sawed)
	  {
    	canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
		canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
		canvas.drawBitmap(zamek, matrix_zamek, null);
 
		canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
        
		canvas.drawBitmap(lufa, width2*0.0616666f, height2*0.34875f+odleglosc_od_gory, null);
		
		if(GunsAnimatedWeaponsActivity.sawed_lufy4)
		{
			canvas.drawBitmap(lufy4, width2*0.0625f, height2*0.25f+odleglosc_od_gory, null);
		}
		
		if(GunsAnimatedWeaponsActivity.sawed_laser)
		{
			canvas.drawBitmap(laser, width2*0.13083f, height2*0.3725f+odleglosc_od_gory, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_laser_on)
			{
				canvas.drawBitmap(swiatlo_lasera, width2*0.0175f, height2*0.33125f+odleglosc_od_gory, null);
			}
		}
		
		zamek_kat+=zamek_obrot;
		matrix_zamek.reset();
		 matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
		 matrix_zamek.preRotate(zamek_kat,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			
		 // The first frame that reaches 0 degrees (the 20th, from -120 in steps of 6) marks both
		 // kurek flags and przeladowany_sawed and sets the angle back to -120 for the next use.
		 if(zamek_kat>=0)
		 {
			 GunsAnimatedWeaponsActivity.strzal_blok_sawed=false;
			 GunsAnimatedWeaponsActivity.przeladowany_sawed=true;
			 GunsAnimatedWeaponsActivity.przeladowuje_sawed=false;
			 zamek_kat=-120;
			 GunsAnimatedWeaponsActivity.kurek1_sawed=true;
			 GunsAnimatedWeaponsActivity.kurek2_sawed=true;
		 }
		 
		 invalidate();
	  }
      else if(GunsAnimatedWeaponsActivity.lufa_open_sawed)
      {
    	  canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
    	  canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			canvas.drawBitmap(zamek, matrix_zamek, null);
		
			canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
			lufa_kat-=lufa_obrot;
	        matrix_lufa.reset();
			matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
			matrix_lufa.preRotate(lufa_kat,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
			canvas.drawBitmap(lufa, matrix_lufa, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				matrix_lufy4.reset();
				matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
				matrix_lufy4.preRotate(lufa_kat,wprzy_lufy4*0.75708f,hprzy_lufy4*1.19774f);
				canvas.drawBitmap(lufy4, matrix_lufy4, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				matrix_laser.reset();
				matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
				matrix_laser.preRotate(lufa_kat,wprzy_laser*1.0255f,hprzy_laser*0.80419f);
				canvas.drawBitmap(laser, matrix_laser, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					matrix_laser_swiatlo.reset();
					matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
					matrix_laser_swiatlo.preRotate(lufa_kat,wprzy_laser_sw*1.4562f,hprzy_laser_sw*0.96129f);
					canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
				}
			}
			
			// At -35 the angle is pinned there, the gun is marked uncocked and empty, and
			// smoke_sawed is set so the smoke branch runs on the next frame.
			if(lufa_kat<=-35)
			{
				 GunsAnimatedWeaponsActivity.strzal_blok_sawed=false;
				 
				 GunsAnimatedWeaponsActivity.przeladowany_sawed=false;
				 
				 GunsAnimatedWeaponsActivity.lufa_open_sawed=false;
				 lufa_kat=-35;
				 GunsAnimatedWeaponsActivity.kurek1_sawed=false;
				 GunsAnimatedWeaponsActivity.kurek2_sawed=false;
				 GunsAnimatedWeaponsActivity.smoke_sawed=true;
				 GunsAnimatedWeaponsActivity.sawed_ammo=0;
			}
			
			invalidate();
      }
      else if(GunsAnimatedWeaponsActivity.smoke_sawed)
      {
    	  canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
    	  canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			canvas.drawBitmap(zamek, matrix_zamek, null);
			
			canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
	        matrix_lufa.reset();
			matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
			matrix_lufa.preRotate(-35,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
		
			// Smoke appears only when lufa1_wystrzelowa_sawed is set, but the frame counters still
			// advance, so the branch lasts 30 frames either way.
			if(GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed)
			{
				canvas.drawBitmap(smokes[smoke_step], matrix_smoke, null);
			}
			
			canvas.drawBitmap(lufa, matrix_lufa, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				  matrix_lufy4.reset();
				  matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
				  matrix_lufy4.preRotate(-35,wprzy_lufy4*0.75708f,hprzy_lufy4*1.19774f);
				  
				  if(GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed)
				  {
						canvas.drawBitmap(smokes[smoke_step], matrix_smoke2, null);
				  }
				  
					canvas.drawBitmap(lufy4, matrix_lufy4, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				matrix_laser.reset();
				matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
				matrix_laser.preRotate(-35,wprzy_laser*1.0255f,hprzy_laser*0.80419f);
				canvas.drawBitmap(laser, matrix_laser, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					matrix_laser_swiatlo.reset();
					matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
					matrix_laser_swiatlo.preRotate(-35,wprzy_laser_sw*1.4562f,hprzy_laser_sw*0.96129f);
					canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
				}
			}
			
			// Moves to the next image every smoke_dlugosc frames; after the fifth image, the
			// counters reset to 0 and the flag is cleared.
			smoke_licz++;
			if(smoke_licz==smoke_dlugosc)
			{
				smoke_step++;
				smoke_licz=0;
				if(smoke_step==5)
				{
					smoke_step=0;
					smoke_licz=0;
					GunsAnimatedWeaponsActivity.smoke_sawed=false;
				}
			}
			
			invalidate();
      }
      else if(GunsAnimatedWeaponsActivity.ladowanie_naboi_sawed)
      {
    	  ladowanie_x+=ladowanie_vx;
    	  ladowanie_y+=ladowanie_vy;
    	  
    	   canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
		   canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
    	  	matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			canvas.drawBitmap(zamek, matrix_zamek, null);
		
			canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
			// The round moves left by ladowanie_x and down by ladowanie_y from its rest spot; a
			// second round follows the same path from the upper position when lufy4 is fitted.
			canvas.drawBitmap(luska_sawed,width2*0.61583f-ladowanie_x,height2*0.11375f+ladowanie_y+odleglosc_od_gory,null);
	         
	         if(GunsAnimatedWeaponsActivity.sawed_lufy4)
	         {
	        	 canvas.drawBitmap(luska_sawed,width2*0.5625f-ladowanie_x,height2*0.04875f+ladowanie_y+odleglosc_od_gory,null);
	         }
			
	         matrix_lufa.reset();
				matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
				matrix_lufa.preRotate(-35.0f,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
				canvas.drawBitmap(lufa, matrix_lufa, null);			
				
				if(GunsAnimatedWeaponsActivity.sawed_lufy4)
					{
					  matrix_lufy4.reset();
					  matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
					  matrix_lufy4.preRotate(-35,wprzy_lufy4*0.75708f,hprzy_lufy4*1.19774f);
						canvas.drawBitmap(lufy4, matrix_lufy4, null);
					}
				
					if(GunsAnimatedWeaponsActivity.sawed_laser)
					{
						matrix_laser.reset();
						matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
						matrix_laser.preRotate(-35.0f,wprzy_laser*1.0255f,hprzy_laser*0.80419f);
						canvas.drawBitmap(laser, matrix_laser, null);
						
						if(GunsAnimatedWeaponsActivity.sawed_laser_on)
						{
							matrix_laser_swiatlo.reset();
							matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
							matrix_laser_swiatlo.preRotate(-35.0f,wprzy_laser_sw*1.4562f,hprzy_laser_sw*0.96129f);
							canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
						}
					}
					
					// Ends after about szybkosc_magazynka frames. With width2 864:
					// ladowanie_dist_x ≈ 128.2 and the step ≈ 6.41, so ladowanie_x catches up
					// after 20 additions, allowing for float rounding. The offsets are then reset
					// and lufy_puste_sawed is cleared.
					if(ladowanie_dist_x<=ladowanie_x)
					{
						ladowanie_x=0.0f;
						ladowanie_y=0.0f;
						GunsAnimatedWeaponsActivity.strzal_blok_sawed=false;
						GunsAnimatedWeaponsActivity.lufy_puste_sawed=false;
						GunsAnimatedWeaponsActivity.ladowanie_naboi_sawed=false;
					}
					invalidate();
      }
      else if(GunsAnimatedWeaponsActivity.lufa_close_sawed)
      {
    	  canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
    	  canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			canvas.drawBitmap(zamek, matrix_zamek, null);
		
			canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
			lufa_kat+=lufa_obrot;
	        matrix_lufa.reset();
			matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
			matrix_lufa.preRotate(lufa_kat,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
			canvas.drawBitmap(lufa, matrix_lufa, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				matrix_lufy4.reset();
				matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
				matrix_lufy4.preRotate(lufa_kat,wprzy_lufy4*0.75708f,hprzy_lufy4*1.19774f);
				canvas.drawBitmap(lufy4, matrix_lufy4, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				matrix_laser.reset();
				matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
				matrix_laser.preRotate(lufa_kat,wprzy_laser*1.0255f,hprzy_laser*0.80419f);
				canvas.drawBitmap(laser, matrix_laser, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					matrix_laser_swiatlo.reset();
					matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
					matrix_laser_swiatlo.preRotate(lufa_kat,wprzy_laser_sw*1.4562f,hprzy_laser_sw*0.96129f);
					canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
				}
			}
			
			// At 0 the barrel is closed and the cycle's state is cleared: both kurek flags, both
			// fired-barrel flags, the open flag and procedura_ladowania_sawed.
			if(lufa_kat>=0)
			{
				 GunsAnimatedWeaponsActivity.strzal_blok_sawed=false;
				 
				 GunsAnimatedWeaponsActivity.przeladowany_sawed=false;
				 
				 GunsAnimatedWeaponsActivity.lufa_close_sawed=false;
				 GunsAnimatedWeaponsActivity.lufa_otwarta_sawed=false;
				 GunsAnimatedWeaponsActivity.procedura_ladowania_sawed=false;
				 lufa_kat=0;
				 GunsAnimatedWeaponsActivity.kurek1_sawed=false;
				 GunsAnimatedWeaponsActivity.kurek2_sawed=false;
				 GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed=false;
				 GunsAnimatedWeaponsActivity.lufa2_wystrzelowa_sawed=false;
			}
			
			invalidate();
      }
      else if(GunsAnimatedWeaponsActivity.hologram_sawed)
      {
    	  canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
    	  canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
    	  // Picks the zamek pose from ammo and cocked state: the first matching case wins, and if
    	  // no case matches, zamek is not drawn this frame.
    	  if(GunsAnimatedWeaponsActivity.sawed_ammo==GunsAnimatedWeaponsActivity.sawed_max_ammo
					 &&
				GunsAnimatedWeaponsActivity.lufa_otwarta_sawed==false
				&&
				GunsAnimatedWeaponsActivity.przeladowany_sawed==true
			)
				{
    		  canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
				}
    		else if(GunsAnimatedWeaponsActivity.sawed_ammo==0
					&&
				GunsAnimatedWeaponsActivity.przeladowany_sawed==false
				)
    		{
    			matrix_zamek.reset();
    			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
    			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
    			canvas.drawBitmap(zamek, matrix_zamek, null);
    		}
    		else if(GunsAnimatedWeaponsActivity.sawed_ammo==GunsAnimatedWeaponsActivity.sawed_max_ammo
    				&&
    			GunsAnimatedWeaponsActivity.przeladowany_sawed==false
    			)
    		{
    			matrix_zamek.reset();
    			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
    			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
    			canvas.drawBitmap(zamek, matrix_zamek, null);
    		}
    		else if(GunsAnimatedWeaponsActivity.sawed_ammo>0
    				&&
    			GunsAnimatedWeaponsActivity.lufa_otwarta_sawed==true
    			)
    		{
    			matrix_zamek.reset();
    			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
    			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
    			canvas.drawBitmap(zamek, matrix_zamek, null);
    		}
    		else if(GunsAnimatedWeaponsActivity.sawed_ammo==0
    				&&
    			GunsAnimatedWeaponsActivity.przeladowany_sawed==true
    			)
    		{
    			if(GunsAnimatedWeaponsActivity.kurek1_sawed==false)
    			{
    				  canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
    				  
	    			  matrix_zamek.reset();
	  	    		  matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
	  	    		  matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
	  	    		  canvas.drawBitmap(zamek, matrix_zamek, null);
    			}
    			else if(GunsAnimatedWeaponsActivity.kurek1_sawed==true)
    			{
    				canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
    			}
    		}
    		else if(GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed==true
    				&&
    			GunsAnimatedWeaponsActivity.lufa2_wystrzelowa_sawed==false
    			)
    		{
			  matrix_zamek.reset();
  	    	  matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
  	    	  matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
  	    	  canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
  	    	  canvas.drawBitmap(zamek, matrix_zamek, null);
    		}
    
			canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
			// Rounds at their rest spots appear only while loading with empty barrels; this branch
			// draws the lower pair only.
			if(GunsAnimatedWeaponsActivity.procedura_ladowania_sawed==true
	    			&&
	    		GunsAnimatedWeaponsActivity.lufy_puste_sawed==true
	    			)
				{
					canvas.drawBitmap(luska_sawed,width2*0.61583f,height2*0.11375f+odleglosc_od_gory,null);
					canvas.drawBitmap(luska_sawed,width2*0.625f,height2*0.11375f+odleglosc_od_gory,null);
				}
			
		// While loading, the barrel is drawn only if it is open, at -35; when it is not open, no
		// barrel is drawn.
		if(GunsAnimatedWeaponsActivity.procedura_ladowania_sawed==true)
			{
				if(GunsAnimatedWeaponsActivity.lufa_otwarta_sawed==true)
				{
					matrix_lufa.reset();
					matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
					matrix_lufa.preRotate(-35,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
					canvas.drawBitmap(lufa, matrix_lufa, null);
				}
			}
			else
			{
				canvas.drawBitmap(lufa, width2*0.0616666f, height2*0.34875f+odleglosc_od_gory, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_lufy4)
				{
					canvas.drawBitmap(lufy4, width2*0.0625f, height2*0.25f+odleglosc_od_gory, null);
				}
				
				if(GunsAnimatedWeaponsActivity.sawed_laser)
				{
					canvas.drawBitmap(laser, width2*0.13083f, height2*0.3725f+odleglosc_od_gory, null);
					
					if(GunsAnimatedWeaponsActivity.sawed_laser_on)
					{
						canvas.drawBitmap(swiatlo_lasera, width2*0.0175f, height2*0.33125f+odleglosc_od_gory, null);
					}
				}
				
			}
			
			// The hologram bitmap has the size wi x he and is drawn from x = 0 at the same
			// vertical offset, so it covers the whole weapon area.
			canvas.drawBitmap(hologram, 0,0+odleglosc_od_gory,paint_hologram);
			licz_hologram++;
			
			// Keeps requesting frames until licz_hologram reaches hologram_dlugosc.
			if(licz_hologram<hologram_dlugosc)
			{
				// fade out during the last 20% of the hologram display
				if(licz_hologram>hologram_dlugosc-hologram_dlugosc*0.20f)
				{
					holo_aplha-=holo_odejmij;
					paint_hologram.setAlpha(holo_aplha);
				}
			
				invalidate();	
			}
			else
			{
				GunsAnimatedWeaponsActivity.hologram_sawed=false;
				licz_hologram=0;
				holo_aplha=255;
				paint_hologram.setAlpha(holo_aplha);
				unload_hologram();
				invalidate();	
			}
      } 
      else if(GunsAnimatedWeaponsActivity.hint_lufa_up_sawed)
      {
    	 canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
    	 canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
    	 matrix_zamek.reset();
		 matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
		 matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
		 canvas.drawBitmap(zamek, matrix_zamek, null);
		
		 canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
		
		 // The barrel matrices are translated but not rotated, so the barrels appear closed here.
		 matrix_lufa.reset();
		 matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
		 canvas.drawBitmap(lufa, matrix_lufa, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				 matrix_lufy4.reset();
				 matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
				canvas.drawBitmap(lufy4, matrix_lufy4, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				 matrix_laser.reset();
				 matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
				canvas.drawBitmap(laser, matrix_laser, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					matrix_laser_swiatlo.reset();
					matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
					canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
				}
			}
			
			canvas.drawBitmap(hint, width2*0.5325f,height2*0.56125f-hint_y+odleglosc_od_gory,paint_hint);
			hint_y+=hint_vy;
			
			 hint_aplha-=hint_odejmij;
			 paint_hint.setAlpha(hint_aplha);
			 
			 // With hint_vy = hinty_dist/25, this stops after about 25 frames, when alpha is near
			 // 255 - 25*10 = 5. Alpha and offset are then restored for the next hint.
			 if(hint_y>=hinty_dist)
			{
				 GunsAnimatedWeaponsActivity.hint_lufa_up_sawed=false;
				 hint_aplha=255;
				 paint_hint.setAlpha(hint_aplha);
				 hint_licz=25;
				 hint_y=0;
			}
			 invalidate();
      }
      else if(GunsAnimatedWeaponsActivity.hint_lufa_down_sawed)
      {
    	  canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
    	  canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
    	  matrix_zamek.reset();
		  matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
		  matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
		  canvas.drawBitmap(zamek, matrix_zamek, null);
		
		  canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
	      matrix_lufa.reset();
		  matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
   		  matrix_lufa.preRotate(-35.0f,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
		  canvas.drawBitmap(lufa, matrix_lufa, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				 matrix_lufy4.reset();
				 matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
				 matrix_lufy4.preRotate(-35.0f,wprzy_lufy4*0.75708f,hprzy_lufy4*1.19774f);
				canvas.drawBitmap(lufy4, matrix_lufy4, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				 matrix_laser.reset();
				 matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
				 matrix_laser.preRotate(-35.0f,wprzy_laser*1.0255f,hprzy_laser*0.80419f);
				canvas.drawBitmap(laser, matrix_laser, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					matrix_laser_swiatlo.reset();
					matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
					matrix_laser_swiatlo.preRotate(-35.0f,wprzy_laser_sw*1.4562f,hprzy_laser_sw*0.96129f);
					canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
				}
			}
			
			canvas.drawBitmap(hint, width2*0.5325f,height2*0.14875f+hint_y+odleglosc_od_gory,paint_hint);
			hint_y+=hint_vy;
			
			 hint_aplha-=hint_odejmij;
			 paint_hint.setAlpha(hint_aplha);
			 
			 if(hint_y>=hinty_dist)
			{
				 GunsAnimatedWeaponsActivity.hint_lufa_down_sawed=false;
				 hint_aplha=255;
				 paint_hint.setAlpha(hint_aplha);
				 hint_licz=25;
				 hint_y=0;
			}
			 invalidate();
      }
      else if(GunsAnimatedWeaponsActivity.hint_zamek_sawed)
      {
    	  canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
    	  canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    
    	  canvas.drawBitmap(zamek, matrix_zamek, null);

		 canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
		 canvas.drawBitmap(lufa, width2*0.0616666f, height2*0.34875f+odleglosc_od_gory, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				canvas.drawBitmap(lufy4, width2*0.0625f, height2*0.25f+odleglosc_od_gory, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				canvas.drawBitmap(laser, width2*0.13083f, height2*0.3725f+odleglosc_od_gory, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					canvas.drawBitmap(swiatlo_lasera, width2*0.0175f, height2*0.33125f+odleglosc_od_gory, null);
				}
			}
			
			canvas.drawBitmap(hint, width2*0.6875f,height2*0.1875f+hint_y+odleglosc_od_gory,paint_hint);
			hint_y+=hint_vy;
			
			 hint_aplha-=hint_odejmij;
			 paint_hint.setAlpha(hint_aplha);
			 
			 if(hint_y>=hinty_dist)
			{
				 GunsAnimatedWeaponsActivity.hint_zamek_sawed=false;
				 hint_aplha=255;
				 paint_hint.setAlpha(hint_aplha);
				 hint_licz=25;
				 hint_y=0;
			}
			 invalidate();
      } 
      else if(GunsAnimatedWeaponsActivity.hint_load_sawed)
      {
    	  canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
    	  canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
    	  
    	  matrix_zamek.reset();
		  matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
		  matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
		  canvas.drawBitmap(zamek, matrix_zamek, null);
		
		  canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
			
			
			if(GunsAnimatedWeaponsActivity.procedura_ladowania_sawed==true
	    			&&
	    		GunsAnimatedWeaponsActivity.lufy_puste_sawed==true
	    			)
				{
					canvas.drawBitmap(luska_sawed,width2*0.61583f,height2*0.11375f+odleglosc_od_gory,null);
					canvas.drawBitmap(luska_sawed,width2*0.625f,height2*0.11375f+odleglosc_od_gory,null);
					
					if(GunsAnimatedWeaponsActivity.sawed_lufy4)
						{
							canvas.drawBitmap(luska_sawed,width2*0.5625f,height2*0.04875f+odleglosc_od_gory,null);
							canvas.drawBitmap(luska_sawed,width2*0.575f,height2*0.04875f+odleglosc_od_gory,null);
						}
				}

			matrix_lufa.reset();
			matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
			matrix_lufa.preRotate(-35.0f,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
			canvas.drawBitmap(lufa, matrix_lufa, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				matrix_lufy4.reset();
				matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
				  matrix_lufy4.preRotate(-35.0f,wprzy_lufy4*0.75708f,hprzy_lufy4*1.19774f);
				canvas.drawBitmap(lufy4, matrix_lufy4, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				matrix_laser.reset();
				matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
				matrix_laser.preRotate(-35.0f,wprzy_laser*1.0255f,hprzy_laser*0.80419f);
				
				canvas.drawBitmap(laser, matrix_laser, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					matrix_laser_swiatlo.reset();
					matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
					matrix_laser_swiatlo.preRotate(-35.0f,wprzy_laser_sw*1.4562f,hprzy_laser_sw*0.96129f);
					canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
				}
			}

            canvas.drawBitmap(hint, width2*0.77083f-hint_x,height2*0.16875f+odleglosc_od_gory,paint_hint);
            hint_x+=hint_vx;
			
			 hint_aplha-=hint_odejmij;
			 paint_hint.setAlpha(hint_aplha);
			 
			 if(hint_x>=hintx_dist)
			{
				 GunsAnimatedWeaponsActivity.hint_load_sawed=false;
				 hint_aplha=255;
				 paint_hint.setAlpha(hint_aplha);
				 hint_licz=25;
				 hint_x=0;
			}
			 invalidate();
      }      
      else
      {
	  canvas.drawBitmap(spust, width2*0.699166f, height2*0.535f+odleglosc_od_gory, null);
	  canvas.drawBitmap(spust2, width2*0.716666f, height2*0.53625f+odleglosc_od_gory, null);
	  
	  // Same ordered pose choice as in the hologram branch: the first matching case wins and none
	  // matching leaves zamek undrawn.
	  if(GunsAnimatedWeaponsActivity.sawed_ammo==GunsAnimatedWeaponsActivity.sawed_max_ammo
				 &&
			GunsAnimatedWeaponsActivity.lufa_otwarta_sawed==false
			&&
			GunsAnimatedWeaponsActivity.przeladowany_sawed==true
		)
			{
			  canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
			}
		else if(GunsAnimatedWeaponsActivity.sawed_ammo==0
				&&
			GunsAnimatedWeaponsActivity.przeladowany_sawed==false
			)
		{
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			canvas.drawBitmap(zamek, matrix_zamek, null);
		}
		else if(GunsAnimatedWeaponsActivity.sawed_ammo==GunsAnimatedWeaponsActivity.sawed_max_ammo
				&&
			GunsAnimatedWeaponsActivity.przeladowany_sawed==false
			)
		{
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			canvas.drawBitmap(zamek, matrix_zamek, null);
		}
		else if(GunsAnimatedWeaponsActivity.sawed_ammo>0
				&&
			GunsAnimatedWeaponsActivity.lufa_otwarta_sawed==true
			)
		{
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
			canvas.drawBitmap(zamek, matrix_zamek, null);
		}
		else if(GunsAnimatedWeaponsActivity.sawed_ammo==0
				&&
			GunsAnimatedWeaponsActivity.przeladowany_sawed==true
			)
		{
			if(GunsAnimatedWeaponsActivity.kurek1_sawed==false)
			{
				  canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
				  
	  			  matrix_zamek.reset();
	    		  matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
	    		  matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
	    		  canvas.drawBitmap(zamek, matrix_zamek, null);
			}
			else if(GunsAnimatedWeaponsActivity.kurek1_sawed==true)
			{
				canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
			}
		}
		else if(GunsAnimatedWeaponsActivity.lufa1_wystrzelowa_sawed==true
				&&
			GunsAnimatedWeaponsActivity.lufa2_wystrzelowa_sawed==false
			)
		{
		  matrix_zamek.reset();
    	  matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
    	  matrix_zamek.preRotate(-120,wprzy_zamek*0.34482f,hprzy_zamek*0.60869f);
    	  canvas.drawBitmap(zamek, width2*0.7075f, height2*0.395f+odleglosc_od_gory, null);
    	  canvas.drawBitmap(zamek, matrix_zamek, null);
		}
      
      canvas.drawBitmap(body, width2*0.4975f, height2*0.37625f+odleglosc_od_gory, null);
		
		if(GunsAnimatedWeaponsActivity.procedura_ladowania_sawed==true
    			&&
    		GunsAnimatedWeaponsActivity.lufy_puste_sawed==true
    			)
			{
				canvas.drawBitmap(luska_sawed,width2*0.61583f,height2*0.11375f+odleglosc_od_gory,null);
				canvas.drawBitmap(luska_sawed,width2*0.625f,height2*0.11375f+odleglosc_od_gory,null);
				
				if(GunsAnimatedWeaponsActivity.sawed_lufy4)
					{
						
						canvas.drawBitmap(luska_sawed,width2*0.5625f,height2*0.04875f+odleglosc_od_gory,null);
						canvas.drawBitmap(luska_sawed,width2*0.575f,height2*0.04875f+odleglosc_od_gory,null);
					}
			}
		
	// While loading, the barrel, lufy4 and laser are drawn open at -35 only when
	// lufa_otwarta_sawed is set. Otherwise, the closed pose is drawn at the untransformed
	// positions.
	if(GunsAnimatedWeaponsActivity.procedura_ladowania_sawed==true)
		{
			if(GunsAnimatedWeaponsActivity.lufa_otwarta_sawed==true)
			{
				matrix_lufa.reset();
				matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
				matrix_lufa.preRotate(-35,wprzy_lufa*0.81924f,hprzy_lufa*0.80487f);
				canvas.drawBitmap(lufa, matrix_lufa, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_lufy4)
				{
					  matrix_lufy4.reset();
					    matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
					    matrix_lufy4.preRotate(-35,wprzy_lufy4*0.75708f,hprzy_lufy4*1.19774f);
						canvas.drawBitmap(lufy4, matrix_lufy4, null);
				}
				
				if(GunsAnimatedWeaponsActivity.sawed_laser)
				{
					matrix_laser.reset();
					matrix_laser.postTranslate(width2*0.13083f, height2*0.3725f+odleglosc_od_gory);
					matrix_laser.preRotate(-35.0f,wprzy_laser*1.0255f,hprzy_laser*0.80419f);
					canvas.drawBitmap(laser, matrix_laser, null);
					
					if(GunsAnimatedWeaponsActivity.sawed_laser_on)
					{
						matrix_laser_swiatlo.reset();
						matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
						matrix_laser_swiatlo.preRotate(-35.0f,wprzy_laser_sw*1.4562f,hprzy_laser_sw*0.96129f);
						canvas.drawBitmap(swiatlo_lasera, matrix_laser_swiatlo, null);
					}
				}
			}
		}
		else
		{
			canvas.drawBitmap(lufa, width2*0.0616666f, height2*0.34875f+odleglosc_od_gory, null);
			
			if(GunsAnimatedWeaponsActivity.sawed_lufy4)
			{
				canvas.drawBitmap(lufy4, width2*0.0625f, height2*0.25f+odleglosc_od_gory, null);
			}
			
			if(GunsAnimatedWeaponsActivity.sawed_laser)
			{
				canvas.drawBitmap(laser, width2*0.13083f, height2*0.3725f+odleglosc_od_gory, null);
				
				if(GunsAnimatedWeaponsActivity.sawed_laser_on)
				{
					canvas.drawBitmap(swiatlo_lasera, width2*0.0175f, height2*0.33125f+odleglosc_od_gory, null);
				}
			}
		}
      }
 
	}
	
	/**
	 * Needs context2 from a constructor. It sets the scaled size, loads and scales every part
	 * except the hologram, computes per-frame steps and builds the starting matrices; onDraw draws
	 * these bitmaps, so init must run before the first draw.
	 */
	static void init()
	{
		Display d = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// s_sawed is a percentage. For example, 80 on a 1080x1920 display gives width2 864,
		// height2 1536 and an offset of 384.
		float sc=(float) GunsAnimatedWeaponsActivity.s_sawed*0.01f;
       
		width2=sc*(float)d.getWidth();
		height2=sc*(float)d.getHeight();
		wi=Math.round(width2);
		he=Math.round(height2);
		paint.setAlpha(ogien_aplha);



		final float density =context2.getResources().getDisplayMetrics().density;
		  
	    	 // Picks the reference size of the source art from the screen density. For example,
	    	 // density 2.75 falls in the 2.0 to 3.0 range, giving 1000x667.
	    	 if(density>=4.0f)
				{
					szerokosc=1200;
					wysokosc=800;
				}
			else if(density>=3.0f&&density<4.0f)
				{
					szerokosc=1200;
					wysokosc=800;
				}
			else if(density>=2.0f&&density<3.0f)
				{
				 	szerokosc=1000;
					wysokosc=667;
				}
			else if(density>=1.5f&&density<2.0f)
				{
				 	szerokosc=800;
					wysokosc=533;
				}
			else if(density>=1.0f&&density<1.5f)
				{
					szerokosc=600;
					wysokosc=400;
				}
			else
			{
				szerokosc=400;
				wysokosc=267;
			}
			
			// On displays wider than 1920 px, the density buckets are replaced by density/3 times
			// 1200x800. For example, density 4.0 gives 1600x1067.
			if(d.getWidth()>1920)
			{
				float den=density/3.0f;
				
				szerokosc=Math.round(den*1200);
				wysokosc=Math.round(den*800);
			}
		
		// Stores the current size as the base that later scale_change calls divide by.
		szerokosc_layouta=width2;
		wysokosc_layouta=height2;
		odleglosc_od_gory=d.getHeight()-height2;
		// Based on ogien_aplha at the time of the call, which is 255 at rest: 255/16 gives 15.
		ogien_odejmij=(int) Math.floor(ogien_aplha/szybkosc_dzialania);
		holo_odejmij=(int) Math.floor(holo_aplha/(hologram_dlugosc*0.2f));
		    	
		// Round size is a fixed fraction of the scaled area instead of a resource-based ratio, so
		// luska_sawed is scaled straight to luska_wi x luska_he.
		luska_width=width2/8.9552f;
		luska_height=height2/5.3333f;

		luska_wi=Math.round(luska_width);
		luska_he=Math.round(luska_height);
		x=0;
		
		body=BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_sawed);
		obrazek_width=szerokosc;
		obrazek_height=wysokosc;
    	// Converts resource pixels to screen pixels. For example, width2 864 over a 1000 px
    	// reference gives 0.864, so a 500 px wide part becomes 432 px.
    	width_ratio=width2/(float)obrazek_width;
    	height_ratio=height2/(float)obrazek_height;
    	// The scaled sizes are kept as well as used, because onDraw needs them for rotation
    	// pivots.
    	wprzy_body=Math.round((float)body.getWidth()*width_ratio);
    	hprzy_body=Math.round((float)body.getHeight()*height_ratio);
    	
    	body=Bitmap.createScaledBitmap( body,wprzy_body,hprzy_body, true);
    	
		spust=BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust1_sawed);
		wprzy_spust=Math.round((float)spust.getWidth()*width_ratio);
    	hprzy_spust=Math.round((float)spust.getHeight()*height_ratio);
    	spust=Bitmap.createScaledBitmap( spust,wprzy_spust,hprzy_spust, true);
   	
    	spust2=BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust2_sawed);
		wprzy_spust2=Math.round((float)spust2.getWidth()*width_ratio);
    	hprzy_spust2=Math.round((float)spust2.getHeight()*height_ratio);
    	spust2=Bitmap.createScaledBitmap( spust2,wprzy_spust2,hprzy_spust2, true);
    	
    	zamek=BitmapFactory.decodeResource(context2.getResources(), R.drawable.zamek_sawed);
		wprzy_zamek=Math.round((float)zamek.getWidth()*width_ratio);
    	hprzy_zamek=Math.round((float)zamek.getHeight()*height_ratio);
    	zamek=Bitmap.createScaledBitmap( zamek,wprzy_zamek,hprzy_zamek, true);
    	
    	lufa=BitmapFactory.decodeResource(context2.getResources(), R.drawable.lufa_sawed);
		wprzy_lufa=Math.round((float)lufa.getWidth()*width_ratio);
    	hprzy_lufa=Math.round((float)lufa.getHeight()*height_ratio);
    	lufa=Bitmap.createScaledBitmap( lufa,wprzy_lufa,hprzy_lufa, true);
    	
    	lufy4=BitmapFactory.decodeResource(context2.getResources(), R.drawable.lufy4_sawed);
		wprzy_lufy4=Math.round((float)lufy4.getWidth()*width_ratio);
    	hprzy_lufy4=Math.round((float)lufy4.getHeight()*height_ratio);
    	lufy4=Bitmap.createScaledBitmap( lufy4,wprzy_lufy4,hprzy_lufy4, true);
    	
    	ogien=BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_sawed);
		wprzy=Math.round((float)ogien.getWidth()*width_ratio);
    	hprzy=Math.round((float)ogien.getHeight()*height_ratio);
    	ogien=Bitmap.createScaledBitmap( ogien,wprzy,hprzy, true);
    	
    	laser=BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_sawed);
		wprzy_laser=Math.round((float)laser.getWidth()*width_ratio);
    	hprzy_laser=Math.round((float)laser.getHeight()*height_ratio);
    	laser=Bitmap.createScaledBitmap( laser,wprzy_laser,hprzy_laser, true);
    	
    	swiatlo_lasera=BitmapFactory.decodeResource(context2.getResources(), R.drawable.promien_lasera_sawed);
		wprzy_laser_sw=Math.round((float)swiatlo_lasera.getWidth()*width_ratio);
    	hprzy_laser_sw=Math.round((float)swiatlo_lasera.getHeight()*height_ratio);
    	swiatlo_lasera=Bitmap.createScaledBitmap( swiatlo_lasera,wprzy_laser_sw,hprzy_laser_sw, true);
    	
    	smokes[0]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke1_sawed);
    	smokes[1]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke2_sawed);
    	smokes[2]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke3_sawed);
    	smokes[3]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke4_sawed);
    	smokes[4]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke5_sawed);
    	
		// All five smoke images are scaled to the size computed from smokes[0].
		wprzy_smoke=Math.round((float)smokes[0].getWidth()*width_ratio);
    	hprzy_smoke=Math.round((float)smokes[0].getHeight()*height_ratio);
    	smokes[0]=Bitmap.createScaledBitmap(smokes[0],wprzy_smoke,hprzy_smoke, true);
    	smokes[1]=Bitmap.createScaledBitmap(smokes[1],wprzy_smoke,hprzy_smoke, true);
    	smokes[2]=Bitmap.createScaledBitmap(smokes[2],wprzy_smoke,hprzy_smoke, true);
    	smokes[3]=Bitmap.createScaledBitmap(smokes[3],wprzy_smoke,hprzy_smoke, true);
    	smokes[4]=Bitmap.createScaledBitmap(smokes[4],wprzy_smoke,hprzy_smoke, true);
    	
    	luska_sawed=BitmapFactory.decodeResource(context2.getResources(), R.drawable.naboj_sawed);
    	luska_sawed=Bitmap.createScaledBitmap(luska_sawed,luska_wi,luska_he, true);

    	// Per-frame steps are total distances divided by frame counts. For example, height2 1536
    	// gives ladowanie_dist_y 345.6 and ladowanie_vy 17.28 over 20 frames.
    	luska_dist_y=height2*0.06f;

    	luska_vy=luska_dist_y/(float)szybkosc_dzialania;
    	
    	zamek_dist=width2*0.0625f;
    	
    	vx=zamek_dist/(float)szybkosc_dzialania;

    	ladowanie_dist_y=height2*0.225f;
    	ladowanie_vy=ladowanie_dist_y/(float)szybkosc_magazynka;
    	
    	ladowanie_dist_x=width2*0.14833f;
    	ladowanie_vx=ladowanie_dist_x/(float)szybkosc_magazynka;
    	
    	// Starting matrices hold untransformed positions; matrix_zamek gets no rotation here, so
    	// branches that draw it without rebuilding it show it upright until another branch rotates
    	// it.
    	matrix.reset();
		matrix.postTranslate(width2*0.699166f, height2*0.535f+odleglosc_od_gory);
		
		matrix2.reset();
		matrix2.postTranslate(width2*0.716666f, height2*0.53625f+odleglosc_od_gory);
		
		 matrix_zamek.reset();
		 matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
	    
	    matrix_lufa.reset();
		matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
		
		matrix_lufy4.reset();
		matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
		
		matrix_laser.reset();
		matrix_laser.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
		
		matrix_laser_swiatlo.reset();
		matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
		
		matrix_luska.reset();
	    matrix_luska.postTranslate(width2*0.615833f, height2*0.4425f+odleglosc_od_gory);
	    matrix_luska.preRotate(15,luska_wi*0.5f,luska_he*0.5f);
		
	    // The smoke matrices are rotated -35 degrees here, matching the open barrel that the smoke
	    // branch draws.
	    matrix_smoke.reset();
    	matrix_smoke.postTranslate(width2*0.625f,height2*0.2775f+odleglosc_od_gory);
    	matrix_smoke.preRotate(-35.0f,wprzy_smoke*-0.34984f,hprzy_smoke*0.86301f);
    	
    	matrix_smoke2.reset();
    	matrix_smoke2.postTranslate(width2*0.625f,height2*0.17625f+odleglosc_od_gory);
    	matrix_smoke2.preRotate(-35.0f,wprzy_smoke*-0.34984f,hprzy_smoke*1.23744f);
	    
	    matrix_luska_load.reset();
	    matrix_luska_load.postTranslate(width2*0.56416f, height2*0.2025f+odleglosc_od_gory);
	    matrix_luska_load.preRotate(-35.0f,0,luska_he*0.42465f);
	    
	    hint=BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
  		wprzy_hint=Math.round((float)hint.getWidth()*width_ratio);
    	hprzy_hint=Math.round((float)hint.getHeight()*height_ratio);
    	hint=Bitmap.createScaledBitmap(hint,wprzy_hint,hprzy_hint, true);
	    	
	    // 255/25 gives a fade of 10 per frame, matching the 25 frames set by hint_vx and hint_vy
	    // below.
	    hint_odejmij = (int) Math.floor(hint_aplha/25);
	    paint_hint.setAlpha(hint_aplha);
	    
	    hintx_dist=width2*0.25f;
	    hinty_dist=height2*0.35f;
	    
	    hint_vx=hintx_dist/25.0f;
	    hint_vy=hinty_dist/25.0f;
	}
	
	/**
	 * Changes the weapon size by 0.10 in either direction and rescales every bitmap, position,
	 * step and matrix to match. It rescales the current bitmaps by the ratio of new size to old,
	 * so szerokosc_layouta must still hold the old size until the end.
	 */
	static void scale_change(boolean wieksza)
	{
		Display d = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if(wieksza)
        {
        	scala+=0.10f;
        	// szybkosc_lusek moves by 5 against the scale direction; licznik_skali counts calls in
        	// both directions.
        	szybkosc_lusek-=5;
        	licznik_skali++;
        }
        else
        {
        	scala-=0.10f;
        	szybkosc_lusek+=5;
        	licznik_skali++;
        }
        
        // The activity receives the new factor before the sizes below are recomputed.
        GunsAnimatedWeaponsActivity.layout_scale_sawed(scala);
        
        width2=scala*(float)d.getWidth();
		height2=scala*(float)d.getHeight();
		wi=Math.round(width2);
		he=Math.round(height2);
		
		odleglosc_od_gory=d.getHeight()-height2;

    	luska_width=width2/8.9552f;
		luska_height=height2/5.3333f;

		luska_wi=Math.round(luska_width);
		luska_he=Math.round(luska_height);
		x=0;
    	
    	// The ratio is new size over the last size, not over the reference size: going from scala
    	// 1.0 to 1.1 on a 1080 px wide display gives 1188/1080 = 1.1, so a 432 px part becomes 475
    	// px.
    	width_ratio=width2/szerokosc_layouta;
    	height_ratio=height2/wysokosc_layouta;
    	
    	// The target size is read from the current bitmap before any reload, so a reloaded
    	// original is scaled straight to the new target size.
    	wprzy_body=Math.round((float)body.getWidth()*width_ratio);
    	hprzy_body=Math.round((float)body.getHeight()*height_ratio);
    	
    	// after several rescales reload the original bitmaps to avoid accumulating scaling artifacts
    	if(licznik_skali>3)
    	{	
    		body=BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_sawed);
    	}
    	body=Bitmap.createScaledBitmap( body,wprzy_body,hprzy_body, true);
    	
    	wprzy_zamek=Math.round((float)zamek.getWidth()*width_ratio);
    	hprzy_zamek=Math.round((float)zamek.getHeight()*height_ratio);
    	
    	if(licznik_skali>3)
    	{	
    		zamek=BitmapFactory.decodeResource(context2.getResources(), R.drawable.zamek_sawed);
    	}
    	zamek=Bitmap.createScaledBitmap(zamek,wprzy_zamek,hprzy_zamek, true);
    	
    	wprzy_lufa=Math.round((float)lufa.getWidth()*width_ratio);
    	hprzy_lufa=Math.round((float)lufa.getHeight()*height_ratio);
    	
    	if(licznik_skali>3)
    	{	
    		lufa=BitmapFactory.decodeResource(context2.getResources(), R.drawable.lufa_sawed);
    	}
    	lufa=Bitmap.createScaledBitmap(lufa,wprzy_lufa,hprzy_lufa, true);
    	
    	    wprzy_lufy4=Math.round((float)lufy4.getWidth()*width_ratio);
        	hprzy_lufy4=Math.round((float)lufy4.getHeight()*height_ratio);
        	
        	if(licznik_skali>3)
        	{	
        		lufy4=BitmapFactory.decodeResource(context2.getResources(), R.drawable.lufy4_sawed);
        	}
        	lufy4=Bitmap.createScaledBitmap(lufy4,wprzy_lufy4,hprzy_lufy4, true);
    	
    	wprzy=Math.round((float)ogien.getWidth()*width_ratio);
    	hprzy=Math.round((float)ogien.getHeight()*height_ratio);
    	
    	if(licznik_skali>3)
    	{	
    		ogien=BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_sawed);
    	}
    	ogien=Bitmap.createScaledBitmap(ogien,wprzy,hprzy, true);
		
    	wprzy_spust=Math.round((float)spust.getWidth()*width_ratio);
    	hprzy_spust=Math.round((float)spust.getHeight()*height_ratio);
    	
    	if(licznik_skali>3)
    	{	
    		spust=BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust1_sawed);
    	}
    	spust=Bitmap.createScaledBitmap(spust,wprzy_spust,hprzy_spust, true);
    	
    	wprzy_spust2=Math.round((float)spust2.getWidth()*width_ratio);
    	hprzy_spust2=Math.round((float)spust2.getHeight()*height_ratio);
    	
    	if(licznik_skali>3)
    	{	
    		spust2=BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust2_sawed);
    	
    	}
    	spust2=Bitmap.createScaledBitmap(spust2,wprzy_spust2,hprzy_spust2, true);
		    
    	if(licznik_skali>3)
    	{
    		luska_sawed=BitmapFactory.decodeResource(context2.getResources(), R.drawable.naboj_sawed);
    	
    	}
    	// luska_sawed is sized from luska_wi and luska_he, which come from width2 and height2
    	// directly, so it needs no ratio.
    	luska_sawed=Bitmap.createScaledBitmap(luska_sawed,luska_wi,luska_he, true);
			
			wprzy_laser=Math.round((float)laser.getWidth()*width_ratio);
			hprzy_laser=Math.round((float)laser.getHeight()*height_ratio);
	    	
	    	if(licznik_skali>3)
	    	{	
	    		laser=BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_sawed);
	    	}
	    	laser=Bitmap.createScaledBitmap(laser,wprzy_laser,hprzy_laser, true);
	    	
	    	wprzy_laser_sw=Math.round((float)swiatlo_lasera.getWidth()*width_ratio);
	    	hprzy_laser_sw=Math.round((float)swiatlo_lasera.getHeight()*height_ratio);
	    	
	    	if(licznik_skali>3)
	    	{	
	    		swiatlo_lasera=BitmapFactory.decodeResource(context2.getResources(), R.drawable.promien_lasera_sawed);
	    	}
	    	swiatlo_lasera=Bitmap.createScaledBitmap(swiatlo_lasera,wprzy_laser_sw,hprzy_laser_sw, true);
	    
	    	wprzy_smoke=Math.round((float)smokes[0].getWidth()*width_ratio);
	    	hprzy_smoke=Math.round((float)smokes[0].getHeight()*height_ratio);
	    	
	    	if(licznik_skali>3)
			{
	    		smokes[0]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke1_sawed);
	    		smokes[1]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke2_sawed);
	    		smokes[2]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke3_sawed);
	    		smokes[3]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke4_sawed);
	    		smokes[4]=BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke5_sawed);
			}
	    	
	    	smokes[0]=Bitmap.createScaledBitmap(smokes[0],wprzy_smoke,hprzy_smoke, true);
	    	smokes[1]=Bitmap.createScaledBitmap(smokes[1],wprzy_smoke,hprzy_smoke, true);
	    	smokes[2]=Bitmap.createScaledBitmap(smokes[2],wprzy_smoke,hprzy_smoke, true);
	    	smokes[3]=Bitmap.createScaledBitmap(smokes[3],wprzy_smoke,hprzy_smoke, true);
	    	smokes[4]=Bitmap.createScaledBitmap(smokes[4],wprzy_smoke,hprzy_smoke, true);
	    	
	    	// Distance-based steps are recomputed because the distances depend on width2 and
	    	// height2.
	    	luska_dist_y=height2*0.06f;
	    	luska_vy=luska_dist_y/(float)szybkosc_dzialania;
	    	
	    	zamek_dist=width2*0.0625f;
	    	vx=zamek_dist/(float)szybkosc_dzialania;

	    	ladowanie_dist_y=height2*0.225f;
	    	ladowanie_vy=ladowanie_dist_y/(float)szybkosc_magazynka;
	    	
	    	ladowanie_dist_x=width2*0.14833f;
	    	ladowanie_vx=ladowanie_dist_x/(float)szybkosc_magazynka;
	    	
	    	 // The matrices are rebuilt at the new positions. Pivots used in onDraw come from the
	    	 // wprzy and hprzy fields, so those must be updated first, as done above.
	    	 matrix.reset();
			 matrix.postTranslate(width2*0.699166f, height2*0.535f+odleglosc_od_gory);
			
			matrix2.reset();
			matrix2.postTranslate(width2*0.716666f, height2*0.53625f+odleglosc_od_gory);
				
			 matrix_zamek.reset();
			 matrix_zamek.postTranslate(width2*0.7075f, height2*0.395f+odleglosc_od_gory);
			 
		    matrix_lufa.reset();
			matrix_lufa.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
			
			matrix_lufy4.reset();
			matrix_lufy4.postTranslate(width2*0.0625f, height2*0.25f+odleglosc_od_gory);
			
			matrix_luska.reset();
		    matrix_luska.postTranslate(width2*0.615833f, height2*0.4425f+odleglosc_od_gory);
		    matrix_luska.preRotate(15,luska_wi*0.5f,luska_he*0.5f);
		    
		    matrix_smoke.reset();
	    	matrix_smoke.postTranslate(width2*0.625f,(height2*0.2775f)+odleglosc_od_gory);
	    	matrix_smoke.preRotate(-35.0f,wprzy_smoke*-0.34984f,hprzy_smoke*0.86301f);
	    	
	    	matrix_smoke2.reset();
	    	matrix_smoke2.postTranslate(width2*0.625f,(height2*0.17625f)+odleglosc_od_gory);
	    	matrix_smoke2.preRotate(-35.0f,wprzy_smoke*-0.34984f,hprzy_smoke*1.23744f);
			    
		    matrix_laser.reset();
			matrix_laser.postTranslate(width2*0.0616666f, height2*0.34875f+odleglosc_od_gory);
			
			matrix_laser_swiatlo.reset();
			matrix_laser_swiatlo.postTranslate(width2*0.0175f, height2*0.33125f+odleglosc_od_gory);
			
		    matrix_luska_load.reset();
		    matrix_luska_load.postTranslate(width2*0.56416f, height2*0.2025f+odleglosc_od_gory);
		    matrix_luska_load.preRotate(-35.0f,0,luska_he*0.42465f);
		    
		    
		    wprzy_hint=Math.round((float)hint.getWidth()*width_ratio);
	    	hprzy_hint=Math.round((float)hint.getHeight()*height_ratio);
	    	if(licznik_skali>3)
	    	{
	    		hint=BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
	    	}
	    	hint=Bitmap.createScaledBitmap(hint,wprzy_hint,hprzy_hint, true);
	    	
		    hintx_dist=width2*0.25f;
		    hinty_dist=height2*0.35f;
		    
		    hint_vx=hintx_dist/25.0f;
		    hint_vy=hinty_dist/25.0f;
		    
		    // The new size becomes the base for the next call; it must stay after every use of the
		    // old size in the ratio above.
		    szerokosc_layouta=width2;
			wysokosc_layouta=height2;
			
	    	// postInvalidate requests a redraw of the activity's view, and unlike invalidate() it
	    	// can be called from a thread other than the UI thread.
	    	GunsAnimatedWeaponsActivity.myView_sawed.postInvalidate();
	}
	
	/**
	 * Passes its argument straight to scale_change.
	 */
	static void skala(boolean wieksza)
	{
		scale_change(wieksza);
	}
	
	/**
	 * Recomputes the frame-based steps after szybkosc_dzialania or szybkosc_magazynka change. The
	 * hologram fade and hint steps do not depend on those values and are left alone.
	 */
	static void speed_change()
	{
		ogien_odejmij = (int) Math.floor(ogien_aplha/szybkosc_dzialania);
		
		luska_dist_y=height2*0.06f;
    	luska_vy=luska_dist_y/(float)szybkosc_dzialania;
    	
    	zamek_dist=width2*0.0625f;
    	vx=zamek_dist/(float)szybkosc_dzialania;

    	ladowanie_dist_y=height2*0.225f;
    	ladowanie_vy=ladowanie_dist_y/(float)szybkosc_magazynka;
    	
    	ladowanie_dist_x=width2*0.14833f;
    	ladowanie_vx=ladowanie_dist_x/(float)szybkosc_magazynka;

	}
	
	/**
	 * Recycles each loaded part bitmap and sets it to null; onDraw draws these bitmaps, so init
	 * must run again before the next draw. The hologram is freed separately by unload_hologram.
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
		
		if(spust2!=null)
		{
			spust2.recycle();
			spust2=null;
			
		}
		
		if(luska_sawed!=null)
		{
			luska_sawed.recycle();
			luska_sawed=null;
			
		}
		
		if(lufa!=null)
		{
			lufa.recycle();
			lufa=null;
			
		}
		
		if(lufy4!=null)
		{
			lufy4.recycle();
			lufy4=null;
			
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
		
		// All five smoke images are recycled together, based only on whether smokes[0] is set.
		if(smokes[0]!=null)
		{
			smokes[0].recycle();
			smokes[0]=null;
			smokes[1].recycle();
			smokes[1]=null;
			smokes[2].recycle();
			smokes[2]=null;
			smokes[3].recycle();
			smokes[3]=null;
			smokes[4].recycle();
			smokes[4]=null;
		}
		
		if(hint!=null)
		{
			hint.recycle();
			hint=null;
		}
		// Asks the runtime to collect garbage once the bitmaps are released.
		System.gc();
		Runtime.getRuntime().gc();
	}
	
	/**
	 * rodzaj 0 loads the laser hologram and rodzaj 1 the barrels hologram, both scaled to the
	 * current wi x he. Any other rodzaj leaves hologram null. The old bitmap is freed first, so only
	 * one is held at a time.
	 */
	static void prepare_hologram(int rodzaj)
	{
		if(hologram!=null)
		{
			hologram.recycle();
			hologram=null;
		}
		
		if(rodzaj==0)
		{
			hologram=BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_sawed_hologram);
			// The hologram is scaled to the whole scaled area, wi x he, to match where onDraw
			// draws it at the top offset.
			hologram=Bitmap.createScaledBitmap(hologram,wi,he, true);
		}
		else if(rodzaj==1)
		{
			hologram=BitmapFactory.decodeResource(context2.getResources(), R.drawable.lufy_sawed_hologram);
			hologram=Bitmap.createScaledBitmap(hologram,wi,he, true);
		}
	}
	
	
	
	/**
	 * Called when the hologram display ends; does nothing if no hologram is loaded.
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
