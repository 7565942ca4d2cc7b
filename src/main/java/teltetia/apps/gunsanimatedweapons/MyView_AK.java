/*
 * Draws a picture stacked from scaled bitmaps and plays short animations on it, one step per
 * onDraw call. Most state is static and shared with GunsAnimatedWeaponsActivity, whose boolean
 * flags pick one branch of the if/else-if chain in onDraw. An animating branch moves an offset,
 * angle or alpha by one step, clears its flag at the end and calls invalidate for the next frame;
 * the final branch paints a still frame. A view must be constructed before init, which decodes and
 * scales the bitmaps and derives every distance and per-frame step from the display size.
 * scale_change and the granatnik and unload methods later rescale or recycle the same bitmaps.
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
import java.util.List;

/**
 * Bitmaps, positions, velocities and most counters are static, so every instance draws and
 * animates the same shared set. Only kat, obrot, kat2, obrot2 and the granatnik_lufa angle pair
 * that onDraw uses belong to one instance.
 */
public class MyView_AK extends ImageView {
     Canvas canvas = new Canvas();
     public Bitmap blokada_off, blokada_on, lufa, magazynek, poswiata_lufy, zamek_przed, bgr=null;
     /**
      * Helper objects for the mag, tryb and blokada layers. init and scale_change replace them
      * with new instances sized to the current drawing size. Every branch of onDraw calls
      * mag.draw_steady or mag.draw, tryb_ak.draw and blokadka_ak.draw, so all three must exist
      * before the first frame.
      */
     static Blokada_AK blokadka_ak;
     static Tryb_AK tryb_ak;
     static Magazynek_AK mag;
     static Luska luska;
     static List<Luska> luski = new ArrayList<Luska>();
     /**
      * wystrzelany is raised by the strzal_ak branch when the x offset reaches zamek_dist with
      * ak_ammo at 0. The next frame that gets to its branch draws zamek held at zamek_dist, stores
      * that in pozycja_zamka and clears the flag again.
      */
     static boolean luska_leci = false, wystrzelany = false;
     int w = 864;
     int h = 1536;
    /**
     * paint carries the fading alpha of the ogien overlay in the strzal_ak branch, and
     * paint_hologram that of the hologram overlay. paint_granatnik fades granatnik_ogien and
     * paint_granatnik2 fades granatnik_wybuch. Each branch puts its alpha back to 255 when its
     * animation ends, so the next run starts opaque.
     */
    static Paint paint = new Paint(),
            paint_hologram = new Paint(),
            paint_granatnik = new Paint(),
            paint_granatnik2 = new Paint();
    /**
     * matrix places spust, matrix_blokada places blokada_magazynka and matrix_lufa places
     * granatnik_lufa. Each is built as a translation to the part's screen spot plus an optional
     * pre-rotation about a point inside the scaled bitmap. They keep their last value between
     * frames, so a turned spust or blokada_magazynka stays turned until another branch resets that
     * matrix.
     */
    static Matrix matrix = new Matrix(), matrix_blokada = new Matrix(), matrix_lufa = new Matrix();
    /**
     * While true, the strzal_ak branch stops rebuilding matrix each frame. It is set when the x
     * offset reaches zamek_dist with rounds left and cleared when the cycle returns to 0 or ends
     * on an empty ak_ammo.
     */
    static boolean  spust_ak_stop = false;
    /**
     * Frame counts behind several animation steps. szybkosc_dzialania divides zamek_dist into vx,
     * and doubled it divides 255 into the ogien fade step. szybkosc_stab divides stab_dist into
     * stab_vx. Each scale_change call moves szybkosc_magazynka by 10 and szybkosc_lusek by 3,
     * opposite to the direction of scala.
     */
    static int  szybkosc_dzialania = 3,
                szybkosc_strzalu = 3,
                szybkosc_magazynka = 0,
                szybkosc_stab = 12,
                szybkosc_lusek = 0;
    /**
     * Each scale_change call moves this by 0.05, in the opposite direction to scala.
     */
    static float wyjazd_magazynka = 0;
    /**
     * licznik_skali counts scale_change calls in either direction. From the fourth call on,
     * rescaling decodes each bitmap afresh from its resource. licz_hologram counts the frames the
     * hologram overlay has been shown.
     */
    static int licznik_skali =0,
                licz_hologram = 0;
    /**
     * Added to every y coordinate so the picture sits against the bottom of the display. init sets
     * it to display height minus height2, for example 1080 - 864 = 216. When scala goes above 1 it
     * turns negative and the picture reaches past the top.
     */
    static float odleglosc_od_gory = 0;
    /**
     * Context of the most recently constructed view; every static loader reads resources and the
     * window service through it.
     */
    static Context context2;
    /**
     * scala is the factor scale_change applies to the display size; it starts at 1 and moves by
     * 0.1 per call. width2 and height2 are the current drawing size, and the coordinates in onDraw
     * are fractions of them. width_ratio and height_ratio turn a bitmap's pixel size into its size
     * at that drawing size. The _granatnik pair rescales the granatnik bitmaps, and the luska pair
     * is derived from width2 and height2.
     */
    static float    scala = 1,
                    width2 = 0,
                    width_ratio = 0,
                    width_ratio_granatnik = 0,
                    height2 = 0,
                    height_ratio = 0,
                    height_ratio_granatnik = 0,
                    luska_width = 0,
                    luska_height = 0;
    float y = 0, vy = 30;
    /**
     * wi and he are width2 and height2 rounded to whole pixels, the size every hologram is scaled
     * to. luska_wi and luska_he round the luska sizes.
     */
    static int  wi = 0,
                luska_wi = 0,
                he = 0,
                luska_he = 0;
    /**
     * kat and obrot tilt the whole picture in the strzal_ak branch by 2 degrees per frame; kat2
     * and obrot2 do the same by 3 degrees for strzal_granatnik_ak. granatnik_lufa_kat turns
     * granatnik_lufa in steps of granatnik_lufa_obrot. Because its stops are tested with ==, that
     * -10 step must divide 90.
     */
    int kat = 0, obrot = 2, kat2 = 0, obrot2 = 3, spust_pusty_kat = 0, spust_pusty_obrot = -5, granatnik_lufa_kat = 0, granatnik_lufa_obrot = -10;
    /**
     * x is the zamek offset during strzal_ak and przeladowuje_ak. stab_x shifts the whole picture
     * sideways during bagnet_stab_ak, and spust_granatnik_x offsets granatnik_spust. Each returns
     * to 0 at the end of its animation.
     */
    static float x = 0, stab_x = 0, granat_x = 0, spust_granatnik_x = 0;
    /**
     * granatnik_wybuch_licz is the number of frames the wybuch branch waits before showing
     * granatnik_wybuch, counted in granatnik_licz. hologram_dlugosc is the number of frames the
     * hologram overlay lasts.
     */
    static int granatnik_wybuch_licz = 75, granatnik_licz = 0, hologram_dlugosc = 280;
    /**
     * Distances and per-frame steps, all derived from width2 and height2 in init, scale_change or
     * speed_change; for example zamek_dist is width2 * 0.1191666 and vx is a third of it. At the
     * far end a branch flips the sign of its step instead of keeping a separate direction flag.
     */
    static float vx = 0, stab_vx =0, stab_vx2 = 0, stab_dist = 0, zamek_dist = 0, spust_granatnik_dist = 0, spust_granatnik_vx = 0, granat_dist = 0, granat_vy = 0, granat_y = 0, granat_vx = 0, granat_dist2 = 0;
    /**
     * Current alpha of each fading overlay and the amount taken off it per frame. The steps come
     * from integer division, so a full fade ends a little above 0 rather than below it.
     */
    static int ogien_aplha = 255,
            holo_aplha = 255,
            ogien_granatnik_alpha = 255,
            ogien_granatnik_alpha2 = 255,
            ogien_odejmij = 0,
            holo_odejmij = 0,
            ogien_granatnik_odejmij = 0,
            ogien_granatnik_odejmij2 = 0;

    /**
     * Pixel widths of the bitmaps after scaling, stored whenever a bitmap is scaled. Rotations use
     * them to place their pivot inside the bitmap, for example wprzy_spust * 0.74074, and
     * rescaling reads the bitmaps' current widths alongside them.
     */
    static int  wprzy = 0,
                wprzy_body = 0,
                wprzy_bagnet = 0,
                wprzy_blokada_magazynka = 0,
                wprzy_swiatlo_blokada = 0,
                wprzy_spust = 0,
                wprzy_kurek = 0,
                wprzy_laser = 0,
                wprzy_laser_sw = 0,
                wprzy_latarka = 0,
                wprzy_latarka_sw = 0,
                wprzy_laser_ps = 0,
                wprzy_zamek = 0,
                wprzy_zamek_tlo = 0,
                wprzy_wylot_tlo = 0,
                wprzy_wylot = 0,
                wprzy_granatnik_body = 0,
                wprzy_granatnik_lufa = 0,
                wprzy_granatnik_spust = 0,
                wprzy_granatnik_ogien = 0,
                wprzy_granatnik_naboj = 0,
                wprzy_granatnik_wybuch = 0,
                wprzy_hint = 0;
    /**
     * Pixel heights of the bitmaps after scaling, the counterparts of the wprzy_ fields, used the
     * same way for rotation pivots.
     */
    static int  hprzy = 0,
                hprzy_body = 0,
                hprzy_bagnet = 0,
                hprzy_blokada_magazynka = 0,
                hprzy_swiatlo_blokada = 0,
                hprzy_spust = 0,
                hprzy_kurek = 0,
                hprzy_laser = 0,
                hprzy_laser_sw = 0,
                hprzy_latarka = 0,
                hprzy_latarka_sw = 0,
                hprzy_laser_ps = 0,
                hprzy_zamek = 0,
                hprzy_zamek_tlo = 0,
                hprzy_wylot_tlo = 0,
                hprzy_wylot = 0,
                hprzy_hologram = 0,
                hprzy_granatnik_body = 0,
                hprzy_granatnik_lufa = 0,
                hprzy_granatnik_spust = 0,
                hprzy_granatnik_ogien = 0,
                hprzy_granatnik_naboj = 0,
                hprzy_granatnik_wybuch = 0,
                hprzy_hint = 0;
    /**
     * Scaled width and height of body as first produced by init. granatnik_prepare_images compares
     * them with the current body size to tell whether a rescale has happened since.
     */
    static int  wprzy_obrazek = 0,
                hprzy_obrazek = 0;

