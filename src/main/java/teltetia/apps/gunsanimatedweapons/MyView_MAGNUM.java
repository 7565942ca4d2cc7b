/*
 * Draws a layered picture built from many scaled bitmaps in an ImageView and animates it one frame
 * per onDraw call. The static init loads every layer from drawable resources and scales it to the
 * display. onDraw checks a series of static flags on GunsAnimatedWeaponsActivity in a fixed order
 * and runs the first branch whose flag is set. That branch draws the layers back to front,
 * advances its counters and calls invalidate until the sequence ends and it clears its own flag.
 * Nearly all state is static, so every instance and the activity share it. scale_change rescales
 * everything in place, and unload_images and unload_hologram release the bitmaps.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Only the angle counters kat, obrot, spust_kat and their neighbours (plus w, h, y, vy, bgr and
 * canvas) belong to an instance. Every other field is static, so two views of this class would
 * draw from and advance the same bitmaps, matrices and step counters.
 */
public class MyView_MAGNUM extends ImageView {
	
	/**
	 * Scaled layer bitmaps. init fills them and scale_change replaces them with rescaled copies.
	 * Each one is drawn at a fixed fraction of width2/height2 plus odleglosc_od_gory.
	 * unload_images sets them to null, and hologram stays null until prepare_hologram runs.
	 */
	public static Bitmap zamek,ogien,poswiata,body,trzonek,lufa,spust,scope,
	laser,swiatlo_lasera,ogien2,swiatelko_lasera,laser_przycisk,blokada_magazynka,magazynek,wajcha1,wajcha2,wajcha3,
	wajcha4,wajcha5,wajcha6,bebenek1,bebenek2,bebenek3,bebenek4,bebenek5,bebenek6,hologram,hint;
	/**
	 * Six frames each, indexed by bebenek_step and wajcha_step. init fills all six slots and
	 * scales them together, and unload_images only checks slot 0 before recycling all six.
	 */
	public static Bitmap[] bebenki = new Bitmap[6];
	public static Bitmap[] wajchy = new Bitmap[6];
	/**
	 * pozycja_y_wajchy holds absolute y positions for the six wajchy frames. pozycja_y_trzonek
	 * holds y offsets, from 0 up to 0.07625*height2, that are added to the trzonek and bebenki
	 * rows for the same wajcha_step. As the step rises, those two layers sink together with the
	 * wajcha frame.
	 */
	public static float[] pozycja_y_wajchy=new float[6];
	public static float[] pozycja_y_trzonek=new float[6];
	
	/**
	 * Started from onDraw inside try blocks: any exception from start() is swallowed, and the
	 * animation goes on silently.
	 */
	public static MediaPlayer media_luski,mp_bebenek_zamknij;
	/**
	 * Luska_MAGNUM objects drawn by the trzonek_magnum branch. An entry whose dno is true is
	 * removed during iteration, and the list is cleared once no entry is still drawing.
	 */
	static List<Luska_MAGNUM> luski = new ArrayList<Luska_MAGNUM>();
	
	/**
	 * Rebuilt by init and by scale_change from the current sizes. onDraw calls mag.draw while
	 * mag_change_magnum is set and mag.draw_steady while bebenek_pusty_magnum is set.
	 */
	static Magazynek_MAGNUM mag;
	static Luska_MAGNUM luska;
	static boolean luska_leci=false;
	static boolean wystrzelany=false;
	static boolean trzonek_wykonal=false;
	
	static Paint paint = new Paint();
	static Paint paint_hologram = new Paint();
	static Matrix matrix = new Matrix();
	static Matrix matrix_zamek = new Matrix();
	static Matrix matrix_lufa = new Matrix();
	static Matrix matrix_blokada = new Matrix();
	static Matrix matrix_bebenek = new Matrix();
	
	/**
	 * bebenek_step indexes bebenki only in the przeladowuje_magnum branch, and bebenek_stop parks
	 * it at 0 after one pass over the six frames. wajcha_step indexes both wajchy and
	 * pozycja_y_trzonek and stays within 0..5. It is raised by the odblokuj_mag_magnum branch and
	 * lowered by the bebenek_zamknij_magnum branch.
	 */
	static int bebenek_step=0;
	static boolean bebenek_stop = false;
	static int wajcha_step=0;
	static boolean wajcha_stop = false;
	
	static Context context2;
	static boolean spust_ak_stop = false;
	/**
	 * Used to derive ogien_odejmij as 255/(6*2) = 21 with integer division, which matches the 12
	 * frames the strzal_magnum branch lasts.
	 */
	static int szybkosc_dzialania=6;
	static int szybkosc_strzalu=3;
	/**
	 * szybkosc_magazynka, szybkosc_lusek and wyjazd_magazynka change only in scale_change within
	 * this class. Growing subtracts 10, 3 and 0.05; shrinking adds them back.
	 */
	static int szybkosc_magazynka=0;
	/**
	 * Added to szybkosc_dzialania by speed_change to get a different ogien fade rate.
	 */
	static int szybkosc=0;
	static int szybkosc_lusek=0;
	static float wyjazd_magazynka=0;
	/**
	 * Counts every scale_change call, up or down. Once it passes 3, each bitmap is decoded again
	 * from its resource before being scaled, instead of rescaling the previous scaled copy.
	 */
	static int licznik_skali=0;
	/**
	 * Frame counter for the hologram overlay; it runs up to hologram_dlugosc and is then reset to
	 * 0.
	 */
	static int licz_hologram=0;
	
	/**
	 * Added to every layer's y. It equals the display height minus height2, so a view smaller than
	 * the screen is drawn against the bottom edge. For example, a 1920 px tall display at 80%
	 * gives 1920 - 1536 = 384.
	 */
	static float odleglosc_od_gory=0;
	
	/**
	 * Used only by scale_change. It moves in steps of 0.1 and is handed to layout_scale_magnum.
	 */
	static float scala = 1.0f;
	
	/**
	 * width2 and height2 form the scaled drawing area. Every layer position in onDraw is a
	 * fraction of one of them.
	 */
	static float width2=0;
	/**
	 * Conversion factors for bitmap sizes. In init they go from the reference size szerokosc x
	 * wysokosc to width2 x height2. In scale_change they go from the previous layout size to the
	 * new one.
	 */
	static float width_ratio = 0;
	static float width_ratio_granatnik = 0;
	static float height2=0;
	static float height_ratio = 0;
	static float height_ratio_granatnik = 0;
	/**
	 * Set in init and scale_change from the view size. With width2 = 1080, luska_width =
	 * 1080/9.756 ≈ 110.7 and luska_wi = 111.
	 */
	static float luska_width=0;
	static float luska_height=0;
	/**
	 * Centre (x0, y0) and radius r computed from the view size. oblicz_x and oblicz_y take values
	 * with these same names as parameters, which shadow the fields.
	 */
	static float r=0;
	static float x0=0;
	static float y0=0;
	
	/**
	 * Rounded width2 and height2; prepare_hologram scales the hologram bitmap to exactly wi x he.
	 */
	static int wi=0;
	static int luska_wi=0;
	static int he=0;
	static int luska_he=0;

	static float x=0;
	static float stab_x=0;
	/**
	 * Length of the hologram overlay in frames. It fades during the last 20%, which is the frames
	 * after 224.
	 */
	static int hologram_dlugosc = 280;
	static int granatnik_wybuch_licz = 75;
	static int granatnik_licz = 0;
	
	static float vx=0;
	static float stab_vx=0;
	static float stab_vx2=0;
	
