/*
 * Renders a layered bitmap animation in a custom ImageView, one frame per onDraw, driven by static
 * boolean flags and counters held on GunsAnimatedWeaponsActivity. A constructor must store the
 * Context before the static init method runs. init sizes the drawing area from the display and the
 * s_minigun percentage, decodes every drawable, scales it by a ratio against a density-chosen
 * reference size, and derives per-frame speeds and fade steps. onDraw picks a branch by the first
 * flag that is set and draws the same stack of layers with that branch's offsets, matrices and
 * alpha. It then advances the branch's counters, clears the flag when the sequence ends and calls
 * invalidate until the idle branch is reached. scale_change, speed_change, lufa_change and the
 * hologram and unload methods replace the shared static bitmaps and derived values between frames.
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
 * The frame indices, kat, obrot, mag_y and bylo belong to each instance, while positions, speeds,
 * matrices, paints and bitmaps are static and shared by every instance.
 */
public class MyView_MINIGUN extends ImageView {
	/**
	 * Static, so the Context from the most recently constructed instance is the one every static
	 * method uses for resources and the window service; init and scale_change need it set first.
	 */
	static Context context2; 
	static List <Luska> luski = new ArrayList<Luska>(); 
    Canvas canvas = new Canvas();  
    public Bitmap bgr = null;
    int w = 864;
    int h = 1536;
    /**
     * mag_y is the vertical offset of the magi and mag_dol layers in the mag_change_minigun
     * branch; it runs from 0 to mag_dist and back.
     */
    float y = 0, mag_y = 0, vy = 30; 
    static boolean luska_leci = false; 
    static boolean wystrzelany = false;
    /**
     * kat is the canvas rotation in degrees in the strzal_minigun branch, and obrot is its signed
     * per-frame step. obrot flips at each end of the x stroke, so with szybkosc_dzialania 2 the
     * drawn angle runs roughly 0, 1, 2, 1 before being reset to 0.
     */
    int kat = 0;
    int obrot = 1;
    int kat2 = 0;
    int obrot2 = 3;
    int spust_pusty_kat = 0;
    int spust_pusty_obrot = -5;
    int granatnik_lufa_kat = 0;
    int granatnik_lufa_obrot = -10;
    /**
     * paint carries the alpha for the ognie layer and paint_hologram the alpha for the hologram
     * overlay; both are shared by every instance.
     */
    static Paint paint = new Paint();
    static Paint paint_hologram = new Paint();
    /**
     * matrix places spust by translation, plus a -15 degree turn while held. matrix_blokada places
     * blokada and is rotated 32 degrees exactly when block_minigun is false, in init, scale_change
     * and onDraw alike.
     */
    static Matrix matrix = new Matrix();
    static Matrix matrix_blokada = new Matrix();
    /**
     * While true, the strzal branch stops rebuilding matrix, so spust keeps its rotated transform.
     * It is set when x reaches zamek_dist with count left and cleared when x returns to 0 or the
     * counter runs out.
     */
    static boolean spust_minigun_stop = false;
    /**
     * Frame indices: lufa_step indexes lufy (0-4), ogien_step indexes ognie (0-2) and mag_step
     * indexes magi (0-7). Each is wrapped or assigned explicitly where it changes, keeping it
     * inside its array.
     */
    int lufa_step = 0;
    int ogien_step = 0;
    int mag_step = 0;
    /**
     * bylo lets the spust_pusc branch reset matrix only on its first frame; the strzal branch
     * clears it on every frame, and the spust_pusc branch clears it when its sequence ends.
     */
    boolean bylo = false;
    /**
     * szybkosc_dzialania is the number of frames per half stroke. It divides zamek_dist to give vx
     * and sets the spin-down delay, so it must not be zero; with 2, vx is half of zamek_dist.
     */
    static int szybkosc_dzialania = 2;
    static int szybkosc_strzalu = 3;
    /**
     * szybkosc_magazynka is added to 50 to give the frame count of each half of the mag_change
     * movement; scale_change moves it by 10 per call.
     */
    static int szybkosc_magazynka = 0;
    static int szybkosc_stab = 12;
    static int szybkosc_lusek = 0;
    static float wyjazd_magazynka = 0;
    /**
     * licznik_skali counts scale_change calls in either direction; once it is above 3, each
     * rescale decodes the bitmaps again from resources instead of resampling the previous result.
     */
    static int licznik_skali = 0;
    /**
     * Frames the hologram overlay has been shown; it goes back to 0 when it reaches
     * hologram_dlugosc.
     */
    static int licz_hologram = 0;
    /**
     * Added to every y coordinate so the drawing sits at the bottom of the display: display height
     * minus height2, e.g. 1920 - 1536 = 384.
     */
    static float odleglosc_od_gory = 0;
    /**
     * Factor applied by scale_change to the display size; it starts at 1.0 and moves by 0.1 per
     * call.
     */
    static float scala = 1.0f;
    static Blokada_AK blokadka_ak;
    static Luska luska;
    static Magazynek_AK mag;

    
    
	/**
	 * width2 and height2 are the drawing area in pixels that every fractional position is
	 * multiplied by; width_ratio and height_ratio scale the decoded bitmaps to it.
	 */
	static float width2 = 0, width_ratio = 0;
	static float height2 = 0, height_ratio = 0;
	static float luska_width = 0, luska_height = 0;
    public static Bitmap body, zamek, ogien, wylot, hologram, spust, mag_dol, blokada, lufa1, lufa2, lufa3, lufa4, 
    					 lufa5, mag1, mag2, mag3, mag4, mag5, mag6, mag7, mag8, hint, ogien2, ogien3;
    /**
     * Frame sets: five lufy frames cycled by lufa_step and three ognie frames cycled by
     * ogien_step. Of the eight magi frames, 0-4 cycle while the counter is above 2, frames 5 and 6
     * mark counts 2 and 1, and frame 7 is set when the counter is empty.
     */
    public static Bitmap [] lufy = new Bitmap [5];
    public static Bitmap [] ognie = new Bitmap [3];
    public static Bitmap [] magi = new Bitmap [8];
    public Bitmap magazynek; 
    /**
     * wi and he are width2 and height2 rounded to int; prepare_hologram scales the hologram to
     * this size.
     */
    static int wi = 0, luska_wi = 0;
	static int he = 0, luska_he = 0;
	/**
	 * x is the horizontal offset of zamek in the strzal and przeladowuje branches, kept between 0
	 * and zamek_dist.
	 */
	static float x=0;
	static float stab_x=0;
    /**
     * Signed per-frame step of mag_y, equal to mag_dist / (szybkosc_magazynka + 50), e.g. 921.6 /
     * 50 = 18.432 when height2 is 1536.
     */
    static float mag_vy=0;
    /**
     * Total frames of the hologram overlay; during the last 20%, i.e. after frame 224, it fades
     * out.
     */
    static int hologram_dlugosc = 280;
    static int granatnik_wybuch_licz = 75;
    static int granatnik_licz = 0;
    /**
     * Signed per-frame step of x, flipped at each end of the stroke.
     */
    static float vx=0;
    static float stab_vx=0;
    static float stab_vx2=0;
	/**
	 * Current alpha values (0-255) of the ognie layer, the hologram and the hints; the matching
	 * *_odejmij fields hold the amount each one loses per frame.
	 */
	static int ogien_aplha=255;
	static int holo_aplha=255;
	static int ogien_granatnik_alpha=255;
	static int ogien_granatnik_alpha2=255;
	