    /**
     * szerokosc and wysokosc are the reference size the resource images are measured against,
     * picked in init from the display density. obrazek_width2 and obrazek_height2 keep that choice
     * for granatnik_prepare_images.
     */
    static int  obrazek_width = 0,
                obrazek_width2 = 0,
                szerokosc = 0,
                obrazek_height = 0,
                obrazek_height2 = 0,
                wysokosc = 0;
    /**
     * The _layouta pair holds the drawing size the bitmaps were last scaled to and is updated at
     * the end of each scale_change, so the next call can scale by new size over old. The _layouta2
     * pair keeps the size from init. pozycja_zamka is the zamek offset drawn by several branches
     * outside the strzal_ak and przeladowuje_ak animations.
     */
    static float szerokosc_layouta = 0,
                wysokosc_layouta = 0,
                szerokosc_layouta2 = 0,
                wysokosc_layouta2 = 0,
                pozycja_zamka = 0;
    /**
     * Scaled bitmaps drawn by onDraw. init loads the main picture. The drawn granatnik_ bitmaps
     * come from granatnik_prepare_images, and hologram comes from prepare_hologram. The unload
     * methods recycle them and set them to null.
     */
    public static Bitmap spust = null,
                bagnet = null,
                blokada = null,
                laser = null,
                swiatlo_lasera = null,
                swiatlo_latarki = null,
                wylot = null,
                hologram = null,
                zamek = null,
                zamek_tlo = null,
                swiatlo_przy_spuscie = null,
                granatnik_naboj = null,
                granatnik_luska = null,
                granatnik_body = null,
                granatnik_lufa = null,
                granatnik_spust = null,
                granatnik_ogien = null,
                granatnik_wybuch = null,
                hint = null,
                body = null,
                ogien = null,
                ogien2 = null,
                wylot_tlo = null,
                latarka = null,
                blokada_magazynka = null,
                swiatlo_blokada = null;
    static int hologram_wys = 0;
    /**
     * Position, step and end distance of the moving hint. Sideways slides run to width2 * 0.1 and
     * vertical slides to height2 * 0.25, each in 20 steps.
     */
    static float hintx_dist = 0, hinty_dist = 0, hint_vx = 0, hint_vy = 0, hint_x = 0, hint_y = 0;
    /**
     * 0 while the wybuch branch is still counting frames; 1 while granatnik_wybuch is fading out.
     */
    static int granat_wybuch_faza = 0;
    /**
     * Added to the divisors of the granatnik steps. At 0, the granatnik_spust travel takes 5
     * frames, the granatnik_ogien fade 10 frames and the granatnik_naboj slide 25 frames.
     */
    static int szybkosc_spust_granatnik = 0, szybkosc_sztrzal_granatnik = 0;
    static Paint paint_hint = new Paint();
    /**
     * hint_licz counts down the 20 frames of a fixed-position hint. hint_odejmij, set in init to
     * 255 / 20 = 12, fades it.
     */
    static int hint_licz = 20, hint_aplha = 255, hint_odejmij = 0;