	int w = 864;
	int h = 1536;
	float y=0;
	float vy=30;
	/**
	 * During the strzal_magnum branch, kat tilts the whole canvas by obrot degrees per frame.
	 * obrot flips sign in the same frame as spust_obrot, so kat climbs 2, 4, ... 12 and then comes
	 * back down to 0.
	 */
	int kat=0;
	int obrot=2;
	int kat2=0;
	int obrot2=3;
	int spust_pusty_kat=0;
	int spust_pusty_obrot=-5;
	/**
	 * spust_kat is shared by the strzal_magnum and spust_pusty_magnum branches. It goes from 0 to
	 * -30 and back in steps of spust_obrot, and both branches reset it to 0.
	 */
	int spust_kat=0;
	int ladowanie_kat=0;
	int ladowanie_obrot=-5;
	int caly_kat=0;
	int caly_obrot=-5;
	int granatnik_lufa_kat=0;
	int granatnik_lufa_obrot=-10;
	
	/**
	 * ogien_aplha is the alpha of paint, which draws both poswiata and ogien. It only falls during
	 * strzal_magnum and is put back to 255 when that branch ends.
	 */
	static int ogien_aplha=255;
	static int holo_aplha=255;
	static int ogien_granatnik_alpha=255;
	static int ogien_granatnik_alpha2=255;
	public Bitmap bgr=null;
	/**
	 * Per-frame alpha decrements derived in init: 21 for ogien and 4 for the hologram.
	 */
	static int ogien_odejmij=0;
	static int holo_odejmij=0;
	
	static int ogien_granatnik_odejmij=0;
	static int ogien_granatnik_odejmij2=0;
	
	/**
	 * Static step of spust_kat: -5 at rest and +5 on the way back. Each 12-frame swing flips it
	 * twice, so it is -5 again when the swing ends.
	 */
	static int spust_obrot=-5;
	/**
	 * zamek_kat grows by zamek_obrot in the przeladowuje_magnum branch up to 42. matrix_zamek
	 * keeps that angle until the next strzal_magnum or spust_pusty_magnum ending resets it.
	 */
	static int zamek_kat=0;
	static int zamek_obrot=6;
	/**
	 * onDraw's parameter of the same name shadows this field, so drawing never goes through it.
	 */
	Canvas canvas = new Canvas();
	
	/**
	 * Scaled pixel widths of the layer bitmaps (wprzy is ogien's); the hprzy fields below are the
	 * matching heights. wprzy_spust and hprzy_spust also set the pivot points that spust and zamek
	 * rotate around.
	 */
	static int wprzy = 0;
	static int wprzy_body = 0;
	static int wprzy_poswiata = 0;
	static int wprzy_wajcha = 0;
	static int wprzy_lufa = 0;
	static int wprzy_trzonek = 0;
	static int wprzy_bagnet = 0;
	static int wprzy_bebenki = 0;
	static int wprzy_scope = 0;
	static int wprzy_blokada_magazynka=0;
	static int wprzy_swiatlo_blokada=0;
	static int wprzy_swiatelko_lasera=0;
	static int wprzy_spust=0;
	static int wprzy_kurek=0;
	static int wprzy_laser=0;
	static int wprzy_laser_przycisk=0;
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
	
	static int hprzy = 0;
	static int hprzy_body = 0;
	static int hprzy_poswiata = 0;
	static int hprzy_wajcha1 = 0;
	static int hprzy_wajcha2 = 0;
	static int hprzy_wajcha3 = 0;
	static int hprzy_wajcha4 = 0;
	static int hprzy_wajcha5 = 0;
	static int hprzy_wajcha6 = 0;
	static int hprzy_lufa = 0;
	static int hprzy_trzonek = 0;
	static int hprzy_bagnet = 0;
	static int hprzy_bebenki = 0;
	static int hprzy_scope = 0;
	static int hprzy_blokada_magazynka=0;
	static int hprzy_swiatlo_blokada=0;
	static int hprzy_swiatelko_lasera=0;
	static int hprzy_spust=0;
	static int hprzy_kurek=0;
	static int hprzy_laser=0;
	static int hprzy_laser_przycisk=0;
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
	
	/**
	 * Copies of body's scaled size and of the reference size chosen in init.
	 */
	static int wprzy_obrazek=0;
	static int hprzy_obrazek=0;
	
	static int obrazek_width=0;
	static int obrazek_width2=0;
	static int obrazek_height=0;
	static int obrazek_height2=0;
	
	/**
	 * Reference resolution chosen in init from screen density. A source bitmap's width is
	 * multiplied by width2/szerokosc.
	 */
	static int szerokosc=0;
	static int wysokosc=0;
	
	/**
	 * View size at the last init or scale_change. scale_change divides by szerokosc_layouta and
	 * wysokosc_layouta to get a ratio relative to this size, then stores the new size.
	 */
	static float szerokosc_layouta=0;
	static float wysokosc_layouta=0;
	
	static float szerokosc_layouta2=0;
	static float wysokosc_layouta2=0;
	
	static float pozycja_zamka=0;
	
	/**
	 * blokada_dist is 1.25% of width2, the distance blokada_magazynka moves left. blokada_x is the
	 * current shift and is only ever 0 or blokada_dist.
	 */
	static float blokada_dist=0;
	static float blokada_x=0;
	
	/**
	 * trzonek_dist is the stroke of the trzonek_magnum push, about 5.17% of width2. trzonek_vx
	 * covers it in 10 steps each way, accumulated in trzonek_x2. trzonek_dist2 is a fixed negative
	 * shift (about -2.83% of width2) copied into trzonek_x by the odblokuj_mag_magnum branch.
	 */
	static float trzonek_dist=0;
	static float trzonek_dist2=0;
	static float trzonek_x=0;
	static float trzonek_x2=0;
	static float trzonek_vx=0;
	
	static float trzonek_dist_y=0;
	static float trzonek_y=0;
	static float trzonek_vy=0;
	
	static float bebenek_dist_y=0;
	static float bebenek_y=0;
	
	/**
	 * przycisk_laser_x is subtracted from laser_przycisk's x in every branch. przycisk_laser_dist
	 * is recomputed whenever the size changes.
	 */
	static float przycisk_laser_dist=0;
	static float przycisk_laser_x=0;
	
	static float zamek_dist=0;
	
	static float stab_dist=0;
	
	static float spust_granatnik_dist=0;
	static float spust_granatnik_vx=0;
	static float spust_granatnik_x=0;
	
	static float granat_dist=0;
	static float granat_vy=0;
	static float granat_y=0;
	
	static float granat_dist2=0;
	static float granat_vx=0;
	static float granat_x=0;
	static int hologram_wys=0;
	
	/**
	 * A separate paint so the hint's falling alpha leaves the other layers untouched.
	 */
	static Paint paint_hint = new Paint();
	
	/**
	 * hint_licz counts down the 20 frames of the hint_mag_block_magnum hint. hint_aplha drops by
	 * hint_odejmij per frame in every hint branch and is reset to 255 when each one ends.
	 */
	static int hint_licz=20;
	static int hint_aplha=255;
	static int hint_odejmij=0;
	
	/**
	 * Travel distances of the moving hints: 25% of width2 sideways and 20% of height2 vertically,
	 * each covered in steps of one twentieth. Each moving hint therefore lasts about 20 frames.
	 */
	static float hintx_dist=0;
	static float hinty_dist=0;
	
	static float hint_vx=0;
	static float hint_vy=0;
	
	static float hint_x=0;
	static float hint_y=0;

	/**
	 * Each constructor stores its context in the static context2, which init, scale_change and
	 * prepare_hologram all read. A view must be constructed before init runs, and the context of
	 * the most recently built view replaces any earlier one.
	 */
	public MyView_MAGNUM(Context context) {
		super(context);
		context2=context;
	}
	
	public MyView_MAGNUM(Context context, AttributeSet attrs) {
		super(context, attrs);
		context2=context;
	}

	public MyView_MAGNUM(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		context2=context;
	}
	
		
	
