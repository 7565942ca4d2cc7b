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
 * Draws the UZI from static state that all instances share, driven by flags in
 * GunsAnimatedWeaponsActivity. Each onDraw runs exactly one branch of the flag chain. Animating
 * branches call invalidate() to ask for the next frame. The final idle branch does not, so drawing
 * stops there until the view is invalidated from elsewhere.
 */
public class MyView_UZI extends ImageView {

//	---- ZMIENNE -------------------------------------------------------------------------------------------------

	public static Bitmap zamek, body, wylot, ogien, ogien2, blokada, tlumik, ogien_tlumik,
		dzwignia, zawias, magazynek_full, magazynek_empty, wylot_tlo, zamek_tlo, spust, hologram, hint;
	Canvas canvas = new Canvas(); 									//płótno do rysowania
    public Bitmap blokada_on, blokada_off;

	static List<Luska> luski = new ArrayList<>(); 	//array listy do bitmapy łuska
	static Luska luska;
	static boolean luska_leci = false;
	static boolean wystrzelany = false;

	static Context context2;
	static Magazynek_MP mag;
	static Tryb_MP tryb_mp;
	static Blokada_MP blokadka_mp;

    static Paint paint = new Paint(); 								//paint do ognia
    static Paint paint_hologram = new Paint();	 					//paint do hologramu
    static Matrix matrix = new Matrix(); 							//macierz od spustu
    static Matrix matrix_blokada = new Matrix(); 					//macierz od blokady
    static Matrix matrix_dzwignia = new Matrix(); 					//macierz od dzwigni

    static boolean spust_uzi_stop = false;                          //stop animacji spustu UZI
    /**
     * szybkosc_dzialania + tryb_strzalu is the number of frames the bolt takes each way when
     * firing; the same sum sets the fire fade step.
     */
    static int szybkosc_dzialania = 2; 								//szybkość działania zamka
    static int szybkosc_strzalu = 3; 								//szybkość strzału
    static int szybkosc_magazynka = 10; 							//szybkość magazynka
    static int tryb_strzalu = 0; 									//tryb strzału: 0 lub 3
    static boolean szybki_strzal = true;							//szybki strzał
    static int szybkosc_lusek = 0; 									//szybkość łusek
    static float wyjazd_magazynka = 0.0f;							//wyjazd magazynka

	public Bitmap bgr = null;
	int w = 864;
	int h = 1536;
	static float x = 0; //pozycja zamka X
	float y = 0; //pozycja Y
	float mag_y = 0; //pozycja magazynka Y
	/**
	 * vx is positive whenever no shot or reload is running; onDraw flips it at each end of travel.
	 */
	static float vx = 0; //prędkość zamka
	float vy = 30; //predkosc spadania magazynka
	int mag_step = 0; //sekwencja magazynka
	int stock_kat = 0; //kąt dźwigni
	int stock_obrot = 12; //obrot dzwigni
	int kat = 0, obrot = 1;	//obrot efektu strzału
	int spust_pusty_kat=0,spust_pusty_obrot=-5; //obrot efektu pustego spustu
	/**
	 * Grows on every scale_change call; above 3, parts are re-decoded from resources before
	 * rescaling.
	 */
	static int licznik_skali = 0;							//liczy naciśnięcia skali

	static int licz_hologram = 0;							//licznik hologramu
	static float odleglosc_od_gory = 0;						//odległość rysunków od góry

	static float scala=1.0f,width2=0,width_ratio=0,height2=0,height_ratio=0;	//wymiary
	static float luska_width=0, luska_height=0;				//wymiary łuski
	static int wi=0,luska_wi=0,he=0,luska_he=0;				//integer szerokości/wysokości ekran/łuska
	static int hologram_dlugosc = 280;						//długość animacji hologramu

	static float mag_vy = 0;							    //prędkość magazynka
	static int ogien_aplha = 255,holo_aplha=255;			// przezroczystość ognia / hologramu
    static int ogien_odejmij = 0,holo_odejmij=0; 		    //odejmowanie przezroczystości ognia / hologramu

    static int wprzy = 0, wprzy_body = 0, wprzy_spust = 0, wprzy_zamek = 0,wprzy_wylot_tlo=0, wprzy_wylot = 0,
            wprzy_hint = 0, wprzy_blokada = 0, wprzy_dzwignia = 0, wprzy_zawias = 0, wprzy_tlumik = 0,
            wprzy_ogien_tlumik = 0, wprzy_ogien = 0, wprzy_magazynek_full = 0, wprzy_magazynek_empty=0;		//szerokość nowych bitmap

    static int hprzy = 0, hprzy_body = 0, hprzy_spust = 0, hprzy_zamek = 0,hprzy_wylot_tlo=0, hprzy_wylot = 0,
            hprzy_hint = 0, hprzy_blokada = 0, hprzy_dzwignia = 0, hprzy_zawias = 0, hprzy_tlumik = 0,
            hprzy_ogien_tlumik = 0, hprzy_ogien = 0, hprzy_magazynek_full = 0, hprzy_magazynek_empty=0;		//wysokość nowych bitmap

    static int obrazek_width = 0, szerokosc=0;				//szerokosci bitmap
	static int obrazek_height = 0, wysokosc=0;				//wysokosci bitmap
	static float szerokosc_layouta  = 0f;					//szerokość layouta
	static float wysokosc_layouta = 0f;						//wysokość layouta
	/**
	 * Where resting branches draw the bolt: 0 when closed, zamek_dist when held open after the
	 * last round.
	 */
	static float pozycja_zamka = 0; 						//pozycja zamka, dostosowywana by podczas skali, zamek zostawał tam gdzie był
	static float zamek_dist, mag_dist;						//max odległość wyjechania zamka i magazynka
	
    static Paint paint_hint = new Paint(); //paint hintu
	static int hint_licz = 20; //licznik hintu
	static int hint_aplha = 255; //przezroczystosc hintow
	static int hint_odejmij = 0; //odejmowanie przezroczystosci
    static float hintx_dist=0;//max odleglość przesunięcia hintu
    static float hinty_dist=0;//max odleglość przesunięcia hintu
    static float hint_vx=0;//prędkość hintu
    static float hint_vy=0;//prędkość hintu
    static float hint_x=0;//przesunięcie hintu
    static float hint_y=0;//przesunięcie hintu

//	-- KONSTRUKTOR -----------------------------------------------------------------------------------------------

	public MyView_UZI(Context context) {
		// Every constructor stores its Context in the static context2, which init, scale_change
		// and prepare_hologram read. The most recently constructed view's context is the one used.
		super(context);
        context2 = context;
	}

	public MyView_UZI(Context context, AttributeSet attrs) {
		super(context, attrs);
        context2 = context;
	}

	public MyView_UZI(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
        context2 = context;
	}

//	-- GŁÓWNY NADPISANY RYSUJĄCY -------------------------------------------------------------------------------------------------