   /**
    * Each constructor stores its context in the static context2 that init and the other loaders
    * read, so a view has to exist before any of them is called.
    */
   public MyView_AK(Context context) {
        super(context);
        context2 = context;
    }
    public MyView_AK (Context context, AttributeSet attrs) {
        super(context, attrs);
        context2 = context;
    }
    public MyView_AK (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        context2 = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the strzal_ak cycle, zamek slides out by vx per frame to zamek_dist and back while
        // the picture tilts and the ogien overlay fades. With width2 = 1536, zamek_dist is about
        // 183 and vx about 61, so the slide takes about three frames each way. Over those six
        // frames the ogien alpha goes 213, 171, 129, 87, 45, 3 with a step of 42.
        if (GunsAnimatedWeaponsActivity.strzal_ak) {
            canvas.save();
            kat = kat+obrot;
            // Rotates about the centre of the drawing area. save and restore bracket the branch so
            // the tilt is undone before onDraw returns.
            canvas.rotate(kat, width2 / 2, height2 / 2);
            // draw_steady draws mag without moving it; mag.draw is called only in the
            // mag_change_ak branch.
            mag.draw_steady(canvas);

            // zamek_tlo sits behind zamek and is drawn in the branches where zamek may be away
            // from its closed spot; branches that draw zamek closed leave it out.
            canvas.drawBitmap(zamek_tlo,(width2*0.6075f),(height2*0.37f)+odleglosc_od_gory,null);
            canvas.drawBitmap(zamek,(width2*0.615f)+x,(height2*0.37125f)+odleglosc_od_gory,null);
            // spust is placed through matrix rather than at a plain position, so a turn set by
            // this or another branch carries over.
            canvas.drawBitmap(spust,matrix,null);

            canvas.drawBitmap(blokada_magazynka,(width2*0.77f),(height2*0.55f)+odleglosc_od_gory,null);
            // body is drawn after zamek, spust and blokada_magazynka, so it covers their edges;
            // the tryb and blokada layers and the attachments go on top of it.
            canvas.drawBitmap(body,width2*0.145f,(height2*0.31125f)+odleglosc_od_gory,null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);

            // swiatlo_blokada is shown only while block_ak is false.
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                // The beam needs both laser_ak and laser_on_ak. It is drawn before laser, so the
                // laser bitmap paints over the beam's start.
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            // bagnet starts at x = 0, the left edge of the drawing, 39.9% of height2 down.
            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                // The resting granatnik_naboj appears only while granatnik_ak_lufa_otwarta is set
                // and granatnik_ak_w_srodku is not. The ladowanie branch draws it moving instead.
                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);


                // granatnik_lufa goes through matrix_lufa, so the angle left by the
                // lufa_granatnik_ak branch is kept.
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            // Drawn with paint, whose alpha the lines below lower after each frame.
            canvas.drawBitmap(ogien,0,(height2*0.22f)+odleglosc_od_gory,paint);

            // Until the far end is reached, matrix is rebuilt each frame as the resting
            // translation of spust with a -12 degree turn. The pivot sits at 74% of the bitmap's
            // width and 8.57% of its height.
            if (!spust_ak_stop){
                matrix.reset();
                matrix.postTranslate((width2*0.83666f),(height2*0.49125f)+odleglosc_od_gory);
                matrix.preRotate(-12, wprzy_spust*0.74074f, hprzy_spust*0.0857f);
            }

            // Offset and alpha are advanced after this frame has been drawn with the old values,
            // so the change shows on the next frame.
            x = x+vx;
            // The alpha is lowered after drawing, so the frame just drawn used the value the
            // previous frame left.
            ogien_aplha = ogien_aplha - ogien_odejmij;
            paint.setAlpha(ogien_aplha);

            // x is not clamped at the far end, so on the next frame it steps back from wherever it
            // overshot.
            if (x >= zamek_dist){
                // With rounds left, vx and obrot change sign, so zamek returns and the tilt
                // unwinds. Setting spust_ak_stop keeps spust as it is.
                if (GunsAnimatedWeaponsActivity.ak_ammo > 0) {
                    spust_ak_stop = true;
                    obrot = obrot * (-1);
                    vx = vx * (-1);
                } else {
                    // With ak_ammo at 0 the cycle ends at the far end. x, the alpha and the flags
                    // are reset, and wystrzelany hands the next frame to the branch that draws
                    // zamek held back. vx and obrot keep their positive sign for the next
                    // strzal_ak cycle.
                    ogien_aplha = 255;
                    x = 0;
                    paint.setAlpha(255);
                    wystrzelany = true;
                    GunsAnimatedWeaponsActivity.strzal_ak = false;
                    GunsAnimatedWeaponsActivity.przeladowany_ak = false;
                    spust_ak_stop = false;
                    invalidate();
                }
            } else if (x <= 0){
                // Back at the start, the signs flip back to positive and kat returns to 0 so the
                // picture is level. strzal_ak and strzal_blok_ak are cleared, ending the cycle.
                vx = vx * (-1);
                obrot = obrot * (-1);
                x = 0;
                kat = 0;
                ogien_aplha = 255;
                paint.setAlpha(255);
                GunsAnimatedWeaponsActivity.strzal_blok_ak = false;
                GunsAnimatedWeaponsActivity.strzal_ak = false;
                spust_ak_stop = false;
            }

            // restore drops the rotation before the frame ends; invalidate then requests the next
            // step.
            canvas.restore();
            invalidate();

        } else if (GunsAnimatedWeaponsActivity.mag_change_ak){
            // Here mag.draw replaces draw_steady, and zamek is drawn at its closed spot without
            // zamek_tlo. matrix_blokada keeps whatever turn it last had. This branch calls no
            // invalidate.
            mag.draw(canvas);
            canvas.drawBitmap(zamek,(width2*0.615f),(height2*0.37125f)+odleglosc_od_gory,null);
            canvas.drawBitmap(spust,matrix,null);
            canvas.drawBitmap(blokada_magazynka,matrix_blokada,null);
            canvas.drawBitmap(body,width2*0.145f,(height2*0.31125f)+odleglosc_od_gory,null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }
        } else if (GunsAnimatedWeaponsActivity.odblokuj_mag_ak){
            // A one-frame toggle of blokada_magazynka. When blokada_mag_ak is set, the matrix gets
            // a -25 degree turn about a point at 56.7% of the bitmap's width and 21.2% of its
            // height, and the flag is cleared. Otherwise the turn is removed and the flag is set.
            // Later frames keep whichever matrix this leaves.
            if (GunsAnimatedWeaponsActivity.blokada_mag_ak) {
                matrix_blokada.reset();
                matrix_blokada.postTranslate((width2 * 0.77f), (height2 * 0.55f) + odleglosc_od_gory);
                matrix_blokada.preRotate(-25, wprzy_blokada_magazynka * 0.566666f, hprzy_blokada_magazynka * 0.21153f);
                GunsAnimatedWeaponsActivity.blokada_mag_ak = false;
            } else {
                matrix_blokada.reset();
                matrix_blokada.postTranslate((width2 * 0.77f), (height2 * 0.55f) + odleglosc_od_gory);
                GunsAnimatedWeaponsActivity.blokada_mag_ak = true;
            }
                mag.draw_steady(canvas);
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                // pozycja_zamka keeps zamek where the wystrzelany or przeladowuje_ak branch last
                // left it.
                canvas.drawBitmap(zamek, (width2 * 0.615f) + pozycja_zamka, (height2 * 0.37125f) + odleglosc_od_gory, null);
                canvas.drawBitmap(spust, matrix, null);
                canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
                canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
                tryb_ak.draw(canvas);
                blokadka_ak.draw(canvas);

                if(!GunsAnimatedWeaponsActivity.block_ak)
                    canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
                if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser, (width2 * 0.40333f), (height2 * 0.25625f) + odleglosc_od_gory, null);
                }

                if (GunsAnimatedWeaponsActivity.bagnet_ak)
                    canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

                if (GunsAnimatedWeaponsActivity.granatnik_ak){
                    canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                    canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                    if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                        canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);

                    canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
                }
            // Cleared after a single frame; invalidate lets the following frame be drawn by
            // whichever branch comes next.
            GunsAnimatedWeaponsActivity.odblokuj_mag_ak = false;
            invalidate();

        } else if (wystrzelany) {
            // One still frame after the last round. zamek is drawn at zamek_dist, and
            // pozycja_zamka remembers that offset, so branches that draw at pozycja_zamka keep
            // zamek there. x and kat are reset for the next cycle, and this branch calls no
            // invalidate.
            pozycja_zamka = zamek_dist;
            mag.draw_steady(canvas);

            canvas.drawBitmap(zamek_tlo,(width2*0.6075f),(height2*0.37f)+odleglosc_od_gory,null);
            canvas.drawBitmap(zamek,(width2*0.615f)+zamek_dist,(height2*0.37125f)+odleglosc_od_gory,null);
            canvas.drawBitmap(spust,matrix,null);

            canvas.drawBitmap(blokada_magazynka,(width2*0.77f),(height2*0.55f)+odleglosc_od_gory,null);
            canvas.drawBitmap(body,width2*0.145f,(height2*0.31125f)+odleglosc_od_gory,null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak){
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }
            wystrzelany = false;
            GunsAnimatedWeaponsActivity.przeladowany_ak = false;
            x = 0;
            kat = 0;

        } else if (GunsAnimatedWeaponsActivity.przeladowuje_ak){

            // przeladowuje_ak plays zamek out to zamek_dist and back at a quarter of vx, about
            // four times as many frames as the strzal_ak slide. With zamek_dist near 183 and vx
            // near 61, that is about 12 frames each way.
            mag.draw_steady(canvas);

            canvas.drawBitmap(zamek_tlo,(width2*0.6075f),(height2*0.37f)+odleglosc_od_gory,null);
            canvas.drawBitmap(zamek,(width2*0.615f)+x,(height2*0.37125f)+odleglosc_od_gory,null);
            canvas.drawBitmap(spust,matrix,null);

            canvas.drawBitmap(blokada_magazynka,(width2*0.77f),(height2*0.55f)+odleglosc_od_gory,null);
            canvas.drawBitmap(body,width2*0.145f,(height2*0.31125f)+odleglosc_od_gory,null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            x = x+(vx)/4;
            // At the far end x is clamped to zamek_dist before turning, unlike in the strzal_ak
            // branch.
            if (x >= zamek_dist) {
                vx = vx * (-1);
                x = zamek_dist;
            } else if (x <= 0){
                // Back at 0, pozycja_zamka is cleared so zamek is drawn closed afterwards.
                // przeladowany_ak is set, and strzal_blok_ak and przeladowuje_ak are cleared.
                vx = vx * (-1);
                x = 0;
                pozycja_zamka = 0;
                GunsAnimatedWeaponsActivity.strzal_blok_ak = false;
                GunsAnimatedWeaponsActivity.przeladowuje_ak = false;
                GunsAnimatedWeaponsActivity.przeladowany_ak = true;
            }
            invalidate();

        } else if (GunsAnimatedWeaponsActivity.spust_pusty_ak){
            // For one frame, spust is turned to the same -12 degree pose the strzal_ak branch
            // uses. matrix is not reset afterwards, so later branches keep drawing spust turned
            // until spust_pusc_ak resets it.
            matrix.reset();
            matrix.postTranslate((width2*0.83666f),(height2*0.49125f)+odleglosc_od_gory);
            matrix.preRotate(-12, wprzy_spust*0.74074f, hprzy_spust*0.0857f);

            mag.draw_steady(canvas);
            canvas.drawBitmap(zamek_tlo,(width2*0.6075f),(height2*0.37f)+odleglosc_od_gory,null);
            canvas.drawBitmap(zamek,(width2*0.615f)+pozycja_zamka,(height2*0.37125f)+odleglosc_od_gory,null);
            canvas.drawBitmap(spust,matrix,null);

            canvas.drawBitmap(blokada_magazynka,matrix_blokada,null);

            canvas.drawBitmap(body,width2*0.145f,(height2*0.31125f)+odleglosc_od_gory,null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            GunsAnimatedWeaponsActivity.spust_pusty_ak = false;
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.spust_pusc_ak){
            // Resets matrix to the plain translation, removing any turn, and draws spust unturned.
            // Later frames reuse the reset matrix.
            matrix.reset();
            matrix.postTranslate((width2*0.83666f),(height2*0.49125f)+odleglosc_od_gory);

            mag.draw_steady(canvas);
            canvas.drawBitmap(zamek_tlo,(width2*0.6075f),(height2*0.37f)+odleglosc_od_gory,null);
            canvas.drawBitmap(zamek,(width2*0.615f)+pozycja_zamka,(height2*0.37125f)+odleglosc_od_gory,null);
            canvas.drawBitmap(spust,(width2*0.83666f),(height2*0.49125f)+odleglosc_od_gory,null);

            canvas.drawBitmap(blokada_magazynka,(width2*0.77f),(height2*0.55f)+odleglosc_od_gory,null);
            canvas.drawBitmap(body,width2*0.145f,(height2*0.31125f)+odleglosc_od_gory,null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            GunsAnimatedWeaponsActivity.spust_pusc_ak = false;
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.bagnet_stab_ak) {

            // Moves the whole picture left by stab_vx each frame. init makes stab_dist an exact
            // multiple of stab_vx: with width2 = 1536, 1536 * 0.21666 rounds to 333, 333 / 12
            // rounds to 28 and stab_dist becomes 336. stab_x therefore lands on -336 after exactly
            // 12 frames.
            stab_x = stab_x - stab_vx;

            // At the far end the step becomes -0.5 times itself, -14 in the example, so the return
            // takes 24 frames.
            if (stab_x <= -stab_dist)
                stab_vx = stab_vx * (-0.5f);
            else if (stab_x >= 0){
                // Back at 0, stab_vx takes the saved outward step stab_vx2 again, since the two
                // minus signs cancel. The flag is cleared and the offset snapped to 0.
                stab_vx = -stab_vx2 * (-1);
                GunsAnimatedWeaponsActivity.bagnet_stab_ak = false;
                stab_x = 0;
            }

            canvas.save();
            // The translation shifts every layer drawn until restore.
            canvas.translate(stab_x, 0);
            mag.draw_steady(canvas);
            canvas.drawBitmap(zamek_tlo,(width2*0.6075f),(height2*0.37f)+odleglosc_od_gory,null);
            canvas.drawBitmap(zamek,(width2*0.615f)+pozycja_zamka,(height2*0.37125f)+odleglosc_od_gory,null);
            canvas.drawBitmap(spust,matrix,null);

            canvas.drawBitmap(blokada_magazynka,matrix_blokada,null);
            canvas.drawBitmap(body,width2*0.145f,(height2*0.31125f)+odleglosc_od_gory,null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }
            canvas.restore();
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.hologram_ak){
            mag.draw_steady(canvas);
            // With ak_ammo at 0, zamek is drawn held at zamek_dist over zamek_tlo; otherwise it is
            // drawn closed with no background.
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            // The hologram covers the whole drawing area from its top-left corner and is drawn
            // last, so it lies over every part.
            canvas.drawBitmap(hologram,0,0+odleglosc_od_gory,paint_hologram);
            licz_hologram++;
            // Fading runs only in the last 20% of the frames. With 280 frames and holo_odejmij =
            // floor(255 / 56) = 4, frames 225 to 279 take the alpha from 255 down to 35 before the
            // overlay is removed.
            if(licz_hologram < hologram_dlugosc) {
                if(licz_hologram > (hologram_dlugosc - (hologram_dlugosc*0.2f))){
                    holo_aplha = holo_aplha - holo_odejmij;
                    paint_hologram.setAlpha(holo_aplha);
                }
                invalidate();
            } else {
                // At the end, the counter and alpha are reset and the hologram bitmap is recycled,
                // so prepare_hologram has to run again before the next showing.
                GunsAnimatedWeaponsActivity.hologram_ak = false;
                licz_hologram=0;
                holo_aplha = 255;
                paint_hologram.setAlpha(255);
                unload_hologram();
                invalidate();
            }
        } else if (GunsAnimatedWeaponsActivity.lufa_granatnik_ak) {
            granatnik_lufa_kat += granatnik_lufa_obrot;
            matrix_lufa.reset();
            matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f) + odleglosc_od_gory);
            // preRotate applies the turn before the translation, so the pivot is given in the
            // bitmap's own pixels.
            matrix_lufa.preRotate(granatnik_lufa_kat, wprzy_granatnik_lufa * 0.941463f, hprzy_granatnik_lufa * 0.880733f);

            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
                // The end angles are compared with ==, so the step must divide 90 exactly. At -90,
                // granatnik_ak_lufa_otwarta is set and the flag cleared, and matrix_lufa keeps the
                // -90 turn for later frames. These end tests run only while granatnik_ak is set.
                if (granatnik_lufa_kat == -90){
                    GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta = true;
                    granatnik_lufa_obrot = granatnik_lufa_obrot * (-1);
                    GunsAnimatedWeaponsActivity.lufa_granatnik_ak = false;
                } else if (granatnik_lufa_kat == 0) {
                    // At 0 the matrix is rebuilt as a plain translation, granatnik_ak_zaladowany
                    // is set and the flag is cleared.
                    GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta = false;
                    granatnik_lufa_obrot = granatnik_lufa_obrot * (-1);
                    matrix_lufa.reset();
                    matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f) + odleglosc_od_gory);
                    granatnik_lufa_kat = 0;
                    GunsAnimatedWeaponsActivity.granatnik_ak_zaladowany = true;
                    GunsAnimatedWeaponsActivity.lufa_granatnik_ak = false;
                }
            }
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.spust_pusty_granatnik_ak){
            // granatnik_spust slides out by spust_granatnik_vx and back. With width2 = 1536 the
            // travel is 30.72 and the step 6.144, five frames each way. Only the return end is
            // clamped to 0.
            spust_granatnik_x = spust_granatnik_x + spust_granatnik_vx;
            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f)+spust_granatnik_x,(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);

                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);

                if (spust_granatnik_x >= spust_granatnik_dist){
                    spust_granatnik_vx = spust_granatnik_vx * (-1);
                } else if (spust_granatnik_x <= 0){
                    spust_granatnik_vx = spust_granatnik_vx * (-1);
                    spust_granatnik_x = 0;
                    GunsAnimatedWeaponsActivity.spust_pusty_granatnik_ak = false;
                }
            }

            invalidate();
        } else if (GunsAnimatedWeaponsActivity.strzal_granatnik_ak){

            canvas.save();
            kat2 = kat2+obrot2;
            canvas.rotate(kat2, width2 / 2, height2 / 2);

            spust_granatnik_x = spust_granatnik_x + spust_granatnik_vx;
            ogien_granatnik_alpha = ogien_granatnik_alpha - ogien_granatnik_odejmij;
            paint_granatnik.setAlpha(ogien_granatnik_alpha);
            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f)+spust_granatnik_x,(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);

                canvas.drawBitmap(granatnik_ogien,0,(height2*0.46625f)+odleglosc_od_gory,paint_granatnik);

                // At the far end both spust_granatnik_vx and obrot2 change sign, so the tilt
                // unwinds on the way back.
                if (spust_granatnik_x >= spust_granatnik_dist){
                    spust_granatnik_vx = spust_granatnik_vx * (-1);
                    obrot2 = obrot2 * (-1);
                } else if (spust_granatnik_x <= 0){
                    // Back at 0, the offset, angle and alpha are reset and granatnik_ak_zaladowany
                    // is cleared. Setting wybuch_granatnik_ak makes the next frame continue in the
                    // wybuch branch.
                    spust_granatnik_vx = spust_granatnik_vx * (-1);
                    obrot2 = obrot2 * (-1);
                    GunsAnimatedWeaponsActivity.granatnik_ak_zaladowany = false;
                    spust_granatnik_x = 0;
                    kat2 = 0;
                    ogien_granatnik_alpha = 255;
                    paint_granatnik.setAlpha(255);
                    GunsAnimatedWeaponsActivity.strzal_granatnik_ak = false;
                    GunsAnimatedWeaponsActivity.wybuch_granatnik_ak = true;
                }
            }
            canvas.restore();
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.wybuch_granatnik_ak){
            granatnik_licz++;
            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f)+spust_granatnik_x,(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);

                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
                if (granat_wybuch_faza == 0){
                    // The counter is compared with == and reset only when the fade ends, so the
                    // wait starts from 0 on each run.
                    if (granatnik_wybuch_licz == granatnik_licz){
                        canvas.drawBitmap(granatnik_wybuch,0,0,paint_granatnik2);
                        ogien_granatnik_alpha2 = ogien_granatnik_alpha2 - ogien_granatnik_odejmij2;
                        paint_granatnik2.setAlpha(ogien_granatnik_alpha2);
                        MediaPlayer mWybuch = null;
                        // Plays the sound on its own MediaPlayer, which the completion listener
                        // releases once playback ends.
                        MediaPlayer mediaPlayer = MediaPlayer.create(context2, R.raw.granatnik_wybuch);
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        // The first frame draws at 255 and leaves the alpha at 238, since
                        // ogien_granatnik_odejmij2 is 255 / 15 = 17.
                        granat_wybuch_faza = 1;
                    }
                } else if (granat_wybuch_faza == 1){
                    // The fade goes on while a whole step is left. 238 is 14 steps of 17, so the
                    // alpha reaches 0 after 14 more frames, and the frame after that takes the
                    // else path.
                    if (ogien_granatnik_alpha2 >= ogien_granatnik_odejmij2){
                        canvas.drawBitmap(granatnik_wybuch,0,0,paint_granatnik2);
                        ogien_granatnik_alpha2 = ogien_granatnik_alpha2 - ogien_granatnik_odejmij2;
                        paint_granatnik2.setAlpha(ogien_granatnik_alpha2);
                    } else {
                        // Draws the last frame at alpha 0, then resets the counter, phase and
                        // alpha and clears granatnik_granat_leci and wybuch_granatnik_ak.
                        canvas.drawBitmap(granatnik_wybuch,0,0,paint_granatnik2);
                        granatnik_licz=0;
                        granat_wybuch_faza = 0;
                        ogien_granatnik_alpha2 = 255;
                        paint_granatnik2.setAlpha(255);
                        GunsAnimatedWeaponsActivity.granatnik_granat_leci = false;
                        GunsAnimatedWeaponsActivity.wybuch_granatnik_ak = false;
                    }
                }
            }
            invalidate();

        } else if (GunsAnimatedWeaponsActivity.ladowanie_granatnik_ak){
            // granatnik_naboj slides down by granat_vy per frame. With height2 = 864, granat_dist
            // is 155.52 and the step 6.2208, about 25 frames.
            granat_y = granat_y + granat_vy;

            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f)+spust_granatnik_x,(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                // The resting granatnik_naboj position plus granat_y. It is drawn before
                // granatnik_lufa, so the lufa paints over it.
                canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+granat_y+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);

                // At the end, the mag_out sound plays through the activity's soundPool and the
                // offsets are reset. granatnik_ak_w_srodku is set, which hides the resting
                // granatnik_naboj in the other branches.
                if (granat_y >= granat_dist){
                    GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.mag_out, 1, 1, 0, 0, 1);
                    GunsAnimatedWeaponsActivity.ladowanie_granatnik_ak = false;
                    granat_y = 0;
                    granat_x = 0;
                    GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku = true;
                }
            }
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_blokada_ak){

            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }
            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            // Drawn before the alpha is lowered, so each frame uses the value the previous frame
            // left.
            canvas.drawBitmap(hint,(width2 * 0.5508f),(height2*0.355f)+odleglosc_od_gory,paint_hint);

            hint_aplha = hint_aplha - hint_odejmij;
            paint_hint.setAlpha(hint_aplha);
            hint_licz--;

            // When hint_licz reaches 0 the flag is cleared, and hint_licz and the alpha are
            // restored for the next hint.
            if (hint_licz == 0){
                GunsAnimatedWeaponsActivity.hint_blokada_ak = false;
                hint_aplha = 255;
                paint_hint.setAlpha(255);
                hint_licz = 20;
            }

            invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_mag_block_ak) {

            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);

            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
            canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            canvas.drawBitmap(hint,(width2 * 0.7425f),(height2*0.56625f)+odleglosc_od_gory,paint_hint);

            hint_aplha = hint_aplha - hint_odejmij;
            paint_hint.setAlpha(hint_aplha);
            hint_licz--;

            if (hint_licz == 0){
                GunsAnimatedWeaponsActivity.hint_mag_block_ak = false;
                hint_aplha = 255;
                paint_hint.setAlpha(255);
                hint_licz = 20;
            }

            invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_reload_ak) {

            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);

            if(!GunsAnimatedWeaponsActivity.block_ak)
            canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            canvas.drawBitmap(hint,(width2 * 0.59166f) + hint_x,(height2*0.3725f)+odleglosc_od_gory,paint_hint);
            hint_x= hint_x + hint_vx;

            hint_aplha = hint_aplha - hint_odejmij;
            paint_hint.setAlpha(hint_aplha);

            // The end is decided by distance, not by hint_licz. After 20 frames of 12, the alpha
            // is at 15 when it is reset.
            if (hint_x >= hintx_dist){
                GunsAnimatedWeaponsActivity.hint_reload_ak = false;
                hint_aplha = 255;
                paint_hint.setAlpha(255);
                hint_licz = 20;
                hint_x = 0;
            }

            invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_mag_ak) {

            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }

            canvas.drawBitmap(hint,(width2 * 0.635f),(height2*0.5875f)+ hint_y+odleglosc_od_gory,paint_hint);
            hint_y= hint_y + hint_vy;

            hint_aplha = hint_aplha - hint_odejmij;
            paint_hint.setAlpha(hint_aplha);

            // hint_y, its end test and its reset are shared with the two granatnik hint branches.
            if (hint_y >= hinty_dist){
                GunsAnimatedWeaponsActivity.hint_mag_ak = false;
                hint_aplha = 255;
                paint_hint.setAlpha(255);
                hint_licz = 20;
                hint_y = 0;
            }

            invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_granatnik_down_ak) {

            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }
            canvas.drawBitmap(hint,(width2 * 0.31f),(height2*0.525f)+ hint_y+odleglosc_od_gory,paint_hint);

            hint_y= hint_y + hint_vy;

            hint_aplha = hint_aplha - hint_odejmij;
            paint_hint.setAlpha(hint_aplha);

            if (hint_y >= hinty_dist){
                GunsAnimatedWeaponsActivity.hint_granatnik_down_ak = false;
                hint_aplha = 255;
                paint_hint.setAlpha(255);
                hint_licz = 20;
                hint_y = 0;
            }
            invalidate();
        } else if (GunsAnimatedWeaponsActivity.hint_granatnik_up_ak) {

            mag.draw_steady(canvas);
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);
            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);
            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak) {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }
            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }
            canvas.drawBitmap(hint,(width2 * 0.3f),(height2*0.8125f)- hint_y+odleglosc_od_gory,paint_hint);

            hint_y= hint_y + hint_vy;

            hint_aplha = hint_aplha - hint_odejmij;
            paint_hint.setAlpha(hint_aplha);

            if (hint_y >= hinty_dist){
                GunsAnimatedWeaponsActivity.hint_granatnik_up_ak = false;
                hint_aplha = 255;
                paint_hint.setAlpha(255);
                hint_licz = 20;
                hint_y = 0;
            }
            invalidate();
        } else

        {
            // Still frame when no flag is set. It calls no invalidate, so nothing is redrawn until
            // another invalidate or postInvalidate.
            mag.draw_steady(canvas);
            // While ak_ammo is 0, zamek is drawn held at zamek_dist over zamek_tlo, matching the
            // frame the wystrzelany branch left.
            if (GunsAnimatedWeaponsActivity.ak_ammo == 0) {
                canvas.drawBitmap(zamek_tlo, (width2 * 0.6075f), (height2 * 0.37f) + odleglosc_od_gory, null);
                canvas.drawBitmap(zamek, (width2 * 0.615f) + zamek_dist, (height2 * 0.37125f) + odleglosc_od_gory, null);
            } else {
                canvas.drawBitmap(zamek, (width2 * 0.615f), (height2 * 0.37125f) + odleglosc_od_gory, null);
            }
            canvas.drawBitmap(spust, matrix, null);

            canvas.drawBitmap(blokada_magazynka, matrix_blokada, null);

            canvas.drawBitmap(body, width2 * 0.145f, (height2 * 0.31125f) + odleglosc_od_gory, null);
            tryb_ak.draw(canvas);
            blokadka_ak.draw(canvas);
            if(!GunsAnimatedWeaponsActivity.block_ak)
                canvas.drawBitmap(swiatlo_blokada,(width2*0.58166f),(height2*0.36125f)+odleglosc_od_gory,null);
            if (GunsAnimatedWeaponsActivity.laser_ak)
                {
                if (GunsAnimatedWeaponsActivity.laser_on_ak)
                    canvas.drawBitmap(swiatlo_lasera,0,(height2*0.275f)+odleglosc_od_gory,null);
                canvas.drawBitmap(laser,(width2*0.40333f),(height2*0.25625f)+odleglosc_od_gory,null);
            }

            if (GunsAnimatedWeaponsActivity.bagnet_ak)
                canvas.drawBitmap(bagnet,0,(height2*0.39875f)+odleglosc_od_gory,null);

            if (GunsAnimatedWeaponsActivity.granatnik_ak){
                canvas.drawBitmap(granatnik_spust,(width2*0.46666667f),(height2*0.54875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_body,(width2*0.40083334f),(height2*0.40375f)+odleglosc_od_gory,null);
                if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta && !GunsAnimatedWeaponsActivity.granatnik_ak_w_srodku)
                    canvas.drawBitmap(granatnik_naboj,(width2*0.3558333f),(height2*0.49875f)+odleglosc_od_gory,null);
                canvas.drawBitmap(granatnik_lufa,matrix_lufa, null);
            }
        }
    }
    /**
     * Loads and scales everything onDraw needs and derives all distances and steps. It needs
     * context2 from a constructor and must run before the first frame. It reads s_ak and block_ak
     * from the activity and resets the static size fields of the helper classes.
     */
    static void init(){
        Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The drawing size is s_ak percent of the display. With a 1920 x 1080 display and s_ak =
        // 80, width2 is 1536 and height2 is 864.
        float width_temp = display.getWidth()*(GunsAnimatedWeaponsActivity.s_ak*0.01f);
        float height_temp = display.getHeight()*(GunsAnimatedWeaponsActivity.s_ak*0.01f);
        width2 = width_temp;
        height2 = height_temp;

        // wi and he are the rounded size used for holograms and, in scale_change, for mag.
        wi  = Math.round(width_temp);
        he = Math.round(height_temp);

        // The paints start from the current alpha values, which the fade steps below are also
        // computed from.
        paint.setAlpha(ogien_aplha);
        paint_hologram.setAlpha(holo_aplha);

        float density = context2.getResources().getDisplayMetrics().density;

        // The density buckets pick the reference size: 1200 x 800 at density 3.0 and above, 1000 x
        // 667 from 2.0, 800 x 533 from 1.5, 600 x 400 from 1.0 and 400 x 267 below that.
        if (density >= 4.0){
            szerokosc = 1200;
            wysokosc = 800;
        } else if((density >= 3.0) && (density < 4.0)){
            szerokosc = 1200;
            wysokosc = 800;
        } else if((density >= 2.0) && (density < 3.0)){
            szerokosc = 1000;
            wysokosc = 667;
        } else if((density >= 1.5) && (density < 2.0)){
            szerokosc = 800;
            wysokosc = 533;
        } else if((density >= 1.0) && (density < 1.5)){
            szerokosc = 600;
            wysokosc = 400;
        } else {
            szerokosc = 400;
            wysokosc = 267;
        }

        // Displays wider than 1920 pixels replace the bucket with 1200 x 800 times a third of the
        // density. Density 4.0, for example, gives 1600 x 1067.
        int szer = display.getWidth();
        if (szer>1920) {
            density = density / 3;
            szerokosc = Math.round(1200*density);
            wysokosc = Math.round(density*800);
        }

        // Both layout pairs start at the init size; only the first pair follows later scale_change
        // calls.
        szerokosc_layouta = width_temp;
        wysokosc_layouta = height_temp;
        szerokosc_layouta2 = width_temp;
        wysokosc_layouta2 = height_temp;

        odleglosc_od_gory = display.getHeight()-height_temp;


        // 255 / (3 * 2) uses integer division and gives 42, so six frames of the strzal_ak cycle
        // fade ogien to 3 instead of below 0.
        ogien_odejmij = (int) Math.floor(ogien_aplha/((szybkosc_dzialania*2)));
        // Divides by the 56 frames of the hologram fade; the floor of 4.55 gives 4.
        holo_odejmij = (int) Math.floor(holo_aplha/(hologram_dlugosc*0.2f));
        // luska sizes are width2 / 13.333 and height2 / 29.6296, about 115 x 29 at 1536 x 864.
        float luska_temp = width_temp/13.333f;
        luska_width = luska_temp;
        luska_height = height_temp/29.6296f;
        luska_wi = Math.round(luska_temp);
        luska_he = Math.round(luska_height);
        x = 0;

        // body is loaded first because its scaled size becomes the init reference stored below.
        body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_ak);
        obrazek_width = szerokosc;
        obrazek_height = wysokosc;
        obrazek_width2 = szerokosc;
        obrazek_height2 = wysokosc;
        // Factors from the reference size to the drawing size. 1536 x 864 over 1200 x 800 gives
        // 1.28 and 1.08, so a 100 x 50 image becomes 128 x 54. Width and height are scaled
        // separately, so proportions follow the drawing area's shape.
        width_ratio = width2/ obrazek_width;
        height_ratio = height2/ obrazek_height;
        wprzy_body = Math.round(body.getWidth()*width_ratio);
        hprzy_body = Math.round(body.getHeight()*height_ratio);
        // Keeps the first scaled size of body for granatnik_prepare_images and
        // granatnik_scale_images.
        wprzy_obrazek = wprzy_body;
        hprzy_obrazek = hprzy_body;

        // Each bitmap is decoded, measured and replaced by its scaled copy. The wprzy_ and hprzy_
        // values keep the scaled size for pivots and later rescaling.
        body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true);
        spust= BitmapFactory.decodeResource(context2.getResources(),R.drawable.spust_ak);
        wprzy_spust = Math.round(spust.getWidth()*width_ratio);
        hprzy_spust = Math.round(spust.getHeight()*height_ratio);
        spust= Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);
        zamek= BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_ak);
        wprzy_zamek = Math.round(zamek.getWidth()*width_ratio);
        hprzy_zamek = Math.round(zamek.getHeight()*height_ratio);
        zamek= Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);
        ogien= BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_ak);
        wprzy = Math.round(ogien.getWidth()*width_ratio);
        hprzy = Math.round(ogien.getHeight()*height_ratio);
        ogien= Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);
        zamek_tlo= BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_tlo_ak);
        wprzy_zamek_tlo = Math.round(zamek_tlo.getWidth()*width_ratio);
        hprzy_zamek_tlo = Math.round(zamek_tlo.getHeight()*height_ratio);
        zamek_tlo= Bitmap.createScaledBitmap(zamek_tlo, wprzy_zamek_tlo, hprzy_zamek_tlo, true);

        // Before each new helper object is built at the current size, the activity's stored size
        // for it and that class's static wprzy and hprzy are zeroed. tryb_ak starts in mode 0
        // here, while scale_change passes the activity's current mode.
        tryb_ak= null;
        GunsAnimatedWeaponsActivity.tryb_ak_width = 0;
        GunsAnimatedWeaponsActivity.tryb_ak_height = 0;
        Tryb_AK.wprzy = 0;
        Tryb_AK.hprzy = 0;
        tryb_ak = new Tryb_AK(width2,height2,context2,0);

        blokadka_ak = null;
        GunsAnimatedWeaponsActivity.blokada_ak_width = 0;
        GunsAnimatedWeaponsActivity.blokada_ak_height = 0;
        Blokada_AK.wprzy = 0;
        Blokada_AK.hprzy = 0;
        blokadka_ak = new Blokada_AK(width2, height2, context2, GunsAnimatedWeaponsActivity.block_ak);

        mag = null;
        GunsAnimatedWeaponsActivity.magazynek_ak_width = 0;
        GunsAnimatedWeaponsActivity.magazynek_ak_height = 0;
        Magazynek_AK.wprzy = 0;
        Magazynek_AK.hprzy = 0;
        mag = new Magazynek_AK(width2,height2,odleglosc_od_gory,context2);

        blokada_magazynka= BitmapFactory.decodeResource(context2.getResources(),R.drawable.blokada_magazynka);
        wprzy_blokada_magazynka = Math.round(blokada_magazynka.getWidth()*width_ratio);
        hprzy_blokada_magazynka = Math.round(blokada_magazynka.getHeight()*height_ratio);
        blokada_magazynka= Bitmap.createScaledBitmap(blokada_magazynka, wprzy_blokada_magazynka, hprzy_blokada_magazynka, true);

        laser= BitmapFactory.decodeResource(context2.getResources(),R.drawable.laser_ak);
        wprzy_laser = Math.round(laser.getWidth()*width_ratio);
        hprzy_laser = Math.round(laser.getHeight()*height_ratio);
        laser= Bitmap.createScaledBitmap(laser, wprzy_laser, hprzy_laser, true);
        swiatlo_lasera= BitmapFactory.decodeResource(context2.getResources(),R.drawable.promien_lasera_ak);
        wprzy_laser_sw = Math.round(swiatlo_lasera.getWidth()*width_ratio);
        hprzy_laser_sw = Math.round(swiatlo_lasera.getHeight()*height_ratio);
        swiatlo_lasera= Bitmap.createScaledBitmap(swiatlo_lasera, wprzy_laser_sw, hprzy_laser_sw, true);
        swiatlo_blokada = BitmapFactory.decodeResource(context2.getResources(),R.drawable.swiatlo_blokada);
        wprzy_swiatlo_blokada = Math.round(swiatlo_blokada.getWidth()*width_ratio);
        hprzy_swiatlo_blokada = Math.round(swiatlo_blokada.getHeight()*height_ratio);
        swiatlo_blokada = Bitmap.createScaledBitmap(swiatlo_blokada, wprzy_swiatlo_blokada, hprzy_swiatlo_blokada, true);
        bagnet = BitmapFactory.decodeResource(context2.getResources(),R.drawable.bagnet_ak);
        wprzy_bagnet = Math.round(bagnet.getWidth()*width_ratio);
        hprzy_bagnet = Math.round(bagnet.getHeight()*height_ratio);
        bagnet = Bitmap.createScaledBitmap(bagnet, wprzy_bagnet, hprzy_bagnet, true);

        // matrix_lufa starts as a plain translation with no turn.
        matrix_lufa.reset();
        matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f)+odleglosc_od_gory);

        // The granatnik steps: granatnik_naboj slides over 18% of height2 in 25 frames, granat_x
        // moves over 0.417% of width2 in 20 frames, and granatnik_spust travels 2% of width2 in 5
        // frames. speed_change and scale_change repeat these lines.
        granat_dist = height2 * 0.18f;
        granat_vy = granat_dist / (szybkosc_sztrzal_granatnik + 25);
        granat_dist2 = width2 * 0.0041666f;
        granat_vx = granat_dist2 / (szybkosc_sztrzal_granatnik + 20);
        spust_granatnik_dist = width2*0.02f;
        spust_granatnik_vx = spust_granatnik_dist / (szybkosc_spust_granatnik + 5);
        // While the added speed is 0, these integer divisions give 255 / 10 = 25 and 255 / 15 =
        // 17.
        ogien_granatnik_odejmij = (int) Math.floor(ogien_granatnik_alpha/(szybkosc_sztrzal_granatnik + 10));
        ogien_granatnik_odejmij2 = (int) Math.floor(ogien_granatnik_alpha2/(szybkosc_sztrzal_granatnik + 15));
        paint_granatnik2.setAlpha(ogien_granatnik_alpha2);
        paint_granatnik.setAlpha(ogien_granatnik_alpha);
        // zamek travels 11.9% of width2, about 183 pixels at 1536, and vx covers it in
        // szybkosc_dzialania frames.
        zamek_dist = width2*0.1191666f;
        vx = zamek_dist/szybkosc_dzialania;
        stab_dist = width2*0.21666f;
        // stab_dist is rounded, stab_vx is set to the rounded per-frame share, and stab_dist is
        // rebuilt as stab_vx * szybkosc_stab, so the outward move ends exactly on the boundary.
        // stab_vx2 keeps the outward step for restoring it after the return.
        stab_dist = Math.round(stab_dist);
        stab_vx = Math.round(stab_dist/szybkosc_stab);
        stab_dist = stab_vx*szybkosc_stab;
        stab_vx2 =  stab_vx;
        // The spust and blokada_magazynka matrices start as plain translations with no turn.
        matrix.reset();
        matrix.postTranslate((width2*0.83666f),(height2*0.49125f)+odleglosc_od_gory);
        matrix_blokada.reset();
        matrix_blokada.postTranslate((width2*0.77f),(height2*0.55f)+odleglosc_od_gory);

        hint= BitmapFactory.decodeResource(context2.getResources(),R.drawable.hint);
        wprzy_hint = Math.round(hint.getWidth()*width_ratio);
        hprzy_hint = Math.round(hint.getHeight()*height_ratio);
        hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);
        // hint_odejmij is 255 / 20 = 12, so 20 frames of fade never go below 0.
        hint_odejmij = (int) Math.floor(hint_aplha/20);
        paint_hint.setAlpha(hint_aplha);
        // Hint slides travel 10% of width2 sideways or 25% of height2 vertically, in 20 steps.
        hintx_dist = width_temp*0.1f;
        hint_vx = hintx_dist / 20;
        hinty_dist = height_temp*0.25f;
        hint_vy = hinty_dist / 20;
    }

    /**
     * Passes the mode straight to the tryb_ak helper.
     */
    static void tryb_change(int tryb){
        tryb_ak.change(tryb);
    }

    /**
     * Passes the state straight to the blokadka_ak helper.
     */
    static void block_change(boolean on){
        blokadka_ak.change(on);
    }

    /**
     * Grows or shrinks the drawing by 0.1 of the display size per call. Each bitmap is rescaled
     * from its current size by the ratio of new size to old, the helpers are rebuilt, distances
     * and steps are recomputed, and the view is redrawn. It needs init to have run and, while
     * granatnik_ak is set, the granatnik bitmaps to be loaded, since their sizes are read.
     */
    static void scale_change(final boolean wieksza){
        Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // licznik_skali rises in both directions, so it counts calls, not net growth.
        if (wieksza) {
            scala = scala + 0.1f;
            szybkosc_lusek = szybkosc_lusek - 3;
            szybkosc_magazynka = szybkosc_magazynka - 10;
            wyjazd_magazynka = wyjazd_magazynka - 0.05f;
            licznik_skali++;
        } else {
            scala = scala - 0.1f;
            szybkosc_lusek = szybkosc_lusek + 3;
            szybkosc_magazynka = szybkosc_magazynka + 10;
            wyjazd_magazynka = wyjazd_magazynka + 0.05f;
            licznik_skali++;
        }
        // Hands the new factor to layout_scale_ak before the view recomputes its own sizes.
        GunsAnimatedWeaponsActivity.layout_scale_ak(scala);

        // Unlike init, the size here is display times scala, not s_ak percent. With a 1920 x 1080
        // display and scala at 0.9 it is 1728 x 972.
        float width_temp = display.getWidth()*scala;
        float height_temp = display.getHeight()*scala;
        width2 = width_temp;
        height2 = height_temp;

        wi  = Math.round(width_temp);
        he = Math.round(height_temp);
        odleglosc_od_gory = display.getHeight()-height_temp;
        float luska_temp = width_temp/13.333f;
        luska_width = luska_temp;
        luska_height = height_temp/29.6296f;
        luska_wi = Math.round(luska_temp);
        luska_he = Math.round(luska_height);

        // The ratio of the new size to the size the bitmaps were last scaled to. After an init at
        // 1536, 1728 / 1536 = 1.125, so a body 128 pixels wide becomes 144.
        width_ratio = width2/ szerokosc_layouta;
        height_ratio = height2/ wysokosc_layouta;
        x = 0;

        // The target size is read from the bitmap before it may be replaced. After the fourth
        // call, the fresh decode is scaled straight to the size the chain of ratios gives; before
        // that, the already scaled copy is scaled again.
        wprzy_body=Math.round(body.getWidth()*width_ratio);
        hprzy_body=Math.round(body.getHeight()*height_ratio);
        if(licznik_skali>3)
            body= BitmapFactory.decodeResource(context2.getResources(),R.drawable.body_ak);
        body=Bitmap.createScaledBitmap(body,wprzy_body,hprzy_body,true);
        wprzy_zamek=Math.round(zamek.getWidth()*width_ratio);
        hprzy_zamek=Math.round(zamek.getHeight()*height_ratio);
        if(licznik_skali>3)
            zamek= BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_ak);
        zamek=Bitmap.createScaledBitmap(zamek,wprzy_zamek,hprzy_zamek,true);
        wprzy_zamek_tlo=Math.round(zamek_tlo.getWidth()*width_ratio);
        hprzy_zamek_tlo=Math.round(zamek_tlo.getHeight()*height_ratio);
        if(licznik_skali>3)
            zamek_tlo= BitmapFactory.decodeResource(context2.getResources(),R.drawable.zamek_tlo_ak);
        zamek_tlo=Bitmap.createScaledBitmap(zamek_tlo,wprzy_zamek_tlo,hprzy_zamek_tlo,true);
        wprzy=Math.round(ogien.getWidth()*width_ratio);
        hprzy=Math.round(ogien.getHeight()*height_ratio);
        if(licznik_skali>3)
            ogien= BitmapFactory.decodeResource(context2.getResources(),R.drawable.ogien_ak);
        ogien=Bitmap.createScaledBitmap(ogien,wprzy,hprzy,true);
        wprzy_spust = Math.round(spust.getWidth()*width_ratio);
        hprzy_spust = Math.round(spust.getHeight()*height_ratio);
        if(licznik_skali>3)
            spust= BitmapFactory.decodeResource(context2.getResources(),R.drawable.spust_ak);
        spust=Bitmap.createScaledBitmap(spust,wprzy_spust,hprzy_spust,true);

        // The helpers are rebuilt at the new size; mag receives the rounded wi and he instead of
        // the float sizes init passes.
        blokadka_ak = new Blokada_AK(width2,height2,context2, GunsAnimatedWeaponsActivity.block_ak);
        tryb_ak = new Tryb_AK(width2, height2, context2, GunsAnimatedWeaponsActivity.tryb_ak);
        mag = new Magazynek_AK(wi, he, odleglosc_od_gory, context2);

        wprzy_laser = Math.round(laser.getWidth()*width_ratio);
        hprzy_laser = Math.round(laser.getHeight()*height_ratio);
        if(licznik_skali>3)
            laser= BitmapFactory.decodeResource(context2.getResources(),R.drawable.laser_ak);
        laser=Bitmap.createScaledBitmap(laser,wprzy_laser,hprzy_laser,true);

        wprzy_laser_sw = Math.round(swiatlo_lasera.getWidth()*width_ratio);
        hprzy_laser_sw = Math.round(swiatlo_lasera.getHeight()*height_ratio);
        if(licznik_skali>3)
            swiatlo_lasera= BitmapFactory.decodeResource(context2.getResources(),R.drawable.promien_lasera_ak);
        swiatlo_lasera=Bitmap.createScaledBitmap(swiatlo_lasera,wprzy_laser_sw,hprzy_laser_sw,true);

        wprzy_bagnet = Math.round(bagnet.getWidth()*width_ratio);
        hprzy_bagnet = Math.round(bagnet.getHeight()*height_ratio);
        if(licznik_skali>3)
            bagnet= BitmapFactory.decodeResource(context2.getResources(),R.drawable.bagnet_ak);
        bagnet=Bitmap.createScaledBitmap(bagnet,wprzy_bagnet,hprzy_bagnet,true);

        wprzy_blokada_magazynka = Math.round(blokada_magazynka.getWidth()*width_ratio);
        hprzy_blokada_magazynka = Math.round(blokada_magazynka.getHeight()*height_ratio);
        if(licznik_skali>3)
            blokada_magazynka= BitmapFactory.decodeResource(context2.getResources(),R.drawable.blokada_magazynka);
        blokada_magazynka=Bitmap.createScaledBitmap(blokada_magazynka,wprzy_blokada_magazynka,hprzy_blokada_magazynka,true);

        wprzy_swiatlo_blokada= Math.round(swiatlo_blokada.getWidth()*width_ratio);
        hprzy_swiatlo_blokada= Math.round(swiatlo_blokada.getHeight()*height_ratio);
        if(licznik_skali>3)
            swiatlo_blokada= BitmapFactory.decodeResource(context2.getResources(),R.drawable.swiatlo_blokada);
        swiatlo_blokada=Bitmap.createScaledBitmap(swiatlo_blokada,wprzy_swiatlo_blokada,hprzy_swiatlo_blokada,true);

        // Granatnik bitmaps are rescaled only while granatnik_ak is set. matrix_lufa is rebuilt,
        // with the -90 turn when granatnik_ak_lufa_otwarta is set, because its pivot depends on
        // the new bitmap size.
        if (GunsAnimatedWeaponsActivity.granatnik_ak){
            wprzy_granatnik_body=Math.round(granatnik_body.getWidth()*width_ratio);
            hprzy_granatnik_body=Math.round(granatnik_body.getHeight()*height_ratio);
            if(licznik_skali>3)
                granatnik_body= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_body);
            granatnik_body=Bitmap.createScaledBitmap(granatnik_body,wprzy_granatnik_body,hprzy_granatnik_body,true);

            wprzy_granatnik_lufa=Math.round(granatnik_lufa.getWidth()*width_ratio);
            hprzy_granatnik_lufa=Math.round(granatnik_lufa.getHeight()*height_ratio);
            if(licznik_skali>3)
                granatnik_lufa= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_lufa);
            granatnik_lufa=Bitmap.createScaledBitmap(granatnik_lufa,wprzy_granatnik_lufa,hprzy_granatnik_lufa,true);

            matrix_lufa.reset();
            if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta) {
                matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f) + odleglosc_od_gory);
                matrix_lufa.preRotate(-90, wprzy_granatnik_lufa * 0.941463f, hprzy_granatnik_lufa * 0.880733f);
            } else {
                matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f) + odleglosc_od_gory);
            }

            wprzy_granatnik_spust=Math.round(granatnik_spust.getWidth()*width_ratio);
            hprzy_granatnik_spust=Math.round(granatnik_spust.getHeight()*height_ratio);
            if(licznik_skali>3)
                granatnik_spust= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_spust);
            granatnik_spust=Bitmap.createScaledBitmap(granatnik_spust,wprzy_granatnik_spust,hprzy_granatnik_spust,true);

            wprzy_granatnik_ogien=Math.round(granatnik_ogien.getWidth()*width_ratio);
            hprzy_granatnik_ogien=Math.round(granatnik_ogien.getHeight()*height_ratio);
            if(licznik_skali>3)
                granatnik_ogien= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_ogien);
            granatnik_ogien=Bitmap.createScaledBitmap(granatnik_ogien,wprzy_granatnik_ogien,hprzy_granatnik_ogien,true);

            wprzy_granatnik_naboj=Math.round(granatnik_naboj.getWidth()*width_ratio);
            hprzy_granatnik_naboj=Math.round(granatnik_naboj.getHeight()*height_ratio);
            if(licznik_skali>3)
                granatnik_naboj= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_naboj);
            granatnik_naboj=Bitmap.createScaledBitmap(granatnik_naboj,wprzy_granatnik_naboj,hprzy_granatnik_naboj,true);

            wprzy_granatnik_wybuch=Math.round(granatnik_wybuch.getWidth()*width_ratio);
            hprzy_granatnik_wybuch=Math.round(granatnik_wybuch.getHeight()*height_ratio);
            if(licznik_skali>3)
                granatnik_wybuch= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_wybuch);
            granatnik_wybuch=Bitmap.createScaledBitmap(granatnik_wybuch,wprzy_granatnik_wybuch,hprzy_granatnik_wybuch,true);
        }

        // These distances and steps depend on width2 and height2 and are recomputed as in init; an
        // offset already in progress keeps its old value.
        granat_dist = height2 * 0.18f;
        granat_vy = granat_dist / (szybkosc_sztrzal_granatnik + 25);
        granat_dist2 = width2 * 0.0041666f;
        granat_vx = granat_dist2 / (szybkosc_sztrzal_granatnik + 20);
        spust_granatnik_dist = width2*0.02f;
        spust_granatnik_vx = spust_granatnik_dist / (szybkosc_spust_granatnik + 5);
        ogien_granatnik_odejmij = (int) Math.floor(ogien_granatnik_alpha/(szybkosc_sztrzal_granatnik + 10));
        ogien_granatnik_odejmij2 = (int) Math.floor(ogien_granatnik_alpha2/(szybkosc_sztrzal_granatnik + 15));

        // zamek_dist and the stab values change with width2, which is why x was set to 0 earlier
        // in this method.
        zamek_dist = width2*0.1191666f;
        vx = zamek_dist/szybkosc_dzialania;
        stab_dist = width2*0.21666f;
        stab_dist = Math.round(stab_dist);
        stab_vx = Math.round(stab_dist/szybkosc_stab);
        stab_dist = stab_vx*szybkosc_stab;
        stab_vx2 =  stab_vx;
        matrix.reset();
        matrix.postTranslate((width2*0.83666f),(height2*0.49125f)+odleglosc_od_gory);
        matrix_blokada.reset();
        matrix_blokada.postTranslate((width2*0.77f),(height2*0.55f)+odleglosc_od_gory);

        wprzy_hint= Math.round(hint.getWidth()*width_ratio);
        hprzy_hint= Math.round(hint.getHeight()*height_ratio);
        if (licznik_skali > 3)
            hint= BitmapFactory.decodeResource(context2.getResources(),R.drawable.hint);
        hint=Bitmap.createScaledBitmap(hint,wprzy_hint,hprzy_hint,true);

        hintx_dist = width_temp*0.1f;
        hint_vx = hintx_dist / 20;
        hinty_dist = height_temp*0.25f;
        hint_vy = hinty_dist / 20;

        // pozycja_zamka is reset to the new zamek_dist or to 0 according to ak_ammo, since its old
        // value was measured at the old size.
        if (GunsAnimatedWeaponsActivity.ak_ammo == 0)
            pozycja_zamka = zamek_dist;
        else
            pozycja_zamka = 0;

            // The new size becomes the base for the next call's ratio. This has to come after
            // every bitmap has been rescaled, because the ratio above was taken against the old
            // base.
            szerokosc_layouta = width_temp;
            wysokosc_layouta = height_temp;
        // postInvalidate goes through the activity's view reference and may be called from a
        // thread other than the UI thread.
        GunsAnimatedWeaponsActivity.myView_ak.postInvalidate();
    }

    /**
     * Behaves exactly like scale_change.
     */
    static void skala(boolean wieksza){
        scale_change(wieksza);
    }

    /**
     * Sets the activity's miedzyczas_ak and period_ak from plus_czas_ak and period_plus_ak: +50
     * and +5 when tryb_ak is 1, +30 and +1 when it is 0. Any other mode leaves them unchanged. The
     * granatnik steps are then recomputed, so new values of szybkosc_sztrzal_granatnik and
     * szybkosc_spust_granatnik take effect.
     */
    static void speed_change() {
        if (GunsAnimatedWeaponsActivity.tryb_ak == 1) {
            GunsAnimatedWeaponsActivity.miedzyczas_ak = GunsAnimatedWeaponsActivity.plus_czas_ak + 50;
            GunsAnimatedWeaponsActivity.period_ak = GunsAnimatedWeaponsActivity.period_plus_ak + 5;
        } else if(GunsAnimatedWeaponsActivity.tryb_ak == 0){
            GunsAnimatedWeaponsActivity.miedzyczas_ak = GunsAnimatedWeaponsActivity.plus_czas_ak + 30;
            GunsAnimatedWeaponsActivity.period_ak = GunsAnimatedWeaponsActivity.period_plus_ak + 1;
        }
        granat_dist = height2 * 0.18f;
        granat_vy = granat_dist / (szybkosc_sztrzal_granatnik + 25);
        granat_dist2 = width2 * 0.0041666f;
        granat_vx = granat_dist2 / (szybkosc_sztrzal_granatnik + 20);
        spust_granatnik_dist = width2*0.02f;
        spust_granatnik_vx = spust_granatnik_dist / (szybkosc_spust_granatnik + 5);
        ogien_granatnik_odejmij = (int) Math.floor(ogien_granatnik_alpha/(szybkosc_sztrzal_granatnik + 10));
        ogien_granatnik_odejmij2 = (int) Math.floor(ogien_granatnik_alpha2/(szybkosc_sztrzal_granatnik + 15));
        }

    /**
     * Recycles and nulls the bitmaps init loads, skipping any already released; the granatnik and
     * hologram bitmaps have their own methods. Every branch of onDraw draws zamek, spust and body,
     * so init has to run again before the view is next drawn.
     */
    static void unload_images(){
        if (zamek!=null) {
            zamek.recycle();
            zamek = null;
        }
        if (zamek_tlo!=null) {
            zamek_tlo.recycle();
            zamek_tlo = null;
        }
        if (ogien!=null) {
            ogien.recycle();
            ogien = null;
        }
        if (body!=null) {
            body.recycle();
            body = null;
        }
        if (spust!=null) {
            spust.recycle();
            spust = null;
        }
        if (laser!=null) {
            laser.recycle();
            laser = null;
        }
        if (swiatlo_lasera!=null) {
            swiatlo_lasera.recycle();
            swiatlo_lasera = null;
        }
        if (bagnet!=null) {
            bagnet.recycle();
            bagnet = null;
        }
        if (blokada_magazynka!=null) {
            blokada_magazynka.recycle();
            blokada_magazynka = null;
        }
        if (swiatlo_blokada!=null) {
            swiatlo_blokada.recycle();
            swiatlo_blokada = null;
        }
        if (hint!=null) {
            hint.recycle();
            hint = null;
        }
        // Requests a collection once the pixel memory has been released.
        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * Recycles and nulls the granatnik bitmaps, skipping any already released. onDraw and
     * scale_change read them while granatnik_ak is set, so that flag has to be cleared first, or
     * granatnik_prepare_images run again, before the next frame.
     */
    static void granatnik_unload_images() {
        if (granatnik_body!=null) {
            granatnik_body.recycle();
            granatnik_body = null;
        }
        if (granatnik_lufa!=null) {
            granatnik_lufa.recycle();
            granatnik_lufa = null;
        }
        if (granatnik_spust!=null) {
            granatnik_spust.recycle();
            granatnik_spust = null;
        }
        if (granatnik_luska!=null) {
            granatnik_luska.recycle();
            granatnik_luska = null;
        }
        if (granatnik_naboj!=null) {
            granatnik_naboj.recycle();
            granatnik_naboj = null;
        }
        if (granatnik_ogien!=null) {
            granatnik_ogien.recycle();
            granatnik_ogien = null;
        }
        if (granatnik_wybuch!=null) {
            granatnik_wybuch.recycle();
            granatnik_wybuch = null;
        }
        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * Loads the granatnik bitmaps at the init scale, using context2 and the sizes init stored. If
     * body has been rescaled since init, it then scales them again to match. matrix_lufa is
     * rebuilt with or without the -90 turn according to granatnik_ak_lufa_otwarta.
     */
    static void granatnik_prepare_images() {
        // scale relative to the layout size from init(), not the current scale
        float width_ratio_base = szerokosc_layouta2/ obrazek_width2;
        // These ratios equal init's width_ratio and height_ratio, for example 1536 / 1200 = 1.28.
        float height_ratio_base = wysokosc_layouta2/ obrazek_height2;

        granatnik_body= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_body);
        wprzy_granatnik_body = Math.round(granatnik_body.getWidth()*width_ratio_base);
        hprzy_granatnik_body = Math.round(granatnik_body.getHeight()*height_ratio_base);
        granatnik_body= Bitmap.createScaledBitmap(granatnik_body, wprzy_granatnik_body, hprzy_granatnik_body, true);

        granatnik_lufa= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_lufa);
        wprzy_granatnik_lufa = Math.round(granatnik_lufa.getWidth()*width_ratio_base);
        hprzy_granatnik_lufa = Math.round(granatnik_lufa.getHeight()*height_ratio_base);
        granatnik_lufa= Bitmap.createScaledBitmap(granatnik_lufa, wprzy_granatnik_lufa, hprzy_granatnik_lufa, true);
        matrix_lufa.reset();
        if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta) {
            matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f) + odleglosc_od_gory);
            matrix_lufa.preRotate(-90, wprzy_granatnik_lufa * 0.941463f, hprzy_granatnik_lufa * 0.880733f);
        } else {
            matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f) + odleglosc_od_gory);
        }

        granatnik_spust= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_spust);
        wprzy_granatnik_spust = Math.round(granatnik_spust.getWidth()*width_ratio_base);
        hprzy_granatnik_spust = Math.round(granatnik_spust.getHeight()*height_ratio_base);
        granatnik_spust= Bitmap.createScaledBitmap(granatnik_spust, wprzy_granatnik_spust, hprzy_granatnik_spust, true);

        granatnik_ogien= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_ogien);
        wprzy_granatnik_ogien = Math.round(granatnik_ogien.getWidth()*width_ratio_base);
        hprzy_granatnik_ogien = Math.round(granatnik_ogien.getHeight()*height_ratio_base);
        granatnik_ogien= Bitmap.createScaledBitmap(granatnik_ogien, wprzy_granatnik_ogien, hprzy_granatnik_ogien, true);

        granatnik_naboj= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_naboj);
        wprzy_granatnik_naboj = Math.round(granatnik_naboj.getWidth()*width_ratio_base);
        hprzy_granatnik_naboj = Math.round(granatnik_naboj.getHeight()*height_ratio_base);
        granatnik_naboj= Bitmap.createScaledBitmap(granatnik_naboj, wprzy_granatnik_naboj, hprzy_granatnik_naboj, true);

        granatnik_wybuch= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_wybuch);
        wprzy_granatnik_wybuch = Math.round(granatnik_wybuch.getWidth()*width_ratio_base);
        hprzy_granatnik_wybuch = Math.round(granatnik_wybuch.getHeight()*height_ratio_base);
        granatnik_wybuch = Bitmap.createScaledBitmap(granatnik_wybuch,wprzy_granatnik_wybuch,hprzy_granatnik_wybuch,true);

        // body's width differs from its init width only after scale_change, and
        // granatnik_scale_images then applies the same change.
        if (wprzy_obrazek != wprzy_body)
            granatnik_scale_images();
    }

    /**
     * Scales the loaded granatnik bitmaps by the ratio of the current body size to its init size.
     * A body of 640 pixels after init and 720 now gives 1.125, so a 200-pixel granatnik_body
     * becomes 225. After the fourth scale_change the resources are decoded again and scaled
     * straight to the new sizes.
     */
    static void granatnik_scale_images() {
        // The cast makes the division floating-point; integer division would give 1 for 720 / 640.
        width_ratio_granatnik = (float) wprzy_body / wprzy_obrazek;
        height_ratio_granatnik = (float) hprzy_body / hprzy_obrazek;

        wprzy_granatnik_body = Math.round(granatnik_body.getWidth()*width_ratio_granatnik);
        hprzy_granatnik_body = Math.round(granatnik_body.getHeight()*height_ratio_granatnik);
        if(licznik_skali>3)
            granatnik_body= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_body);
        granatnik_body=Bitmap.createScaledBitmap(granatnik_body,wprzy_granatnik_body,hprzy_granatnik_body,true);

        wprzy_granatnik_lufa = Math.round(granatnik_lufa.getWidth()*width_ratio_granatnik);
        hprzy_granatnik_lufa = Math.round(granatnik_lufa.getHeight()*height_ratio_granatnik);
        if(licznik_skali>3)
            granatnik_lufa= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_lufa);
        granatnik_lufa=Bitmap.createScaledBitmap(granatnik_lufa,wprzy_granatnik_lufa,hprzy_granatnik_lufa,true);

        // The pivot of matrix_lufa depends on the new granatnik_lufa size, so the matrix is
        // rebuilt here.
        matrix_lufa.reset();
        if (GunsAnimatedWeaponsActivity.granatnik_ak_lufa_otwarta) {
            matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f) + odleglosc_od_gory);
            matrix_lufa.preRotate(-90, wprzy_granatnik_lufa * 0.941463f, hprzy_granatnik_lufa * 0.880733f);
        } else {
            matrix_lufa.postTranslate((width2 * 0.26f), (height2 * 0.54f) + odleglosc_od_gory);
        }

        wprzy_granatnik_spust = Math.round(granatnik_spust.getWidth()*width_ratio_granatnik);
        hprzy_granatnik_spust = Math.round(granatnik_spust.getHeight()*height_ratio_granatnik);
        if(licznik_skali>3)
            granatnik_spust= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_spust);
        granatnik_spust=Bitmap.createScaledBitmap(granatnik_spust,wprzy_granatnik_spust,hprzy_granatnik_spust,true);

        wprzy_granatnik_ogien = Math.round(granatnik_ogien.getWidth()*width_ratio_granatnik);
        hprzy_granatnik_ogien = Math.round(granatnik_ogien.getHeight()*height_ratio_granatnik);
        if(licznik_skali>3)
            granatnik_ogien= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_ogien);
        granatnik_ogien=Bitmap.createScaledBitmap(granatnik_ogien,wprzy_granatnik_ogien,hprzy_granatnik_ogien,true);

        wprzy_granatnik_naboj = Math.round(granatnik_naboj.getWidth()*width_ratio_granatnik);
        hprzy_granatnik_naboj = Math.round(granatnik_naboj.getHeight()*height_ratio_granatnik);
        if(licznik_skali>3)
            granatnik_naboj= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_naboj);
        granatnik_naboj=Bitmap.createScaledBitmap(granatnik_naboj,wprzy_granatnik_naboj,hprzy_granatnik_naboj,true);

        wprzy_granatnik_wybuch = Math.round(granatnik_wybuch.getWidth()*width_ratio_granatnik);
        hprzy_granatnik_wybuch = Math.round(granatnik_wybuch.getHeight()*height_ratio_granatnik);
        if(licznik_skali>3)
            granatnik_wybuch= BitmapFactory.decodeResource(context2.getResources(),R.drawable.granatnik_ak_wybuch);
        granatnik_wybuch=Bitmap.createScaledBitmap(granatnik_wybuch,wprzy_granatnik_wybuch,hprzy_granatnik_wybuch,true);
    }

    /**
     * Replaces hologram with the image for type 0, 1 or 2, scaled to the full wi x he drawing
     * size. The old bitmap is recycled first, so any other type leaves hologram null.
     */
    static void prepare_hologram(int type) {
        if (hologram != null) {
            hologram.recycle();
            hologram = null;
        }
        if (type == 0) {
            hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.laser_ak_hologram);
            hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
        } if (type == 1) {
            hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.bagnet_ak_hologram);
            hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
        } if (type == 2) {
            hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.granatnik_ak_hologram);
            hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
        }
    }
    /**
     * Called when the hologram branch ends; the null check skips a bitmap that is already
     * released.
     */
    static void unload_hologram() {
        if (hologram != null) {
            hologram.recycle();
            hologram = null;
        }
    }
}
