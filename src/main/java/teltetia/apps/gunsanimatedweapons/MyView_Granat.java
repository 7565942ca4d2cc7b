/*
 * Draws a layered bitmap scene on a custom ImageView and advances it one frame per onDraw. Static
 * flags in GunsAnimatedWeaponsActivity pick the animation: a horizontal slide of zawleczka_wyc, a
 * rotation of dzwignia_wyc through matrix_dzwignia followed by a countdown and a sound, a
 * four-stage burst with flying pieces and a white fade, or one of two fading hint overlays. The
 * static init loads every bitmap, scales it by the ratio of the scene size to wyrwa_granat's size,
 * and derives positions and per-frame speeds; scale_change redoes that scaling each time the scale
 * steps by 0.1, and unload_images recycles the bitmaps. Nearly all state is static, so a
 * constructor must set context2 before init or scale_change runs. The lever, burst and hint
 * branches call invalidate() to request further frames until their end condition clears the flag,
 * after which the resting layers are drawn.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * State is held in static fields, so every instance draws the same bitmaps and advances the same
 * stage counters and Paint alphas; only licznik_wybuch, licznik_kawalkow and mediaPlayerw belong
 * to a single instance.
 */
public class MyView_Granat extends ImageView {

	

	/**
	 * Every constructor sets this field, so init and scale_change use the Context of the most
	 * recently constructed view for resources and for the display size.
	 */
	static Context context2;

	Canvas canvas = new Canvas();
	public Bitmap bgr = null;
	
	
	static Luska luska;
	static Blokada_MP blokadka_mp;
	static Magazynek_MP mag;
	static Tryb_MP tryb_mp;
	/**
	 * init fills these with scaled copies, scale_change replaces each with a rescaled copy, and
	 * unload_images recycles them and sets them to null, so init has to run again before any draw.
	 */
	public static Bitmap hint, refresh, wyrwa_granat, biel, granat_wyc, dzwignia_wyc, dzwignia_roz, zawleczka_wyc, zawleczka_roz, granat_wybuchajacy,
						 wybuch, kawalek1, kawalek2,kawalek3, kawalek4, kawalek5,  kawalek6, kawalek7, kawalek8, kawalek9, kawalek10, kawalek11, kawalek_gora ;
	public static Bitmap blokada, laser, latarka, ogien, ogien2, swiatlo_lasera, swiatlo_latarki, swiatlo_przy_spuscie,
						 wylot, wylot_tlo, zamek, zamek_tlo;
	
	static List<Luska> luski = new ArrayList<>();
	static boolean luska_leci = false;
	static boolean wystrzelany = false;
	/**
	 * The alpha of paint_wybuch follows ogien_aplha and the alpha of paint_biel follows
	 * biel_alpha; in burst stage 1 both are set after the layers are drawn, so each frame shows
	 * the value computed on the frame before.
	 */
	static Paint paint_wybuch = new Paint();
	static Paint paint_biel = new Paint();
	/**
	 * Positions dzwignia_wyc in every branch that draws it through a matrix; init and scale_change
	 * reset it to a plain translation, and the lever branch adds a rotation to it.
	 */
	static Matrix matrix_dzwignia = new Matrix(); 
	
	static int granat_speed_settings = 3;
	/**
	 * Stretches the burst: stage 0 lasts granat_speed*3 + 7 frames, stage 1 lasts 20 +
	 * granat_speed*3 frames, and vx_kawalkow is divided by 17 + granat_speed*3; at 0 the stages
	 * run 7 and 20 frames.
	 */
	static int granat_speed = 0;
	
	
	static boolean spust_mp_stop = false;
	static int szybkosc_dzialania = 2;
	/**
	 * Number of draws the slide takes: vx_zawleczka is zawleczka_dist divided by this value, so 20
	 * steps cover the whole distance.
	 */
	static int szybkosc_zawleczki = 20;
	static int szybkosc_lusek = 0;
	
	static float wyjazd_magazynka = 0.1f;
	
	
	/**
	 * scale_change decodes the bitmaps again from resources before scaling only when this value is
	 * above 3.
	 */
	static int licznik_skali = 0; //ile razy skala zostala zmieniona

	
	/**
	 * Vertical offset added to most y coordinates so that the scaled scene sits against the bottom
	 * of the display: display height minus height2, for example 1920 − 1728 = 192.
	 */
	static float odleglosc_od_gory = 0f;
	
	//skala - 1 oznacza, że obrazek ma z góry do dołu (bez buttonów)
	static float scala = 1f; 
	
	
	/**
	 * Size of the scaled scene in pixels; every layer position is a fraction of width2 or height2,
	 * for example the resting zawleczka_x is width2 * 0.29.
	 */
	static float width2 = 0f;
	static float width_ratio = 0f; //stosunek width szablonu do width grafiki 
	static float height2 = 0f; 
	static float height_ratio = 0f; //stosunek height szablonu do height grafiki
	
	static float luska_width = 0f;
	static float luska_height = 0f;
	
	/**
	 * wi and he are width2 and height2 rounded to whole pixels, the exact size wyrwa_granat is
	 * scaled to.
	 */
	static int wi =0;
	static int luska_wi =0;
	
	
	static int he = 0;
	static int luska_he = 0;
	
	/**
	 * Current x of zawleczka_wyc and zawleczka_roz; the slide moves it by vx_zawleczka on each
	 * draw, and pozycja_zawleczki is the value it returns to.
	 */
	static float zawleczka_x = 0f;
	
	static float dzwignia_v = 0f; //aktualny kat obrotu dzwigni w stopniach
	
	/**
	 * Pixels each piece moves per stage-1 frame, width2 * 0.45 / (17 + granat_speed*3); with
	 * width2 = 1080 and speed 0 this is 486 / 17 ≈ 28.6.
	 */
	static float vx_kawalkow = 0f;
	static float vx = 0f;
	static float vx_zawleczka = 0f;
	
	/**
	 * Starting alpha, 50, of the wybuch layer; stage 1 raises it by ogien_dodaj (12) per frame and
	 * fixes it at 255 once it passes 240.
	 */
	static int ogien_aplha = 50;
	/**
	 * Alpha of the biel overlay; it rises by biel_dodaj (17) in stages 1 and 2 and falls by
	 * biel_dodaj2 (1) in stage 3.
	 */
	static int biel_alpha = 0;
	
	static int ogien_dodaj = 0; //o ile zmnizej sie kolejno przeroczystość ognia
	
	static int biel_dodaj = 0;
	static int biel_dodaj2 = 0;
	
	//WYMIARY OBRAZKÓW W FORMIE PRZYJĘTEJ DO SKALOWANIA MIEJSC
	//O WYSOKI I SZEROKI PRAWDZIWEGO OBRAZKA	
	static int wprzy_dzwignia = 0;
	/**
	 * Each wprzy_X/hprzy_X pair holds the scaled size of bitmap X; scale_change recomputes the
	 * pairs from the current bitmaps, and the lever's rotation pivot is taken from wprzy_dzwignia
	 * and hprzy_dzwignia.
	 */
	static int wprzy_refresh = 0;
	static int wprzy_dzwignia_roz = 0;
	static int wprzy_biel = 0;
	static int wprzy_zawleczka = 0;
	static int wprzy_zawleczka_roz =0;
	static int wprzy_granat = 0;
	static int wprzy_granat_wyb= 0;
	static int wprzy_wybuch = 0;
	static int wprzy = 0;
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
	static int wprzy_kawalek1 = 0;
	static int wprzy_kawalek2 = 0;
	static int wprzy_kawalek3 = 0;
	static int wprzy_kawalek4 = 0;
	static int wprzy_kawalek5 = 0;
	static int wprzy_kawalek6 = 0;
	static int wprzy_kawalek7 = 0;
	static int wprzy_kawalek8 = 0;
	static int wprzy_kawalek9= 0;
	static int wprzy_kawalek10 = 0;
	static int wprzy_kawalek11 = 0;
	static int wprzy_kawalek_gora = 0;
	static int wprzy_hint = 0;
	