	@Override
	protected void onDraw(Canvas canvas) {
		// Flags are tested in a fixed priority: shot, trigger release, empty trigger pull,
		// magazine change, reload, selector switch, stock unfold, stock fold, hologram, selector
		// hint, reload hint, magazine hint, idle. A flag that stays set hides every flag below it,
		// so each branch must clear its own flag when it ends. Within every branch, bitmaps drawn
		// later cover earlier ones; that is how the body hides the part of the bolt that slides
		// under it.
		super.onDraw(canvas);
		//strzał
		if (GunsAnimatedWeaponsActivity.strzal_uzi) { //jeśli strzał_uzi = true
			// save/restore brackets the whole-weapon rotation so the tilt affects only this
			// frame's drawing. restore must run before anything else is drawn on this canvas.
			canvas.save(); //ratuj temp canvas			
			// kat is the recoil tilt in degrees. It steps by obrot (±1) each frame, grows while
			// the bolt moves out, shrinks while it returns, and is set to 0 when the bolt is home.
			canvas.rotate(kat, (width2/2), (height2/2)); //obróć canvas
			kat = kat + obrot; //oblicz kąt obrotu

			// Every part is placed at a fixed fraction of width2 and height2, plus
			// odleglosc_od_gory, so positions follow any size change without further code.
			canvas.drawBitmap(wylot_tlo, width2*0.4925f, height2*(0.29625f) + odleglosc_od_gory, null);
			
			//kopia zamka
			canvas.drawBitmap(zamek, width2*(0.385f) + x, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek

			//kopia hulki
			canvas.drawBitmap(wylot, width2*(0.49916f) + x, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

			//rysuje spust z macierzy
			canvas.drawBitmap(spust, matrix, null);

			//rysuje magazynek
			canvas.drawBitmap(magazynek_full, width2*(0.52083f), height2*(0.4125f) + odleglosc_od_gory, null);

			//dźwignia
            if (GunsAnimatedWeaponsActivity.uzi_stock){
                canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                //zawias
                canvas.drawBitmap(zawias, width2*(0.7325f), height2*(0.375f) + odleglosc_od_gory, null); //rysuj zawias
            }
			
			//korpus
			canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

			//blokada
			canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

            //tlumik
            if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                // With the silencer, the smoke bitmap replaces the muzzle fire. Both are drawn
                // with paint, whose alpha fades each frame, and only this branch draws either of
                // them.
                canvas.drawBitmap(tlumik, width2*(0.03333f), height2*(0.31f) + odleglosc_od_gory, null);

                //ogień z tłumika
                canvas.drawBitmap(ogien_tlumik, width2*(0.00916f), height2*(0.32875f) + odleglosc_od_gory, paint);
            }else{
                //ogień
                canvas.drawBitmap(ogien, width2*(0.05583f), height2*(0.14875f) + odleglosc_od_gory, paint);
            }

			// The trigger matrix is rebuilt as pressed (-18 degrees) only while spust_uzi_stop is
			// false. preRotate applies before the translation, so the pivot is given in the
			// trigger bitmap's own pixels. Once spust_uzi_stop is set, the matrix keeps whatever
			// it last held.
			if (!spust_uzi_stop){ //jeśli spust false
				//animuj obrót spustu
				matrix.reset(); //resetuj macierz
				matrix.postTranslate(width2*(0.47916f), height2*(0.44625f) + odleglosc_od_gory); //postaw macierz
				matrix.preRotate(-18, wprzy_spust*0.4285f,  hprzy_spust*0.0987f); //obróć macierz
			}
			
			// vx = zamek_dist/(szybkosc_dzialania+tryb_strzalu). With the defaults 2 and 0, the
			// bolt covers zamek_dist in 2 frames each way; in slow mode (tryb_strzalu 3) it takes
			// 5.
			x = x + vx; //zmiana pozycji zamka -> X
			// The muzzle fire fades by ogien_odejmij each frame. The operands in its formula are
			// ints, so the division truncates: 255/(2*(0+2)) = 63. Alpha then runs 255, 192, 129,
			// 66, 3, and the check below turns the 3 into 0, so setAlpha never gets a negative
			// value. In slow mode the step is 255/10 = 25.
			ogien_aplha = ogien_aplha - ogien_odejmij;
			if (ogien_aplha < ogien_odejmij){
				ogien_aplha = 0;
			}
			paint.setAlpha(ogien_aplha);
			
			// Bolt at full travel. With ammo left it turns back and the trigger stays pressed;
			// with none, the shot ends here.
			if (x >= zamek_dist) { //jeśli pozycja X większa lub równa zamek_dist
                if (GunsAnimatedWeaponsActivity.uzi_ammo>0){
                    spust_uzi_stop=true; //idziemy dalej opuscić spust
                    obrot = obrot *(-1); //zmień kąt
                    vx = vx* (-1); //zmień kierunek
                }else{
                    //stop
                    ogien_aplha = 255;
                    // Out of ammo: the shot ends with the bolt held open. vx and obrot are not
                    // flipped here, so they keep their positive starting sign and the next shot
                    // again starts from x = 0 toward zamek_dist. pozycja_zamka = zamek_dist makes
                    // every resting branch draw the bolt open. spust_pusc_uzi makes the next frame
                    // draw the trigger released.
                    x = 0;
                    kat = 0; //kąt z powrotem do 0
                    paint.setAlpha(255);
                    wystrzelany = true;
                    GunsAnimatedWeaponsActivity.strzal_uzi = false; //strzał UZI false
                    GunsAnimatedWeaponsActivity.przeladowany_uzi=false;
                    pozycja_zamka = zamek_dist;
                    spust_uzi_stop=false;
                    GunsAnimatedWeaponsActivity.spust_pusc_uzi=true;
                    invalidate();
                }
			}else{
				// Bolt back home. Both signs flip back, so vx and obrot are positive again
				// whenever no shot is running. ogien_aplha and the paint return to 255 for the next
				// shot, and x is clamped to 0 because the last step can land below it. Clearing
				// strzal_uzi lets the next frame fall through to the lower branches.
				if (x <= 0){ //ale jak x<= 0 to wracaj
					vx = vx * (-1); //zmiana kierunku
					obrot = obrot *(-1); //zmień kąt
					x = 0;
					kat = 0; //kąt z powrotem do 0
					ogien_aplha = 255;
					paint.setAlpha(255);
                    GunsAnimatedWeaponsActivity.strzal_blok_uzi =false;
                    GunsAnimatedWeaponsActivity.strzal_uzi =false;
                    spust_uzi_stop=false;
				}
			}
			
			canvas.restore(); //wczytaj temp canvas
			invalidate(); //odśwież drawable
		
		}else{
            // One-frame branch. The trigger matrix is reset without rotation, so the trigger is
            // drawn at rest, and the bolt is drawn at pozycja_zamka (open after the last round).
            // The flag is then cleared and invalidate lets the next frame reach the lower
            // branches.
            if (GunsAnimatedWeaponsActivity.spust_pusc_uzi){
                matrix.reset(); //resetuj macierz
                matrix.postTranslate(width2*(0.47916f), height2*(0.44625f) + odleglosc_od_gory); //postaw macierz
                canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);
                //kopia zamka
                canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek
                //kopia hulki
                canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                //rysuje spust z macierzy
                canvas.drawBitmap(spust, matrix, null);

                //rysuje magazynek
                canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                //dźwignia
                if (GunsAnimatedWeaponsActivity.uzi_stock) {
                    canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                    //zawias
                    canvas.drawBitmap(zawias, width2 * 0.7325f, height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                }

                //korpus
                canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                //blokada
                canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                //tlumik
                if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                    canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                }

                GunsAnimatedWeaponsActivity.spust_pusc_uzi=false;
                invalidate(); //odśwież drawable
            }else {
                // Empty trigger pull: the flag is cleared first, so the pressed trigger appears
                // for a single frame. The next frame that reaches the idle branch or a hint branch
                // rebuilds the matrix unrotated. Other branches reuse the matrix as it is left
                // here.
                if (GunsAnimatedWeaponsActivity.spust_pusty_uzi) {
                    GunsAnimatedWeaponsActivity.spust_pusty_uzi=false;
                    matrix.reset(); //resetuj macierz
                    matrix.postTranslate(width2 * (0.47916f), height2 * (0.44625f) + odleglosc_od_gory); //postaw macierz
                    matrix.preRotate(-18, wprzy_spust*0.4285f,  hprzy_spust*0.0987f); //obróć macierz
                    canvas.drawBitmap(wylot_tlo, width2 * (0.4925f), height2 * (0.29625f) + odleglosc_od_gory, null);
                    //kopia zamka
                    canvas.drawBitmap(zamek, width2 * (0.385f) + pozycja_zamka, height2 * (0.2525f) + odleglosc_od_gory, null); //rysuj zamek
                    //kopia hulki
                    canvas.drawBitmap(wylot, width2 * (0.49916f) + pozycja_zamka, height2 * (0.295f) + odleglosc_od_gory, null); //rysuj hulk
                    //rysuje spust z macierzy
                    canvas.drawBitmap(spust, matrix, null);

                    //rysuje magazynek
                    canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                    //dźwignia
                    if (GunsAnimatedWeaponsActivity.uzi_stock) {
                        canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                        //zawias
                        canvas.drawBitmap(zawias, width2 * 0.7325f, height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                    }

                    //korpus
                    canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                    //blokada
                    canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                    //tlumik
                    if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                        canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                    }

                    invalidate(); //odśwież drawable

                } else {

                    // Magazine change: the bolt is drawn held open at zamek_dist throughout.
                    // mag_step 0 moves the empty magazine out and 1 brings the full one back.
                    // mag_dist = 0.75·height2 and mag_vy = mag_dist/(szybkosc_magazynka+50). With
                    // height2 = 1536 and the default 10, that is 1152 px at 19.2 px per frame, 60
                    // frames each way.
                    if (GunsAnimatedWeaponsActivity.mag_change_uzi) { // wymiana magazynka

                        canvas.drawBitmap(wylot_tlo, width2 * (0.4925f), height2 * (0.29625f) + odleglosc_od_gory, null);

                        //kopia zamka
                        canvas.drawBitmap(zamek, width2*(0.385f) + zamek_dist, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek

                        //kopia hulki
                        canvas.drawBitmap(wylot, width2*(0.49916f) + zamek_dist, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                        //rysuje spust z macierzy
                        canvas.drawBitmap(spust, matrix, null);

                        //rysuje magazynek
                        if (mag_step == 0) { // mag_step = 0 -> przesuwaj magazynek empty
                            canvas.drawBitmap(magazynek_empty, width2*(0.52083f),height2*(0.4125f) + mag_y + odleglosc_od_gory, null);
                        } else { // w przeciwym wypadku przesuwaj magazynek full
                            canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + mag_y + odleglosc_od_gory, null);
                        }

                        //dźwignia
                        if (GunsAnimatedWeaponsActivity.uzi_stock) {
                            canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                            //zawias
                            canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                        }

                        //korpus
                        canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                        //blokada
                        canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                        //tlumik
                        if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                            canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                        }

                        mag_y = mag_y + mag_vy; //przesuń magazynek
                        // At the far end mag_vy turns negative, and the full magazine is drawn
                        // from the next frame on.
                        if (mag_y >= mag_dist) { //jesli przekroczy mag_dist
                            mag_vy = mag_vy * (-1); //zmień predkość magazynka
                            mag_step = 1; //wracaj z pełnym magazynkiem
                        } else { //w przeciwym wypadku jesli magazynek niżej 0
                            // Back home: mag_vy is made positive again for the next change, and
                            // mag_y is snapped to 0 because the last step can overshoot.
                            // przeladowany_uzi is cleared and pozycja_zamka set to 0, so resting
                            // branches draw the bolt closed.
                            if (mag_y <= 0) {
                                mag_vy = mag_vy * (-1); //zmień predkość
                                pozycja_zamka = 0;
                                mag_step = 0;
                                GunsAnimatedWeaponsActivity.strzal_blok_uzi =false;
                                // uzi_ammo has to be refilled before aktualizuj_licznik below,
                                // which receives it as the value to show.
                                GunsAnimatedWeaponsActivity.uzi_ammo = GunsAnimatedWeaponsActivity.uzi_max_ammo; //nowa ilość amo z max

                                GunsAnimatedWeaponsActivity.mag_wlozony_uzi = true; //zaloz magazynek
                                GunsAnimatedWeaponsActivity.przeladowany_uzi=false; //rozladuj pistolet
                                GunsAnimatedWeaponsActivity.mag_change_uzi = false; //zmień magazynek = false
                                mag_y = 0; // ustaw magazynek na pozycji bazowej
                                GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.mag_in, 1.0f,
                                        1.0f, 0, 0, 1.0f); //dzwięk załadowania magazynka

                                //ustaw licznik mierzenia
                                GunsAnimatedWeaponsActivity.alfy[9] = 0.0f;

                                GunsAnimatedWeaponsActivity.aktualizuj_licznik(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_uzi,
                                        GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_uzi, GunsAnimatedWeaponsActivity.uzi_ammo,
                                        GunsAnimatedWeaponsActivity.iv_licznik_czerwony_uzi, GunsAnimatedWeaponsActivity.uzi_max_ammo, 9);

                                GunsAnimatedWeaponsActivity.showInterstitial_reload(); //pokaż Interstitial reload

                                GunsAnimatedWeaponsActivity.licznik_inter_reload++; //zwiększ licznik Interstitial o 1
                                GunsAnimatedWeaponsActivity.requestNewInterstitial(); //ponów wczytanie Interstitial
                            }
                        }
                        invalidate(); //odśwież drawable
                    } else { // przeładuj UZI
                        // Reload: the bolt moves at a quarter of vx. With the defaults (vx =
                        // zamek_dist/2) that is 8 frames out and 8 back. When this branch starts,
                        // x is 0 and vx positive, as every path that ends a shot leaves them, and
                        // as init and scale_change leave them.
                        if (GunsAnimatedWeaponsActivity.przeladowuje_uzi) { // przeładowanie
                            canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);
                            canvas.drawBitmap(zamek, width2*(0.385f) + x, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek
                            canvas.drawBitmap(wylot, width2*(0.49916f) + x, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                            //rysuje spust z macierzy
                            canvas.drawBitmap(spust, matrix, null);

                            //rysuje magazynek
                            canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                            //dźwignia
                            if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                //zawias
                                canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                            }

                            //korpus
                            canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                            //blokada
                            canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                            //tlumik
                            if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                            }
                            x = x + (vx / 4); //zmiana pozycji zamka -> X

                            //jesli pozycja X większa lub równa zamek_dist
                            if (x >= zamek_dist) {
                                // The far end only reverses direction; x is clamped only at 0.
                                vx = vx * (-1); //zmień predkość x
                            } else { //w przeciwym wypadku jesli x <= 0
                                // Bolt home: vx is positive again and x is clamped to 0, the same
                                // resting state a finished shot leaves. przeladowany_uzi is then
                                // set and the branch ends.
                                if (x <= 0) {
                                    vx = vx * (-1); //zmień predkość
                                    x = 0;
                                    pozycja_zamka = 0;
                                    GunsAnimatedWeaponsActivity.strzal_blok_uzi =false;

                                    GunsAnimatedWeaponsActivity.przeladowuje_uzi = false; //przeladowuj false
                                    GunsAnimatedWeaponsActivity.przeladowany_uzi=true; //naladuj pistolet
                                }
                            }
                            invalidate(); //odśwież drawable
                        } else {
                            // Selector switch, one frame per press, cycling fast → slow → blocked
                            // → fast. Fast is unrotated with tryb_strzalu 0. Slow is +24 degrees
                            // with tryb_strzalu 3. Blocked is -24 degrees and keeps tryb_strzalu
                            // and szybki_strzal as slow mode left them. Because of preRotate, the
                            // pivot is in the selector bitmap's own pixels.
                            if (GunsAnimatedWeaponsActivity.odblokuj_uzi) { // przełączenie blokady

                                if (!GunsAnimatedWeaponsActivity.block_uzi) { // blokada wyłączona

                                        if (szybki_strzal) { //jesli szybki strzał

                                            //obróć blokadę o 24 stopnie
                                            matrix_blokada.reset(); //resetuj macierz
                                            matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz
                                            matrix_blokada.preRotate(24, wprzy_blokada*0.409f,  hprzy_blokada*0.5f); //obróć macierz
                                            tryb_strzalu = 3; //wolniejszy tryb
                                            szybki_strzal = false; //szybki strzał = false
                                            // speed_change must follow every tryb_strzalu change,
                                            // since vx, ogien_odejmij and mag_vy are only derived
                                            // from it. No shot or reload runs when this branch is
                                            // reached, so resetting vx to a positive value cannot
                                            // disturb a moving bolt.
                                            speed_change(); //zmień prędkości

                                        } else { //w przeciwnym wypadku włącz blokadę

                                            //obróć blokadę o -24 stopnie
                                            matrix_blokada.reset(); //resetuj macierz
                                            matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz
                                            matrix_blokada.preRotate(-24, wprzy_blokada*0.409f,  hprzy_blokada*0.5f); //obróć macierz
                                            GunsAnimatedWeaponsActivity.block_uzi = true; //blokada włączona

                                        }

                                    //rysuje spust z macierzy
                                    canvas.drawBitmap(spust, matrix, null);
                                    //kopia zamka
                                    canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek

                                    //rysuje magazynek
                                    canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                    canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);
                                    //kopia hulki
                                    canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                    //dźwignia
                                    if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                        canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                        //zawias
                                        canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                    }

                                    //korpus
                                    canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                    //blokada
                                    canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                    //tlumik
                                    if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                        canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                    }

                                    GunsAnimatedWeaponsActivity.odblokuj_uzi = false;
                                    invalidate();
                                } else { //w przeciwnym wypadku jesli blokada wkl

                                    //obracaj blokade w strone szybkiego strzału
                                    matrix_blokada.reset(); //resetuj macierz
                                    matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz

                                    //rysuje spust z macierzy
                                    canvas.drawBitmap(spust, matrix, null);

                                    //kopia zamka
                                    canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek

                                    //rysuje magazynek
                                    canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                    canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);

                                    //kopia hulki
                                    canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                    //dźwignia
                                    if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                        canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                        //zawias
                                        canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                    }

                                    //korpus
                                    canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                    //blokada
                                    canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                    //tlumik
                                    if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                        canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                    }