	static int ogien_odejmij=0;
	static int holo_odejmij=0;
	static int ogien_granatnik_odejmij=0;
	static int ogien_granatnik_odejmij2=0;

    /**
     * The wprzy_* and hprzy_* fields hold the scaled pixel width and height of each bitmap after
     * the latest init or scale_change; the spust and blokada pivots are fractions of them.
     */
    static int wprzy=0;
    static int wprzy_body=0;
    static int wprzy_mag=0;
	static int wprzy_mag_dol=0;
	static int wprzy_blokada=0;
	static int wprzy_bagnet=0;
	static int wprzy_blokada_magazynka=0;
	static int wprzy_swiatlo_blokada=0;
    static int wprzy_spust=0;
    static int wprzy_kurek=0;
    static int wprzy_laser=0;
    static int wprzy_laser_sw=0;
    static int wprzy_latarka=0;
    static int wprzy_latarka_sw=0;
    static int wprzy_laser_ps=0;
    static int wprzy_zamek=0;
    static int wprzy_zamek_tlo=0;
    static int wprzy_wylot_tlo=0;
    static int wprzy_wylot=0;
    static int wprzy_granatnik_body=0;
    static int wprzy_granatnik_lufa=0;
    static int wprzy_granatnik_spust=0;
    static int wprzy_granatnik_ogien=0;
    static int wprzy_granatnik_naboj=0;
    static int wprzy_granatnik_wybuch=0;
    static int wprzy_hint=0;
	static int hprzy=0;
    static int hprzy_body=0;
    static int hprzy_mag=0;
	static int hprzy_mag_dol=0;
	static int hprzy_blokada=0;
	static int hprzy_bagnet=0;
	static int hprzy_blokada_magazynka=0;
	static int hprzy_swiatlo_blokada=0;
	static int hprzy_spust=0;
	static int hprzy_kurek=0;
	static int hprzy_laser=0;
	static int hprzy_laser_sw=0;
	static int hprzy_latarka=0;
	static int hprzy_latarka_sw=0;
	static int hprzy_laser_ps=0;
	static int hprzy_zamek=0;
	static int hprzy_zamek_tlo=0;
	static int hprzy_wylot_tlo=0;
    static int hprzy_wylot=0;
    static int hprzy_hologram=0;
    static int hprzy_granatnik_body=0;
    static int hprzy_granatnik_lufa=0;
    static int hprzy_granatnik_spust=0;
    static int hprzy_granatnik_ogien=0;
    static int hprzy_granatnik_naboj=0;
    static int hprzy_granatnik_wybuch=0;
    static int hprzy_hint=0;
    static int wprzy_obrazek=0, hprzy_obrazek=0;
    static int wprzy_lufy=0, hprzy_lufy=0;
    /**
     * szerokosc and wysokosc are the reference size init picks from screen density; width2 divided
     * by it gives the first width_ratio.
     */
    static int obrazek_width=0, obrazek_width2=0, szerokosc=0;
    static int obrazek_height=0, obrazek_height2=0, wysokosc=0;
    
    /**
     * The drawing size at the last rescale. scale_change divides the new width2 and height2 by
     * these to get ratios relative to the bitmaps' current size, then stores the new size.
     */
    static float szerokosc_layouta=0.0f, wysokosc_layouta=0.0f;
	static float szerokosc_layouta2=0.0f, wysokosc_layouta2=0.0f;
	
	/**
	 * Horizontal offset of zamek in every branch other than strzal and przeladowuje: zamek_dist
	 * when the counter is empty, otherwise 0.
	 */
	static float pozycja_zamka = 0;
	/**
	 * zamek_dist is the stroke length of zamek, 1/60 of width2 (about 14.4 px for 864). mag_dist
	 * is how far the magazine layers travel, 60% of height2.
	 */
	static float zamek_dist = 0;
	static float mag_dist = 0;
	static float stab_dist = 0;
	

	static float spust_granatnik_dist=0;
	static float spust_granatnik_vx=0;
	static float spust_granatnik_x=0;
	
	
	static float granat_dist=0, granat_vy=0, granat_y=0, granat_dist2=0;
	static float granat_vx=0, granat_x=0;
	

	
	static int hologram_wys=0;

    static int granat_wybuch_faza=0;

        
    static int szybkosc_spust_granatnik=0;
	static int szybkosc_sztrzal_granatnik=0;
	
	/**
	 * obroty counts completed strokes, and after more than 8 rozkrecony_minigun is set. obroty_tyl
	 * counts the lufa_step advances still to show while spinning down, starting at 8.
	 */
	static int obroty = 0;
	static int obroty_tyl = 8;
	
	/**
	 * Spin-down timing: opoznienie holds the frames left until the next lufa_step advance, and
	 * opoznienie_all the current gap, which grows by one after each advance. Both start at
	 * szybkosc_dzialania*2.
	 */
	static int opoznienie = 4;
	static int opoznienie_all = 4;
    
	
	static Paint paint_hint = new Paint();

	
	/**
	 * Counts down the 20 frames of the hint_blokada fade.
	 */
	static int hint_licz = 20;
	static int hint_aplha=255;
	static int hint_odejmij=0;
	/**
	 * Slide distances and per-frame steps of the moving hints: 10% of width2 and 25% of height2,
	 * each covered in 20 frames.
	 */
	static float hintx_dist=0, hinty_dist=0;
	static float hint_vx=0, hint_vy=0;
	static float hint_x=0, hint_y=0;
	
	
	
    /**
     * Every constructor stores the Context in the static context2; the static methods read it, so
     * an instance must exist before init runs.
     */
    public MyView_MINIGUN(Context context) {
		super(context);
		context2 = context;
	}
	