	//WYSOKOSCI
	static int hprzy_dzwignia = 0;
	static int hprzy_refresh = 0;
	static int hprzy_dzwignia_roz = 0;
	static int hprzy_biel = 0;
	static int hprzy_zawleczka = 0;
	static int hprzy_zawleczka_roz = 0;
	static int hprzy_granat = 0;
	static int hprzy_granat_wyb= 0;
	static int hprzy_wybuch = 0;
	static int hprzy = 0;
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
	static int hprzy_kawalek1 = 0;
	static int hprzy_kawalek2 = 0;
	static int hprzy_kawalek3 = 0;
	static int hprzy_kawalek4 = 0;
	static int hprzy_kawalek5 = 0;
	static int hprzy_kawalek6 = 0;
	static int hprzy_kawalek7 = 0;
	static int hprzy_kawalek8 = 0;
	static int hprzy_kawalek9 = 0;
	static int hprzy_kawalek10 = 0;
	static int hprzy_kawalek11 = 0;
	static int hprzy_kawalek_gora = 0;
	static int hprzy_hint = 0;
	
	
	/**
	 * Size of wyrwa_granat as decoded, before it is replaced by its scaled copy; dividing width2
	 * and height2 by these gives width_ratio and height_ratio.
	 */
	static int obrazek_width = 0; 
	static int obrazek_height = 0;
	
	
	/**
	 * Resting x of zawleczka_wyc, width2 * 0.29; the return slide sets zawleczka_x back to exactly
	 * this value, so float error from the steps does not build up.
	 */
	static float pozycja_zawleczki = 0f;
	
	
	
	
	public Bitmap lufa;
	static float zamek_dist = 0f;
	public Bitmap zamek_przed;
	
	public Bitmap magazynek;
	
	
	public Bitmap poswiata_lufy;
	public Bitmap blokada_on;
	public Bitmap blokada_off;
	
	
	/**
	 * Stage of the burst sequence, 0 to 3; onDraw advances it when a stage's frame count is
	 * reached, and scale_change reads it to shorten stage 3.
	 */
	static int etap_wybuchu = 0;
	/**
	 * Frame count within stages 2 and 3: stage 2 ends at 120, stage 3 draws refresh at 270, and
	 * scale_change moves it to 260 during stage 3.
	 */
	static int licznik_biel = 0;
	

	
	
	/**
	 * Each constructor only stores the Context in the static context2; no bitmaps are loaded here,
	 * so init must be called before the first draw.
	 */
	public MyView_Granat(Context context) {
        super(context);
        context2 = context;
        
    }

    public MyView_Granat(Context context, AttributeSet attrs) {
        super(context, attrs);
        context2 = context;

    }