                                    tryb_strzalu = 0; //szybki tryb
                                    szybki_strzal = true; //szybki strzał
                                    // Back to fast mode; the derived speeds are recomputed as in
                                    // the slow step.
                                    speed_change();

                                    GunsAnimatedWeaponsActivity.block_uzi = false; //blokada wyłączona
                                    GunsAnimatedWeaponsActivity.odblokuj_uzi = false;
                                    invalidate();
                                }
                            } else {
                                // Stock unfold: stock_kat goes from -120 to 0 in steps of
                                // stock_obrot (12), which takes 10 frames. The animation runs and
                                // ends even when uzi_stock is false and the lever is not drawn.
                                if (GunsAnimatedWeaponsActivity.rozloz_uzi) { //obracaj dzwignie

                                    stock_kat = stock_kat + stock_obrot;

                                    //obracaj dzwignię
                                    matrix_dzwignia.reset(); //resetuj macierz
                                    matrix_dzwignia.postTranslate(width2*(0.765f), height2*(0.27f) + odleglosc_od_gory); //postaw macierz
                                    matrix_dzwignia.preRotate(stock_kat, wprzy_dzwignia*0.0677f, hprzy_dzwignia*0.612f); //obróć macierz

                                    //rysuje spust z macierzy
                                    canvas.drawBitmap(spust, matrix, null);

                                    //kopia zamka
                                    canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek
                                    canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                    canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);

                                    //kopia hulki
                                    canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                    //dźwignia
                                    if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                        canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                        //zawias
                                        canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                    }

                                    //korpus
                                    canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                    //blokada
                                    canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                    //tlumik
                                    if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                        canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                    }

                                    // At 0 the matrix is rebuilt without rotation and stock_kat is
                                    // pinned to 0, so an overshooting step cannot leave the lever
                                    // past its end.
                                    if (stock_kat >= 0) { //obrót co 12, jeśli wychodzi >= 0 to koniec
                                        //obracaj dzwignię
                                        matrix_dzwignia.reset(); //resetuj macierz
                                        matrix_dzwignia.postTranslate(width2*(0.765f), height2*(0.27f) + odleglosc_od_gory); //postaw macierz
                                        GunsAnimatedWeaponsActivity.stock_zlozony_uzi = false; //kolba rozłożona
                                        GunsAnimatedWeaponsActivity.rozloz_uzi = false; //rozkładanie zakończone
                                        stock_kat = 0; //kąt obrotu 0
                                        GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
                                    }
                                    invalidate();
                                } else { //jesli nie bedzie rozłożenia dzwigni
                                    if (GunsAnimatedWeaponsActivity.zloz_uzi) { //składaj dzwignie
                                        // Stock fold mirrors the unfold: 0 to -120 in 10 steps of
                                        // 12.
                                        stock_kat = stock_kat - stock_obrot;

                                        //obracaj dzwignię
                                        matrix_dzwignia.reset(); //resetuj macierz
                                        matrix_dzwignia.postTranslate(width2*(0.765f), height2*(0.27f) + odleglosc_od_gory); //postaw macierz
                                        matrix_dzwignia.preRotate(stock_kat, wprzy_dzwignia*0.0677f, hprzy_dzwignia*0.612f); //obróć macierz

                                        //rysuje spust z macierzy
                                        canvas.drawBitmap(spust, matrix, null);

                                        //kopia zamka
                                        canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek
                                        canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                        canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);

                                        //kopia hulki
                                        canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                        //dźwignia
                                        if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                            canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                            //zawias
                                            canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                        }

                                        //korpus
                                        canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                        //blokada
                                        canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                        //tlumik
                                        if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                            canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                        }

                                        // The end state is rebuilt at exactly -120, the same
                                        // matrix that init and scale_change build for a folded
                                        // stock.
                                        if (stock_kat <= -120) { //obrót co 12, jeśli wychodzi <= -120 to koniec
                                            //zmien stock na bazowy stock
                                            matrix_dzwignia.reset(); //resetuj macierz
                                            matrix_dzwignia.postTranslate(width2*(0.765f), height2*(0.27f) + odleglosc_od_gory); //postaw macierz
                                            matrix_dzwignia.preRotate(-120, wprzy_dzwignia*0.0677f, hprzy_dzwignia*0.612f); //obróć macierz
                                            GunsAnimatedWeaponsActivity.stock_zlozony_uzi =true; //kolba złożona
                                            GunsAnimatedWeaponsActivity.zloz_uzi = false; //składanie zakończone
                                            stock_kat = -120; //kąt obrotu -120
                                        }
                                        invalidate();
                                    } else { //jesli użytkownik nie rozkłada ani nie składa dzwigni

                                        // Hologram: drawn over everything for hologram_dlugosc
                                        // (280) frames, covering the scaled area, since it was
                                        // scaled to wi × he and is drawn at odleglosc_od_gory.
                                        // prepare_hologram must have loaded it before hologram_uzi
                                        // is set, and unload_hologram drops it when the animation
                                        // ends.
                                        if (GunsAnimatedWeaponsActivity.hologram_uzi) { //hologram

                                            //  spust
                                            canvas.drawBitmap(spust, matrix, null);
                                            //kopia zamka
                                            canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek
                                            canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                            canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);

                                            //kopia hulki
                                            canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                            //dźwignia
                                            if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                                canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                                //zawias
                                                canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                            }

                                            //korpus
                                            canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                            //blokada
                                            canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                            //tlumik
                                            if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                                canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                            }
                                            canvas.drawBitmap(hologram, 0, 0 + odleglosc_od_gory, paint_hologram);

                                            //licznik hologramu + 1
                                            licz_hologram++;

                                            // The fade runs only while licz_hologram is above 280
                                            // − 56 = 224, that is frames 225 to 279. holo_odejmij
                                            // is floor(255/56.0) = 4, so alpha falls to 255 − 55·4
                                            // = 35 before the bitmap is dropped at frame 280.
                                            if (licz_hologram < hologram_dlugosc) {
                                                // w ostatnich 20% animacji wygaszaj hologram
                                                if (licz_hologram>(hologram_dlugosc-(hologram_dlugosc*0.2f))) {
                                                    holo_aplha = holo_aplha - holo_odejmij;
                                                    paint_hologram.setAlpha(holo_aplha);
                                                }
                                                invalidate();
                                            } else {
                                                // Counter and alpha are reset before unloading, so
                                                // the next hologram starts fully opaque.
                                                GunsAnimatedWeaponsActivity.hologram_uzi = false;
                                                licz_hologram = 0;
                                                holo_aplha=255;
                                                paint_hologram.setAlpha(255);
                                                unload_hologram();
                                                invalidate();
                                            }

                                        } else { //jesli nie hologram

                                            // Selector hint: fixed position, 20 frames counted
                                            // down by hint_licz. hint_odejmij = 255/20 = 12 by
                                            // integer division, so alpha goes from 255 to 15
                                            // before both are reset.
                                            if (GunsAnimatedWeaponsActivity.hint_blokada_uzi) { //jesli hint blokady

                                                matrix.reset(); //resetuj macierz
                                                matrix.postTranslate(width2*(0.47916f), height2*(0.44625f) + odleglosc_od_gory); //postaw macierz

                                                //rysuje spust z macierzy
                                                canvas.drawBitmap(spust, matrix, null);

                                                //kopia zamka
                                                canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek

                                                //rysuj magazynek
                                                canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                                canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);

                                                //kopia hulki
                                                canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                                //dźwignia
                                                if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                                    canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                                    //zawias
                                                    canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                                }

                                                //korpus
                                                canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                                //blokada
                                                canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                                //tlumik
                                                if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                                    canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                                }

                                                //hint
                                                canvas.drawBitmap(hint, width2*(0.3683f) , height2*(0.3987f) + odleglosc_od_gory, paint_hint);
                                                hint_aplha = hint_aplha - hint_odejmij;
                                                paint_hint.setAlpha(hint_aplha);

                                                hint_licz--;

                                                if (hint_licz == 0) {
                                                    GunsAnimatedWeaponsActivity.hint_blokada_uzi = false;
                                                    hint_aplha = 255;
                                                    paint_hint.setAlpha(hint_aplha);
                                                    hint_licz = 20;
                                                }
                                                invalidate();

                                            } else { //jesli nie hint blokady

                                                // The reload hint slides right by hint_vx =
                                                // hintx_dist/20 per frame, where hintx_dist is 15%
                                                // of width2. It ends once it has covered that
                                                // distance, about 20 frames, and fades by the same
                                                // 12 per frame on the way.
                                                if (GunsAnimatedWeaponsActivity.hint_reload_uzi) { //jesli hint reload

                                                    matrix.reset(); //resetuj macierz
                                                    matrix.postTranslate(width2*(0.47916f), height2*(0.44625f) + odleglosc_od_gory); //postaw macierz

                                                    //rysuje spust z macierzy
                                                    canvas.drawBitmap(spust, matrix, null);

                                                    //kopia zamka
                                                    canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek

                                                    //rysuj magazynek
                                                    canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                                    canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);

                                                    //kopia hulki
                                                    canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                                    //dźwignia
                                                    if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                                        canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                                        //zawias
                                                        canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                                    }

                                                    //korpus
                                                    canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                                    //blokada
                                                    canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                                    //tlumik
                                                    if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                                        canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                                    }

                                                    //rysuj hint naprzod
                                                    canvas.drawBitmap(hint, width2*(0.3675f) + hint_x, height2*(0.2275f) + odleglosc_od_gory, paint_hint);

                                                    hint_x = hint_x + hint_vx;

                                                    hint_aplha = hint_aplha - hint_odejmij;
                                                    paint_hint.setAlpha(hint_aplha);

                                                    if (hint_x >= hintx_dist) { //jeśli hint dojedzie do końca
                                                        GunsAnimatedWeaponsActivity.hint_reload_uzi = false; //hint reload false
                                                        hint_aplha = 255;
                                                        paint_hint.setAlpha(hint_aplha);
                                                        hint_licz = 20;
                                                        hint_x = 0;
                                                    }
                                                    invalidate();

                                                } else { //jesli nie hint reload

                                                    // Magazine hint: the same scheme moving downward,
                                                    // with hinty_dist = 35% of height2 covered in steps
                                                    // of hint_vy = hinty_dist/20.
                                                    if (GunsAnimatedWeaponsActivity.hint_mag_uzi) { //rysuj hint mag

                                                            matrix.reset(); //resetuj macierz
                                                            matrix.postTranslate(width2*(0.47916f), height2*(0.44625f) + odleglosc_od_gory); //postaw macierz

                                                            //rysuje spust z macierzy
                                                            canvas.drawBitmap(spust, matrix, null);

                                                            //kopia zamka
                                                            canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek

                                                            //rysuj magazynek
                                                            canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                                            canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);

                                                            //kopia hulki
                                                            canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                                            //dźwignia
                                                            if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                                                canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                                                //zawias
                                                                canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                                            }

                                                            //korpus
                                                            canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                                            //blokada
                                                            canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                                            //tlumik
                                                            if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                                                canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                                            }

                                                        canvas.drawBitmap(hint, width2 * (0.5158f), height2 * (0.5825f) + hint_y + odleglosc_od_gory, paint_hint);

                                                            hint_y = hint_y + hint_vy;

                                                            hint_aplha = hint_aplha - hint_odejmij;
                                                            paint_hint.setAlpha(hint_aplha);

                                                            if (hint_y >= hinty_dist) {
                                                                GunsAnimatedWeaponsActivity.hint_mag_uzi = false;
                                                                hint_aplha = 255;
                                                                paint_hint.setAlpha(hint_aplha);
                                                                hint_licz = 20;
                                                                hint_y = 0;
                                                            }
                                                            invalidate();

                                                    } else { //jesli nic

                                                        // Idle: draws the weapon at rest with the trigger
                                                        // unrotated and does not invalidate, so no further
                                                        // frames are requested from here.
                                                        matrix.reset(); //resetuj macierz
                                                        matrix.postTranslate(width2*(0.47916f), height2*(0.44625f) + odleglosc_od_gory); //postaw macierz

                                                        //rysuje spust z macierzy
                                                        canvas.drawBitmap(spust, matrix, null);

                                                        //kopia zamka
                                                        canvas.drawBitmap(zamek, width2*(0.385f) + pozycja_zamka, height2*(0.2525f) + odleglosc_od_gory, null); //rysuj zamek

                                                        //rysuj magazynek
                                                        canvas.drawBitmap(magazynek_full, width2*(0.52083f),height2*(0.4125f) + odleglosc_od_gory, null);

                                                        canvas.drawBitmap(wylot_tlo, width2*(0.4925f), height2*(0.29625f) + odleglosc_od_gory, null);

                                                        //kopia hulki
                                                        canvas.drawBitmap(wylot, width2*(0.49916f) + pozycja_zamka, height2*(0.295f) + odleglosc_od_gory, null); //rysuj hulka

                                                        //dźwignia
                                                        if (GunsAnimatedWeaponsActivity.uzi_stock) {
                                                            canvas.drawBitmap(dzwignia, matrix_dzwignia, null); //rysuj dźwignię, obsługa w trybie macierzy

                                                            //zawias
                                                            canvas.drawBitmap(zawias, width2 * (0.7325f), height2 * (0.375f) + odleglosc_od_gory, null); //rysuj zawias
                                                        }

                                                        //korpus
                                                        canvas.drawBitmap(body, width2*(0.19833f), height2*(0.24875f) + odleglosc_od_gory, null);

                                                        //blokada
                                                        canvas.drawBitmap(blokada, matrix_blokada, null); //obsługa w trybie macierzy

                                                        //tlumik
                                                        if (GunsAnimatedWeaponsActivity.uzi_silencer) {
                                                            canvas.drawBitmap(tlumik, width2 * (0.03333f), height2 * (0.31f) + odleglosc_od_gory, null);
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
		        }
            }
        }
	}
	