	/**
	 * Runs one frame. The first set flag in the chain below wins, so a flag further down waits
	 * until every earlier one is false. Every branch except the final else ends with invalidate()
	 * to schedule another frame. A sequence stops when its branch clears its own flag: the next
	 * frame then lands in a later branch, and if no flag is left the final else draws once without
	 * asking for more.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// strzal_magnum: poswiata is drawn before canvas.save, so it is not tilted. Every layer
		// from zamek to ogien is drawn on the rotated canvas.
		if (GunsAnimatedWeaponsActivity.strzal_magnum) {
			canvas.drawBitmap(poswiata, 0.0f,  0.0f+odleglosc_od_gory, paint);
			canvas.save();
			
			// kat is increased before rotate runs, so the first frame is already tilted 2 degrees.
			// The pivot is the centre of width2 x height2 and does not include odleglosc_od_gory.
			canvas.rotate(kat+=obrot, width2/2, height2/2);
			
			// zamek is drawn at its rest position here rather than through matrix_zamek, so any
			// leftover przeladowuje_magnum angle is not shown in this branch.
			canvas.drawBitmap(zamek, width2*0.7433333f, height2*0.2775f+odleglosc_od_gory, null);
			// matrix was built at the end of the previous frame, so the spust angle drawn here
			// lags spust_kat by one frame.
			canvas.drawBitmap(spust, matrix, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f, height2*0.33875f+pozycja_y_trzonek[0]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[0], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[0]+odleglosc_od_gory, null);
			canvas.drawBitmap(wajchy[0], width2*0.55583f, pozycja_y_wajchy[0]+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f, height2*0.36375f+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			// ogien uses paint, and the alpha set a few lines below takes effect on the next
			// frame's poswiata and ogien.
			canvas.drawBitmap(ogien, 0.0f, height2*0.11375f+odleglosc_od_gory, paint);
			spust_kat+=spust_obrot;
			// Worked example: with ogien_odejmij = 21 the alpha goes 234, 213, ... down to 3 after
			// the 12 frames. The clamp keeps a larger decrement from speed_change from pushing the
			// value below 0.
			ogien_aplha-=ogien_odejmij;
			if (ogien_aplha<0) {ogien_aplha=0;}
			paint.setAlpha(ogien_aplha);
			
			// Rebuilds the spust transform. postTranslate places the bitmap. preRotate then turns
			// it about a point at about 56% of its width and 19% of its height, measured in the
			// bitmap's own coordinates because preRotate applies before the translation.
			matrix.reset();
			matrix.postTranslate(width2*0.6725f, height2*0.4775f+odleglosc_od_gory);
			matrix.preRotate(spust_kat, wprzy_spust*0.556962f, hprzy_spust*0.190909f);
			// Both swings turn around at -30 degrees, which takes 6 frames at -5. The way back
			// reaches 0 after 6 more frames, so the whole swing lasts 12 frames.
			if (spust_kat<=-30) {spust_obrot *=-1;obrot *=-1;}
			else if (spust_kat>=0) {
				// End of the swing. It clears zamek's rotation, restores the spust, ogien and kat
				// state, and clears strzal_magnum and przeladowany_magnum, so the next frame goes
				// to a later branch.
				zamek_kat=0;
				matrix_zamek.reset();
				matrix_zamek.postTranslate(width2*0.7433333f, height2*0.2775f+odleglosc_od_gory);
				spust_obrot *=-1;
				spust_kat=0;
				ogien_aplha=255;
				obrot *=-1;
				kat=0;
				paint.setAlpha(ogien_aplha);
				GunsAnimatedWeaponsActivity.strzal_magnum=false;
				GunsAnimatedWeaponsActivity.przeladowany_magnum=false;
			}
			// Balances the save above. invalidate runs even on the final frame, so the branch
			// reached next is drawn once more.
			canvas.restore();
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.spust_pusty_magnum) {
			canvas.drawBitmap(zamek, width2*0.7433333f, height2*0.2775f+odleglosc_od_gory, null);
			canvas.drawBitmap(spust, matrix, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f, height2*0.33875f+pozycja_y_trzonek[0]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[0], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[0]+odleglosc_od_gory, null);
			canvas.drawBitmap(wajchy[0], width2*0.55583f, pozycja_y_wajchy[0]+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f, height2*0.36375f+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			spust_kat+=spust_obrot;
			matrix.reset();
			matrix.postTranslate(width2*0.6725f, height2*0.4775f+odleglosc_od_gory);
			matrix.preRotate(spust_kat, wprzy_spust*0.556962f, hprzy_spust*0.190909f);
			if (spust_kat<=-30) {spust_obrot *=-1;}
			else if (spust_kat>=0) {
				zamek_kat=0;
				matrix_zamek.reset();
				matrix_zamek.postTranslate(width2*0.7433333f, height2*0.2775f+odleglosc_od_gory);
				spust_obrot *=-1;
				spust_kat=0;
				GunsAnimatedWeaponsActivity.spust_pusty_magnum=false;
				GunsAnimatedWeaponsActivity.przeladowany_magnum=false;
			}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.przeladowuje_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, matrix, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, height2*0.245f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f, height2*0.36375f+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			
			// zamek turns 6 degrees per frame about a pivot computed from spust's scaled size
			// (wprzy_spust, hprzy_spust), not from zamek's own size.
			zamek_kat+=zamek_obrot;
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7433333f, height2*0.2775f+odleglosc_od_gory);
			matrix_zamek.preRotate(zamek_kat, wprzy_spust*0.791304f, hprzy_spust*0.780219f);
			// Trace from step 0: frames draw bebenki[0] through bebenki[4] while the step rises to
			// 5. Frame 6 draws bebenki[5] and then parks the step at 0 with bebenek_stop set.
			// Frame 7 draws bebenki[0].
			if (bebenek_step<5 && bebenek_stop==false) {bebenek_step++;}
			else {bebenek_step=0;bebenek_stop=true;}
			// zamek_kat reaches 42 on frame 7 (7 x 6), which ends the branch. przeladowany_magnum
			// becomes true, strzal_blok_magnum false, and the bebenek counters reset; matrix_zamek
			// keeps the 42-degree turn.
			if (zamek_kat>=42) {zamek_kat=42;bebenek_step=0;bebenek_stop=false;GunsAnimatedWeaponsActivity.przeladowany_magnum=true;GunsAnimatedWeaponsActivity.przeladowuje_magnum=false;GunsAnimatedWeaponsActivity.strzal_blok_magnum=false;}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.odblokuj_mag_magnum) {
			blokada_x=blokada_dist;
			trzonek_x=trzonek_dist2;
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, matrix, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			// Starting at 0, the frames draw wajchy[0] to wajchy[4]. On the fifth frame the step
			// jumps to 5 and bebenek_otwarty_magnum and blokada_mag_magnum are set, so the last
			// frame, wajchy[5], is drawn by whichever branch runs next.
			if (wajcha_step<4) {wajcha_step++;}
			else {wajcha_step=5;GunsAnimatedWeaponsActivity.bebenek_otwarty_magnum=true;GunsAnimatedWeaponsActivity.blokada_mag_magnum=true;GunsAnimatedWeaponsActivity.odblokuj_mag_magnum=false;}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.trzonek_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, matrix, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x+trzonek_x2, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			
			if (GunsAnimatedWeaponsActivity.luska_leci_magnum) {
				boolean aktywny=false;
				// Removing through the iterator is what allows entries with dno set to be dropped
				// during the loop. aktywny records whether any entry still drew this frame.
				Iterator<Luska_MAGNUM> iter = luski.iterator();
	            while (iter.hasNext()) {
	                Luska_MAGNUM luska = iter.next();
	                if (luska.dno==false) {
	                aktywny=true;
	                luska.draw(canvas);
	                }
	                else if (luska.dno==true){iter.remove();}
	            }
			// When no entry drew, the list is emptied, luska_leci_magnum is cleared and
			// media_luski starts once. Any exception from the player is ignored.
			if (aktywny==false)
	        {
				luski.clear();
				GunsAnimatedWeaponsActivity.luska_leci_magnum=false;
				try {media_luski.start();} catch(Exception e) {}
	        }
			}
			
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			// trzonek_x2 steps out by trzonek_vx until it reaches trzonek_dist, reverses, and
			// steps back to 0, where trzonek_wykonal stops it. For width2 = 1080, trzonek_dist ≈
			// 55.8 and trzonek_vx ≈ 5.58, so about 10 frames each way.
			if (trzonek_wykonal==false) {
			trzonek_x2+=trzonek_vx;
			if (trzonek_x2>=trzonek_dist) {trzonek_vx*=-1;}
			else if (trzonek_x2<=0) {trzonek_vx*=-1;trzonek_x2=0;trzonek_wykonal=true;}
			}
			// The branch ends on the first frame in which luska_leci_magnum is false, whatever
			// stage the push has reached. It sets alfy[5] to 1, zeroes magnum_ammo, refreshes the
			// counter views, and sets bebenek_pusty_magnum so later branches also call
			// mag.draw_steady.
			if (GunsAnimatedWeaponsActivity.luska_leci_magnum==false) {
				GunsAnimatedWeaponsActivity.alfy[5]=1;
				GunsAnimatedWeaponsActivity.magnum_ammo=0;
				GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_magnum, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_magnum, GunsAnimatedWeaponsActivity.magnum_ammo=0, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_magnum, GunsAnimatedWeaponsActivity.magnum_max_ammo, 5);
				GunsAnimatedWeaponsActivity.trzonek_magnum=false;
				GunsAnimatedWeaponsActivity.bebenek_pusty_magnum=true;
				trzonek_wykonal=false;
			}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.bebenek_zamknij_magnum) {
			blokada_x=0;trzonek_x=0;
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, matrix, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			// From 5 the frames draw wajchy[5] down to wajchy[1] while the step falls to 0. The
			// sixth frame draws wajchy[0], plays mp_bebenek_zamknij and clears
			// bebenek_otwarty_magnum, blokada_mag_magnum and this branch's flag.
			if (wajcha_step>0) {wajcha_step--;}
			else {wajcha_step=0;blokada_x=0;trzonek_x=0;
			try{mp_bebenek_zamknij.start();} catch (Exception e) {}
			GunsAnimatedWeaponsActivity.bebenek_otwarty_magnum=false;GunsAnimatedWeaponsActivity.blokada_mag_magnum=false;GunsAnimatedWeaponsActivity.bebenek_zamknij_magnum=false;
			}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.mag_change_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, width2*0.6725f, height2*0.4775f+odleglosc_od_gory, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			mag.draw(canvas);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			invalidate(); 
		}
		else if (GunsAnimatedWeaponsActivity.hologram_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, width2*0.6725f, height2*0.4775f+odleglosc_od_gory, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			canvas.drawBitmap(hologram, 0.0f, 0.0f+odleglosc_od_gory, paint_hologram);
			licz_hologram++;
			// Frames 1 to 224 keep full alpha. Frames 225 to 279 each take 4 off, leaving 255 -
			// 55*4 = 35. On frame 280 the else branch resets the counter and alpha and releases
			// the bitmap.
			if (licz_hologram<hologram_dlugosc) {
				if (licz_hologram>hologram_dlugosc-hologram_dlugosc*0.2f) {
					paint_hologram.setAlpha(holo_aplha-=holo_odejmij);
				}
			invalidate();
			}
			else {
				GunsAnimatedWeaponsActivity.hologram_magnum=false;
				licz_hologram=0;
				holo_aplha=255;
				paint_hologram.setAlpha(holo_aplha);
				// hologram is null after this; the invalidate below draws one more frame, which
				// falls to a later branch.
				unload_hologram();
				invalidate();
			}
		}
		else if (GunsAnimatedWeaponsActivity.hint_mag_block_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, width2*0.6725f, height2*0.4775f+odleglosc_od_gory, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.bebenek_pusty_magnum) {
				mag.draw_steady(canvas);
			}
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			canvas.drawBitmap(hint, width2*0.74166f, height2*0.36875f+odleglosc_od_gory, paint_hint);
			paint_hint.setAlpha(hint_aplha-=hint_odejmij);
			hint_licz-=1;
			// hint_licz is an exact countdown from 20, so it reaches 0 on the twentieth frame,
			// where the flag clears and the alpha resets.
			if(hint_licz==0) {
				GunsAnimatedWeaponsActivity.hint_mag_block_magnum=false;
				hint_aplha=255;
				paint_hint.setAlpha(hint_aplha);
				hint_licz=20;
			}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.hint_reload_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, width2*0.6725f, height2*0.4775f+odleglosc_od_gory, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.bebenek_pusty_magnum) {
				mag.draw_steady(canvas);
			}
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			canvas.drawBitmap(hint, width2*0.7841f, height2*0.14625f+hint_y+odleglosc_od_gory, paint_hint);
			hint_y+=hint_vy;
			paint_hint.setAlpha(hint_aplha-=hint_odejmij);
			if(hint_y>=hinty_dist) {
				GunsAnimatedWeaponsActivity.hint_reload_magnum=false;
				hint_aplha=255;
				paint_hint.setAlpha(hint_aplha);
				hint_licz=20;
				hint_y=0;
			}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.hint_remove_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, width2*0.6725f, height2*0.4775f+odleglosc_od_gory, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.bebenek_pusty_magnum) {
				mag.draw_steady(canvas);
			}
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			canvas.drawBitmap(hint, width2*0.4483f+hint_x, height2*0.40875f+odleglosc_od_gory, paint_hint);
			hint_x+=hint_vx;
			paint_hint.setAlpha(hint_aplha-=hint_odejmij);
			if(hint_x>=hintx_dist) {
				GunsAnimatedWeaponsActivity.hint_remove_magnum=false;
				hint_aplha=255;
				paint_hint.setAlpha(hint_aplha);
				hint_licz=20;
				hint_x=0;
			}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.hint_mag_left_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, width2*0.6725f, height2*0.4775f+odleglosc_od_gory, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.bebenek_pusty_magnum) {
				mag.draw_steady(canvas);
			}
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			canvas.drawBitmap(hint, width2*0.8783f-hint_x, height2*0.40375f+odleglosc_od_gory, paint_hint);
			hint_x+=hint_vx;
			paint_hint.setAlpha(hint_aplha-=hint_odejmij);
			if(hint_x>=hintx_dist) {
				GunsAnimatedWeaponsActivity.hint_mag_left_magnum=false;
				hint_aplha=255;
				paint_hint.setAlpha(hint_aplha);
				hint_licz=20;
				hint_x=0;
			}
			invalidate();
		}
		else if (GunsAnimatedWeaponsActivity.hint_mag_up_magnum) {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, width2*0.6725f, height2*0.4775f+odleglosc_od_gory, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.bebenek_pusty_magnum) {
				mag.draw_steady(canvas);
			}
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
			canvas.drawBitmap(hint, width2*0.6191f, height2*0.455f-hint_y+odleglosc_od_gory, paint_hint);
			hint_y+=hint_vy;
			paint_hint.setAlpha(hint_aplha-=hint_odejmij);
			if(hint_y>=hinty_dist) {
				GunsAnimatedWeaponsActivity.hint_mag_up_magnum=false;
				hint_aplha=255;
				paint_hint.setAlpha(hint_aplha);
				hint_licz=20;
				hint_y=0;
			}
			invalidate();
		}
		else {
			canvas.drawBitmap(zamek, matrix_zamek, null);
			canvas.drawBitmap(spust, width2*0.6725f, height2*0.4775f+odleglosc_od_gory, null);
			canvas.drawBitmap(body, width2*0.13f, height2*0.205f+odleglosc_od_gory, null);
			canvas.drawBitmap(blokada_magazynka, width2* 0.7525f-blokada_x, height2*0.36375f+odleglosc_od_gory, null);
			canvas.drawBitmap(trzonek, width2*0.493333f+trzonek_x, height2*0.33875f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			canvas.drawBitmap(bebenki[bebenek_step], width2*0.6083333f, height2*0.27f+pozycja_y_trzonek[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.bebenek_pusty_magnum) {
				mag.draw_steady(canvas);
			}
			canvas.drawBitmap(wajchy[wajcha_step], width2*0.55583f, pozycja_y_wajchy[wajcha_step]+odleglosc_od_gory, null);
			if (GunsAnimatedWeaponsActivity.laser_magnum) {
				if (GunsAnimatedWeaponsActivity.laser_on_magnum) {
					canvas.drawBitmap(swiatlo_lasera, 0.0f, height2*0.37875f+odleglosc_od_gory, null);
					canvas.drawBitmap(swiatelko_lasera, width2*0.116666f, height2*0.39f+odleglosc_od_gory, null);
				}
				canvas.drawBitmap(laser, width2*0.0741666f, height2*0.3175f+odleglosc_od_gory, null);
				canvas.drawBitmap(laser_przycisk, width2*0.1575f-przycisk_laser_x, height2*0.37375f+odleglosc_od_gory, null);
			}
			if (GunsAnimatedWeaponsActivity.scope_magnum) {
				canvas.drawBitmap(scope, width2*0.2716666f, height2*0.03625f+odleglosc_od_gory, null);
			}
		}
	}
	
	/**
	 * Needs context2 from a constructor and must run before the first onDraw; it must also run
	 * again after unload_images. It sizes the area from the display and s_magnum (a percentage),
	 * picks a reference resolution, decodes and scales each layer, creates mag, and resets the
	 * transforms and distances. hologram is left to prepare_hologram.
	 */
	static void init() {
		
		WindowManager wm = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Example: a 1080 x 1920 display with s_magnum = 90 gives width2 = 972 and height2 = 1728,
		// and later odleglosc_od_gory = 192.
		width2 = ((float) display.getWidth())*((float)GunsAnimatedWeaponsActivity.s_magnum*0.01f);
		height2 = ((float) display.getHeight())*((float)GunsAnimatedWeaponsActivity.s_magnum*0.01f);
		
		wi=Math.round(width2);
		he=Math.round(height2);
		paint.setAlpha(ogien_aplha);
		paint_hologram.setAlpha(holo_aplha);
		float density = context2.getResources().getDisplayMetrics().density;
		// Density picks the reference size that source bitmaps are treated as drawn for: 3 and
		// above gives 1200 x 800, 2 gives 1000 x 667, 1.5 gives 800 x 533, 1 gives 600 x 400, and
		// lower values give 400 x 267.
		if (density>=4.0) {szerokosc=1200;wysokosc=800;}
		else if (density>=3.0 && density <4.0) {szerokosc=1200;wysokosc=800;}
		else if (density >=2.0 && density <3.0) {szerokosc=1000;wysokosc=667;}
		else if (density >=1.5 && density <2.0) {szerokosc=800;wysokosc=533;}
		else if (density >=1.0 && density <1.5) {szerokosc=600;wysokosc=400;}
		else {szerokosc=400;wysokosc=267;}
		
		int ekran = display.getWidth();
		// On displays wider than 1920 px the reference follows density instead. Density 4 gives
		// round(1200*4/3) = 1600 by round(800*4/3) = 1067.
		if (ekran>1920) {szerokosc=Math.round((1200*(density/3)));wysokosc=Math.round((800*(density/3)));}
		// Both layout-size pairs start at the initial size, which is the base of scale_change's
		// first ratio.
		szerokosc_layouta=width2;wysokosc_layouta=height2;
		szerokosc_layouta2=width2;wysokosc_layouta2=height2;
		odleglosc_od_gory=((float) display.getHeight()) -height2;
		// Integer division: 255/(6*2) = 21, so ogien drops by 21 per frame.
		ogien_odejmij=(int) Math.floor(ogien_aplha/(szybkosc_dzialania*2));
		// 255/56.0 ≈ 4.55, floored to 4 per frame for the hologram fade.
		holo_odejmij=(int) Math.floor(holo_aplha/(hologram_dlugosc*0.2f));
		luska_width=width2/9.756f;
		luska_height=height2/17.7777f;
		luska_wi=Math.round(luska_width);
		luska_he=Math.round(luska_height);
		x=0;
		body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_magnum);
		obrazek_width=szerokosc;
		obrazek_height=wysokosc;
		obrazek_width2=szerokosc;
		obrazek_height2=wysokosc;
		// For width2 = 1080 and szerokosc = 1200 the ratio is 0.9, so a 400 px wide source becomes
		// 360 px.
		width_ratio=width2 / ((float) szerokosc);
		height_ratio=height2 / ((float) wysokosc);
		wprzy_body=Math.round(body.getWidth()*width_ratio);
		hprzy_body=Math.round(body.getHeight()*height_ratio);
		wprzy_obrazek=wprzy_body;
		hprzy_obrazek=hprzy_body;
		body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
		spust = BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_magnum);
		wprzy_spust = Math.round(spust.getWidth()*width_ratio);
		hprzy_spust = Math.round(spust.getHeight()*height_ratio);
		spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);
		zamek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zamek_magnum);
		wprzy_zamek = Math.round(zamek.getWidth()*width_ratio);
		hprzy_zamek = Math.round(zamek.getHeight()*height_ratio);
		zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
		trzonek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.magnum_trzonek);
		wprzy_trzonek = Math.round(trzonek.getWidth()*width_ratio);
		hprzy_trzonek = Math.round(trzonek.getHeight()*height_ratio);
		trzonek = Bitmap.createScaledBitmap(trzonek, wprzy_trzonek, hprzy_trzonek, true);
		ogien = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_magnum);
		wprzy = Math.round(ogien.getWidth()*width_ratio);
		hprzy = Math.round(ogien.getHeight()*height_ratio);
		ogien = Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);
		poswiata = BitmapFactory.decodeResource(context2.getResources(), R.drawable.poswiata_magnum);
		wprzy_poswiata = Math.round(poswiata.getWidth()*width_ratio);
		hprzy_poswiata = Math.round(poswiata.getHeight()*height_ratio);
		poswiata = Bitmap.createScaledBitmap(poswiata, wprzy_poswiata, hprzy_poswiata, true);
		// The activity's size fields and Magazynek_MAGNUM's static wprzy and hprzy are zeroed just
		// before a new Magazynek_MAGNUM is built from this size.
		mag=null;
		GunsAnimatedWeaponsActivity.magazynek_magnum_width=0;
		GunsAnimatedWeaponsActivity.magazynek_magnum_height=0;
		Magazynek_MAGNUM.wprzy=0;
		Magazynek_MAGNUM.hprzy=0;
		mag=new Magazynek_MAGNUM(width2, height2, odleglosc_od_gory,context2);
		blokada_magazynka = BitmapFactory.decodeResource(context2.getResources(), R.drawable.blokada_magnum);
		wprzy_blokada_magazynka = Math.round(blokada_magazynka.getWidth()*width_ratio);
		hprzy_blokada_magazynka = Math.round(blokada_magazynka.getHeight()*height_ratio);
		blokada_magazynka = Bitmap.createScaledBitmap(blokada_magazynka, wprzy_blokada_magazynka, hprzy_blokada_magazynka, true);
		laser = BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_magnum);
		wprzy_laser = Math.round(laser.getWidth()*width_ratio);
		hprzy_laser = Math.round(laser.getHeight()*height_ratio);
		laser = Bitmap.createScaledBitmap(laser, wprzy_laser, hprzy_laser, true);
		swiatelko_lasera = BitmapFactory.decodeResource(context2.getResources(), R.drawable.swiatelko_laser_magnum);
		wprzy_swiatelko_lasera = Math.round(swiatelko_lasera.getWidth()*width_ratio);
		hprzy_swiatelko_lasera = Math.round(swiatelko_lasera.getHeight()*height_ratio);
		swiatelko_lasera = Bitmap.createScaledBitmap(swiatelko_lasera, wprzy_swiatelko_lasera, hprzy_swiatelko_lasera, true);
		laser_przycisk = BitmapFactory.decodeResource(context2.getResources(), R.drawable.przycisk_laser_magnum);
		wprzy_laser_przycisk = Math.round(laser_przycisk.getWidth()*width_ratio);
		hprzy_laser_przycisk = Math.round(laser_przycisk.getHeight()*height_ratio);
		laser_przycisk = Bitmap.createScaledBitmap(laser_przycisk, wprzy_laser_przycisk, hprzy_laser_przycisk, true);
		swiatlo_lasera = BitmapFactory.decodeResource(context2.getResources(), R.drawable.promien_lasera_magnum);
		wprzy_laser_sw = Math.round(swiatlo_lasera.getWidth()*width_ratio);
		hprzy_laser_sw = Math.round(swiatlo_lasera.getHeight()*height_ratio);
		swiatlo_lasera = Bitmap.createScaledBitmap(swiatlo_lasera, wprzy_laser_sw, hprzy_laser_sw, true);
		scope = BitmapFactory.decodeResource(context2.getResources(), R.drawable.scope_magnum);
		wprzy_scope = Math.round(scope.getWidth()*width_ratio);
		hprzy_scope = Math.round(scope.getHeight()*height_ratio);
		scope = Bitmap.createScaledBitmap(scope, wprzy_scope, hprzy_scope, true);
		
		bebenki[0] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek1);
		bebenki[1] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek2);
		bebenki[2] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek3);
		bebenki[3] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek4);
		bebenki[4] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek5);
		bebenki[5] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek6);
		
		// All six bebenki frames are scaled to the size computed from frame 0.
		wprzy_bebenki = Math.round(bebenki[0].getWidth()*width_ratio);
		hprzy_bebenki = Math.round(bebenki[0].getHeight()*height_ratio);
		bebenki[0] = Bitmap.createScaledBitmap(bebenki[0], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[1] = Bitmap.createScaledBitmap(bebenki[1], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[2] = Bitmap.createScaledBitmap(bebenki[2], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[3] = Bitmap.createScaledBitmap(bebenki[3], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[4] = Bitmap.createScaledBitmap(bebenki[4], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[5] = Bitmap.createScaledBitmap(bebenki[5], wprzy_bebenki, hprzy_bebenki, true);
		
		wajchy[0] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha1);
		wajchy[1] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha2);
		wajchy[2] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha3);
		wajchy[3] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha4);
		wajchy[4] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha5);
		wajchy[5] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha6);
		
		// The wajchy frames share frame 0's scaled width but keep their own scaled heights.
		wprzy_wajcha = Math.round(wajchy[0].getWidth()*width_ratio);
		hprzy_wajcha1 = Math.round(wajchy[0].getHeight()*height_ratio);
		hprzy_wajcha2 = Math.round(wajchy[1].getHeight()*height_ratio);
		hprzy_wajcha3 = Math.round(wajchy[2].getHeight()*height_ratio);
		hprzy_wajcha4 = Math.round(wajchy[3].getHeight()*height_ratio);
		hprzy_wajcha5 = Math.round(wajchy[4].getHeight()*height_ratio);
		hprzy_wajcha6 = Math.round(wajchy[5].getHeight()*height_ratio);
		
		wajchy[0] = Bitmap.createScaledBitmap(wajchy[0], wprzy_wajcha, hprzy_wajcha1, true);
		wajchy[1] = Bitmap.createScaledBitmap(wajchy[1], wprzy_wajcha, hprzy_wajcha2, true);
		wajchy[2] = Bitmap.createScaledBitmap(wajchy[2], wprzy_wajcha, hprzy_wajcha3, true);
		wajchy[3] = Bitmap.createScaledBitmap(wajchy[3], wprzy_wajcha, hprzy_wajcha4, true);
		wajchy[4] = Bitmap.createScaledBitmap(wajchy[4], wprzy_wajcha, hprzy_wajcha5, true);
		wajchy[5] = Bitmap.createScaledBitmap(wajchy[5], wprzy_wajcha, hprzy_wajcha6, true);
		// These y positions are fractions of height2 without odleglosc_od_gory; onDraw adds the
		// offset when drawing.
		pozycja_y_wajchy[0]=0.245f*height2;
		pozycja_y_wajchy[1]=0.25375f*height2;
		pozycja_y_wajchy[2]=0.28125f*height2;
		pozycja_y_wajchy[3]=0.32625f*height2;
		pozycja_y_wajchy[4]=0.36625f*height2;
		pozycja_y_wajchy[5]=0.38125f*height2;
		
		pozycja_y_trzonek[0]=0;
		pozycja_y_trzonek[1]=0.005f*height2;
		pozycja_y_trzonek[2]=0.0225f*height2;
		pozycja_y_trzonek[3]=0.04875f*height2;
		pozycja_y_trzonek[4]=0.06375f*height2;
		pozycja_y_trzonek[5]=0.07625f*height2;
		
		// Rest transforms at the new offsets. matrix_zamek starts with no rotation here.
		matrix_lufa.reset();
		matrix_lufa.postTranslate(width2*0.13f, height2*0.205f+odleglosc_od_gory);
		matrix.reset();
		matrix.postTranslate(width2*0.6725f, height2*0.4775f+odleglosc_od_gory);
		matrix_zamek.reset();
		matrix_zamek.postTranslate(width2*0.7433333f, height2*0.2775f+odleglosc_od_gory);
		matrix_bebenek.reset();
		matrix_bebenek.postTranslate(width2*0.6083333f, height2*0.27f+odleglosc_od_gory);
		
		x0=width2*0.5875f;
		y0=height2*0.4625f;
		r=height2*0.20625f;
		// The distances scale with width2; trzonek_vx = trzonek_dist/10 sets the 10-frame push.
		blokada_dist=width2*0.0125f;
		trzonek_dist=width2*0.0516666f;
		trzonek_dist2=width2*0.0283333f*-1;
		trzonek_vx=trzonek_dist/10;
		przycisk_laser_dist=width2*0.01333f;
		
		hint = BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
		wprzy_hint = Math.round(hint.getWidth()*width_ratio);
		hprzy_hint = Math.round(hint.getHeight()*height_ratio);
		hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
		// 255/20 = 12 with integer division, so a 20-frame hint ends at 255 - 240 = 15.
		hint_odejmij=(int) Math.floor(hint_aplha/20);
		paint_hint.setAlpha(hint_aplha);
		hintx_dist=width2*0.25f;
		hinty_dist=height2*0.20f;
		hint_vx=hintx_dist/20;
		hint_vy=hinty_dist/20;
	}
	
	/**
	 * Changes the size by 0.1 of the display, up or down. Each bitmap is rescaled from its current
	 * size by the new size over the previous one: for example, 1080 to 1188 px gives 1.1, so a 360
	 * px wide body becomes 396 px. The new size is stored at the end, so repeated calls build on
	 * each other.
	 */
	static void scale_change(boolean up) {
		WindowManager wm = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		if (up) {scala+=0.1f;szybkosc_lusek-=3;szybkosc_magazynka-=10;wyjazd_magazynka-=0.05f;licznik_skali++;}
		else {scala-=0.1f;szybkosc_lusek+=3;szybkosc_magazynka+=10;wyjazd_magazynka+=0.05f;licznik_skali++;}
		GunsAnimatedWeaponsActivity.layout_scale_magnum(scala);
		// Unlike init, the size here is the full display times scala; s_magnum plays no part.
		width2 = ((float) display.getWidth())*scala;
		height2 = ((float) display.getHeight())*scala;
		wi=Math.round(width2);
		he=Math.round(height2);
		odleglosc_od_gory=((float) display.getHeight()) -height2;
		luska_width=width2/9.756f;
		luska_height=height2/17.7777f;
		luska_wi=Math.round(luska_width);
		luska_he=Math.round(luska_height);
		width_ratio=width2 / szerokosc_layouta;
		height_ratio=height2 / wysokosc_layouta;
		x=0;
		// The target size comes from the bitmap as it is before any reload. After the fourth call,
		// the freshly decoded resource is therefore scaled directly to that same size.
		wprzy_body=Math.round(body.getWidth()*width_ratio);
		hprzy_body=Math.round(body.getHeight()*height_ratio);
		if (licznik_skali>3) {body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_magnum);}
		body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
		wprzy_zamek=Math.round(zamek.getWidth()*width_ratio);
		hprzy_zamek=Math.round(zamek.getHeight()*height_ratio);
		if (licznik_skali>3) {zamek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zamek_magnum);}
		zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
		wprzy_trzonek=Math.round(trzonek.getWidth()*width_ratio);
		hprzy_trzonek=Math.round(trzonek.getHeight()*height_ratio);
		if (licznik_skali>3) {trzonek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.magnum_trzonek);}
		trzonek = Bitmap.createScaledBitmap(trzonek, wprzy_trzonek, hprzy_trzonek, true);
		wprzy=Math.round(ogien.getWidth()*width_ratio);
		hprzy=Math.round(ogien.getHeight()*height_ratio);
		if (licznik_skali>3) {ogien = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_magnum);}
		ogien = Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);
		wprzy_poswiata=Math.round(poswiata.getWidth()*width_ratio);
		hprzy_poswiata=Math.round(poswiata.getHeight()*height_ratio);
		if (licznik_skali>3) {poswiata = BitmapFactory.decodeResource(context2.getResources(), R.drawable.poswiata_magnum);}
		poswiata = Bitmap.createScaledBitmap(poswiata, wprzy_poswiata, hprzy_poswiata, true);
		wprzy_spust=Math.round(spust.getWidth()*width_ratio);
		hprzy_spust=Math.round(spust.getHeight()*height_ratio);
		if (licznik_skali>3) {spust = BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_magnum);}
		spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);
		// mag is rebuilt from the rounded sizes wi and he.
		mag=new Magazynek_MAGNUM(wi, he, odleglosc_od_gory,context2);
		wprzy_laser=Math.round(laser.getWidth()*width_ratio);
		hprzy_laser=Math.round(laser.getHeight()*height_ratio);
		if (licznik_skali>3) {laser = BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_magnum);}
		laser = Bitmap.createScaledBitmap(laser, wprzy_laser, hprzy_laser, true);
		
		wprzy_laser_sw=Math.round(swiatlo_lasera.getWidth()*width_ratio);
		hprzy_laser_sw=Math.round(swiatlo_lasera.getHeight()*height_ratio);
		if (licznik_skali>3) {swiatlo_lasera = BitmapFactory.decodeResource(context2.getResources(), R.drawable.promien_lasera_magnum);}
		swiatlo_lasera = Bitmap.createScaledBitmap(swiatlo_lasera, wprzy_laser_sw, hprzy_laser_sw, true);
		
		wprzy_swiatelko_lasera=Math.round(swiatelko_lasera.getWidth()*width_ratio);
		hprzy_swiatelko_lasera=Math.round(swiatelko_lasera.getHeight()*height_ratio);
		if (licznik_skali>3) {swiatelko_lasera = BitmapFactory.decodeResource(context2.getResources(), R.drawable.swiatelko_laser_magnum);}
		swiatelko_lasera = Bitmap.createScaledBitmap(swiatelko_lasera, wprzy_swiatelko_lasera, hprzy_swiatelko_lasera, true);
		
		wprzy_laser_przycisk=Math.round(laser_przycisk.getWidth()*width_ratio);
		hprzy_laser_przycisk=Math.round(laser_przycisk.getHeight()*height_ratio);
		if (licznik_skali>3) {laser_przycisk = BitmapFactory.decodeResource(context2.getResources(), R.drawable.przycisk_laser_magnum);}
		laser_przycisk = Bitmap.createScaledBitmap(laser_przycisk, wprzy_laser_przycisk, hprzy_laser_przycisk, true);
		
		wprzy_blokada_magazynka=Math.round(blokada_magazynka.getWidth()*width_ratio);
		hprzy_blokada_magazynka=Math.round(blokada_magazynka.getHeight()*height_ratio);
		if (licznik_skali>3) {blokada_magazynka = BitmapFactory.decodeResource(context2.getResources(), R.drawable.blokada_magnum);}
		blokada_magazynka = Bitmap.createScaledBitmap(blokada_magazynka, wprzy_blokada_magazynka, hprzy_blokada_magazynka, true);
		
		wprzy_scope=Math.round(scope.getWidth()*width_ratio);
		hprzy_scope=Math.round(scope.getHeight()*height_ratio);
		if (licznik_skali>3) {scope = BitmapFactory.decodeResource(context2.getResources(), R.drawable.scope_magnum);}
		scope = Bitmap.createScaledBitmap(scope, wprzy_scope, hprzy_scope, true);
		
		wprzy_bebenki=Math.round(bebenki[0].getWidth()*width_ratio);
		hprzy_bebenki=Math.round(bebenki[0].getHeight()*height_ratio);
		if (licznik_skali>3) {
			bebenki[0] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek1);
			bebenki[1] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek2);
			bebenki[2] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek3);
			bebenki[3] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek4);
			bebenki[4] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek5);
			bebenki[5] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bebenek6);
		}
		bebenki[0] = Bitmap.createScaledBitmap(bebenki[0], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[1] = Bitmap.createScaledBitmap(bebenki[1], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[2] = Bitmap.createScaledBitmap(bebenki[2], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[3] = Bitmap.createScaledBitmap(bebenki[3], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[4] = Bitmap.createScaledBitmap(bebenki[4], wprzy_bebenki, hprzy_bebenki, true);
		bebenki[5] = Bitmap.createScaledBitmap(bebenki[5], wprzy_bebenki, hprzy_bebenki, true);
		
		wprzy_wajcha=Math.round(wajchy[0].getWidth()*width_ratio);
		hprzy_wajcha1=Math.round(wajchy[0].getHeight()*height_ratio);
		hprzy_wajcha2=Math.round(wajchy[1].getHeight()*height_ratio);
		hprzy_wajcha3=Math.round(wajchy[2].getHeight()*height_ratio);
		hprzy_wajcha4=Math.round(wajchy[3].getHeight()*height_ratio);
		hprzy_wajcha5=Math.round(wajchy[4].getHeight()*height_ratio);
		hprzy_wajcha6=Math.round(wajchy[5].getHeight()*height_ratio);
		if (licznik_skali>3) {
			wajchy[0] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha1);
			wajchy[1] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha2);
			wajchy[2] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha3);
			wajchy[3] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha4);
			wajchy[4] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha5);
			wajchy[5] = BitmapFactory.decodeResource(context2.getResources(), R.drawable.wajcha6);
		}
		wajchy[0] = Bitmap.createScaledBitmap(wajchy[0], wprzy_wajcha, hprzy_wajcha1, true);
		wajchy[1] = Bitmap.createScaledBitmap(wajchy[1], wprzy_wajcha, hprzy_wajcha2, true);
		wajchy[2] = Bitmap.createScaledBitmap(wajchy[2], wprzy_wajcha, hprzy_wajcha3, true);
		wajchy[3] = Bitmap.createScaledBitmap(wajchy[3], wprzy_wajcha, hprzy_wajcha4, true);
		wajchy[4] = Bitmap.createScaledBitmap(wajchy[4], wprzy_wajcha, hprzy_wajcha5, true);
		wajchy[5] = Bitmap.createScaledBitmap(wajchy[5], wprzy_wajcha, hprzy_wajcha6, true);
		pozycja_y_wajchy[0]=0.245f*height2;
		pozycja_y_wajchy[1]=0.25375f*height2;
		pozycja_y_wajchy[2]=0.28125f*height2;
		pozycja_y_wajchy[3]=0.32625f*height2;
		pozycja_y_wajchy[4]=0.36625f*height2;
		pozycja_y_wajchy[5]=0.38125f*height2;
		
		pozycja_y_trzonek[0]=0;
		pozycja_y_trzonek[1]=0.005f*height2;
		pozycja_y_trzonek[2]=0.0225f*height2;
		pozycja_y_trzonek[3]=0.04875f*height2;
		pozycja_y_trzonek[4]=0.06375f*height2;
		pozycja_y_trzonek[5]=0.07625f*height2;
		
		blokada_dist=width2*0.0125f;
		matrix_lufa.reset();
		matrix_lufa.postTranslate(width2*0.13f, height2*0.205f+odleglosc_od_gory);
		matrix.reset();
		matrix.postTranslate(width2*0.6725f, height2*0.4775f+odleglosc_od_gory);
		// zamek keeps its zamek_kat rotation only while przeladowany_magnum is true, so a rescale
		// does not change what onDraw shows.
		if (GunsAnimatedWeaponsActivity.przeladowany_magnum==false) {
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7433333f, height2*0.2775f+odleglosc_od_gory);
		}
		else {
			matrix_zamek.reset();
			matrix_zamek.postTranslate(width2*0.7433333f, height2*0.2775f+odleglosc_od_gory);
			matrix_zamek.preRotate(zamek_kat, wprzy_spust*0.791304f, hprzy_spust*0.780219f);
		}
		matrix_bebenek.reset();
		matrix_bebenek.postTranslate(width2*0.6083333f, height2*0.27f+odleglosc_od_gory);
		x0=width2*0.5875f;
		y0=height2*0.4625f;
		r=height2*0.20625f;
		blokada_dist=width2*0.0125f;
		przycisk_laser_dist=width2*0.01333f;
		trzonek_dist=width2*0.0516666f;
		trzonek_dist2=width2*0.0283333f*-1;
		trzonek_vx=trzonek_dist/10;
		// Store the new size as the base for the next call's ratio.
		szerokosc_layouta=width2;wysokosc_layouta=height2;
		
		hprzy_hint=Math.round(hint.getHeight()*height_ratio);
		wprzy_hint=Math.round(hint.getWidth()*width_ratio);
		if (licznik_skali>3) {hint = BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);}
		hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
		hintx_dist=width2*0.25f;
		hinty_dist=height2*0.20f;
		hint_vx=hintx_dist/20;
		hint_vy=hinty_dist/20;
		// postInvalidate schedules a redraw of the activity's view, whether or not the caller is
		// on the UI thread.
		GunsAnimatedWeaponsActivity.myView_magnum.postInvalidate();
	}
	
	/**
	 * Thin wrapper that passes the direction to scale_change.
	 */
	static void skala(boolean up) {scale_change(up);}
	
	/**
	 * Recomputes the ogien fade step from the current ogien_aplha, which is 255 outside
	 * strzal_magnum, and from szybkosc_dzialania + szybkosc. For example, szybkosc = 2 gives
	 * 255/16 = 15. The sum must stay non-zero, or the integer division throws ArithmeticException.
	 */
	static void speed_change() {
		ogien_odejmij=(int) Math.floor(ogien_aplha/((szybkosc_dzialania+szybkosc)*2));
	}
	
	/**
	 * Recycles each layer bitmap and sets it to null. onDraw cannot draw again until init has run.
	 * hologram is left to unload_hologram and mag is not touched. The explicit GC requests come
	 * last, after all references are cleared.
	 */
	static void unload_images() {
		if (zamek!=null) {zamek.recycle();zamek=null;}
		if (ogien!=null) {ogien.recycle();ogien=null;}
		if (poswiata!=null) {poswiata.recycle();poswiata=null;}
		if (body!=null) {body.recycle();body=null;}
		if (trzonek!=null) {trzonek.recycle();trzonek=null;}
		if (spust!=null) {spust.recycle();spust=null;}
		if (scope!=null) {scope.recycle();scope=null;}
		if (laser!=null) {laser.recycle();laser=null;}
		if (swiatlo_lasera!=null) {swiatlo_lasera.recycle();swiatlo_lasera=null;}
		if (swiatelko_lasera!=null) {swiatelko_lasera.recycle();swiatelko_lasera=null;}
		if (laser_przycisk!=null) {laser_przycisk.recycle();laser_przycisk=null;}
		if (blokada_magazynka!=null) {blokada_magazynka.recycle();blokada_magazynka=null;}
		if (bebenki[0]!=null) {
			bebenki[0].recycle();bebenki[0]=null;
			bebenki[1].recycle();bebenki[1]=null;
			bebenki[2].recycle();bebenki[2]=null;
			bebenki[3].recycle();bebenki[3]=null;
			bebenki[4].recycle();bebenki[4]=null;
			bebenki[5].recycle();bebenki[5]=null;
		}
		if (wajchy[0]!=null) {
			wajchy[0].recycle();wajchy[0]=null;
			wajchy[1].recycle();wajchy[1]=null;
			wajchy[2].recycle();wajchy[2]=null;
			wajchy[3].recycle();wajchy[3]=null;
			wajchy[4].recycle();wajchy[4]=null;
			wajchy[5].recycle();wajchy[5]=null;
		}
		if (hint!=null) {hint.recycle();hint=null;}
        System.gc();
        Runtime.getRuntime().gc();
	}
	
	/**
	 * rodzaj = 0 loads the laser hologram and rodzaj = 1 the scope one, stretched to the full view
	 * size. Any other value releases the previous hologram and leaves none.
	 */
	static void prepare_hologram(int rodzaj) {
		// Any previous hologram is recycled first, so a second call replaces the bitmap rather
		// than holding two.
		if (hologram!=null) {hologram.recycle();hologram=null;}
		if (rodzaj==0) {hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_magnum_hologram);hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);}
		if (rodzaj==1) {hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.scope_magnum_hologram);hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);}
	}
	
	/**
	 * Called by onDraw when the overlay ends. hologram then stays null until the next
	 * prepare_hologram.
	 */
	static void unload_hologram() {
		if (hologram!=null) {hologram.recycle();hologram=null;}
	}
	
	/**
	 * Gives the x of a point on a circle of radius r around x0 at kat degrees. For r = 100, kat =
	 * 60 and x0 = 50 the result is 100*0.5 + 50 = 100.
	 */
	static double oblicz_x(float r, double kat, float x0) {
		  return r*Math.cos(Math.toRadians(kat))+x0;
		}

	/**
	 * Gives the matching y. For r = 100, kat = 90 and y0 = 200 the result is 300. Screen y grows
	 * downward, so positive angles turn clockwise on screen.
	 */
	static double oblicz_y(float r, double kat, float y0) {
		  return r*Math.sin(Math.toRadians(kat))+y0;
		}
}