    public MyView_Granat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        context2 = context;
    }
    
    int w = 864;
    int h = 1536;
    float y = 0f;
    float vy = 30f;
    int kat = 0;
    int obrot = 1;
    int spust_pusty_kat = 0;
    int spust_pusty_obrot = -5;
    
    
    /**
     * Frame counter for burst stages 0 and 1; it goes back to 0 whenever one of those stages ends.
     */
    int licznik_wybuch = 0;
 
    
    /**
     * Number of stage-1 frames drawn so far; each piece's offset is vx_kawalkow times this value,
     * so with the example speed the offsets run 0, 28.6, 57.2 px and so on.
     */
    int licznik_kawalkow = 0;
    /**
     * Shared Paint for the hint overlay; both hint branches lower its alpha by hint_odejmij per
     * frame and restore 255 when they finish.
     */
    static Paint paint_hint = new Paint();
    /**
     * Frame countdown for the hint_lever_granat branch: after 20 frames the flag is cleared and
     * the count is refilled.
     */
    static int hint_licz = 20;
    static int hint_aplha = 255 ; 
    /**
     * init sets this to hint_aplha / 20 using integer division, so 255 / 20 = 12, and after 20
     * frames the alpha has dropped to 255 − 240 = 15.
     */
    static int hint_odejmij = 0;
    
    static float hintx_dist = 0f;
    static float hinty_dist = 0f;
    /**
     * Horizontal step of the moving hint, hintx_dist / 20, so the hint covers zawleczka_dist in 20
     * frames, in step with the fade.
     */
    static float hint_vx = 0f;
    static float hint_vy = 0f;
    static float hint_x = 0f;
    static float hint_y = 0f;
    
    static float zawleczka_dist = 0; //odleglosc zawleczki od punktu wyjsciowego w px
    
    /**
     * Created when the lever angle reaches 50 and started in the timer's onFinish; its completion
     * listener releases it.
     */
    MediaPlayer mediaPlayerw;
    
    /**
     * Draws one frame of the active animation. The flags are checked in a fixed order:
     * zawleczka_granat, dzwignia_granat, wybuch_granat, hint_pin_granat, hint_lever_granat, and
     * otherwise the resting layers. Only one branch runs per draw, so a flag earlier in the chain
     * hides the later ones until it is cleared. Each branch advances positions and counters
     * itself, and the animated branches call invalidate() to have onDraw run again.
     */
    @Override
    protected void onDraw(Canvas canvas) 
    {
    	
    	
        super.onDraw(canvas);
        
        if(GunsAnimatedWeaponsActivity.zawleczka_granat == true) {
        	// With zawleczka_siedzi true, each draw moves the layer left by vx_zawleczka. After 20
        	// draws (313.2 down to 43.2 px when width2 = 1080), zawleczka_dist reaches 0, both
        	// flags clear and the distance is refilled for the next slide. zawleczka_x stays where
        	// the slide stopped.
        	if (GunsAnimatedWeaponsActivity.zawleczka_siedzi == true) {
        	// Positions are fractions of width2 and height2 plus odleglosc_od_gory, so the layers
        	// keep their arrangement at any scale; every branch that draws granat_wyc uses the
        	// same coordinates.
        	canvas.drawBitmap(granat_wyc, width2 * 0.37083334f , (height2 * 0.16f) + odleglosc_od_gory , null );
			canvas.drawBitmap(dzwignia_wyc, (width2 * 0.3416666f), (height2 * 0.155f) + odleglosc_od_gory, null);
			canvas.drawBitmap(zawleczka_wyc, zawleczka_x, (height2 * 0.16875f) + odleglosc_od_gory, null);
			
			
			
			zawleczka_dist = zawleczka_dist - vx_zawleczka;
			zawleczka_x = zawleczka_x - vx_zawleczka;
			
			if(zawleczka_dist <= 0) {
				
				GunsAnimatedWeaponsActivity.zawleczka_granat = false;
			  
				GunsAnimatedWeaponsActivity.zawleczka_siedzi = false;
				zawleczka_dist = width2 * 0.25f;
				
			}
        	} else {
        		
        		// With zawleczka_siedzi false, the slide runs the other way, adding vx_zawleczka
        		// back toward pozycja_zawleczki over the same number of draws.
        		canvas.drawBitmap(granat_wyc, width2 * 0.37083334f , (height2 * 0.16f) + odleglosc_od_gory, null);
    			canvas.drawBitmap(dzwignia_wyc, (width2 * 0.3416666f), (height2 * 0.155f) + odleglosc_od_gory, null);
    			canvas.drawBitmap(zawleczka_wyc, zawleczka_x, (height2 * 0.16875f) + odleglosc_od_gory, null);
    			
    			
    			
    			zawleczka_dist = zawleczka_dist - vx_zawleczka;
    			zawleczka_x = zawleczka_x + vx_zawleczka;
    			
    			if((zawleczka_dist <= 0)) {
    				
    				// When the return slide ends, R.raw.grenade_pin plays once through a new
    				// MediaPlayer that releases itself on completion; zawleczka_siedzi becomes
    				// true again and zawleczka_x is set exactly to pozycja_zawleczki.
    				MediaPlayer zawleczka = null;
        			zawleczka = MediaPlayer.create(context2, R.raw.grenade_pin);
        			zawleczka.start();
        			zawleczka.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        				public void onCompletion(MediaPlayer mp) {
        				mp.release();
        			
        			
        			}});
    				
    				GunsAnimatedWeaponsActivity.zawleczka_granat = false;
    				GunsAnimatedWeaponsActivity.zawleczka_siedzi = true;
    				zawleczka_dist = width2 * 0.25f;
    				zawleczka_x = pozycja_zawleczki;
    				
    			}
        	}
        } else 
        if(GunsAnimatedWeaponsActivity.dzwignia_granat == true)
        {
        	// With zawleczka_siedzi true, the lever is drawn rotated by only 2 degrees for a
        	// single frame. The matrix is then reset to the plain translation and the flag is
        	// cleared, so the invalidate() that follows draws the resting frame.
        	if(GunsAnimatedWeaponsActivity.zawleczka_siedzi == true){
        		matrix_dzwignia.reset();
        		matrix_dzwignia.postTranslate(width2 * 0.3416666f ,(height2 * 0.155f) + odleglosc_od_gory);
            	// Because postTranslate was applied first, preRotate rotates in the bitmap's own
            	// coordinates before the translation. The pivot is therefore a point inside the
            	// scaled dzwignia_wyc and scales with it: for a bitmap 200 px wide its x is about
            	// 188.3.
            	matrix_dzwignia.preRotate(2f, wprzy_dzwignia * 0.94163424f, hprzy_dzwignia * 0.03266331f);
        		
        		canvas.drawBitmap(granat_wyc, width2 * 0.37083334f , (height2 * 0.16f) + odleglosc_od_gory, null );
        		canvas.drawBitmap(dzwignia_wyc, matrix_dzwignia, null);
        		canvas.drawBitmap(zawleczka_wyc, zawleczka_x, (height2 * 0.16875f) + odleglosc_od_gory, null);
        		
        		matrix_dzwignia.reset();
        		matrix_dzwignia.postTranslate(width2 * 0.3416666f ,(height2 * 0.155f) + odleglosc_od_gory);
        		
        		GunsAnimatedWeaponsActivity.dzwignia_granat = false;
        		
        		invalidate();
        	}
        	
        	else {
	        	
	        	// Otherwise the angle grows by 5 degrees per draw; starting from 0 it reaches 50
	        	// on the tenth draw, which ends the swing.
	        	dzwignia_v = dzwignia_v + 5f;
	        	
	        	matrix_dzwignia.reset();
	        	matrix_dzwignia.postTranslate(width2 * 0.3416666f ,(height2 * 0.155f) + odleglosc_od_gory);
	        	matrix_dzwignia.preRotate(dzwignia_v, wprzy_dzwignia * 0.94163424f, hprzy_dzwignia * 0.03266331f);
	        	
	        	canvas.drawBitmap(granat_wyc, width2 * 0.37083334f , (height2 * 0.16f) + odleglosc_od_gory, null );
	        	canvas.drawBitmap(dzwignia_wyc, matrix_dzwignia, null);
	        	
	        	canvas.drawBitmap(zawleczka_wyc, zawleczka_x, (height2 * 0.16875f) + odleglosc_od_gory, null);
	        	
	        	// This path does not call invalidate(). The resting frame keeps the lever released
	        	// while the counter runs down; the timer's onFinish sets wybuch_granat and redraws,
	        	// so the explosion and its sound begin together.
	        	if(dzwignia_v >= 50f) {
	        		GunsAnimatedWeaponsActivity.dzwignia_granat = false;
	        		
	        		// The R.raw.granat_wybuch player is prepared here but started only in
	        		// onFinish, so the sound waits until the countdown ends.
	        		mediaPlayerw = null;
	        		mediaPlayerw = MediaPlayer.create(context2,
                            R.raw.granat_wybuch);
                    mediaPlayerw.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                       // AT THE END OF THE SOUND IT RELEASES RESOURCES OF THE MEDIAPLAYER
                    public void onCompletion(MediaPlayer mp) {
                           mp.release();
                        }
                       });
	        		
	        		((CountDownTimer) new CountDownTimer(GunsAnimatedWeaponsActivity.granat_time * 1000,  1000) {
           		    
           		    // The timer runs for granat_time seconds with a 1000 ms interval; each tick
           		    // subtracts one from granat_time2 and redraws the counter images through
           		    // aktualizuj_licznik_granat.
           		    public void onTick(long millisUntilFinished) {
           		        
                        GunsAnimatedWeaponsActivity.granat_time2 -=  1 ;
                        GunsAnimatedWeaponsActivity.aktualizuj_licznik_granat(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_granat, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_granat, 
                        		GunsAnimatedWeaponsActivity.granat_time2, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_granat, 4);
           		     
           		    }

           		    // The counter is shown as 0 whatever granat_time2 holds, the sound starts, and
           		    // wybuch_granat is set before invalidate(). dzwignia_granat was already
           		    // cleared, so the next draw enters burst stage 0 instead of the lever branch.
           		    public void onFinish() {
           		    
           		    	GunsAnimatedWeaponsActivity.aktualizuj_licznik_granat(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_granat, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_granat, 
           		    	 0, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_granat, 4);

           		    			mediaPlayerw.start();
                        
                        GunsAnimatedWeaponsActivity.wybuch_granat = true;
                        invalidate();
           		    
           		    }
           
           		}).start();	
            		} else {
	        		// Below 50 degrees, another frame is requested to continue the swing.
	        		invalidate();
	        	}
	        	
        	}
	
        }
        else if(GunsAnimatedWeaponsActivity.wybuch_granat == true )
        {
        	
        
        	
        	
        	// Stage 0 draws granat_wybuchajacy, plus dzwignia_roz at its own fixed spot rather
        	// than through the matrix, for granat_speed*3 + 7 frames (7 at speed 0).
        	if(etap_wybuchu == 0) {
        		licznik_wybuch++;
        		canvas.drawBitmap(granat_wybuchajacy, width2 * 0.313333f , (height2 * 0.14375f) + odleglosc_od_gory, null);
            	
            	
            	canvas.drawBitmap(dzwignia_roz, (width2 * 0.17083333f), (height2 * 0.03125f) + odleglosc_od_gory, null);
            	
            	canvas.drawBitmap(zawleczka_roz, zawleczka_x, (height2 * 0.16875f) + odleglosc_od_gory, null);
            	
            	if(licznik_wybuch == (granat_speed*3 + 7)) {
            		etap_wybuchu++;
            		licznik_wybuch = 0;
            	}
            	
            	invalidate();
        	
        	}
        	else if (etap_wybuchu == 1) {
        	
        		// Stage 1 draws the wybuch layer at the current paint_wybuch alpha, then nine
        		// pieces pushed outward from their start points by vx_kawalkow * licznik_kawalkow,
        		// then the biel layer on top.
        		canvas.drawBitmap(wybuch, 0, (odleglosc_od_gory) + 0f, paint_wybuch);
            
            	// Subtracting from y moves a piece up and adding moves it down; kawalek1, kawalek5
            	// and kawalek_gora move only vertically, while kawalek3 and kawalek7 move only
            	// horizontally.
            	canvas.drawBitmap(kawalek1, (width2 * 0.433333f), (height2 * 0.3275f) + (odleglosc_od_gory) - (vx_kawalkow * licznik_kawalkow), null);
            	canvas.drawBitmap(kawalek2, (width2 * 0.5225f) + (vx_kawalkow * licznik_kawalkow),  (height2 * 0.32875f) + (odleglosc_od_gory) - (vx_kawalkow * licznik_kawalkow), null);
        	
            	canvas.drawBitmap(kawalek3, (width2 * 0.5683333f) + (vx_kawalkow * licznik_kawalkow), (height2 * 0.45375f) + (odleglosc_od_gory), null);
                canvas.drawBitmap(kawalek4, (width2 * 0.551666f) + (vx_kawalkow * licznik_kawalkow), (height2 * 0.57375f) + (odleglosc_od_gory) + (vx_kawalkow * licznik_kawalkow), null);
                
                canvas.drawBitmap(kawalek5, (width2 * 0.465f), (height2 * 0.59375f) + (odleglosc_od_gory) + (vx_kawalkow * licznik_kawalkow), null);
                canvas.drawBitmap(kawalek6, (width2 * 0.3716666f) - (vx_kawalkow * licznik_kawalkow), (height2 * 0.55375f) + (odleglosc_od_gory) + (vx_kawalkow * licznik_kawalkow), null);
               
               canvas.drawBitmap(kawalek7, (width2 * 0.36f) - (vx_kawalkow * licznik_kawalkow), (height2 * 0.42f) + (odleglosc_od_gory), null);
               canvas.drawBitmap(kawalek8, (width2 * 0.371666f) - (vx_kawalkow * licznik_kawalkow), (height2 * 0.335f) + (odleglosc_od_gory) - (vx_kawalkow * licznik_kawalkow), null);
               canvas.drawBitmap(kawalek_gora, (width2 * 0.4008333f), (height2 * 0.13f) + (odleglosc_od_gory) - (vx_kawalkow * licznik_kawalkow), null);
               // Here biel is drawn at odleglosc_od_gory, while stages 2 and 3 draw it at the
               // top-left corner; init sizes it to the whole display.
               canvas.drawBitmap(biel, 0, (odleglosc_od_gory) + 0f, paint_biel);
               
            	// The wybuch alpha climbs by 12 per frame from 50. On the 16th frame the check
            	// sees 230 and raises it to 242, so on the 17th frame it is fixed at 255 and biel
            	// starts rising by 17, reaching 68 by the end of a 20-frame stage.
            	if(ogien_aplha <= 240) {
            		ogien_aplha = ogien_aplha + ogien_dodaj;
            	} else {
            		ogien_aplha = 255;
            		biel_alpha = biel_alpha + biel_dodaj;
            	}
            	
            	
            	paint_wybuch.setAlpha(ogien_aplha);
            	paint_biel.setAlpha(biel_alpha);
            	// licznik_kawalkow advances together with licznik_wybuch, and both reset when the
            	// stage ends, so every run of stage 1 starts the pieces at their origins.
            	licznik_wybuch += 1;
            	licznik_kawalkow += 1;
            	
            	// The stage ends after 20 + granat_speed*3 frames, three more than the 17 +
            	// granat_speed*3 used to size vx_kawalkow; at speed 0 the last offset is 19 steps,
            	// about 0.50 * width2.
            	if(licznik_wybuch ==  (20 + granat_speed*3) ) {
            		etap_wybuchu++;
            		licznik_wybuch = 0;
            		licznik_kawalkow = 0;
            	}
            	
            	invalidate();
        	} else
        		if(etap_wybuchu == 2) {
        			
        			// Stage 2 lasts 120 frames. While biel_alpha is at most 225 it gains 17 and
        			// the fading wybuch layer is still drawn. From 68 it reaches 238 after ten
        			// frames; the next frame sets it to 255 and stops drawing wybuch, leaving only
        			// the opaque biel layer.
        			licznik_biel++;
        			if(biel_alpha <= 225) {
        			biel_alpha = biel_alpha + biel_dodaj;
        			
        			canvas.drawBitmap(wybuch, 0, (odleglosc_od_gory) + 0f, paint_wybuch);
        			} else {
        				biel_alpha = 255;
        			}
        			
        			paint_biel.setAlpha(biel_alpha);
        			
        			canvas.drawBitmap(biel, 0, 0, paint_biel);
        			
        			// By the 120th frame biel is fully opaque, so stage 3 begins from a fully
        			// white overlay.
        			if(licznik_biel == 120) {
        				licznik_biel = 0;
        				etap_wybuchu++;
        			}
        			
        			invalidate();
        			
        		} else
        			if(etap_wybuchu == 3) {
        				// Stage 3 draws wyrwa_granat under biel and lowers biel_alpha by 1 per
        				// frame; from 255 it reaches 4 after 251 frames and is set to 0 on the
        				// next frame, before licznik_biel reaches 270.
        				licznik_biel++;
        				
        				if(biel_alpha >= 5) {
        					biel_alpha = biel_alpha - biel_dodaj2;
        					
        				} else {
        					biel_alpha = 0;
        					
        				}
        				
        				paint_biel.setAlpha(biel_alpha);
        				canvas.drawBitmap(wyrwa_granat, 0, (odleglosc_od_gory) + 0f, null);
        				canvas.drawBitmap(biel, 0, 0, paint_biel);
        				
        				// On the 270th frame the refresh image is drawn and powybuchu is set; from then
        				// on every redraw draws it again, with no invalidate(), until it is tapped.
        				if(licznik_biel == 270 || GunsAnimatedWeaponsActivity.powybuchu) {
        					licznik_biel = 0;
        					
        					canvas.drawBitmap(refresh, (width2 * 0.4166666f), (height2 * 0.39125f) + (odleglosc_od_gory), null);
        					GunsAnimatedWeaponsActivity.powybuchu = true;
        					
        				} else {
        					invalidate();
        				}
        				
        			}
        	
        	
        } else if(GunsAnimatedWeaponsActivity.hint_pin_granat == true) {
        	// The pin hint draws the resting layers plus the hint, which moves left by hint_vx per
        	// frame while its alpha drops by 12. It stops when hint_x reaches hintx_dist, about 20
        	// frames, and then the alpha and position are reset.
        	canvas.drawBitmap(granat_wyc, width2 * 0.37083334f , (height2 * 0.16f) + odleglosc_od_gory, null);
        	canvas.drawBitmap(dzwignia_wyc, matrix_dzwignia, null);
        	canvas.drawBitmap(zawleczka_wyc, zawleczka_x, (height2 * 0.16875f) + odleglosc_od_gory, null);
        	
        	
        	canvas.drawBitmap(hint, (width2 * 0.36833f) - hint_x, (height2 * 0.20625f) + odleglosc_od_gory, paint_hint);
        	hint_x += hint_vx;
        	hint_aplha = hint_aplha - hint_odejmij;
        	paint_hint.setAlpha(hint_aplha);
        	
        	if(hint_x >= hintx_dist) {
        		GunsAnimatedWeaponsActivity.hint_pin_granat = false;
        		hint_aplha = 255;
        		paint_hint.setAlpha(hint_aplha);
        		hint_licz = 20;
        		hint_x = 0f;
        	}
        	
        	invalidate();
        	
        }else if(GunsAnimatedWeaponsActivity.hint_lever_granat == true) {
        	// The lever hint keeps the hint in one fixed place and only fades it; hint_licz counts
        	// 20 frames down to 0, then the flag clears and the alpha returns to 255.
        	canvas.drawBitmap(granat_wyc, width2 * 0.37083334f , (height2 * 0.16f) + odleglosc_od_gory, null);
        	canvas.drawBitmap(dzwignia_wyc, matrix_dzwignia, null);
        	canvas.drawBitmap(zawleczka_wyc, zawleczka_x, (height2 * 0.16875f) + odleglosc_od_gory, null);
        	
        	
        	canvas.drawBitmap(hint, (width2 * 0.3066f) , (height2 * 0.5675f) + odleglosc_od_gory, paint_hint);
        	hint_aplha = hint_aplha - hint_odejmij;
        	paint_hint.setAlpha(hint_aplha);
        	hint_licz -= 1;
        	if(hint_licz == 0) {
        		GunsAnimatedWeaponsActivity.hint_lever_granat = false;
        		hint_aplha = 255;
        		paint_hint.setAlpha(hint_aplha);
        		hint_licz = 20;
        	
        	}
        	
        	invalidate();
        } 
        else {
	        
	        	// The resting frame calls no invalidate(), so drawing stops until something else
	        	// invalidates the view; dzwignia_wyc is drawn through matrix_dzwignia and keeps
	        	// whatever rotation the lever branch left in it.
	        	canvas.drawBitmap(granat_wyc, width2 * 0.37083334f , (height2 * 0.16f) + odleglosc_od_gory, null );
				canvas.drawBitmap(dzwignia_wyc, matrix_dzwignia, null );
				canvas.drawBitmap(zawleczka_wyc, zawleczka_x, (height2 * 0.16875f) + odleglosc_od_gory, null );
				
				
       
        }
        
    }
    
    
    
    /**
     * Loads and scales every bitmap and derives sizes, positions and speeds. It reads context2 and
     * GunsAnimatedWeaponsActivity.s_granat, so a constructor must have run first. The scene is the
     * display size times s_granat percent: s_granat 90 on a 1080 × 1920 display gives width2 972
     * and height2 1728.
     */
    static void init() 
    {
    	
    	 // Display.getWidth() and getHeight() give the display size in pixels; biel is scaled to
    	 // this full size, not to width2 × height2.
    	 Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

	     float width = display.getWidth();
	     float height = display.getHeight(); //szerokosc i wysokosc wyswietlacza

	     width2 = width * (GunsAnimatedWeaponsActivity.s_granat * 0.01f);
	     height2 = height * (GunsAnimatedWeaponsActivity.s_granat * 0.01f);
	     
	     wi = Math.round(width2);
	     he = Math.round(height2);
	     
	     paint_wybuch.setAlpha(ogien_aplha);
	     
	     odleglosc_od_gory = height - (height2);
	    
	     // Fade steps are 12 alpha per frame for wybuch, 17 for biel rising and 1 for biel
	     // falling; Math.floor on these constants only converts them to whole numbers.
	     ogien_dodaj = (int) Math.floor(12f);
	     biel_dodaj = (int) Math.floor(17f);
	     biel_dodaj2 = (int) Math.floor(1f);
	     
	     zawleczka_x = 0f;
	     
	     
	     MyView_Granat.wyrwa_granat = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.wyrwa_granat); 
	     // The original size must be read before wyrwa_granat is replaced by its scaled copy,
	     // because the ratios below divide by that original size.
	     obrazek_width = MyView_Granat.wyrwa_granat.getWidth();
	     obrazek_height = MyView_Granat.wyrwa_granat.getHeight();
	     wyrwa_granat = Bitmap.createScaledBitmap(wyrwa_granat, wi, he, true);
	     
	     // Every other bitmap is scaled by these ratios, so it keeps the same proportion to
	     // wyrwa_granat: a 300 px wide source becomes 270 px when wyrwa_granat is 1080 px wide and
	     // width2 is 972.
	     width_ratio = width2/obrazek_width;
	     height_ratio = height2/obrazek_height;
	     
	     MyView_Granat.biel = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.biel);
	        
	        biel = Bitmap.createScaledBitmap(biel, display.getWidth(), display.getHeight(), true);
	        
	        
	        refresh = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.granat_refresh);
	        
	        wprzy_refresh = Math.round((refresh.getWidth() * width_ratio));
	        
	        hprzy_refresh = Math.round((refresh.getHeight() * height_ratio));
	        
	        refresh = Bitmap.createScaledBitmap(refresh, wprzy_refresh, hprzy_refresh, true);
	        
	        //GRANAT WYCIAGNIETY
	        granat_wyc = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.granat_wyc);
	        
	        wprzy_granat= Math.round((granat_wyc.getWidth() * width_ratio));
	        
	        hprzy_granat = Math.round((granat_wyc.getHeight() * height_ratio));
	        
	        granat_wyc = Bitmap.createScaledBitmap(granat_wyc, wprzy_granat, hprzy_granat, true);
	        
	        //DZWIGNIA WYCIAGNIETA
	        dzwignia_wyc = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.dzwignia_wyc);
	        
	        wprzy_dzwignia = Math.round((dzwignia_wyc.getWidth() * width_ratio));
	        
	        hprzy_dzwignia = Math.round((dzwignia_wyc.getHeight() * height_ratio));
	        
	        dzwignia_wyc = Bitmap.createScaledBitmap(dzwignia_wyc, wprzy_dzwignia, hprzy_dzwignia, true);
	        
	        //DZWIGNIA ROZ
	        dzwignia_roz = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.dzwignia_roz);
	        
	        wprzy_dzwignia_roz = Math.round((dzwignia_roz.getWidth() * width_ratio));
	        
	        hprzy_dzwignia_roz = Math.round((dzwignia_roz.getHeight() * height_ratio));
	        
	        dzwignia_roz = Bitmap.createScaledBitmap(dzwignia_roz, wprzy_dzwignia_roz, hprzy_dzwignia_roz, true);
	        
	        
	        //ZAWLECZKA ROZ
	        zawleczka_roz = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.zawleczka_roz);
	        
	        wprzy_zawleczka_roz = Math.round((zawleczka_roz.getWidth() * width_ratio));
	        
	        hprzy_zawleczka_roz = Math.round((zawleczka_roz.getHeight() * height_ratio));
	        
	        zawleczka_roz = Bitmap.createScaledBitmap(zawleczka_roz, wprzy_zawleczka_roz, hprzy_zawleczka_roz, true);
	        
	        //ZAWLECZKA WYC
	        zawleczka_wyc = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.zawleczka_wyc);
	        
	        wprzy_zawleczka = Math.round((zawleczka_wyc.getWidth() * width_ratio));
	        
	        hprzy_zawleczka = Math.round((zawleczka_wyc.getHeight() * height_ratio));
	        
	        zawleczka_wyc = Bitmap.createScaledBitmap(zawleczka_wyc, wprzy_zawleczka, hprzy_zawleczka, true);
	        
	       //GRANAT WYBUCHAJĄCY
	        granat_wybuchajacy = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.granat_wybuchajacy);
	        
	        wprzy_granat_wyb = Math.round((granat_wybuchajacy.getWidth() * width_ratio));
	        
	        hprzy_granat_wyb = Math.round((granat_wybuchajacy.getHeight() * height_ratio));
	        
	        granat_wybuchajacy = Bitmap.createScaledBitmap(granat_wybuchajacy, wprzy_granat_wyb, hprzy_granat_wyb, true);
	        
	        //WYBUCH
	        wybuch = BitmapFactory.decodeResource(context2.getResources(),
		        R.drawable.wybuch);
	        
	        wprzy_wybuch= Math.round((wybuch.getWidth() * width_ratio));
	        
	        hprzy_wybuch = Math.round((wybuch.getHeight() * height_ratio));
	        
	        wybuch = Bitmap.createScaledBitmap(wybuch, wprzy_wybuch, hprzy_wybuch, true);
	        
	        kawalek1 = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.kawalek1);
		        
		        wprzy_kawalek1= Math.round((kawalek1.getWidth() * width_ratio));
		        
		        hprzy_kawalek1 = Math.round((kawalek1.getHeight() * height_ratio));
		        
		        kawalek1 = Bitmap.createScaledBitmap(kawalek1, wprzy_kawalek1, hprzy_kawalek1, true);
		        
		        kawalek2 = BitmapFactory.decodeResource(context2.getResources(),
				        R.drawable.kawalek2);
			        
			        wprzy_kawalek2= Math.round((kawalek2.getWidth() * width_ratio));
			        
			        hprzy_kawalek2 = Math.round((kawalek2.getHeight() * height_ratio));
			        
			        kawalek2 = Bitmap.createScaledBitmap(kawalek2, wprzy_kawalek2, hprzy_kawalek2, true);
			        
			        kawalek3 = BitmapFactory.decodeResource(context2.getResources(),
					        R.drawable.kawalek3);
				        
				        wprzy_kawalek3= Math.round((kawalek3.getWidth() * width_ratio));
				        
				        hprzy_kawalek3 = Math.round((kawalek3.getHeight() * height_ratio));
				        
				        kawalek3 = Bitmap.createScaledBitmap(kawalek3, wprzy_kawalek3, hprzy_kawalek3, true);
				        
				        kawalek4 = BitmapFactory.decodeResource(context2.getResources(),
						        R.drawable.kawalek4);
					        
					        wprzy_kawalek4= Math.round((kawalek4.getWidth() * width_ratio));
					        
					        hprzy_kawalek4 = Math.round((kawalek4.getHeight() * height_ratio));
					        
					        kawalek4 = Bitmap.createScaledBitmap(kawalek4, wprzy_kawalek4, hprzy_kawalek4, true);
					        
					        kawalek5 = BitmapFactory.decodeResource(context2.getResources(),
							        R.drawable.kawalek5);
						        
						        wprzy_kawalek5= Math.round((kawalek5.getWidth() * width_ratio));
						        
						        hprzy_kawalek5 = Math.round((kawalek5.getHeight() * height_ratio));
						        
						        kawalek5 = Bitmap.createScaledBitmap(kawalek5, wprzy_kawalek5, hprzy_kawalek5, true);
						        
						        kawalek6 = BitmapFactory.decodeResource(context2.getResources(),
								        R.drawable.kawalek6);
							        
							        wprzy_kawalek6= Math.round((kawalek6.getWidth() * width_ratio));
							        
							        hprzy_kawalek6 = Math.round((kawalek6.getHeight() * height_ratio));
							        
							        kawalek6 = Bitmap.createScaledBitmap(kawalek6, wprzy_kawalek6, hprzy_kawalek6, true);
							        kawalek7 = BitmapFactory.decodeResource(context2.getResources(),
									        R.drawable.kawalek7);
								        
								        wprzy_kawalek7= Math.round((kawalek7.getWidth() * width_ratio));
								        
								        hprzy_kawalek7 = Math.round((kawalek7.getHeight() * height_ratio));
								        
								        kawalek7 = Bitmap.createScaledBitmap(kawalek7, wprzy_kawalek7, hprzy_kawalek7, true);
								        kawalek8 = BitmapFactory.decodeResource(context2.getResources(),
										        R.drawable.kawalek8);
									        
									        wprzy_kawalek8= Math.round((kawalek8.getWidth() * width_ratio));
									        
									        hprzy_kawalek8 = Math.round((kawalek8.getHeight() * height_ratio));
									        
									        kawalek8 = Bitmap.createScaledBitmap(kawalek8, wprzy_kawalek8, hprzy_kawalek8, true);
									        
									        kawalek9 = BitmapFactory.decodeResource(context2.getResources(),
											        R.drawable.kawalek9);
										        
										        wprzy_kawalek9= Math.round((kawalek9.getWidth() * width_ratio));
										        
										        hprzy_kawalek9 = Math.round((kawalek9.getHeight() * height_ratio));
										        
										        kawalek9 = Bitmap.createScaledBitmap(kawalek9, wprzy_kawalek9, hprzy_kawalek9, true);
										        
										        kawalek10 = BitmapFactory.decodeResource(context2.getResources(),
												        R.drawable.kawalek10);
											        
											        wprzy_kawalek10= Math.round((kawalek10.getWidth() * width_ratio));
											        
											        hprzy_kawalek10 = Math.round((kawalek10.getHeight() * height_ratio));
											        
											        kawalek10 = Bitmap.createScaledBitmap(kawalek10, wprzy_kawalek10, hprzy_kawalek10, true);
											        
											        
											        kawalek11 = BitmapFactory.decodeResource(context2.getResources(),
													        R.drawable.kawalek11);
												        
												        wprzy_kawalek11= Math.round((kawalek11.getWidth() * width_ratio));
												        
												        hprzy_kawalek11 = Math.round((kawalek11.getHeight() * height_ratio));
												        
												        kawalek11 = Bitmap.createScaledBitmap(kawalek11, wprzy_kawalek11, hprzy_kawalek11, true);
												        
												        kawalek_gora = BitmapFactory.decodeResource(context2.getResources(),
														        R.drawable.kawalek_gora);
													        
													        wprzy_kawalek_gora= Math.round((kawalek_gora.getWidth() * width_ratio));
													        
													        hprzy_kawalek_gora = Math.round((kawalek_gora.getHeight() * height_ratio));
													        
													        kawalek_gora = Bitmap.createScaledBitmap(kawalek_gora, wprzy_kawalek_gora, hprzy_kawalek_gora, true);
													        
	        
			// This is the same formula as speed_change, so the pieces cover width2 * 0.45 in 17 +
			// granat_speed*3 frames.
			vx_kawalkow = width2 * 0.45f / (17f + (granat_speed * 3));
		
		// Sets the slide's start, distance and per-draw step; for width2 = 1080 these are x =
		// 313.2, distance 270 and step 13.5 over 20 draws.
		pozycja_zawleczki = width2 * 0.29f; 
	     zawleczka_x = width2 * 0.29f; 
	     zawleczka_dist = width2 * 0.25f;
	     
	     vx_zawleczka = zawleczka_dist/ szybkosc_zawleczki; 
	     // Clears any rotation left in matrix_dzwignia and places the lever at width2 * 0.3416666,
	     // height2 * 0.155 below the top of the scene.
	     matrix_dzwignia.reset(); 
	     matrix_dzwignia.postTranslate(width2 * 0.3416666f ,(height2 * 0.155f) + odleglosc_od_gory);
	     
	     hint = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.hint);
		        
		        wprzy_hint = Math.round((hint.getWidth() * width_ratio));
		        
		        hprzy_hint = Math.round((hint.getHeight() * height_ratio));
		        
		       hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
		
		       // This is computed from hint_aplha's value at this moment, which is 255 at rest.
		       hint_odejmij = (int) Math.floor((hint_aplha / 20));
		       paint_hint.setAlpha(hint_aplha);
		       
		       // hintx_dist equals zawleczka_dist, so the moving hint travels the same distance as
		       // the slide.
		       hintx_dist = zawleczka_dist;
		       hint_vx = hintx_dist / 20;
		       hinty_dist = height2 * 0.25f;
		       hint_vy = hinty_dist / 20;
		     
    }
    
    
    /**
     * Steps the scale by 0.1 up or down and rescales every bitmap. Here the scene size is the
     * display size times scala, without s_granat. Each new size is the bitmap's current size times
     * the new width2 divided by the current wyrwa_granat width, which is the change factor: going
     * from 1.0 to 1.1 on a 1080 px display gives 1188 / 1080 = 1.1, so a 300 px layer becomes 330
     * px.
     */
    static void scale_change(boolean plus) {
    	
    // During stage 3, licznik_biel jumps to 260, so the refresh image appears ten frames later
    // instead of after the rest of the fade.
    if(etap_wybuchu == 3) {
    	licznik_biel = 260 ;
    }
    	
    	Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    	
    	
        	 
        	 if(plus == true ) {
        	 
        	scala = scala + 0.1f;
        	// licznik_skali counts every step in either direction.
        	licznik_skali++;
        	
        	
        } else {
        scala = scala - 0.1f;
        licznik_skali++;
        }
        
        GunsAnimatedWeaponsActivity.layout_scale_granat(scala);
        
      	 width2 = display.getWidth() * scala;
	     height2 = display.getHeight() * scala; //szerokosc i wysokosc wyswietlacza

	     
	     
	     wi = Math.round(width2);
	     he = Math.round(height2);
	     
	     odleglosc_od_gory = display.getHeight() - (height2);
	     
	     // These are read before wyrwa_granat is rescaled below, so each ratio is the new size
	     // over the previous size.
	     obrazek_width = MyView_Granat.wyrwa_granat.getWidth();
	     obrazek_height = MyView_Granat.wyrwa_granat.getHeight();
	     
	     width_ratio = width2/obrazek_width;
	     height_ratio = height2/obrazek_height;
	    
	       // When licznik_skali is above 3, each bitmap is decoded again from its resource and
	       // then scaled. The target size was already computed from the current bitmap, so
	       // decoding again changes only the source pixels, not the resulting size.
	       if(licznik_skali > 3) {
	    	   
	    	   MyView_Granat.biel = BitmapFactory.decodeResource(context2.getResources(),
						        R.drawable.biel);	
			        }
	        
	        // biel always goes back to the full display size, whatever the scale.
	        biel = Bitmap.createScaledBitmap(biel, display.getWidth(), display.getHeight(), true);
	        
	        if(licznik_skali > 3) {
	        	wyrwa_granat = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.wyrwa_granat);
	        }
	         wyrwa_granat = Bitmap.createScaledBitmap(wyrwa_granat, wi, he, true);
	        
	        
	        wprzy_refresh = Math.round((refresh.getWidth() * width_ratio));
	        
	        hprzy_refresh = Math.round((refresh.getHeight() * height_ratio));
	        
	        if(licznik_skali > 3) {
				 refresh = BitmapFactory.decodeResource(context2.getResources(),
				        R.drawable.granat_refresh);
	        } 
		         refresh = Bitmap.createScaledBitmap(refresh, wprzy_refresh, hprzy_refresh, true);
	        
	        //GRANAT WYCIAGNIETY
	        
	        wprzy_granat= Math.round((granat_wyc.getWidth() * width_ratio));
	        
	        hprzy_granat = Math.round((granat_wyc.getHeight() * height_ratio));
	        if(licznik_skali > 3) { 
	        	granat_wyc = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.granat_wyc);
	        }
	        granat_wyc = Bitmap.createScaledBitmap(granat_wyc, wprzy_granat, hprzy_granat, true);
	        
	        //DZWIGNIA WYCIAGNIETA

	       
	        wprzy_dzwignia = Math.round((dzwignia_wyc.getWidth() * width_ratio));
	        
	        hprzy_dzwignia = Math.round((dzwignia_wyc.getHeight() * height_ratio));
	        if(licznik_skali > 3) { 
	        	dzwignia_wyc = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.dzwignia_wyc);
	        }
	        dzwignia_wyc = Bitmap.createScaledBitmap(dzwignia_wyc, wprzy_dzwignia, hprzy_dzwignia, true);
	        
	        //DZWIGNIA ROZ
	
	        wprzy_dzwignia_roz = Math.round((dzwignia_roz.getWidth() * width_ratio));
	        
	        hprzy_dzwignia_roz = Math.round((dzwignia_roz.getHeight() * height_ratio));
	        if(licznik_skali > 3) { 
	        	dzwignia_roz = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.dzwignia_roz);
	        }
	        dzwignia_roz = Bitmap.createScaledBitmap(dzwignia_roz, wprzy_dzwignia_roz, hprzy_dzwignia_roz, true);
	        
	        
	        //ZAWLECZKA ROZ

	        wprzy_zawleczka_roz = Math.round(zawleczka_roz.getWidth() * width_ratio);
	        
	        hprzy_zawleczka_roz = Math.round(zawleczka_roz.getHeight() * height_ratio);
	        if(licznik_skali > 3) { 
	        	zawleczka_roz = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.zawleczka_roz);
	        }
	        zawleczka_roz = Bitmap.createScaledBitmap(zawleczka_roz, wprzy_zawleczka_roz, hprzy_zawleczka_roz, true);
	        
	        //ZAWLECZKA WYC
	        
	        
	        wprzy_zawleczka = Math.round((zawleczka_wyc.getWidth() * width_ratio));
	        
	        hprzy_zawleczka = Math.round((zawleczka_wyc.getHeight() * height_ratio));
	        if(licznik_skali > 3) { 
	        	zawleczka_wyc = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.zawleczka_wyc);
	        }
	        zawleczka_wyc = Bitmap.createScaledBitmap(zawleczka_wyc, wprzy_zawleczka, hprzy_zawleczka, true);
	        
	       //GRANAT WYBUCHAJĄCY
	      
	        wprzy_granat_wyb = Math.round((granat_wybuchajacy.getWidth() * width_ratio));
	        
	        hprzy_granat_wyb = Math.round(granat_wybuchajacy.getHeight() * height_ratio);
	        if(licznik_skali > 3) { 
	        	granat_wybuchajacy = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.granat_wybuchajacy);
	        }
	        granat_wybuchajacy = Bitmap.createScaledBitmap(granat_wybuchajacy, wprzy_granat_wyb, hprzy_granat_wyb, true);
	        
	        //WYBUCH
	      
	        
	        wprzy_wybuch= Math.round((wybuch.getWidth() * width_ratio));
	        
	        hprzy_wybuch = Math.round((wybuch.getHeight() * height_ratio));
	        if(licznik_skali > 3) { 
	        	wybuch = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.wybuch);
	        }
	        wybuch = Bitmap.createScaledBitmap(wybuch, wprzy_wybuch, hprzy_wybuch, true);
	        
	     
	        
	        
			      wprzy_kawalek1= Math.round((kawalek1.getWidth() * width_ratio));
			        
			        hprzy_kawalek1 = Math.round((kawalek1.getHeight() * height_ratio));
			        if(licznik_skali > 3) { 
			        	 kawalek1 = BitmapFactory.decodeResource(context2.getResources(),
						        R.drawable.kawalek1);
			        }
		        kawalek1 = Bitmap.createScaledBitmap(kawalek1, wprzy_kawalek1, hprzy_kawalek1, true);
				      wprzy_kawalek2= Math.round((kawalek2.getWidth() * width_ratio));
				        
				        hprzy_kawalek2 = Math.round((kawalek2.getHeight() * height_ratio));
				        if(licznik_skali > 3) { 
				        	kawalek2 = BitmapFactory.decodeResource(context2.getResources(),
							        R.drawable.kawalek2);
				        }
				        kawalek2 = Bitmap.createScaledBitmap(kawalek2, wprzy_kawalek2, hprzy_kawalek2, true);
						      wprzy_kawalek3= Math.round((kawalek3.getWidth() * width_ratio));
						        
						        hprzy_kawalek3 = Math.round((kawalek3.getHeight() * height_ratio));
						        if(licznik_skali > 3) {  
						        	  kawalek3 = BitmapFactory.decodeResource(context2.getResources(),
									        R.drawable.kawalek3);
						        }
						        kawalek3 = Bitmap.createScaledBitmap(kawalek3, wprzy_kawalek3, hprzy_kawalek3, true);
								      wprzy_kawalek4= Math.round((kawalek4.getWidth() * width_ratio));
								        
								        hprzy_kawalek4 = Math.round((kawalek4.getHeight() * height_ratio));
								        if(licznik_skali > 3) {
								        	  kawalek4 = BitmapFactory.decodeResource(context2.getResources(),
											        R.drawable.kawalek4);
								        }
								        kawalek4 = Bitmap.createScaledBitmap(kawalek4, wprzy_kawalek4, hprzy_kawalek4, true);
										      wprzy_kawalek5= Math.round((kawalek5.getWidth() * width_ratio));
										        
										        hprzy_kawalek5 = Math.round((kawalek5.getHeight() * height_ratio));
										        if(licznik_skali > 3) { 
										        	 kawalek5 = BitmapFactory.decodeResource(context2.getResources(),
													        R.drawable.kawalek5);
										        }
										        kawalek5 = Bitmap.createScaledBitmap(kawalek5, wprzy_kawalek5, hprzy_kawalek5, true);
										        
										        
												      wprzy_kawalek6= Math.round((kawalek6.getWidth() * width_ratio));
												        
												        hprzy_kawalek6 = Math.round((kawalek6.getHeight() * height_ratio));
												        if(licznik_skali > 3) { 
												        	kawalek6 = BitmapFactory.decodeResource(context2.getResources(),
															        R.drawable.kawalek6);
												        }
												        kawalek6 = Bitmap.createScaledBitmap(kawalek6, wprzy_kawalek6, hprzy_kawalek6, true);
														      wprzy_kawalek7= Math.round((kawalek7.getWidth() * width_ratio));
														        
														        hprzy_kawalek7 = Math.round((kawalek7.getHeight() * height_ratio));
														        if(licznik_skali > 3) { 
														        kawalek7 = BitmapFactory.decodeResource(context2.getResources(),
																        R.drawable.kawalek7);
														        }
														        kawalek7 = Bitmap.createScaledBitmap(kawalek7, wprzy_kawalek7, hprzy_kawalek7, true);
																      wprzy_kawalek8= Math.round((kawalek8.getWidth() * width_ratio));
																        
																        hprzy_kawalek8 = Math.round((kawalek8.getHeight() * height_ratio));
																        if(licznik_skali > 3) {
																        kawalek8 = BitmapFactory.decodeResource(context2.getResources(),
																		        R.drawable.kawalek8);
																        }
																        kawalek8 = Bitmap.createScaledBitmap(kawalek8, wprzy_kawalek8, hprzy_kawalek8, true);
																        
																        
																		      wprzy_kawalek9= Math.round((kawalek9.getWidth() * width_ratio));
																		        
																		        hprzy_kawalek9 = Math.round((kawalek9.getHeight() * height_ratio));
																		        if(licznik_skali > 3) {
																		        kawalek9 = BitmapFactory.decodeResource(context2.getResources(),
																				        R.drawable.kawalek9);
																		        }
																		        kawalek9 = Bitmap.createScaledBitmap(kawalek9, wprzy_kawalek9, hprzy_kawalek9, true);
																				        
																				        
																				      wprzy_kawalek10= Math.round((kawalek10.getWidth() * width_ratio));
																				        
																				        hprzy_kawalek10 = Math.round((kawalek10.getHeight() * height_ratio));
																				        if(licznik_skali > 3) {
																				        kawalek10 = BitmapFactory.decodeResource(context2.getResources(),
																						        R.drawable.kawalek10);
																				        }
																				        kawalek10 = Bitmap.createScaledBitmap(kawalek10, wprzy_kawalek10, hprzy_kawalek10, true);
																						        
																						        
																						      wprzy_kawalek11= Math.round((kawalek11.getWidth() * width_ratio));
																						        
																						        hprzy_kawalek11 = Math.round((kawalek11.getHeight() * height_ratio));
																						        if(licznik_skali > 3) {
																						        kawalek11 = BitmapFactory.decodeResource(context2.getResources(),
																								        R.drawable.kawalek11);
																						        }
																						        kawalek11 = Bitmap.createScaledBitmap(kawalek11, wprzy_kawalek11, hprzy_kawalek11, true);
																								        
																								        
																								   wprzy_kawalek_gora= Math.round((kawalek_gora.getWidth() * width_ratio));
																								        
																								        hprzy_kawalek_gora = Math.round((kawalek_gora.getHeight() * height_ratio));
																								        if(licznik_skali > 3) {
																								        kawalek_gora = BitmapFactory.decodeResource(context2.getResources(),
																										        R.drawable.kawalek_gora);
																								        }
																								        kawalek_gora = Bitmap.createScaledBitmap(kawalek_gora, wprzy_kawalek_gora, hprzy_kawalek_gora, true);
																										        
	 // System.gc() only requests a collection of the replaced bitmaps; the runtime may not perform
	 // one.
	 System.gc();
		
		
	     // The piece speed is recomputed because width2 changed.
	     vx_kawalkow = width2 * 0.45f / (17f + (granat_speed * 3));
	     
	     pozycja_zawleczki = width2 * 0.29f; 
	     zawleczka_x = width2 * 0.29f; 
	     
	     // The slide is reset to rest: zawleczka_siedzi becomes true and zawleczka_x and the
	     // distance are set for the new scale, so the next slide starts from the resting position.
	     if(GunsAnimatedWeaponsActivity.zawleczka_siedzi == false) {
	    	 GunsAnimatedWeaponsActivity.zawleczka_siedzi = true;
	     }
	     zawleczka_dist = width2 * 0.25f;
	     
	     vx_zawleczka = zawleczka_dist/ szybkosc_zawleczki; 
	     // Removes any lever rotation, so the lever is drawn unrotated after a scale change even
	     // if it had swung.
	     matrix_dzwignia.reset(); 
	     matrix_dzwignia.postTranslate(width2 * 0.3416666f ,(height2 * 0.155f) + odleglosc_od_gory);
	          
	     wprzy_hint = Math.round((hint.getWidth() * width_ratio));
	        
	        hprzy_hint = Math.round((hint.getHeight() * height_ratio));
	        if(licznik_skali > 3) { 
	        	hint = BitmapFactory.decodeResource(context2.getResources(),
			        R.drawable.hint);
	        }
	        hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
	        
	        hintx_dist = zawleczka_dist;
	        hint_vx = hintx_dist / 20;
	        hinty_dist = height2 * 0.25f;
	        hint_vy = hinty_dist / 20;
	       
     
        // postInvalidate() requests a redraw and, unlike invalidate(), may be called from a thread
        // other than the UI thread.
        GunsAnimatedWeaponsActivity.myView_granat.postInvalidate();
        
    }
    
    /**
     * Delegates to scale_change with the same direction.
     */
    static void skala(boolean plus) {
    	
    	scale_change(plus);
      	
    }
    
    /**
     * Call this after granat_speed changes. The stage lengths read granat_speed on every frame,
     * but the piece speed is stored in vx_kawalkow; with width2 = 1080, speed 3 gives 486 / 26 ≈
     * 18.7 px per frame.
     */
    static void speed_change() {
    	
    	vx_kawalkow = width2 * 0.45f / (17f + (granat_speed * 3));
    	
    }
    
    /**
     * Recycles each bitmap that init loads and sets its field to null; the null checks make a
     * second call do nothing. Every draw branch uses these fields, so init must run again before
     * the view is drawn.
     */
    static void unload_images() {

		if(MyView_Granat.wyrwa_granat != null){
			MyView_Granat.wyrwa_granat.recycle();
			MyView_Granat.wyrwa_granat = null;
		}
		
		if(MyView_Granat.biel != null){
			MyView_Granat.biel.recycle();
			MyView_Granat.biel = null;
		}
		
		if(MyView_Granat.refresh != null){
			MyView_Granat.refresh.recycle();
			MyView_Granat.refresh = null;
		}
		
		if(MyView_Granat.granat_wyc != null){
			MyView_Granat.granat_wyc.recycle();
			MyView_Granat.granat_wyc = null;
		}
		if(MyView_Granat.dzwignia_wyc != null){
			MyView_Granat.dzwignia_wyc.recycle();
			MyView_Granat.dzwignia_wyc = null;
		}
		
		if(MyView_Granat.dzwignia_roz != null){
			MyView_Granat.dzwignia_roz.recycle();
			MyView_Granat.dzwignia_roz = null;
		}
		if(MyView_Granat.zawleczka_roz != null){
			MyView_Granat.zawleczka_roz.recycle();
			MyView_Granat.zawleczka_roz = null;
		}
		if(MyView_Granat.zawleczka_wyc != null){
			MyView_Granat.zawleczka_wyc.recycle();
			MyView_Granat.zawleczka_wyc = null;
		}
		if(MyView_Granat.granat_wybuchajacy != null){
			MyView_Granat.granat_wybuchajacy.recycle();
			MyView_Granat.granat_wybuchajacy = null;
		}
		if(MyView_Granat.wybuch != null){
			MyView_Granat.wybuch.recycle();
			MyView_Granat.wybuch = null;
		}
		if(MyView_Granat.kawalek1 != null){
			MyView_Granat.kawalek1.recycle();
			MyView_Granat.kawalek1 = null;
		}
		if(MyView_Granat.kawalek2 != null){
			MyView_Granat.kawalek2.recycle();
			MyView_Granat.kawalek2 = null;
		}
		if(MyView_Granat.kawalek3 != null){
			MyView_Granat.kawalek3.recycle();
			MyView_Granat.kawalek3 = null;
		}
		if(MyView_Granat.kawalek4 != null){
			MyView_Granat.kawalek4.recycle();
			MyView_Granat.kawalek4 = null;
		}
		if(MyView_Granat.kawalek5 != null){
			MyView_Granat.kawalek5.recycle();
			MyView_Granat.kawalek5 = null;
		}
		if(MyView_Granat.kawalek6 != null){
			MyView_Granat.kawalek6.recycle();
			MyView_Granat.kawalek6 = null;
		}
		if(MyView_Granat.kawalek7 != null){
			MyView_Granat.kawalek7.recycle();
			MyView_Granat.kawalek7 = null;
		}
		if(MyView_Granat.kawalek8 != null){
			MyView_Granat.kawalek8.recycle();
			MyView_Granat.kawalek8 = null;
		}
		if(MyView_Granat.kawalek9 != null){
			MyView_Granat.kawalek9.recycle();
			MyView_Granat.kawalek9 = null;
		}
		if(MyView_Granat.kawalek10 != null){
			MyView_Granat.kawalek10.recycle();
			MyView_Granat.kawalek10 = null;
		}
		if(MyView_Granat.kawalek11 != null){
			MyView_Granat.kawalek11.recycle();
			MyView_Granat.kawalek11 = null;
		}
		
		if(MyView_Granat.kawalek_gora != null){
			MyView_Granat.kawalek_gora.recycle();
			MyView_Granat.kawalek_gora = null;
		}
		if(MyView_Granat.hint != null){
			MyView_Granat.hint.recycle();
			MyView_Granat.hint = null;
		}
		

		
		// Both calls request a collection after the recycling; Runtime.getRuntime().gc() makes the
		// same request as System.gc().
		System.gc();
	    Runtime.getRuntime().gc();
		
	}
    
    
    
}