    public MyView_MINIGUN(Context context, AttributeSet attrs, int defStyle) {
       // Call the super constructor, which is the ImageView constructor
       super(context, attrs, defStyle);
       context2 = context;
    }
    
    
    public MyView_MINIGUN(Context context, AttributeSet attrs) {
       // Call the super constructor, which is the ImageView constructor
       super(context, attrs);
       context2 = context;
    } 
    
    
    /**
     * The first flag set on GunsAnimatedWeaponsActivity, tested in the order below, selects the
     * branch. Every branch but the last ends with invalidate so the next frame follows; the last
     * draws the idle pose and stops. Layers are drawn back to front in the same order in each
     * branch, so later bitmaps cover earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas); 

        if (GunsAnimatedWeaponsActivity.strzal_minigun) {           
            // The rotation by kat about the centre of the drawing area applies to everything drawn
            // up to restore.
            canvas.save();
            canvas.rotate(kat, width2/2, height2/2); 
            // Clearing bylo here makes the next spust_pusc sequence reset matrix on its first
            // frame.
            bylo = false; 
            // zamek follows x and kat grows only once rozkrecony is set, so the first nine strokes
            // draw zamek in place and unrotated.
            if (GunsAnimatedWeaponsActivity.rozkrecony_minigun) {
            	kat = kat+obrot;
            	canvas.drawBitmap(zamek, (width2*0.645833f) + x, (height2*0.265f)+odleglosc_od_gory, null);
            } else {
            	canvas.drawBitmap(zamek, (width2*0.645833f), (height2*0.265f)+odleglosc_od_gory, null);
            }
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            // Drawn through matrix, so whatever transform an earlier frame left there is used,
            // rotated while held.
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            if (GunsAnimatedWeaponsActivity.rozkrecony_minigun) {
            	// While spinning, the magi frame cycles 0-4 while more than 2 remain and is pinned
            	// to 5 or 6 for the last two; at 0 it is left unchanged.
            	if (GunsAnimatedWeaponsActivity.minigun_ammo > 2) {
            		mag_step++;
            		if (mag_step > 4) {mag_step=0;}
            	} else if (GunsAnimatedWeaponsActivity.minigun_ammo == 2) {
            		mag_step = 5;
            	} else if (GunsAnimatedWeaponsActivity.minigun_ammo == 1) {
            		mag_step = 6;
            	}
            	
            	// ognie[ogien_step] is drawn with paint, whose alpha falls on each frame of the
            	// stroke.
            	canvas.drawBitmap(ognie[ogien_step], 0, (height2*0.22625f)+odleglosc_od_gory, paint);
            	canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null); 
            } else {
            	canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null); 
            }
            
            // mag_dol sits directly under the magi frame, offset by the height of magi[0].
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 
            
            // Rebuilt on each frame until spust_minigun_stop is set. preRotate makes the -15
            // degree turn pivot at a point inside the spust bitmap, a fraction of its scaled size,
            // before the translation is applied.
            if (!spust_minigun_stop) {
            	matrix.reset();
            	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));

            	matrix.preRotate(-15f, (wprzy_spust*0.381578f), (hprzy_spust*0.230769f));
            }
            
            x = x+vx;
            // Fade example with szybkosc_dzialania 2: ogien_odejmij is 63, so alpha goes 192, 129,
            // 66; the next value, 3, is below the step and is forced to 0.
            ogien_aplha = ogien_aplha - ogien_odejmij;
            if (ogien_aplha < ogien_odejmij) {ogien_aplha = 0;}
            paint.setAlpha(ogien_aplha);
            // Far end of the stroke. With count left, only the directions flip and matrix is
            // frozen in its rotated state. With the counter at 0 the stroke ends here instead:
            // zamek is parked at zamek_dist, magi shows frame 7, and control passes to the
            // spust_pusc branch.
            if (x >= zamek_dist) {
                if (GunsAnimatedWeaponsActivity.minigun_ammo > 0) {
                    spust_minigun_stop = true;
                    obrot = obrot*-1;
                	vx = vx*-1;
                } else {
                	ogien_aplha = 255;
                	x = 0; 
                	kat = 0;
                	paint.setAlpha(255); 
                	wystrzelany = true;
                	GunsAnimatedWeaponsActivity.strzal_minigun = false;
                	GunsAnimatedWeaponsActivity.przeladowany_minigun = false;
                	mag_step=7;
                	pozycja_zamka = zamek_dist;
                	spust_minigun_stop = false;
                	GunsAnimatedWeaponsActivity.spust_pusc_minigun = true;
                	this.invalidate();
                }

            } else if (x <= 0) {
            	 // Back at the start, one stroke is complete: directions flip back, x, kat and
            	 // alpha reset, frames advance, and strzal_minigun is cleared. Each setting of the
            	 // flag therefore produces one out-and-back stroke; with width2 864 and
            	 // szybkosc_dzialania 2, zamek_dist is about 14.4 and vx about 7.2, so a stroke
            	 // takes about four frames.
            	 vx = vx*-1;
                 obrot = obrot*-1;
                 x = 0; 
            	 kat = 0;
                 ogien_aplha = 255;
                 paint.setAlpha(255);
                 // On the ninth stroke obroty reaches 9, after which rozkrecony_minigun is set and
                 // the spinning visuals start.
                 obroty++;
                 if (obroty > 8) {
                     GunsAnimatedWeaponsActivity.rozkrecony_minigun = true;
                 }
                 lufa_step++;
                 if (lufa_step > 4) {
                	 lufa_step = 0; 
                 } 
                 ogien_step++;
                 if (ogien_step > 2) {
           		  	ogien_step = 0;
                 } 
                 
                 GunsAnimatedWeaponsActivity.strzal_blok_minigun = false;
                 GunsAnimatedWeaponsActivity.strzal_minigun = false;
        		 spust_minigun_stop = false;
            }
            
            // Restores the unrotated canvas before the next frame is requested.
            canvas.restore();
            
            this.invalidate(); 
        } else if (GunsAnimatedWeaponsActivity.mag_change_minigun) {
            // Moves magi and mag_dol down by mag_y to mag_dist and back; at the bottom the frame
            // switches to magi[0].
            canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
            // mag_y shifts both magazine layers by the same amount so they move together.
            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+mag_y+odleglosc_od_gory, null);   
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+mag_y+odleglosc_od_gory, null); 
            
            mag_y = mag_y+mag_vy;
            if (mag_y >= mag_dist) {
                 mag_vy = mag_vy*-1;
                 mag_step = 0;
            } else if (mag_y <= 0) {
                 // Back at the top: the counter is refilled to minigun_max_ammo, the flags and the
                 // zamek position are reset, the mag_in sound plays, and counter slot 6 is updated
                 // before the interstitial calls.
                 mag_vy = mag_vy*-1;
                 pozycja_zamka = 0;
                 GunsAnimatedWeaponsActivity.strzal_blok_minigun = false;
                 GunsAnimatedWeaponsActivity.minigun_ammo = GunsAnimatedWeaponsActivity.minigun_max_ammo;
                 GunsAnimatedWeaponsActivity.mag_wlozony_minigun = true;
                 GunsAnimatedWeaponsActivity.przeladowany_minigun = false;
                 GunsAnimatedWeaponsActivity.mag_change_minigun = false;
                 mag_y = 0;
                 GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.mag_in, 1, 1, 0, 0, 1);
                 
                 GunsAnimatedWeaponsActivity.alfy[6] = 0.0f;
                 GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_minigun, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_minigun, GunsAnimatedWeaponsActivity.minigun_ammo, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_minigun, GunsAnimatedWeaponsActivity.minigun_max_ammo, 6);
                 GunsAnimatedWeaponsActivity.showInterstitial_reload();
                 GunsAnimatedWeaponsActivity.licznik_inter_reload++;
     	         GunsAnimatedWeaponsActivity.requestNewInterstitial();
            }
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.spust_pusc_minigun) {
        	// matrix is reset only on the first frame of this sequence, which puts spust back
        	// unrotated once.
        	if (!bylo) {
            	matrix.reset();
            	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));
            }
            bylo = true;
            canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 
            // Spin-down: lufa_step advances after opoznienie frames, and each gap is one frame
            // longer than the one before. Starting from 4 the gaps are 4, 5, ..., 11, so the eight
            // advances take 60 frames before rozkrecony_minigun is cleared.
            if (GunsAnimatedWeaponsActivity.rozkrecony_minigun) {
            	opoznienie--;
            	if (opoznienie <= 0) {
            		obroty_tyl--;
            		lufa_step++;
            		opoznienie_all++;
            		opoznienie = opoznienie_all;
            	}
            	if (lufa_step > 4) {
                	 lufa_step = 0; 
                } 
            	if (obroty_tyl < 1) {
            		GunsAnimatedWeaponsActivity.rozkrecony_minigun = false;
            	}
            } else {
            	// Once spinning has stopped, the timing counters and bylo return to their start
            	// values and the flag is cleared, so this is the sequence's last frame.
            	opoznienie = szybkosc_dzialania*2;
        		opoznienie_all = szybkosc_dzialania*2;
            	obroty = 0;
            	obroty_tyl = 8;
                bylo = false;
            	GunsAnimatedWeaponsActivity.spust_pusc_minigun = false;
            } 
            
            invalidate ();
        } else if (GunsAnimatedWeaponsActivity.spust_pusty_minigun) {
            
        	// Shows spust turned -15 degrees for one frame only; the flag is cleared at once, and
        	// invalidate lets whichever branch runs next redraw spust.
        	matrix.reset(); 
          	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));
          	
            matrix.preRotate(-15f, (wprzy_spust*0.381578f), (hprzy_spust*0.230769f));
            
        	canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 

            GunsAnimatedWeaponsActivity.spust_pusty_minigun = false; 
            
            invalidate ();
        } else if (GunsAnimatedWeaponsActivity.przeladowuje_minigun) {
            // zamek follows x here, not pozycja_zamka.
            canvas.drawBitmap(zamek, (width2*0.645833f) + x, (height2*0.265f)+odleglosc_od_gory, null);
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 

            // Moves at half of vx per frame, so the stroke takes twice as many frames as in the
            // strzal branch; back at 0, przeladowany_minigun is set and the sequence ends.
            x = x+(vx/2);
            if (x >= zamek_dist) { 
                vx = vx*-1;
                x = zamek_dist;  
            } else if (x <= 0) {  
                vx = vx*-1;
                x = 0;
                pozycja_zamka = 0;
                GunsAnimatedWeaponsActivity.strzal_blok_minigun = false;
                GunsAnimatedWeaponsActivity.przeladowuje_minigun = false;
                GunsAnimatedWeaponsActivity.przeladowany_minigun = true;
            } 
            
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.odblokuj_minigun) {
        	// Toggles block_minigun in one frame. If it was set, blokada gets the 32 degree turn
        	// about a pivot inside its bitmap and the flag is cleared; otherwise blokada is put
        	// back unrotated and the flag is set.
        	if (GunsAnimatedWeaponsActivity.block_minigun) {
        		matrix_blokada.reset();
        		matrix_blokada.postTranslate((width2*0.8525f), ((height2*0.22375f)+odleglosc_od_gory));
        		matrix_blokada.preRotate(32f, (wprzy_blokada*0.4266666f), (hprzy_blokada*0.864197f));
        	
                canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
                canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
                canvas.drawBitmap(spust, matrix, null); 
                canvas.drawBitmap(blokada, matrix_blokada, null); 
                canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
                canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
                
                canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
                canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 

                GunsAnimatedWeaponsActivity.block_minigun = false;
                GunsAnimatedWeaponsActivity.odblokuj_minigun = false;
                invalidate();
        	} else {
        		matrix_blokada.reset();
        		matrix_blokada.postTranslate((width2*0.8525f), ((height2*0.22375f)+odleglosc_od_gory));
        		
   	            canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
   	            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
   	            canvas.drawBitmap(spust, matrix, null); 
   	            canvas.drawBitmap(blokada, matrix_blokada, null); 
	            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
	            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
	            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
	            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 

                GunsAnimatedWeaponsActivity.block_minigun = true;
                GunsAnimatedWeaponsActivity.odblokuj_minigun = false;
                invalidate();
        	}
        } else if (GunsAnimatedWeaponsActivity.hologram_minigun) {
        	
	        canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
	        canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
	        canvas.drawBitmap(spust, matrix, null); 
	        canvas.drawBitmap(blokada, matrix_blokada, null); 
	        canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
	        canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
        
	        canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
	        canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 
			// The hologram covers the whole drawing area on top of the other layers;
			// prepare_hologram(0) must have loaded it beforehand.
			canvas.drawBitmap(hologram, 0, 0+odleglosc_od_gory, paint_hologram);
			
			// With hologram_dlugosc 280 the fade runs over frames 225-279 and holo_odejmij is 4,
			// so alpha ends near 35 before the overlay is released.
			licz_hologram++;
			if (licz_hologram < hologram_dlugosc) {
				// fade out during the last 20% of the hologram display
				if (licz_hologram > hologram_dlugosc-(hologram_dlugosc*0.2f)) {
					holo_aplha = holo_aplha - holo_odejmij;
					paint_hologram.setAlpha(holo_aplha);
				}
			} else {
				// After the last frame the counter and alpha reset and the bitmap is recycled, so
				// it must be prepared again before it is shown again.
				GunsAnimatedWeaponsActivity.hologram_minigun = false;
				licz_hologram = 0;
				holo_aplha = 255;
				paint_hologram.setAlpha(255);
				unload_hologram();
			}
			
		    invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_blokada_minigun) {
        	// The hint bitmap fades in place over 20 frames, losing hint_odejmij (12) per frame,
        	// so the last frame is drawn at alpha 27 before everything resets.
        	matrix.reset(); 
           	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));

           	canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 
			canvas.drawBitmap(hint, (width2*0.8616f), (height2*0.23375f)+odleglosc_od_gory, paint_hint);
			hint_aplha = hint_aplha - hint_odejmij;
			paint_hint.setAlpha(hint_aplha);
			hint_licz--;
			if (hint_licz == 0) {
				GunsAnimatedWeaponsActivity.hint_blokada_minigun = false;
				hint_aplha = 255;
				paint_hint.setAlpha(255);
				hint_licz = 20;
			}
			invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_reload_minigun) {
        	matrix.reset(); 
           	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));

           	canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 
            
			// The hint slides right by hint_vx per frame while fading by 12 alpha per frame; it
			// ends once hint_x reaches 10% of width2, about 20 frames.
			canvas.drawBitmap(hint, (width2*0.5925f)+hint_x, (height2*0.2475f)+odleglosc_od_gory, paint_hint);
			
			hint_x = hint_x+hint_vx;
			
			hint_aplha = hint_aplha - hint_odejmij;
			paint_hint.setAlpha(hint_aplha);
			if (hint_x >= hintx_dist) {
				GunsAnimatedWeaponsActivity.hint_reload_minigun = false;
				hint_aplha = 255;
				paint_hint.setAlpha(255);
				hint_licz = 20;
				hint_x = 0;
			}
			invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_mag_minigun) {
        	matrix.reset(); 
           	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));

           	canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 
            
			// Works like the previous hint, but slides down by hint_vy until hint_y reaches 25% of
			// height2.
			canvas.drawBitmap(hint, (width2*0.7025f), (height2*0.6225f)+hint_y+odleglosc_od_gory, paint_hint);
			
			hint_y = hint_y+hint_vy;
			
			hint_aplha = hint_aplha - hint_odejmij;
			paint_hint.setAlpha(hint_aplha);
			if (hint_y >= hinty_dist) {
				GunsAnimatedWeaponsActivity.hint_mag_minigun = false;
				hint_aplha = 255;
				paint_hint.setAlpha(255);
				hint_licz = 20;
				hint_y = 0;
			}
			invalidate();
        } else {
        	// Idle: spust is put back unrotated and no further frame is requested, so drawing
        	// stops until a flag is set and the view is invalidated again.
        	matrix.reset(); 
           	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));

           	canvas.drawBitmap(zamek, (width2*0.645833f) + pozycja_zamka, (height2*0.265f)+odleglosc_od_gory, null);
            canvas.drawBitmap(lufy[lufa_step], (width2*0.100833f), (height2*0.29375f)+odleglosc_od_gory, null); 
            canvas.drawBitmap(spust, matrix, null); 
            canvas.drawBitmap(blokada, matrix_blokada, null); 
            canvas.drawBitmap(body, (width2*0.51416f), (height2*0.0775f)+odleglosc_od_gory, null);  
            canvas.drawBitmap(wylot, (width2*0.6975f), (height2*0.38f)+odleglosc_od_gory, null); 
            
            canvas.drawBitmap(magi[mag_step], (width2*0.675f), (height2*0.455f)+odleglosc_od_gory, null);   
            canvas.drawBitmap(mag_dol, width2*0.675f, (height2*0.455f)+magi[0].getHeight()+odleglosc_od_gory, null); 
        }
    }


    /**
     * Sizes the drawing area, loads and scales every bitmap, and sets the derived speeds and
     * positions. It needs context2 from a constructor and must run before onDraw draws anything.
     */
    static void init() {
    	Display display = ((WindowManager)context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
    	// Example: a 1080 x 1920 display with s_minigun 80 gives width2 864 and height2 1536.
    	width2 = (float)display.getWidth()*((float)GunsAnimatedWeaponsActivity.s_minigun*0.01f);
    	height2 = (float)display.getHeight()*((float)GunsAnimatedWeaponsActivity.s_minigun*0.01f);
    	wi = Math.round(width2);
    	he = Math.round(height2);
    	paint.setAlpha(ogien_aplha);
    	paint_hologram.setAlpha(holo_aplha); 
    	float screenDensity = context2.getResources().getDisplayMetrics().density;
    	// Reference size by density; bitmaps are scaled by width2 over this width. For example,
    	// density 3.0 picks 1200 x 800, and width2 864 then gives width_ratio 0.72, so a 500 px
    	// wide bitmap becomes 360.
    	if (screenDensity >= 4.0f) {
    		szerokosc = 1200; 
    		wysokosc = 800;
    	} else if (screenDensity >= 3.0f && screenDensity < 4.0f) {
    		szerokosc = 1200; 
    		wysokosc = 800;
    	} else if (screenDensity >= 2.0f && screenDensity < 3.0f) {
    		szerokosc = 1000; 
    		wysokosc = 667;
    	} else if (screenDensity >= 1.5f && screenDensity < 2.0f) {
    		szerokosc = 800; 
    		wysokosc = 533;
    	} else if (screenDensity >= 1.0f && screenDensity < 1.5f) {
    		szerokosc = 600; 
    		wysokosc = 400;
    	} else {
    		szerokosc = 400; 
    		wysokosc = 267;
    	}  
        // Displays wider than 1920 px scale the 1200 x 800 reference by density/3, e.g. density
        // 3.5 gives 1400 x 933.
        if (display.getWidth() > 1920) {
        	szerokosc = Math.round(1200*(screenDensity/3.0f)); 
    		wysokosc = Math.round(800*(screenDensity/3.0f));
    	}
        // Remembered so scale_change can compute its ratios against the size the bitmaps were last
        // scaled to.
        szerokosc_layouta = width2;
        wysokosc_layouta = height2;
        szerokosc_layouta2 = width2;
        wysokosc_layouta2 = height2;
 
     	odleglosc_od_gory = display.getHeight() - height2;
    	// Fade steps come from the current alpha values: 255/(2*2) = 63 per frame for ognie with
    	// szybkosc_dzialania 2, and 255/56 floored to 4 for the hologram.
    	ogien_odejmij = (int)Math.floor((float)(ogien_aplha/(szybkosc_dzialania*2)));
    	holo_odejmij = (int)Math.floor(holo_aplha/(hologram_dlugosc*0.2f));
    	luska_width = width2/20f;
    	luska_height = height2/40f;
    	luska_wi = Math.round(luska_width);
    	luska_he = Math.round(luska_height);
    	x=0;
    	
    	body = BitmapFactory.decodeResource(context2.getResources(),R.drawable.body_minigun);
    	obrazek_width = szerokosc;
    	obrazek_height = wysokosc;
		obrazek_width2 = szerokosc;
		obrazek_height2 = wysokosc;
		width_ratio = width2/(float)szerokosc;
		height_ratio = height2/(float)wysokosc;
		// Each bitmap is decoded at its resource size and then replaced by a copy scaled by the
		// two ratios; the width/height pair is kept for pivots and later rescales.
		wprzy_body = Math.round(body.getWidth()*width_ratio);
		hprzy_body = Math.round(body.getHeight()*height_ratio);
		wprzy_obrazek = wprzy_body;
		hprzy_obrazek = hprzy_body;
		body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);  
		
		spust = BitmapFactory.decodeResource(context2.getResources(),R.drawable.spust_minigun);
		wprzy_spust = Math.round(spust.getWidth()*width_ratio);
		hprzy_spust = Math.round(spust.getHeight()*height_ratio);
		spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true); 
		
