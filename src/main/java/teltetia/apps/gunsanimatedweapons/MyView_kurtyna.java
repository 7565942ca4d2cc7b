/*
 * Animates two full-width bitmaps as a screen cover: the upper one moves down toward y 0 while the
 * lower one moves up by the same step to close it, and the reverse opens it. Static flags on
 * GunsAnimatedWeaponsActivity choose the mode, and onDraw advances the positions one step per
 * frame, calling invalidate() to request the next frame until a limit is passed, then flips those
 * flags. init() loads and scales both bitmaps from the display size and derives the travel
 * distance and per-frame step. In the close-pause-reopen mode the activity's visible screen is
 * swapped while the cover is shut, and the bitmaps are freed with unload_images() once it reopens.
 * Nearly all state is static, so every instance shares positions, bitmaps and the context.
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

public class MyView_kurtyna extends ImageView{

	static Paint paint = new Paint();
	Canvas canvas = new Canvas();
	static Context context2 = null;
	/**
	 * Holds the most recently created sound player; each player created here releases itself
	 * through its completion listener once playback ends.
	 */
	static MediaPlayer mediaPlayer;
	/**
	 * Counts frames spent fully closed during the close-pause-reopen cycle, from 0 up to 30;
	 * unlike most fields it is per instance, and it is reset to 0 when the reopen finishes.
	 */
	public int kurtyna_pauza = 0;
	
	static Matrix matrix = new Matrix();
	static Matrix matrix_kurek = new Matrix();

	/**
	 * Number of frames one full travel takes; init() replaces it according to screen width before
	 * dividing kurtyna_dist by it to get vy.
	 */
	static int szybkosc_dzialania = 20;
	static int szybkosc_strzalu = 3;
	static int szybkosc_magazynka = 0;
	static int szybkosc_lusek = 0;
	static float wyjazd_magazynka = 0.1f;
	static int licznik_skali = 0;
	static float odleglosc_od_gory = 0;
	static float scala = 0.8f;
	
	/**
	 * Set on the first moving frame of the close-pause-reopen cycle so later frames stop creating
	 * new sound players; cleared when the cycle ends.
	 */
	static boolean kurtyna_bang = false;
	
	static float width2 = 0;
	static float width_ratio = 0;
	static float ratio = 0.0f;
	static float ratio_dol = 0.0f;
	static float ratio_gora = 0.0f;
	static float height2 = 0;
	static float height_ratio = 0;
	static float luska_width = 0;
	static float luska_height = 0;
	static int wi = 0;
	static int he = 0;
	static float x = 0.0f;
	float y = 0.0f;
	/**
	 * Pixels both bitmaps move per frame, kurtyna_dist / szybkosc_dzialania, set in init().
	 */
	static float vy = 0.f;
	static int ogien_aplha = 255;
	static int ogien_odejmij = 0;

	static int wprzy = 0;
	static int wprzy2 = 0;
	static int hprzy = 0;
	static int hprzy2 = 0;

	/**
	 * Null after unload_images(); the idle branch of onDraw checks for this, while the animating
	 * branches expect both bitmaps to be loaded.
	 */
	public static Bitmap kurtyna_dol = null;
	public static Bitmap kurtyna_gora = null;
	
	static int obrazek_width = 0;
	static int obrazek_height = 0;

	/**
	 * Vertical draw offsets; pozycja_kurtyna_dol2 copies the lower offset after every move so
	 * init() can restore it when the upper offset is not 0.
	 */
	static float pozycja_kurtyna_dol = 0;
	static float pozycja_kurtyna_dol2 = 0;
	static float pozycja_kurtyna_gora = 0;
	static float pozycja_kurtyna_gora2 = 0;
	
	static Magazynek mag;
	static Luska luska;
	static Blokada blokadka;
	
	/**
	 * Travel distance, 0.625 of the display height; opening stops once the upper offset falls
	 * below its negative.
	 */
	static float kurtyna_dist = 0;
	
	int kat = 0;
	int obrot = 1;
	int spust_pusty_kat = 0;
	int spust_pusty_obrot = -5;

	public MyView_kurtyna(Context context) {
		super(context);
		context2 = context;
	}

	/**
	 * Only this constructor, the one used when the view is inflated with attributes, calls init(),
	 * so bitmaps, sizes and vy are prepared only through it or a separate init() call.
	 */
	public MyView_kurtyna(Context context, AttributeSet set) {
		super(context,set);
		context2 = context;
		init();
	}

	public MyView_kurtyna(Context context, AttributeSet set,int defStyle) {
		super(context,set,defStyle);
		context2 = context;
	}

	/**
	 * Modes are checked in a fixed priority: kurtyna_w_dol (close), kurtyna_w_gore (open),
	 * kurtyna_dol_gora (close, pause, reopen), else a static redraw. Each animating frame draws
	 * both bitmaps and calls invalidate() so onDraw runs again.
	 */
	@Override
	protected void onDraw(Canvas canvas){

		super.onDraw(canvas);
		
		if (GunsAnimatedWeaponsActivity.kurtyna_w_dol) {
			// Keeps stepping while another full step fits before y 0; the upper offset therefore
			// ends within one step of 0 without passing it.
			if(pozycja_kurtyna_gora<=0.0f-vy) {
				
				pozycja_kurtyna_gora = pozycja_kurtyna_gora + vy;
				pozycja_kurtyna_dol = pozycja_kurtyna_dol - vy;
				pozycja_kurtyna_dol2 = pozycja_kurtyna_dol;
				
				canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
				canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
				// Resource id 0 clears the loading image once the cover starts moving.
				GunsAnimatedWeaponsActivity.iv_loading.setImageResource(0);
				invalidate();
			}
			else {
				canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
				canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
				// Marks the closed state and clears the close request; the final invalidate() lets
				// the next frame fall through to whichever branch the flags now select.
				GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze = false;
				GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole = true;
				GunsAnimatedWeaponsActivity.kurtyna_w_dol = false;
				invalidate();
			}		
		}
		else if (GunsAnimatedWeaponsActivity.kurtyna_w_gore) {
			// Keeps stepping until the upper offset is below -kurtyna_dist. For a 1280-pixel-high
			// display with 22 steps, the distance is 800 and vy is about 36.4, so about 22 or 23
			// frames.
			if(pozycja_kurtyna_gora>=kurtyna_dist*-1) {
				pozycja_kurtyna_gora = pozycja_kurtyna_gora - vy;
				pozycja_kurtyna_dol = pozycja_kurtyna_dol + vy;
				pozycja_kurtyna_dol2 = pozycja_kurtyna_dol;
				canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
				canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
				invalidate();
			}
			else {
				canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
				canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
				GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze = true;
				GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole = false;
				GunsAnimatedWeaponsActivity.kurtyna_w_gore = false;
				// Once fully open, the activity's menu-visible and program-ran flags are raised.
				GunsAnimatedWeaponsActivity.menu_widac = true;
				GunsAnimatedWeaponsActivity.program_dzialal = true;
				invalidate();
			}	
		}
		else if (GunsAnimatedWeaponsActivity.kurtyna_dol_gora) {
			// When open, this half closes, waits 30 frames and then hands over to the reopen half
			// below by marking the state as closed.
			if(GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze) {
				GunsAnimatedWeaponsActivity.kurtyna_leci = true;
				
				// Only runs before the first moving frame sets kurtyna_bang; if the cover is
				// already closed on entry, no moving frame occurs and a new player is created on
				// every paused frame.
				if(!kurtyna_bang) {
		        	mediaPlayer = null;
		    		mediaPlayer = MediaPlayer.create(context2, R.raw.kurtyna_bang);
		    		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
		    		  @Override
		    		  public void onCompletion(MediaPlayer player) {    
		    		    player.release();  
		    		  }    
		    		}); 
				}
				
				// Same closing step as the plain close mode, plus setting kurtyna_bang.
				if(pozycja_kurtyna_gora<=0.0f-vy) {
					kurtyna_bang = true;				
					pozycja_kurtyna_gora = pozycja_kurtyna_gora + vy;
					pozycja_kurtyna_dol = pozycja_kurtyna_dol - vy;
					pozycja_kurtyna_dol2 = pozycja_kurtyna_dol;
					canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
					canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
					invalidate();
				}
				else {
					canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
					canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
					
					// The screen switch happens only on the first paused frame, hidden behind the
					// closed cover; the remaining frames hold the cover shut.
					if(kurtyna_pauza<30) {
						kurtyna_pauza++;
						if(kurtyna_pauza==1) {
							mediaPlayer.start();	
							// Without back_pressed, the weapon chosen in vf_wybor_broni opens
							// screen index choice+1 in vf_ekran; for example, choice 2 shows
							// screen 3. Each branch first calls wyczysc_obrazki().
							if(!GunsAnimatedWeaponsActivity.back_pressed) {
								if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==0) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(1);
									
									// When the corresponding flag is false, its key is written as
									// true and committed before the instruction control's click is
									// triggered.
									if(!GunsAnimatedWeaponsActivity.glox_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("glox", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja.performClick();
									}
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==1) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(2);
									
									if(!GunsAnimatedWeaponsActivity.mp_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("mp", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja_mp.performClick();
									}
									
									// The ad call here and in the other equipment checks runs only
									// when the equipment flipper shows child 0.
									if(GunsAnimatedWeaponsActivity.vf_mp_equip.getDisplayedChild()==0) {
										GunsAnimatedWeaponsActivity.Show_admob_ad4();
									}
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==2) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(3);
									
									if(!GunsAnimatedWeaponsActivity.granat_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("granat", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.granat_instrukcja.performClick();
									}
									// For these choices the ad call runs every time, with no
									// equipment check.
									GunsAnimatedWeaponsActivity.Show_admob_ad2();
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==3) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(4);
									
									if(!GunsAnimatedWeaponsActivity.shotgun_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("shotgun", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja_shotgun.performClick();
									}
									GunsAnimatedWeaponsActivity.Show_admob_ad2();
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==4) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(5);
									
									if(!GunsAnimatedWeaponsActivity.ak_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("ak", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja_ak.performClick();
									}
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==5) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(6);
									
									if(!GunsAnimatedWeaponsActivity.magnum_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("magnum", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja_magnum.performClick();
									}
									GunsAnimatedWeaponsActivity.Show_admob_ad2();
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==6) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(7);
									
									if(!GunsAnimatedWeaponsActivity.minigun_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("minigun", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja_minigun.performClick();
									}
									GunsAnimatedWeaponsActivity.Show_admob_ad2();
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==7) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(8);
									
									if(!GunsAnimatedWeaponsActivity.garand_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("garand", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja_garand.performClick();
									}
									GunsAnimatedWeaponsActivity.Show_admob_ad2();
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==8) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(9);
									
									if(!GunsAnimatedWeaponsActivity.sawed_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("sawed", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja_sawed.performClick();
									}
									
									if(GunsAnimatedWeaponsActivity.vf_sawed_equip.getDisplayedChild()==0) {
										GunsAnimatedWeaponsActivity.Show_admob_ad3();
									}
								}
								else if(GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild()==9) {
									GunsAnimatedWeaponsActivity.wyczysc_obrazki();
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(10);
									
									if(!GunsAnimatedWeaponsActivity.uzi_instrukcja_byla) {
										GunsAnimatedWeaponsActivity.editor.putBoolean("uzi", true);				
										GunsAnimatedWeaponsActivity.editor.commit();
										GunsAnimatedWeaponsActivity.instrukcja_uzi.performClick();
									}
									if(GunsAnimatedWeaponsActivity.vf_uzi_equip.getDisplayedChild()==0) {
										GunsAnimatedWeaponsActivity.Show_admob_ad5();
									}
								}
							}
							else {
								// With back_pressed set, the current weapon screen n (1 to 10)
								// frees its view's images and the activity's images for it,
								// reloads the main images and returns to screen 0 with an ad; some
								// branches also remove a banner first.
								if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==1) {
									MyView.unload_images();
									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_pistol();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();							
									
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==2) {					
									GunsAnimatedWeaponsActivity.removeBanner4();	
									MyView_MP.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_mp();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==3) {
									GunsAnimatedWeaponsActivity.removeBanner2();
									MyView_Granat.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_granat();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==4) {
									GunsAnimatedWeaponsActivity.removeBanner2();
									MyView_SHOTGUN.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_shotgun();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==5) {
									MyView_AK.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_ak();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==6) {
									GunsAnimatedWeaponsActivity.removeBanner2();
									MyView_MAGNUM.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_magnum();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==7) {
									GunsAnimatedWeaponsActivity.removeBanner2();
									MyView_MINIGUN.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_minigun();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==8) {
									GunsAnimatedWeaponsActivity.removeBanner2();
									MyView_GARAND.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_garand();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==9) {
									GunsAnimatedWeaponsActivity.removeBanner3();
									MyView_SAWED.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_sawed();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
								else if(GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild()==10) {
									GunsAnimatedWeaponsActivity.removeBanner5();
									MyView_UZI.unload_images();									
									GunsAnimatedWeaponsActivity.wyczysc_obrazki_uzi();
									GunsAnimatedWeaponsActivity.wczytaj_obrazki();
									GunsAnimatedWeaponsActivity.vf_ekran.setDisplayedChild(0);
									GunsAnimatedWeaponsActivity.Show_admob_ad();
								}
							}
						}
					}
					else {
						GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze = false;
						GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole = true;
					}				
					invalidate();
				}
			}
			else {
				// Reopens with the same steps as the plain open mode; finishing resets the
				// counter, back_pressed, kurtyna_bang and the moving flag, then frees the bitmaps.
				if(GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole) {
					if (pozycja_kurtyna_gora >= kurtyna_dist * -1) {
						pozycja_kurtyna_gora = pozycja_kurtyna_gora - vy;
						pozycja_kurtyna_dol = pozycja_kurtyna_dol + vy;
						pozycja_kurtyna_dol2 = pozycja_kurtyna_dol;
						canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
						canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
						invalidate();
					}
					else {
						canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
						canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
						GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze = true;
						GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole = false;
						GunsAnimatedWeaponsActivity.kurtyna_dol_gora = false;
						kurtyna_pauza = 0;
						GunsAnimatedWeaponsActivity.back_pressed = false;
						kurtyna_bang = false;
						GunsAnimatedWeaponsActivity.kurtyna_leci = false;
						// After this, onDraw draws nothing until the bitmaps are loaded again,
						// since only the idle branch checks for null.
						unload_images();
					}	
				}
			}		
		}
		else {
			// Idle mode redraws the last positions once, without invalidate(), and skips drawing
			// while the bitmaps are unloaded.
			if(kurtyna_dol != null && kurtyna_gora != null) {
				canvas.drawBitmap(kurtyna_dol, 0.0f, pozycja_kurtyna_dol, null);
				canvas.drawBitmap(kurtyna_gora, 0.0f, pozycja_kurtyna_gora, null);
			}
		}
	}
	
	/**
	 * Needs context2 set by a constructor. It computes the display size, step count, scaled bitmap
	 * sizes, lower offset, travel distance and vy, in that order, because vy depends on both the
	 * step count and the distance.
	 */
	static void init() {
		
		Display display = ((WindowManager)context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		width2 = (float)display.getWidth();
		height2 = (float)display.getHeight();

		wi = Math.round(width2);
		he = Math.round(height2);

		ratio = 1.5f;
		
		// Widths that land on a boundary, such as 600, 801, 1100, 1500 or 2000, match no branch
		// and keep the current value, which is 20 on the first call. For example, 720 gives 22 and
		// 480 gives 10.
		if(wi>2000)
		{
			szybkosc_dzialania = 25;
		}
		if(wi<1999 && wi>1500)
		{
			szybkosc_dzialania = 25;
		}
		if(wi<1499 && wi>1100)
		{
			szybkosc_dzialania = 25;
		}
		if(wi<1099 && wi>801)
		{
			szybkosc_dzialania = 25;
		}
		if(wi<801 && wi>600)
		{
			szybkosc_dzialania = 22;
		}
		if(wi<600)
		{
			szybkosc_dzialania = 10;
		}

		x = 0.0f;

		kurtyna_dol = BitmapFactory.decodeResource(context2.getResources(),R.drawable.kurtyna_dol);
		ratio_dol = 0.59375f;

		obrazek_width = kurtyna_dol.getWidth();
		obrazek_height = kurtyna_dol.getHeight();

		// width_ratio scales the bitmap width to exactly the display width, so wprzy equals the
		// display width in pixels.
		width_ratio = width2/obrazek_width;
		height_ratio = (width2*ratio);

		wprzy = Math.round(kurtyna_dol.getWidth()*width_ratio);
		// Heights come from fixed fractions of the display height. For 1280, the lower piece is
		// round(1280*0.59375) = 760 and the upper one round(1280*0.5775) = 739, so at offsets 520
		// and 0 they overlap between 520 and 739.
		hprzy = Math.round(height2*ratio_dol);
		kurtyna_dol = Bitmap.createScaledBitmap(kurtyna_dol, wprzy, hprzy, true);

		kurtyna_gora = BitmapFactory.decodeResource(context2.getResources(),R.drawable.kurtyna_gora);
		ratio_gora = 0.5775f;

		wprzy2 = Math.round(kurtyna_gora.getWidth()*width_ratio);
		hprzy2 = Math.round(height2*ratio_gora);
		kurtyna_gora = Bitmap.createScaledBitmap(kurtyna_gora, wprzy2, hprzy2, true);
		
		// A nonzero upper offset means the cover was left partly or fully open, so the saved lower
		// offset is reused. Otherwise the lower piece sits flush with the bottom, at height minus
		// hprzy (520 in the 1280 example).
		if(pozycja_kurtyna_gora!=0) {
			pozycja_kurtyna_dol = pozycja_kurtyna_dol2;
		}
		else {
			pozycja_kurtyna_dol = height2-hprzy;
		}
		
		kurtyna_dist = height2*0.625f;
		// For example, with a height of 1280 and 25 steps, vy = 800 / 25 = 32 pixels per frame.
		vy = kurtyna_dist/szybkosc_dzialania;
	}

	/**
	 * Rebuilds both bitmaps at the sizes stored by init(), so init() must have run first; with
	 * sizes still 0, createScaledBitmap throws IllegalArgumentException.
	 */
	static void reload_images() {		
		kurtyna_dol = BitmapFactory.decodeResource(context2.getResources(), R.drawable.kurtyna_dol);
		kurtyna_dol = Bitmap.createScaledBitmap(kurtyna_dol, wprzy, hprzy, true);
		
		kurtyna_gora = BitmapFactory.decodeResource(context2.getResources(), R.drawable.kurtyna_gora);
		kurtyna_gora = Bitmap.createScaledBitmap(kurtyna_gora, wprzy2, hprzy2, true);
	}
	
	/**
	 * Recycling frees each bitmap's pixel memory, and nulling the fields is what makes the idle
	 * branch of onDraw skip drawing; System.gc() only requests a collection.
	 */
	static void unload_images() {
		if(kurtyna_dol!=null) {
			kurtyna_dol.recycle();
			kurtyna_dol = null;
		}
		if(kurtyna_gora!=null) {
			kurtyna_gora.recycle();
			kurtyna_gora = null;
		}
		System.gc();
	}
}