//	--- METODY WSPÓLNE Z DRIVEREM GŁOWNYM --------------------------------------------------------------------------

	static void init(){
		
		//wstępna deklaracja wymiarów okna
		Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Must run after a constructor has set context2. The drawing area is s_uzi percent of the
		// display: with a 1080 × 1920 display and s_uzi 80, width2 = 864 and height2 = 1536.
		float w = display.getWidth() * (GunsAnimatedWeaponsActivity.s_uzi*0.01f); // szerokość według s_uzi
		float h = display.getHeight() * (GunsAnimatedWeaponsActivity.s_uzi*0.01f); // wysokość według s_uzi
		//ustaw wymiary początkowe
		width2 =  w;
		height2 = h;
		wi = Math.round(width2);
		he = Math.round(height2);

		//init ognia
		paint.setAlpha(ogien_aplha);
		
		// gęstość ekranu
		float densityDpi = context2.getResources().getDisplayMetrics().density;
		// 160 MDPI -> 1
		// 240 HDPI -> 1.5
		// 320 XHDPI -> 2
		// 480 XXHDPI -> 3
		if (densityDpi >= 4.0f) {
			szerokosc = 1200;
			wysokosc = 800;
		} else {
			if (densityDpi >= 3.0f && densityDpi < 4.0f) {
				szerokosc = 1200;
				wysokosc = 800;
			} else {
				if (densityDpi >= 2.0f && densityDpi < 3.0f) {
					szerokosc = 1000;
					wysokosc = 667;
				} else {
					if (densityDpi >= 1.5f && densityDpi < 2.0f) {
						szerokosc = 800;
						wysokosc = 533;
					} else {
						if (densityDpi >= 1.0f && densityDpi < 1.5f) {
							szerokosc = 600;
							wysokosc = 400;
						} else {
							szerokosc = 400;
							wysokosc = 267;
						}
					}
				}
			}
		}

        // Displays wider than 1920 px override the table with 1200×800 scaled by density/3. For
        // example, density 3.5 gives 1400 × 933.
        if (display.getWidth()>1920){
            float dim_y=densityDpi/3;
            float dim_x=densityDpi/3;
            szerokosc = Math.round(1200*dim_x);
            wysokosc = Math.round(800*dim_y);
        }

		szerokosc_layouta = width2;
		wysokosc_layouta = height2;

		// Anchors the area to the bottom of the display: 1920 − 1536 = 384 in the example above.
		// Every vertical position in onDraw adds this.
		odleglosc_od_gory = display.getHeight() - height2;

		// Same fade step formula as in speed_change; with the defaults it gives 255/4 = 63.
		ogien_odejmij = (int)Math.floor(ogien_aplha/(2*(tryb_strzalu+szybkosc_dzialania))); // ile będziemy odejmować z przezroczystości podczas strzału

		// floor(255/56.0) = 4, spread over the last 20% of the hologram's 280 frames.
		holo_odejmij = (int)Math.floor(holo_aplha/((float)hologram_dlugosc*0.2f)); // ile będziemy odejmować z przezroczystości hologramu

        //ustaw wymiary łusek
        luska_width=width2/20;
        luska_height=height2/29;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);

		//jako warunek startowy postaw bazową pozycję
		x = 0;

		//wczytaj zdjęcie korpusu		
		body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_uzi);
		// szerokosc × wysokosc is the reference size every part is measured against. The table
		// above raises it with density: 400×267 below 1.0, 600×400 from 1.0, 800×533 from 1.5,
		// 1000×667 from 2.0, 1200×800 from 3.0.
		obrazek_width = szerokosc;
		obrazek_height = wysokosc;
		// Both ratios must be set before any part is scaled. Example: width2 = 864 against
		// szerokosc 1200 gives 0.72, so a 500-px-wide decoded bitmap becomes 360 px.
		width_ratio = width2/obrazek_width; // osobny współczynnik ratio szerokości
		height_ratio = height2/obrazek_height; // osobny współczynnik ratio wysokości
		wprzy_body = Math.round(body.getWidth() * width_ratio); // szerokość obrazka * width_ratio
		hprzy_body = Math.round(body.getHeight() * height_ratio); // wysokość obrazka * height_ratio
		body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true); // tworzy ponownie Bitmapę obrazka body z przeliczaniem

		//wczytaj spust
		spust = BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_uzi);
		wprzy_spust=Math.round(spust.getWidth() * width_ratio);
		hprzy_spust=Math.round(spust.getHeight() * height_ratio);
		spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);

		//wczytaj zdjęcie zamka
		zamek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zamek_uzi);
		wprzy_zamek = Math.round(zamek.getWidth() * width_ratio);
		hprzy_zamek = Math.round(zamek.getHeight() * height_ratio);
		zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);

		//wczytaj zdjęcie hulka
		wylot = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zasuwka_uzi);
		wprzy_wylot = Math.round(wylot.getWidth() * width_ratio);
		hprzy_wylot = Math.round(wylot.getHeight() * height_ratio);
		wylot = Bitmap.createScaledBitmap(wylot, wprzy_wylot, hprzy_wylot, true);

		//wczytaj zdjęcie ogień 
		ogien = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_uzi);
		wprzy = Math.round(ogien.getWidth() * width_ratio);
		hprzy = Math.round(ogien.getHeight() * height_ratio);
		ogien = Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);

		//wczytaj zdjęcie zawiasu
		zawias = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zawias_uzi);
        wprzy_zawias = Math.round(zawias.getWidth() * width_ratio);
        hprzy_zawias = Math.round(zawias.getHeight() * height_ratio);
		zawias = Bitmap.createScaledBitmap(zawias, wprzy_zawias, hprzy_zawias, true);
		
		//wczytaj zdjęcie blokady bezp
		blokada = BitmapFactory.decodeResource(context2.getResources(), R.drawable.switch_uzi);
        wprzy_blokada = Math.round(blokada.getWidth() * width_ratio);
		hprzy_blokada = Math.round(blokada.getHeight() * height_ratio);
		blokada = Bitmap.createScaledBitmap(blokada, wprzy_blokada, hprzy_blokada, true);

		//wczytaj zdjęcie dźwigni
		dzwignia = BitmapFactory.decodeResource(context2.getResources(), R.drawable.dzwignia_uzi);
        wprzy_dzwignia = Math.round(dzwignia.getWidth() * width_ratio);
		hprzy_dzwignia = Math.round(dzwignia.getHeight() * height_ratio);
		dzwignia = Bitmap.createScaledBitmap(dzwignia, wprzy_dzwignia, hprzy_dzwignia, true);

        //wczytaj zdjęcie tlumika
        tlumik = BitmapFactory.decodeResource(context2.getResources(), R.drawable.tlumik_uzi);
        wprzy_tlumik = Math.round(tlumik.getWidth() * width_ratio);
        hprzy_tlumik = Math.round(tlumik.getHeight() * height_ratio);
        tlumik = Bitmap.createScaledBitmap(tlumik, wprzy_tlumik, hprzy_tlumik, true);

        //wczytaj zdjęcie smoke
        ogien_tlumik = BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke_uzi);
        wprzy_ogien_tlumik = Math.round(ogien_tlumik.getWidth() * width_ratio);
        hprzy_ogien_tlumik = Math.round(ogien_tlumik.getHeight() * height_ratio);
        ogien_tlumik = Bitmap.createScaledBitmap(ogien_tlumik, wprzy_ogien_tlumik, hprzy_ogien_tlumik, true);

        //wczytaj full magazynek
        magazynek_full = BitmapFactory.decodeResource(context2.getResources(), R.drawable.mag_full_uzi);
        wprzy_magazynek_full = Math.round(magazynek_full.getWidth() * width_ratio);
        hprzy_magazynek_full = Math.round(magazynek_full.getHeight() * height_ratio);
        magazynek_full = Bitmap.createScaledBitmap(magazynek_full, wprzy_magazynek_full, hprzy_magazynek_full, true);

        //wczytaj empty magazynek
        magazynek_empty = BitmapFactory.decodeResource(context2.getResources(), R.drawable.mag_empty_uzi);
        wprzy_magazynek_empty = Math.round(magazynek_empty.getWidth() * width_ratio);
        hprzy_magazynek_empty = Math.round(magazynek_empty.getHeight() * height_ratio);
        magazynek_empty = Bitmap.createScaledBitmap(magazynek_empty, wprzy_magazynek_empty, hprzy_magazynek_empty, true);

        //wczytaj tło lufy
        wylot_tlo = BitmapFactory.decodeResource(context2.getResources(), R.drawable.tlo_uzi);
        wprzy_wylot_tlo = Math.round(wylot_tlo.getWidth() * width_ratio);
        hprzy_wylot_tlo = Math.round(wylot_tlo.getHeight() * height_ratio);
        wylot_tlo = Bitmap.createScaledBitmap(wylot_tlo, wprzy_wylot_tlo, hprzy_wylot_tlo, true);

        //odległość zamka
        zamek_dist = 0.0683f*width2;
        // zamek_dist is 6.83% of width2, which is 59.0 px for width2 = 864, so vx in fast mode is
        // 29.5 px per frame. speed_change repeats these formulas.
        vx = zamek_dist/(szybkosc_dzialania+tryb_strzalu);
        //odległość magazynka
        mag_dist = 0.75f*height2;
        mag_vy = mag_dist/(szybkosc_magazynka+50);

        matrix.reset(); //resetuj macierz
        matrix.postTranslate(width2*(0.47916f), height2*(0.44625f) + odleglosc_od_gory); //postaw macierz

        // The selector and stock matrices are rebuilt from the current modes because their
        // positions depend on width2, height2 and odleglosc_od_gory. They must come after blokada
        // and dzwignia are scaled, since the pivots use wprzy_blokada and wprzy_dzwignia.
        if (!GunsAnimatedWeaponsActivity.block_uzi) {
            if (szybki_strzal){
                matrix_blokada.reset(); //resetuj macierz
                matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz
            }else{
                matrix_blokada.reset(); //resetuj macierz
                matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz
                matrix_blokada.preRotate(24, wprzy_blokada*0.409f, hprzy_blokada*0.5f); //obróć macierz
            }
        }else{
            //blokada włączona
            matrix_blokada.reset(); //resetuj macierz
            matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz
            matrix_blokada.preRotate(-24, wprzy_blokada*0.409f, hprzy_blokada*0.5f); //obróć macierz
        }

        // -120 degrees matches the end of the fold animation in onDraw.
        if (!GunsAnimatedWeaponsActivity.stock_zlozony_uzi){
            matrix_dzwignia.reset(); //resetuj macierz
            matrix_dzwignia.postTranslate(width2*(0.765f), height2*(0.27f) + odleglosc_od_gory); //postaw macierz
        }else{
            matrix_dzwignia.reset(); //resetuj macierz
            matrix_dzwignia.postTranslate(width2*(0.765f), height2*(0.27f) + odleglosc_od_gory); //postaw macierz
            matrix_dzwignia.preRotate(-120, wprzy_dzwignia*0.0677f, hprzy_dzwignia*0.612f); //obróć macierz
        }

        //wczytaj hint
		hint = BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
        wprzy_hint = Math.round(hint.getWidth() * width_ratio);
        hprzy_hint = Math.round(hint.getHeight() * height_ratio);
		hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);

        //ustaw odliczanie przezroczystości hintu
        hint_odejmij = (int)Math.floor(hint_aplha/20);
        // paint_hint starts fully opaque; each hint branch sets it back to 255 when it ends.
        paint_hint.setAlpha(hint_aplha);

        // The local w and h equal width2 and height2 here.
        hintx_dist = w*0.15f;
        hint_vx = hintx_dist/20;

        hinty_dist = h*0.35f;
        hint_vy = hinty_dist/20;

	}
	
	/**
	 * Delegates to tryb_mp. That field must be assigned before the call, or this throws
	 * NullPointerException.
	 */
	static void tryb_change(int tryb){
		
		MyView_UZI.tryb_mp.change(tryb);
	}

	/**
	 * Delegates to blokadka_mp, which must be assigned before the call, or this throws
	 * NullPointerException.
	 */
	static void block_change(boolean on){
		
		MyView_UZI.blokadka_mp.change(on);

	}

	static void scale_change(boolean wieksza){ //wieksza == true zwieksz skale, wieksza == false -> zmniejsz

        Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Each step moves szybkosc_magazynka by 10 against the scale. A larger weapon therefore
        // gets fewer magazine frames: the divisor szybkosc_magazynka+50 is 60 at the default and
        // 50 after one step up.
        if (wieksza){
            scala = scala + 0.1f;
            szybkosc_lusek = szybkosc_lusek-3;
            szybkosc_magazynka = szybkosc_magazynka-10;
            wyjazd_magazynka = wyjazd_magazynka - 0.05f;
            licznik_skali++;
        }else{
            scala = scala - 0.1f;
            szybkosc_lusek = szybkosc_lusek+3;
            szybkosc_magazynka = szybkosc_magazynka+10;
            wyjazd_magazynka = wyjazd_magazynka + 0.05f;
            licznik_skali++;
        }

        GunsAnimatedWeaponsActivity.layout_scale_uzi(scala);

        // The size here is the display size times scala, not the s_uzi percentage init uses. scala
        // starts at 1.0 and moves in 0.1 steps, so the first step up gives 110% of the display.
        float w = display.getWidth() * scala; // szerokość według skali
		float h = display.getHeight() * scala; // wysokość według skali
		//ustaw wymiary
		width2 =  w;
		height2 = h;
		// wi and he are the size prepare_hologram scales to. A hologram already loaded keeps its
		// old size.
		wi = Math.round(width2);
		he = Math.round(height2);

        // Same bottom anchoring as in init, recomputed for the new height2.
        odleglosc_od_gory = display.getHeight() - height2;
		
		ogien_odejmij = (int)Math.floor(ogien_aplha/(2*(tryb_strzalu+szybkosc_dzialania))); // ile będziemy odejmować z przezroczystości podczas strzału
        
        //ustaw wymiary łusek
        luska_width=width2/20;
        luska_height=height2/29;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);

		// The ratios are new size over previous size, not over the reference size, because the
		// bitmaps rescaled below are the copies already scaled for the previous size. Example:
		// going from scala 1.0 to 1.1 on a 1080-wide display gives 1188/1080 = 1.1, so a 360-px
		// part becomes 396 px.
		width_ratio = width2/szerokosc_layouta; // osobny współczynnik ratio szerokości
		height_ratio = height2/wysokosc_layouta; // osobny współczynnik ratio wysokości

        //jako warunek startowy postaw bazową pozycję
        x = 0;

        // Each target size is taken from the current, already-scaled bitmap before any re-decode.
        // A re-decode below therefore only replaces the source pixels; the size the part ends up
        // at is the same either way.
        wprzy_body = Math.round(body.getWidth() * width_ratio); // szerokość obrazka * width_ratio
        hprzy_body = Math.round(body.getHeight() * height_ratio); // wysokość obrazka * height_ratio
        // licznik_skali grows on every call, up or down, and is not reset here. From the fourth
        // call on, every part is decoded again from its resource and scaled once, instead of being
        // scaled from an earlier scaled copy. The same check repeats for each part below.
        if (licznik_skali > 3) {
            body = BitmapFactory.decodeResource(context2.getResources(), R.drawable.body_uzi);
        }
		body = Bitmap.createScaledBitmap(body, wprzy_body, hprzy_body, true); // tworzy ponownie Bitmapę obrazka body z przeliczaniem

		wprzy_zamek = Math.round(zamek.getWidth() * width_ratio);
		hprzy_zamek = Math.round(zamek.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                zamek = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zamek_uzi);
            }
		zamek = Bitmap.createScaledBitmap(zamek, wprzy_zamek, hprzy_zamek, true);

		wprzy_wylot = Math.round(wylot.getWidth() * width_ratio);
		hprzy_wylot = Math.round(wylot.getHeight() * height_ratio);
        if (licznik_skali > 3) {
            wylot = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zasuwka_uzi);
        }
		wylot = Bitmap.createScaledBitmap(wylot, wprzy_wylot, hprzy_wylot, true);

        wprzy_wylot_tlo = Math.round(wylot_tlo.getWidth() * width_ratio);
        hprzy_wylot_tlo = Math.round(wylot_tlo.getHeight() * height_ratio);
        if (licznik_skali > 3) {
            wylot_tlo = BitmapFactory.decodeResource(context2.getResources(), R.drawable.tlo_uzi);
        }
        wylot_tlo = Bitmap.createScaledBitmap(wylot_tlo, wprzy_wylot_tlo, hprzy_wylot_tlo, true);

		wprzy = Math.round(ogien.getWidth() * width_ratio);
		hprzy = Math.round(ogien.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                ogien = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ogien_uzi);
            }
		ogien = Bitmap.createScaledBitmap(ogien, wprzy, hprzy, true);

		wprzy_spust = Math.round(spust.getWidth() * width_ratio);
		hprzy_spust = Math.round(spust.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                spust = BitmapFactory.decodeResource(context2.getResources(), R.drawable.spust_uzi);
            }
		spust = Bitmap.createScaledBitmap(spust, wprzy_spust, hprzy_spust, true);

		wprzy_zawias = Math.round(zawias.getWidth() * width_ratio);
		hprzy_zawias = Math.round(zawias.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                zawias = BitmapFactory.decodeResource(context2.getResources(), R.drawable.zawias_uzi);
            }
		zawias = Bitmap.createScaledBitmap(zawias, wprzy_zawias, hprzy_zawias, true);

		wprzy_blokada = Math.round(blokada.getWidth() * width_ratio);
		hprzy_blokada = Math.round(blokada.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                blokada = BitmapFactory.decodeResource(context2.getResources(), R.drawable.switch_uzi);
            }
		blokada = Bitmap.createScaledBitmap(blokada, wprzy_blokada, hprzy_blokada, true);

        wprzy_dzwignia = Math.round(dzwignia.getWidth() * width_ratio);
        hprzy_dzwignia = Math.round(dzwignia.getHeight() * height_ratio);
        if (licznik_skali > 3) {
            dzwignia = BitmapFactory.decodeResource(context2.getResources(), R.drawable.dzwignia_uzi);
        }
        dzwignia = Bitmap.createScaledBitmap(dzwignia, wprzy_dzwignia, hprzy_dzwignia, true);

		wprzy_tlumik = Math.round(tlumik.getWidth() * width_ratio);
		hprzy_tlumik = Math.round(tlumik.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                tlumik = BitmapFactory.decodeResource(context2.getResources(), R.drawable.tlumik_uzi);
            }
		tlumik = Bitmap.createScaledBitmap(tlumik, wprzy_tlumik, hprzy_tlumik, true);

		wprzy_ogien_tlumik = Math.round(ogien_tlumik.getWidth() * width_ratio);
		hprzy_ogien_tlumik = Math.round(ogien_tlumik.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                ogien_tlumik = BitmapFactory.decodeResource(context2.getResources(), R.drawable.smoke_uzi);
            }
		ogien_tlumik = Bitmap.createScaledBitmap(ogien_tlumik, wprzy_ogien_tlumik, hprzy_ogien_tlumik, true);

		wprzy_magazynek_full = Math.round(magazynek_full.getWidth() * width_ratio);
		hprzy_magazynek_full = Math.round(magazynek_full.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                magazynek_full = BitmapFactory.decodeResource(context2.getResources(), R.drawable.mag_full_uzi);
            }
		magazynek_full = Bitmap.createScaledBitmap(magazynek_full, wprzy_magazynek_full, hprzy_magazynek_full, true);

		wprzy_magazynek_empty = Math.round(magazynek_empty.getWidth() * width_ratio);
		hprzy_magazynek_empty = Math.round(magazynek_empty.getHeight() * height_ratio);
            if (licznik_skali > 3) {
                magazynek_empty = BitmapFactory.decodeResource(context2.getResources(), R.drawable.mag_empty_uzi);
            }
		magazynek_empty = Bitmap.createScaledBitmap(magazynek_empty, wprzy_magazynek_empty, hprzy_magazynek_empty, true);

        //odległość zamka
        zamek_dist = 0.0683f*width2;
        // Recomputed because zamek_dist and mag_dist follow the new area. x was set to 0 above, so
        // the bolt restarts from home at the new size.
        vx = zamek_dist/(szybkosc_dzialania+tryb_strzalu);
        //odległość magazynka
        mag_dist = 0.75f*height2;
        mag_vy = mag_dist/(szybkosc_magazynka+50);

        matrix.reset(); //resetuj macierz
        matrix.postTranslate(width2*(0.47916f), height2*(0.44625f) + odleglosc_od_gory); //postaw macierz

        if (!GunsAnimatedWeaponsActivity.block_uzi) {
            if (szybki_strzal){
                matrix_blokada.reset(); //resetuj macierz
                matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz
            }else{
                matrix_blokada.reset(); //resetuj macierz
                matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz
                matrix_blokada.preRotate(24, wprzy_blokada*0.409f, hprzy_blokada*0.5f); //obróć macierz
            }
        }else{
            //blokada włączona
            matrix_blokada.reset(); //resetuj macierz
            matrix_blokada.postTranslate(width2*(0.375f), height2*(0.3987f) + odleglosc_od_gory); //postaw macierz
            matrix_blokada.preRotate(-24, wprzy_blokada*0.409f, hprzy_blokada*0.5f); //obróć macierz
        }

        if (!GunsAnimatedWeaponsActivity.stock_zlozony_uzi){
            matrix_dzwignia.reset(); //resetuj macierz
            matrix_dzwignia.postTranslate(width2*(0.765f), height2*(0.27f) + odleglosc_od_gory); //postaw macierz
        }else{
            matrix_dzwignia.reset(); //resetuj macierz
            matrix_dzwignia.postTranslate(width2*(0.765f), height2*(0.27f) + odleglosc_od_gory); //postaw macierz
            matrix_dzwignia.preRotate(-120, wprzy_dzwignia*0.0677f, hprzy_dzwignia*0.612f); //obróć macierz
        }

        //przeskaluj hint
		wprzy_hint = Math.round(hint.getWidth() * width_ratio);
        hprzy_hint = Math.round(hint.getHeight() * height_ratio);
        if (licznik_skali > 3) {
            hint = BitmapFactory.decodeResource(context2.getResources(), R.drawable.hint);
        }
		hint = Bitmap.createScaledBitmap(hint, wprzy_hint, hprzy_hint, true);

        hintx_dist = w*0.15f;
        hint_vx = hintx_dist/20;

        hinty_dist = h*0.35f;
        hint_vy = hinty_dist/20;

        // zamek_dist has just changed with width2. A bolt held open after the last round is
        // therefore moved to the new full-travel position; otherwise it is drawn closed.
        if (GunsAnimatedWeaponsActivity.uzi_ammo==0){
            pozycja_zamka=zamek_dist;
        }else{
            pozycja_zamka = 0;
        }
        
        // These must be updated after all rescaling. The next call divides by them to get its
        // ratios, so setting them before the ratios are computed would make both ratios 1.
        szerokosc_layouta = width2;
        wysokosc_layouta = height2;

        // postInvalidate schedules the redraw on the UI thread whichever thread calls this.
        GunsAnimatedWeaponsActivity.myView_uzi.postInvalidate();
	}
	
	/**
	 * Same as scale_change: true enlarges, false shrinks.
	 */
	static void skala(boolean wieksza){
		MyView_UZI.scale_change(wieksza);
	}

    /**
     * Recomputes everything derived from tryb_strzalu, szybkosc_dzialania, szybkosc_magazynka and
     * the area size; call it after changing any of them. vx comes out positive, the resting
     * direction onDraw expects.
     */
    static void speed_change(){

        ogien_odejmij = (int)Math.floor(ogien_aplha/(2*(tryb_strzalu+szybkosc_dzialania))); // ile będziemy odejmować z przezroczystości podczas strzału

        //odległość zamka
        zamek_dist = 0.0683f*width2;
        vx = zamek_dist/(szybkosc_dzialania+tryb_strzalu);
        //odległość magazynka
        mag_dist = 0.75f*height2;
        mag_vy = mag_dist/(szybkosc_magazynka+50);
    }

	/**
	 * Recycles and nulls every part bitmap. The null checks make a second call do nothing.
	 * Afterwards init must run before the view draws again, since drawing a null or recycled
	 * bitmap throws. The hologram is released separately by unload_hologram.
	 */
	static void unload_images(){ //zwolnij bitmapy

        if (zamek != null){
            zamek.recycle();
            zamek = null;
        }

        if (wylot != null){
            wylot.recycle();
            wylot = null;
        }

        if (wylot_tlo != null){
            wylot_tlo.recycle();
            wylot_tlo = null;
        }

        if (ogien != null){
            ogien.recycle();
            ogien = null;
        }

        if (body != null){
            body.recycle();
            body = null;
        }

        if (spust != null){
            spust.recycle();
            spust = null;
        }

        if (blokada != null){
            blokada.recycle();
            blokada = null;
        }

        if (ogien_tlumik != null){
            ogien_tlumik.recycle();
            ogien_tlumik = null;
        }

        if (tlumik != null){
            tlumik.recycle();
            tlumik = null;
        }

        if (dzwignia != null){
            dzwignia.recycle();
            dzwignia = null;
        }

        if (zawias != null){
            zawias.recycle();
            zawias = null;
        }

        if (magazynek_full != null){
            magazynek_full.recycle();
            magazynek_full = null;
        }

        if (magazynek_empty != null){
            magazynek_empty.recycle();
            magazynek_empty = null;
        }

        if (hint != null){
            hint.recycle();
            hint = null;
        }

        // Both calls only request a garbage collection.
        System.gc(); //garbage kolektor
        Runtime.getRuntime().gc();
	}
	
	/**
	 * The previous hologram is recycled first, so at most one is held at a time. rodzaj 0 loads the
	 * silencer hologram and 1 the stock hologram; any other value leaves hologram null. Uses wi
	 * and he, so init or scale_change must have run first.
	 */
	static void prepare_hologram(int rodzaj){
		// rodzaj - typ hologramu
		//recykluj poprzedni hologram
        if (hologram != null){
            hologram.recycle();
            hologram = null;
        }

        if (rodzaj==0) {
            //hologram tłumika
            hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.tlumik_uzi_hologram);
            //przeskaluj hologram na cały ekran
            hologram = Bitmap.createScaledBitmap(hologram, wi, he, true);
        }

        if (rodzaj==1) {
            //hologram kolby
            hologram = BitmapFactory.decodeResource(context2.getResources(), R.drawable.kolba_uzi_hologram);
            //przeskaluj hologram na cały ekran
            hologram = Bitmap.createScaledBitmap(hologram, wi, he , true);
        }

	}

    /**
     * Does nothing when no hologram is loaded; otherwise recycles it and clears the field.
     */
    static void unload_hologram(){
        if (hologram != null){
            hologram.recycle();
            hologram = null;
        }
    }

}