		zamek = BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_minigun);
		wprzy_zamek = Math.round(zamek.getWidth()*width_ratio);
		hprzy_zamek = Math.round(zamek.getHeight()*height_ratio);
		zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true); 
 
		blokada = BitmapFactory.decodeResource(context2.getResources(),R.drawable.blokada_minigun);
		wprzy_blokada = Math.round(blokada.getWidth()*width_ratio);
		hprzy_blokada = Math.round(blokada.getHeight()*height_ratio);
	    blokada = Bitmap.createScaledBitmap(blokada, wprzy_blokada, hprzy_blokada, true); 
		
	    wylot = BitmapFactory.decodeResource(context2.getResources(),R.drawable.pokrywa_minigun);
		wprzy_wylot = Math.round(wylot.getWidth()*width_ratio);
		hprzy_wylot = Math.round(wylot.getHeight()*height_ratio);
		wylot = Bitmap.createScaledBitmap(wylot, wprzy_wylot, hprzy_wylot, true);
		 
		ognie[0] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_minigun);
		ognie[1] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_minigun2);
		ognie[2] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_minigun3);
		// Every frame of a set is scaled to the size of frame 0, so the frames line up when
		// swapped.
		wprzy = Math.round(ognie[0].getWidth()*width_ratio);
		hprzy = Math.round(ognie[0].getHeight()*height_ratio);
		ognie[0] = Bitmap.createScaledBitmap(ognie[0], wprzy, hprzy, true);
		ognie[1] = Bitmap.createScaledBitmap(ognie[1], wprzy, hprzy, true);
		ognie[2] = Bitmap.createScaledBitmap(ognie[2], wprzy, hprzy, true);
		
		lufy[0] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa1_minigun);
		lufy[1] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa2_minigun);
		lufy[2] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa3_minigun);
		lufy[3] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa4_minigun);
		lufy[4] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa5_minigun);
		wprzy_lufy = Math.round(lufy[0].getWidth()*width_ratio);
		hprzy_lufy = Math.round(lufy[0].getHeight()*height_ratio);
		lufy[0] = Bitmap.createScaledBitmap(lufy[0], wprzy_lufy, hprzy_lufy, true);
		lufy[1] = Bitmap.createScaledBitmap(lufy[1], wprzy_lufy, hprzy_lufy, true);
		lufy[2] = Bitmap.createScaledBitmap(lufy[2], wprzy_lufy, hprzy_lufy, true);
		lufy[3] = Bitmap.createScaledBitmap(lufy[3], wprzy_lufy, hprzy_lufy, true);
		lufy[4] = Bitmap.createScaledBitmap(lufy[4], wprzy_lufy, hprzy_lufy, true); 
		
        magi[0] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun1); 
        magi[1] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun2); 
        magi[2] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun3); 
        magi[3] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun4); 
        magi[4] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun5); 
        magi[5] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun6); 
        magi[6] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun7); 
        magi[7] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun8); 
		wprzy_mag = Math.round(magi[0].getWidth()*width_ratio);
		hprzy_mag = Math.round(magi[0].getHeight()*height_ratio);
        magi[0] = Bitmap.createScaledBitmap(magi[0], wprzy_mag, hprzy_mag, true);
        for (int m=1; m<8; m++) {
        	magi[m] = Bitmap.createScaledBitmap(magi[m], wprzy_mag, hprzy_mag, true);
        }
        mag_dol = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun_dol);
        wprzy_mag_dol = Math.round(mag_dol.getWidth()*width_ratio);
		hprzy_mag_dol = Math.round(mag_dol.getHeight()*height_ratio);
        mag_dol = Bitmap.createScaledBitmap(mag_dol, wprzy_mag_dol, hprzy_mag_dol, true);

      // Stroke length and speeds follow from the new size; with szybkosc_magazynka 0, mag_vy moves
      // 1/50 of mag_dist per frame.
      zamek_dist = width2*0.016666f;
     vx = zamek_dist/(float)szybkosc_dzialania;
    mag_dist = height2*0.6f;
    mag_vy = mag_dist/(float)(szybkosc_magazynka+50);
    matrix.reset();
	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));
	
	// blokada starts rotated 32 degrees only when block_minigun is false, matching the odblokuj
	// branch in onDraw.
	if (GunsAnimatedWeaponsActivity.block_minigun) { 
    	matrix_blokada.reset();
		matrix_blokada.postTranslate((width2*0.8525f), ((height2*0.22375f)+odleglosc_od_gory));
	} else {
		matrix_blokada.reset();
		matrix_blokada.postTranslate((width2*0.8525f), ((height2*0.22375f)+odleglosc_od_gory));
		matrix_blokada.preRotate(32f, (wprzy_blokada*0.4266666f), (hprzy_blokada*0.864197f));
	}
	
	hint = BitmapFactory.decodeResource(context2.getResources(),R.drawable.hint);
	wprzy_hint = Math.round(hint.getWidth()*width_ratio);
	hprzy_hint = Math.round(hint.getHeight()*height_ratio);
	hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
	// 255/20 gives 12 per frame, so a 20-frame hint fade never drops below 0.
	hint_odejmij = (int)Math.floor((float)(hint_aplha/20));
	paint_hint.setAlpha(hint_aplha);
  	hintx_dist = width2*0.1f;
	hint_vx = hintx_dist/20f;
	hinty_dist = height2*0.25f;
	hint_vy = hinty_dist/20f;
}
    
    static void block_change(boolean pozycja) {
    	blokadka_ak.change(pozycja);
    }
    
    /**
     * Grows or shrinks the drawing area by 0.1 of the display size and rescales every loaded
     * bitmap by the ratio of the new size to the last one. It then refreshes the derived
     * distances, matrices and positions and posts a redraw. szybkosc_lusek, szybkosc_magazynka and
     * wyjazd_magazynka are adjusted in step with the scale.
     */
    static void scale_change(boolean wieksza) {
    	Display display = ((WindowManager)context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
    	
    	if (wieksza) {
    		scala = scala+0.1f;
    		szybkosc_lusek = szybkosc_lusek-3;
    		szybkosc_magazynka = szybkosc_magazynka-10;
    		wyjazd_magazynka = wyjazd_magazynka-0.05f;
    		
    		licznik_skali++;
    	} else {
    		scala = scala-0.1f;
    		szybkosc_lusek = szybkosc_lusek+3;
    		szybkosc_magazynka = szybkosc_magazynka+10;
    		wyjazd_magazynka = wyjazd_magazynka+0.05f;
    		
    		licznik_skali++;
    	}
    	GunsAnimatedWeaponsActivity.layout_scale_minigun(scala);
    	// The new size comes from scala alone, not from s_minigun.
    	width2 = (float)display.getWidth()*scala;
    	height2 = (float)display.getHeight()*scala;
    	wi = Math.round(width2);
    	he = Math.round(height2);

    	odleglosc_od_gory = display.getHeight() - height2;
    	
    	luska_width = width2/20f;
    	luska_height = height2/40f;
    	luska_wi = Math.round(luska_width);
    	luska_he = Math.round(luska_height);
    	
		// Relative ratio: for example, width2 going from 1080 to 1188 gives 1.1, so a 360 px
		// bitmap becomes 396.
		width_ratio = width2/szerokosc_layouta;
		height_ratio = height2/wysokosc_layouta;
    	
    	x = 0;
    	
		// The target size is read from the current bitmap before any fresh decode, so decoding
		// from resources after the fourth call changes only the source pixels, not the size.
		wprzy_body = Math.round(body.getWidth()*width_ratio);
		hprzy_body = Math.round(body.getHeight()*height_ratio);
		if (licznik_skali > 3) {body = BitmapFactory.decodeResource(context2.getResources(),R.drawable.body_minigun);}
		body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
		
		wprzy_zamek = Math.round(zamek.getWidth()*width_ratio);
		hprzy_zamek = Math.round(zamek.getHeight()*height_ratio);
		if (licznik_skali > 3) {zamek = BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_minigun);}
		zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
		
		wprzy_blokada = Math.round(blokada.getWidth()*width_ratio);
		hprzy_blokada = Math.round(blokada.getHeight()*height_ratio);
		if (licznik_skali > 3) {blokada = BitmapFactory.decodeResource(context2.getResources(),R.drawable.blokada_minigun);}
		blokada = Bitmap.createScaledBitmap(blokada, wprzy_blokada, hprzy_blokada, true);
		
		wprzy_wylot = Math.round(wylot.getWidth()*width_ratio);
		hprzy_wylot = Math.round(wylot.getHeight()*height_ratio);
		if (licznik_skali > 3) {wylot = BitmapFactory.decodeResource(context2.getResources(),R.drawable.pokrywa_minigun);}
		wylot = Bitmap.createScaledBitmap(wylot, wprzy_wylot, hprzy_wylot, true);
		
		wprzy = Math.round(ognie[0].getWidth()*width_ratio);
		hprzy = Math.round(ognie[0].getHeight()*height_ratio);
		if (licznik_skali > 3) {
			ognie[0] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_minigun);
			ognie[1] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_minigun2);
			ognie[2] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_minigun3);
		}
		ognie[0] = Bitmap.createScaledBitmap(ognie[0], wprzy, hprzy, true);
		ognie[1] = Bitmap.createScaledBitmap(ognie[1], wprzy, hprzy, true);
		ognie[2] = Bitmap.createScaledBitmap(ognie[2], wprzy, hprzy, true);
		
		wprzy_spust = Math.round(spust.getWidth()*width_ratio);
		hprzy_spust = Math.round(spust.getHeight()*height_ratio);
		if (licznik_skali > 3) {spust = BitmapFactory.decodeResource(context2.getResources(),R.drawable.spust_minigun);}
		spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);

		wprzy_lufy = Math.round(lufy[0].getWidth()*width_ratio);
		hprzy_lufy = Math.round(lufy[0].getHeight()*height_ratio);
		if (licznik_skali > 3) {
			lufy[0] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa1_minigun);
			lufy[1] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa2_minigun);
			lufy[2] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa3_minigun);
			lufy[3] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa4_minigun);
			lufy[4] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa5_minigun);
		}
		lufy[0] = Bitmap.createScaledBitmap(lufy[0], wprzy_lufy, hprzy_lufy, true);
		lufy[1] = Bitmap.createScaledBitmap(lufy[1], wprzy_lufy, hprzy_lufy, true);
		lufy[2] = Bitmap.createScaledBitmap(lufy[2], wprzy_lufy, hprzy_lufy, true);
		lufy[3] = Bitmap.createScaledBitmap(lufy[3], wprzy_lufy, hprzy_lufy, true);
		lufy[4] = Bitmap.createScaledBitmap(lufy[4], wprzy_lufy, hprzy_lufy, true);
		// Must follow the wprzy_lufy/hprzy_lufy update, because lufa_change scales to those
		// values; it loads the frame set used when minigun_silencer is on.
		if (licznik_skali > 3 && GunsAnimatedWeaponsActivity.minigun_silencer) {lufa_change();}
		
		wprzy_mag = Math.round(magi[0].getWidth()*width_ratio);
		hprzy_mag = Math.round(magi[0].getHeight()*height_ratio);
		if (licznik_skali > 3) {
	        magi[0] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun1);
	        magi[1] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun2); 
	        magi[2] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun3); 
	        magi[3] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun4); 
	        magi[4] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun5); 
	        magi[5] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun6); 
	        magi[6] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun7); 
	        magi[7] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun8); 
		}
        magi[0] = Bitmap.createScaledBitmap(magi[0], wprzy_mag, hprzy_mag, true);
        for (int m=1; m<8; m++) {
        	magi[m] = Bitmap.createScaledBitmap(magi[m], wprzy_mag, hprzy_mag, true);
        }
        
        wprzy_mag_dol = Math.round(mag_dol.getWidth()*width_ratio);
		hprzy_mag_dol = Math.round(mag_dol.getHeight()*height_ratio);
		if (licznik_skali > 3) {mag_dol = BitmapFactory.decodeResource(context2.getResources(),R.drawable.mag_minigun_dol);}
        mag_dol = Bitmap.createScaledBitmap(mag_dol, wprzy_mag_dol, hprzy_mag_dol, true);
        
        zamek_dist = width2*0.016666f;
        vx = zamek_dist/(float)szybkosc_dzialania;
        mag_dist = height2*0.6f;
        mag_vy = mag_dist/(float)(szybkosc_magazynka+50);
    	
        matrix.reset(); 
    	matrix.postTranslate((width2*0.895833f), ((height2*0.39375f)+odleglosc_od_gory));
		

    	if (GunsAnimatedWeaponsActivity.block_minigun) { 
        	matrix_blokada.reset();
    		matrix_blokada.postTranslate((width2*0.8525f), ((height2*0.22375f)+odleglosc_od_gory));
    	} else {
    		matrix_blokada.reset();
    		matrix_blokada.postTranslate((width2*0.8525f), ((height2*0.22375f)+odleglosc_od_gory));
    		matrix_blokada.preRotate(32f, (wprzy_blokada*0.4266666f), (hprzy_blokada*0.864197f));

    	}
    	
		wprzy_hint = Math.round(hint.getWidth()*width_ratio);
		hprzy_hint = Math.round(hint.getHeight()*height_ratio);
		if (licznik_skali > 3) {hint = BitmapFactory.decodeResource(context2.getResources(),R.drawable.hint);}
		hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
		
		hintx_dist = width2*0.1f;
		hint_vx = hintx_dist/20f;
		hinty_dist = height2*0.25f;
		hint_vy = hinty_dist/20f;
		
		// Keeps zamek parked at the far end of its rescaled stroke when the counter is empty.
		if (GunsAnimatedWeaponsActivity.minigun_ammo == 0) {
			pozycja_zamka = zamek_dist;
		} else {
			pozycja_zamka = 0;
		}

        
        // Stored last, after every ratio above has used the old size.
        szerokosc_layouta = width2;
        wysokosc_layouta = height2;
        
        // postInvalidate queues a redraw and can be called from outside the UI thread.
        GunsAnimatedWeaponsActivity.myView_minigun.postInvalidate();
    }
    
    static void skala(boolean wieksza) { 
    	scale_change(wieksza);
    }
    
    
    /**
     * Recomputes the values that depend on szybkosc_dzialania and szybkosc_magazynka after either
     * one changes. With szybkosc_dzialania 3, ogien_odejmij becomes 42 and vx a third of
     * zamek_dist, so each half stroke takes three frames.
     */
    static void speed_change() {
    	ogien_odejmij = (int)Math.floor((float)(ogien_aplha/(szybkosc_dzialania*2)));
    	
    	zamek_dist = width2*0.016666f;
        vx = zamek_dist/(float)szybkosc_dzialania;
        mag_dist = height2*0.6f;
        mag_vy = mag_dist/(float)(szybkosc_magazynka+50);
    }
    
    /**
     * Recycles the shared bitmaps and nulls their fields; init must run again before onDraw, which
     * draws them without null checks. Each array set is tested through index 0 only, because init
     * fills each set together. The hologram is left to unload_hologram.
     */
    static void unload_images() {
    	if (zamek != null) {
    		zamek = BitmapFactory.decodeResource(context2.getResources(),R.drawable.pixel);
    		zamek.recycle();
    		zamek = null;
    	}
    	if (ognie[0] != null) {
    		ognie[0].recycle();
    		ognie[0] = null;
    		ognie[1].recycle();
    		ognie[1] = null;
    		ognie[2].recycle();
    		ognie[2] = null;
    	}
    	if (body != null) {
    		body = BitmapFactory.decodeResource(context2.getResources(),R.drawable.pixel);
    		body.recycle();
    		body = null;
    	}
    	if (spust != null) {
    		spust.recycle();
    		spust = null;
    	}
    	if (blokada != null) {
    		blokada.recycle();
    		blokada = null;
    	}
    	if (wylot != null) {
    		wylot.recycle();
    		wylot = null;
    	}
    	
    	if (mag_dol != null) {
    		mag_dol.recycle();
    		mag_dol = null;
    	}
    	
    	if (lufy[0] != null) {
    		lufy[0].recycle();
    		lufy[0] = null;
    		lufy[1].recycle();
    		lufy[1] = null;
    		lufy[2].recycle();
    		lufy[2] = null;
    		lufy[3].recycle();
    		lufy[3] = null;
    		lufy[4].recycle();
    		lufy[4] = null;
    	}
    	
    	if (magi[0] != null) {
    		magi[0].recycle();
    		magi[0] = null;
    		magi[1].recycle();
    		magi[1] = null;
    		magi[2].recycle();
    		magi[2] = null;
    		magi[3].recycle();
    		magi[3] = null;
    		magi[4].recycle();
    		magi[4] = null;
    		magi[5].recycle();
    		magi[5] = null;
    		magi[6].recycle();
    		magi[6] = null;
    		magi[7].recycle();
    		magi[7] = null;
    	}
    	
    	if (hint != null) {
    		hint.recycle();
    		hint = null;
    	}
    	
    	
    	// Requests garbage collection after the bitmaps are released.
    	System.gc(); 
    	Runtime.getRuntime().gc();
    }

    
    /**
     * Reloads the five lufy frames from the set chosen by minigun_silencer and scales them to
     * wprzy_lufy x hprzy_lufy, so init must have run first; then posts a redraw.
     */
    static void lufa_change() {
    	if (GunsAnimatedWeaponsActivity.minigun_silencer) {
    		lufy[0] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa1_minigun_tlumik);
    		lufy[1] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa2_minigun_tlumik);
    		lufy[2] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa3_minigun_tlumik);
    		lufy[3] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa4_minigun_tlumik);
    		lufy[4] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa5_minigun_tlumik);
    		lufy[0] = Bitmap.createScaledBitmap(lufy[0], wprzy_lufy, hprzy_lufy, true);
    		lufy[1] = Bitmap.createScaledBitmap(lufy[1], wprzy_lufy, hprzy_lufy, true);
    		lufy[2] = Bitmap.createScaledBitmap(lufy[2], wprzy_lufy, hprzy_lufy, true);
    		lufy[3] = Bitmap.createScaledBitmap(lufy[3], wprzy_lufy, hprzy_lufy, true);
    		lufy[4] = Bitmap.createScaledBitmap(lufy[4], wprzy_lufy, hprzy_lufy, true);
    	} else {
    		lufy[0] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa1_minigun);
    		lufy[1] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa2_minigun);
    		lufy[2] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa3_minigun);
    		lufy[3] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa4_minigun);
    		lufy[4] = BitmapFactory.decodeResource(context2.getResources(),R.drawable.lufa5_minigun);
    		lufy[0] = Bitmap.createScaledBitmap(lufy[0], wprzy_lufy, hprzy_lufy, true);
    		lufy[1] = Bitmap.createScaledBitmap(lufy[1], wprzy_lufy, hprzy_lufy, true);
    		lufy[2] = Bitmap.createScaledBitmap(lufy[2], wprzy_lufy, hprzy_lufy, true);
    		lufy[3] = Bitmap.createScaledBitmap(lufy[3], wprzy_lufy, hprzy_lufy, true);
    		lufy[4] = Bitmap.createScaledBitmap(lufy[4], wprzy_lufy, hprzy_lufy, true);
    	}
    	GunsAnimatedWeaponsActivity.myView_minigun.postInvalidate();
    }
    

    /**
     * Releases any previous hologram, then loads a new one scaled to wi x he only when rodzaj_lufy
     * is 0; any other value leaves hologram null.
     */
    static void prepare_hologram(int rodzaj_lufy) {
		if (hologram != null) {hologram.recycle();hologram=null;}
		if (rodzaj_lufy == 0) {
			hologram = BitmapFactory.decodeResource(context2.getResources(),R.drawable.silencer_minigun_hologram);
			hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
		}
    }
    

    /**
     * Recycles and clears hologram; does nothing when it is already null.
     */
    static void unload_hologram() {
    	if (hologram != null) {hologram.recycle();hologram = null;}
    }
 
}
