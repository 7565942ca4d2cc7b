/*
 * Runs a touch-driven weapon toy: one Activity wires up ten weapon screens, a weapon menu and a
 * curtain, then turns taps and swipes into static flags and counters. Each listener stores the
 * touch point on ACTION_DOWN, sorts the gesture with gest on ACTION_UP, and tests it against part
 * rectangles with na. A match sets a flag, starts a thread or changes ammo, then calls invalidate
 * on that weapon's view. Held triggers of the MP, AK, minigun and UZI repeat through the
 * main-thread Handler seria until the finger lifts. The menu, settings, help and equipment
 * handlers all pick their weapon from the child vf_ekran is showing.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ads.PlaceholderAds;


/**
 * The app's only Activity. Every view, dialog and runnable reaches the shared state through the
 * static members below; the Activity turns the user's input into those flags.
 */
public class GunsAnimatedWeaponsActivity extends Activity {

	/**
	 * Set to this Activity at the top of onCreate; pokaz_baner, the interstitial call and every
	 * case or clip constructor in the fire paths read it, so none of them may run before onCreate.
	 */
	static Context context;
	/**
	 * Opened in onCreate under the name "gaw"; in this file it is only read, for the help-seen
	 * flags.
	 */
	static SharedPreferences prefs;
	static SharedPreferences.Editor editor;
	/**
	 * Holds the short effects; the int fields on the next line keep the sample IDs that load
	 * returned, and every play call in the handlers passes one of those IDs, not a resource ID.
	 */
	static SoundPool soundPool;
	static int laser_on_sound, laser_add_sound, mag_in, mag_out, gun_select, luska_sound,
			luska_shotgun_sound, shotgun_load_sound, garand_reload_sound3;

	// ekrany i menu
	static ViewFlipper vf_ekran, vf_wybor_broni, vf_mp_equip, vf_sawed_equip, vf_uzi_equip;
	static ImageView iv_loading;
	static MyView_kurtyna myView_kurtyna;
	static View instrukcja, instrukcja_mp, granat_instrukcja, instrukcja_shotgun, instrukcja_ak,
			instrukcja_magnum, instrukcja_minigun, instrukcja_garand, instrukcja_sawed, instrukcja_uzi;
	/**
	 * Loaded in onCreate from the keys glox, mp, granat, shotgun, ak, magnum, minigun, garand,
	 * sawed and uzi; a key never written reads as false. pokaz_instrukcje sets the matching flag
	 * to true in memory when that screen's help opens.
	 */
	static boolean glox_instrukcja_byla, mp_instrukcja_byla, granat_instrukcja_byla,
			shotgun_instrukcja_byla, ak_instrukcja_byla, magnum_instrukcja_byla,
			minigun_instrukcja_byla, garand_instrukcja_byla, sawed_instrukcja_byla, uzi_instrukcja_byla;
	/**
	 * Index i is the image for child i of vf_wybor_broni, and the same i is the bron number
	 * przygotuj_ekran takes; both image loops walk this array, so the flipper needs at least ten
	 * ImageView children.
	 */
	static final int[] obrazki_menu = {R.drawable.body, R.drawable.body_mp, R.drawable.granat_wyc,
			R.drawable.shotgun_body, R.drawable.body_ak, R.drawable.body_magnum, R.drawable.body_minigun,
			R.drawable.body_garand, R.drawable.body_sawed, R.drawable.body_uzi};
	/**
	 * Indexed by one digit, 0 to 9; aktualizuj_licznik looks up the tens and the ones of a count
	 * here.
	 */
	static final int[] cyfry = {R.drawable.cyfra0, R.drawable.cyfra1, R.drawable.cyfra2, R.drawable.cyfra3,
			R.drawable.cyfra4, R.drawable.cyfra5, R.drawable.cyfra6, R.drawable.cyfra7, R.drawable.cyfra8,
			R.drawable.cyfra9};

	// kurtyna
	static boolean kurtyna_w_dol = false, kurtyna_w_gore = false, kurtyna_dol_gora = false,
			kurtyna_jest_w_gorze = false, kurtyna_jest_w_dole = true, kurtyna_leci = false,
			back_pressed = false, menu_widac = false, program_dzialal = false;

	// licznik, reklamy
	static float[] alfy = new float[10];
	/**
	 * Read only by showInterstitial_reload, which acts when this value leaves remainder 4 on
	 * division by 5.
	 */
	static int licznik_inter_reload = 0;
	static boolean info_ammo = false;

	// pistolet (vf_ekran 1)
	static MyView myView;
	static MyView_luska myView_luska;
	static ImageView iv_cyfra_dziesiatek, iv_cyfra_jednosci, iv_licznik_czerwony;
	/**
	 * dotyk_pistol treats strzal, przeladowuje, spust_pusty and mag_change as busy; zatrzymaj
	 * clears the motion flags but leaves block and przeladowany as they were.
	 */
	static boolean strzal, strzal_blok, przeladowuje, przeladowany, spust_pusty, mag_change, mag_wlozony,
			hologram, hint_blokada_pistol, hint_reload_pistol, hint_mag_pistol, laser, laser_on, silencer,
			block, luska_leci;
	/**
	 * pistol_ammo is copied from pistol_max_ammo once when the class initializes, so it starts at
	 * 17. s is the pistol's scale in percent, and przygotuj_ekran turns 100 into 1.0f.
	 */
	static int pistol_max_ammo = 17, pistol_ammo = pistol_max_ammo, s = 100;
	static int magazynek_width, magazynek_height, blokada_width, blokada_height;

	// MP (vf_ekran 2)
	static MyView_MP myView_mp;
	static MyView_MP_luska myView_luska_mp;
	static ImageView iv_cyfra_dziesiatek_mp, iv_cyfra_jednosci_mp, iv_licznik_czerwony_mp;
	/**
	 * mag_wlozony_mp starts true, so the MP begins with its magazine in; strzel_mp refuses to fire
	 * while it is false.
	 */
	static boolean strzal_mp, strzal_blok_mp, przeladowany_mp, przeladowuje_mp, mag_change_mp,
			mag_wlozony_mp = true, spust_pusty_mp, spust_pusc_mp, hologram_mp, hint_blokada_mp, hint_reload_mp,
			hint_mag_mp, laser_mp, latarka_mp, laser_on_mp, latarka_on_mp, luska_leci_mp, block_mp;
	/**
	 * tryb is the MP fire mode, cycled 0, 1, 2 by dotyk_mp; only mode 0 schedules no series.
	 * miedzyczas_mp is the delay before the first repeat and period_mp the gap between later ones,
	 * both passed to postDelayed in milliseconds.
	 */
	static int mp_max_ammo = 30, mp_ammo = mp_max_ammo, tryb = 0, s_mp = 100, plus_czas = 0, period_plus = 0,
			miedzyczas_mp, period_mp;
	static int tryb_mp_width, tryb_mp_height, blokada_mp_width, blokada_mp_height, magazynek_mp_width,
			magazynek_mp_height;

	// granat (vf_ekran 3)
	static MyView_Granat myView_granat;
	static ImageView iv_cyfra_dziesiatek_granat, iv_cyfra_jednosci_granat, iv_licznik_czerwony_granat;
	/**
	 * zawleczka_siedzi starts true, so the grenade begins with its pin in; nowy_granat sets it
	 * back to true.
	 */
	static boolean zawleczka_granat, zawleczka_siedzi = true, dzwignia_granat, wybuch_granat, powybuchu,
			hint_pin_granat, hint_lever_granat;
	/**
	 * granat_time is the fuse in seconds, 4 at start, and granat_time2 is copied from it on a
	 * lever tap and in nowy_granat.
	 */
	static int granat_time = 4, granat_time2 = granat_time, s_granat = 100;

	// shotgun (vf_ekran 4)
	static MyView_SHOTGUN myView_shotgun;
	static MyView_SHOTGUN_luska myView_luska_shotgun;
	static boolean strzal_shotgun, strzal_blok_shotgun, spust_pusty_shotgun, przeladowanie_shotgun_faza1,
			przeladowuje_shotgun_faza1, przeladowanie_shotgun_faza2, przeladowuje_shotgun_faza2,
			przeladowany_shotgun, shotgun_load, laduje_shotgun, shotgun_procedura_ladowania, hologram_shotgun,
			hint_mag_shotgun, hint_pump1_shotgun, hint_pump2_shotgun, laser_shotgun, latarka_shotgun,
			laser_on_shotgun, latarka_on_shotgun, luska_leci_shotgun;
	/**
	 * shotgun_ammo starts at shotgun_ammo_max, 8; each second pump stroke takes one round and each
	 * upward loading swipe puts one back, up to the maximum.
	 */
	static int shotgun_ammo_max = 8, shotgun_ammo = shotgun_ammo_max, s_shotgun = 100;

	// AK (vf_ekran 5)
	static MyView_AK myView_ak;
	static MyView_AK_luska myView_luska_ak;
	static ImageView iv_cyfra_dziesiatek_ak, iv_cyfra_jednosci_ak, iv_licznik_czerwony_ak;
	/**
	 * mag_wlozony_ak and blokada_mag_ak start true; strzel_ak fires only while both are true, and
	 * dotyk_ak lets the magazine out only while blokada_mag_ak is false.
	 */
	static boolean strzal_ak, strzal_blok_ak, przeladowany_ak, przeladowuje_ak, spust_pusty_ak, spust_pusc_ak,
			mag_change_ak, mag_wlozony_ak = true, odblokuj_mag_ak, blokada_mag_ak = true, block_ak, laser_ak,
			laser_on_ak, bagnet_ak, bagnet_stab_ak, hologram_ak, granatnik_ak, granatnik_ak_lufa_otwarta,
			granatnik_ak_w_srodku, granatnik_ak_zaladowany, granatnik_granat_leci, lufa_granatnik_ak,
			ladowanie_granatnik_ak, spust_pusty_granatnik_ak, strzal_granatnik_ak, wybuch_granatnik_ak,
			hint_blokada_ak, hint_mag_block_ak, hint_reload_ak, hint_mag_ak, hint_granatnik_down_ak,
			hint_granatnik_up_ak, luska_leci_ak;
	/**
	 * tryb_ak toggles between 0 and 1, and here it is mode 0 that starts the held series.
	 */
	static int ak_max_ammo = 30, ak_ammo = ak_max_ammo, tryb_ak = 0, s_ak = 100, miedzyczas_ak, period_ak,
			plus_czas_ak = 0, period_plus_ak = 0;
	static int tryb_ak_width, tryb_ak_height, blokada_ak_width, blokada_ak_height, magazynek_ak_width,
			magazynek_ak_height;

	// magnum (vf_ekran 6)
	static MyView_MAGNUM myView_magnum;
	static ImageView iv_cyfra_dziesiatek_magnum, iv_cyfra_jednosci_magnum, iv_licznik_czerwony_magnum;
	static boolean strzal_magnum, spust_pusty_magnum, przeladowuje_magnum, przeladowany_magnum,
			strzal_blok_magnum, odblokuj_mag_magnum, bebenek_otwarty_magnum, blokada_mag_magnum, trzonek_magnum,
			luska_leci_magnum, bebenek_pusty_magnum, bebenek_zamknij_magnum, mag_change_magnum, hologram_magnum,
			laser_magnum, laser_on_magnum, scope_magnum, hint_mag_block_magnum, hint_reload_magnum,
			hint_remove_magnum, hint_mag_left_magnum, hint_mag_up_magnum;
	/**
	 * magnum_ammo starts full at 6, which is also how many objects the ejector swipe creates.
	 */
	static int magnum_max_ammo = 6, magnum_ammo = magnum_max_ammo, s_magnum = 100;
	static int magazynek_magnum_width, magazynek_magnum_height;

	// minigun (vf_ekran 7)
	static MyView_MINIGUN myView_minigun;
	static MyView_MINIGUN_luska myView_luska_minigun;
	static ImageView iv_cyfra_dziesiatek_minigun, iv_cyfra_jednosci_minigun, iv_licznik_czerwony_minigun;
	/**
	 * mag_wlozony_minigun starts true; rozkrecony_minigun decides whether a bolt cycle in
	 * strzel_minigun spends a round.
	 */
	static boolean strzal_minigun, rozkrecony_minigun, spust_pusc_minigun, spust_pusty_minigun,
			przeladowuje_minigun, przeladowany_minigun, strzal_blok_minigun, mag_change_minigun,
			mag_wlozony_minigun = true, odblokuj_minigun, block_minigun, hologram_minigun, hint_blokada_minigun,
			hint_reload_minigun, hint_mag_minigun, minigun_silencer, luska_leci_minigun;
	/**
	 * 99 is the largest count the two-digit counter shows without wrapping.
	 */
	static int minigun_max_ammo = 99, minigun_ammo = minigun_max_ammo, s_minigun = 100;

	// garand (vf_ekran 8)
	static MyView_GARAND myView_garand;
	static MyView_GARAND_luska myView_luska_garand;
	static MyView_GARAND_clip myView_clip_garand;
	static boolean strzal_garand, strzal_blok_garand, spust_pusty_garand, przeladowany_garand,
			przeladowanie_faza1_zakonczona_garand, przeladowanie_faza2_zakonczona_garand,
			przeladowanie_garand_faza1, przeladowanie_garand_faza2, procedura_ladowania1_garand,
			procedura_ladowania2_garand, ladowanie_garand, ladowanie1_garand, ladowanie2_garand, hologram_garand,
			garand_bagnet, bagnet_stab_garand, hint_mag_garand, hint_pump1_garand, hint_pump2_garand, clip_leci,
			luska_leci_garand, luska_pelna_garand;
	/**
	 * A downward clip swipe while procedura_ladowania1_garand is set refills garand_ammo to this
	 * value.
	 */
	static int garand_max_ammo = 8, garand_ammo = garand_max_ammo, s_garand = 100;

	// obrzyn (vf_ekran 9)
	static MyView_SAWED myView_sawed;
	static MyView_SAWED_luska myView_luska_sawed;
	static boolean strzal_sawed, strzal_blok_sawed, spust_pusty_sawed, przeladowuje_sawed, przeladowany_sawed,
			kurek1_sawed, kurek2_sawed, lufa1_wystrzelowa_sawed, lufa2_wystrzelowa_sawed, lufa_open_sawed,
			lufa_close_sawed, lufa_otwarta_sawed, procedura_ladowania_sawed, lufy_puste_sawed,
			ladowanie_naboi_sawed, smoke_sawed, hologram_sawed, hint_lufa_up_sawed, hint_lufa_down_sawed,
			hint_zamek_sawed, hint_load_sawed, sawed_laser, sawed_laser_on, sawed_lufy4, luska_leci_sawed;
	/**
	 * The left loading swipe resets sawed_ammo to this value, and wyrzuc_sawed ejects one object
	 * per barrel.
	 */
	static int sawed_max_ammo = 2, sawed_ammo = sawed_max_ammo, s_sawed = 100;

	// UZI (vf_ekran 10)
	static MyView_UZI myView_uzi;
	static MyView_UZI_luska myView_luska_uzi;
	static ImageView iv_cyfra_dziesiatek_uzi, iv_cyfra_jednosci_uzi, iv_licznik_czerwony_uzi;
	/**
	 * mag_wlozony_uzi starts true; while rozloz_uzi or zloz_uzi is set, the stock can be neither
	 * toggled nor tapped again.
	 */
	static boolean strzal_uzi, strzal_blok_uzi, przeladowany_uzi, przeladowuje_uzi, mag_change_uzi,
			mag_wlozony_uzi = true, spust_pusty_uzi, spust_pusc_uzi, odblokuj_uzi, block_uzi, uzi_stock,
			uzi_silencer, stock_zlozony_uzi, rozloz_uzi, zloz_uzi, hologram_uzi, hint_blokada_uzi,
			hint_reload_uzi, hint_mag_uzi, luska_leci_uzi;
	static int uzi_max_ammo = 32, uzi_ammo = uzi_max_ammo, s_uzi = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is assigned first because Show_admob_ad at the end builds its banner with it.
		context = this;
		// The layout must be set before the findViewById calls below, or they would return null.
		setContentView(R.layout.main);
		// The volume keys then drive the music stream, which is also the stream soundPool plays on
		// and the stream the settings dialogs report.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// A key that was never written reads as false, so on a first run every help flag starts
		// false.
		prefs = getSharedPreferences("gaw", MODE_PRIVATE);
		editor = prefs.edit();
		glox_instrukcja_byla = prefs.getBoolean("glox", false);
		mp_instrukcja_byla = prefs.getBoolean("mp", false);
		granat_instrukcja_byla = prefs.getBoolean("granat", false);
		shotgun_instrukcja_byla = prefs.getBoolean("shotgun", false);
		ak_instrukcja_byla = prefs.getBoolean("ak", false);
		magnum_instrukcja_byla = prefs.getBoolean("magnum", false);
		minigun_instrukcja_byla = prefs.getBoolean("minigun", false);
		garand_instrukcja_byla = prefs.getBoolean("garand", false);
		sawed_instrukcja_byla = prefs.getBoolean("sawed", false);
		uzi_instrukcja_byla = prefs.getBoolean("uzi", false);

		// At most ten of these sounds play at once; each load returns an ID right away, and the
		// handlers later pass that ID to play.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		laser_on_sound = soundPool.load(this, R.raw.laser_on, 1);
		laser_add_sound = soundPool.load(this, R.raw.laser_add, 1);
		mag_in = soundPool.load(this, R.raw.mag_in, 1);
		mag_out = soundPool.load(this, R.raw.mag_out, 1);
		gun_select = soundPool.load(this, R.raw.gun_select, 1);
		luska_sound = soundPool.load(this, R.raw.luska, 1);
		luska_shotgun_sound = soundPool.load(this, R.raw.luska_shotgun, 1);
		shotgun_load_sound = soundPool.load(this, R.raw.shotgun_load, 1);
		garand_reload_sound3 = soundPool.load(this, R.raw.garand_reload3, 1);

		// Every view is found once and kept in a static field for the static helpers and
		// listeners; each of these IDs must exist in R.layout.main.
		vf_ekran = findViewById(R.id.vf_ekran);
		vf_wybor_broni = findViewById(R.id.vf_wybor_broni);
		vf_mp_equip = findViewById(R.id.vf_mp_equip);
		vf_sawed_equip = findViewById(R.id.vf_sawed_equip);
		vf_uzi_equip = findViewById(R.id.vf_uzi_equip);
		iv_loading = findViewById(R.id.iv_loading);
		myView_kurtyna = findViewById(R.id.myView_kurtyna);

		myView = findViewById(R.id.myView);
		myView_luska = findViewById(R.id.myView_luska);
		myView_mp = findViewById(R.id.myView_mp);
		myView_luska_mp = findViewById(R.id.myView_luska_mp);
		myView_granat = findViewById(R.id.myView_granat);
		myView_shotgun = findViewById(R.id.myView_shotgun);
		myView_luska_shotgun = findViewById(R.id.myView_luska_shotgun);
		myView_ak = findViewById(R.id.myView_ak);
		myView_luska_ak = findViewById(R.id.myView_luska_ak);
		myView_magnum = findViewById(R.id.myView_magnum);
		myView_minigun = findViewById(R.id.myView_minigun);
		myView_luska_minigun = findViewById(R.id.myView_luska_minigun);
		myView_garand = findViewById(R.id.myView_garand);
		myView_luska_garand = findViewById(R.id.myView_luska_garand);
		myView_clip_garand = findViewById(R.id.myView_clip_garand);
		myView_sawed = findViewById(R.id.myView_sawed);
		myView_luska_sawed = findViewById(R.id.myView_luska_sawed);
		myView_uzi = findViewById(R.id.myView_uzi);
		myView_luska_uzi = findViewById(R.id.myView_luska_uzi);

		iv_cyfra_dziesiatek = findViewById(R.id.iv_cyfra_dziesiatek);
		iv_cyfra_jednosci = findViewById(R.id.iv_cyfra_jednosci);
		iv_licznik_czerwony = findViewById(R.id.iv_licznik_czerwony);
		iv_cyfra_dziesiatek_mp = findViewById(R.id.iv_cyfra_dziesiatek_mp);
		iv_cyfra_jednosci_mp = findViewById(R.id.iv_cyfra_jednosci_mp);
		iv_licznik_czerwony_mp = findViewById(R.id.iv_licznik_czerwony_mp);
		iv_cyfra_dziesiatek_granat = findViewById(R.id.iv_cyfra_dziesiatek_granat);
		iv_cyfra_jednosci_granat = findViewById(R.id.iv_cyfra_jednosci_granat);
		iv_licznik_czerwony_granat = findViewById(R.id.iv_licznik_czerwony_granat);
		iv_cyfra_dziesiatek_ak = findViewById(R.id.iv_cyfra_dziesiatek_ak);
		iv_cyfra_jednosci_ak = findViewById(R.id.iv_cyfra_jednosci_ak);
		iv_licznik_czerwony_ak = findViewById(R.id.iv_licznik_czerwony_ak);
		iv_cyfra_dziesiatek_magnum = findViewById(R.id.iv_cyfra_dziesiatek_magnum);
		iv_cyfra_jednosci_magnum = findViewById(R.id.iv_cyfra_jednosci_magnum);
		iv_licznik_czerwony_magnum = findViewById(R.id.iv_licznik_czerwony_magnum);
		iv_cyfra_dziesiatek_minigun = findViewById(R.id.iv_cyfra_dziesiatek_minigun);
		iv_cyfra_jednosci_minigun = findViewById(R.id.iv_cyfra_jednosci_minigun);
		iv_licznik_czerwony_minigun = findViewById(R.id.iv_licznik_czerwony_minigun);
		iv_cyfra_dziesiatek_uzi = findViewById(R.id.iv_cyfra_dziesiatek_uzi);
		iv_cyfra_jednosci_uzi = findViewById(R.id.iv_cyfra_jednosci_uzi);
		iv_licznik_czerwony_uzi = findViewById(R.id.iv_licznik_czerwony_uzi);

		instrukcja = findViewById(R.id.instrukcja_pistol);
		instrukcja_mp = findViewById(R.id.instrukcja_mp);
		granat_instrukcja = findViewById(R.id.granat_instrukcja);
		instrukcja_shotgun = findViewById(R.id.instrukcja_shotgun);
		instrukcja_ak = findViewById(R.id.instrukcja_ak);
		instrukcja_magnum = findViewById(R.id.instrukcja_magnum);
		instrukcja_minigun = findViewById(R.id.instrukcja_minigun);
		instrukcja_garand = findViewById(R.id.instrukcja_garand);
		instrukcja_sawed = findViewById(R.id.instrukcja_sawed);
		instrukcja_uzi = findViewById(R.id.instrukcja_uzi);

		// Each weapon view gets its own listener, but all of them write the one shared dotyk_x and
		// dotyk_y pair.
		myView.setOnTouchListener(dotyk_pistol);
		myView_mp.setOnTouchListener(dotyk_mp);
		myView_granat.setOnTouchListener(dotyk_granat);
		myView_shotgun.setOnTouchListener(dotyk_shotgun);
		myView_ak.setOnTouchListener(dotyk_ak);
		myView_magnum.setOnTouchListener(dotyk_magnum);
		myView_minigun.setOnTouchListener(dotyk_minigun);
		myView_garand.setOnTouchListener(dotyk_garand);
		myView_sawed.setOnTouchListener(dotyk_sawed);
		myView_uzi.setOnTouchListener(dotyk_uzi);
		// The magnum's eject and cylinder-close sounds are MediaPlayer objects stored in
		// MyView_MAGNUM's static fields; they do not go through soundPool.
		MyView_MAGNUM.media_luski = MediaPlayer.create(this, R.raw.luska);
		MyView_MAGNUM.mp_bebenek_zamknij = MediaPlayer.create(this, R.raw.gun_select);

		// Runs only after vf_wybor_broni has been found, since it fills that flipper's children.
		wczytaj_obrazki();
		// Puts banner 1 at the bottom of the screen vf_ekran shows at start.
		Show_admob_ad();
		AppRater.app_launched(this);
		// Set only after everything is wired; the invalidate makes myView_kurtyna draw again with
		// the new flag.
		kurtyna_w_gore = true;
		myView_kurtyna.invalidate();
	}

	/**
	 * Sets each menu child i to obrazki_menu[i]; it pairs with wyczysc_obrazki, which drops the
	 * same ten images by the same index.
	 */
	static void wczytaj_obrazki() {
		for (int i = 0; i < obrazki_menu.length; i++) {
			((ImageView) vf_wybor_broni.getChildAt(i)).setImageResource(obrazki_menu[i]);
		}
	}

	/**
	 * Resource 0 leaves each ImageView with no drawable; wczytaj_obrazki puts the images back.
	 */
	static void wyczysc_obrazki() {
		for (int i = 0; i < obrazki_menu.length; i++) {
			((ImageView) vf_wybor_broni.getChildAt(i)).setImageResource(0);
		}
	}

	/**
	 * All three images drop to resource 0; aktualizuj_licznik sets all three again.
	 */
	static void wyczysc_licznik(ImageView dziesiatki, ImageView jednosci, ImageView czerwony) {
		dziesiatki.setImageResource(0);
		jednosci.setImageResource(0);
		czerwony.setImageResource(0);
	}

	/**
	 * The counter screens drop their three counter images, while the shotgun, Garand and
	 * sawed-off, which have no counter, empty their case lists instead.
	 */
	static void wyczysc_obrazki_pistol() { wyczysc_licznik(iv_cyfra_dziesiatek, iv_cyfra_jednosci, iv_licznik_czerwony); }
	static void wyczysc_obrazki_mp() { wyczysc_licznik(iv_cyfra_dziesiatek_mp, iv_cyfra_jednosci_mp, iv_licznik_czerwony_mp); }
	static void wyczysc_obrazki_granat() { wyczysc_licznik(iv_cyfra_dziesiatek_granat, iv_cyfra_jednosci_granat, iv_licznik_czerwony_granat); }
	static void wyczysc_obrazki_shotgun() { MyView_SHOTGUN_luska.luski.clear(); }
	/**
	 * The AK also unloads its launcher and hologram images; przygotuj_ekran loads the launcher
	 * images again whenever granatnik_ak is set.
	 */
	static void wyczysc_obrazki_ak() {
		wyczysc_licznik(iv_cyfra_dziesiatek_ak, iv_cyfra_jednosci_ak, iv_licznik_czerwony_ak);
		MyView_AK.granatnik_unload_images();
		MyView_AK.unload_hologram();
	}
	static void wyczysc_obrazki_magnum() { wyczysc_licznik(iv_cyfra_dziesiatek_magnum, iv_cyfra_jednosci_magnum, iv_licznik_czerwony_magnum); }
	static void wyczysc_obrazki_minigun() { wyczysc_licznik(iv_cyfra_dziesiatek_minigun, iv_cyfra_jednosci_minigun, iv_licznik_czerwony_minigun); }
	static void wyczysc_obrazki_garand() { MyView_GARAND_luska.luski.clear(); }
	static void wyczysc_obrazki_sawed() { MyView_SAWED_luska.luski.clear(); }
	static void wyczysc_obrazki_uzi() { wyczysc_licznik(iv_cyfra_dziesiatek_uzi, iv_cyfra_jednosci_uzi, iv_licznik_czerwony_uzi); }

	/** Two digit images for the number and the red indicator at alfy[bron]. */
	static void aktualizuj_licznik(ImageView dziesiatki, ImageView jednosci, int ammo, ImageView czerwony, int max, int bron) {
		// Tens come from ammo / 10 % 10 and ones from ammo % 10: 17 gives cyfry[1] and cyfry[7], 5
		// gives cyfry[0] and cyfry[5], and a count of 123 would show as 23.
		dziesiatki.setImageResource(cyfry[ammo / 10 % 10]);
		jednosci.setImageResource(cyfry[ammo % 10]);
		// The red indicator's opacity is alfy[bron], which callers compute before calling: after
		// the pistol's first shot it is 1 - 16/17 ≈ 0.059, and at zero rounds it is 1.
		czerwony.setImageResource(R.drawable.licznik_czerwony);
		czerwony.setAlpha(alfy[bron]);
	}

	/** The fuse counter: the red indicator grows as the seconds run out. */
	static void aktualizuj_licznik_granat(ImageView dziesiatki, ImageView jednosci, int sekundy, ImageView czerwony, int bron) {
		// Opacity rises from 0 with the whole fuse left to 1 at zero: with granat_time 4 and 1
		// second left it is 1 - 1/4 = 0.75. A granat_time of 0 or less gives 1 at once, with no
		// division.
		alfy[bron] = granat_time > 0 ? 1f - (float) sekundy / granat_time : 1f;
		aktualizuj_licznik(dziesiatki, jednosci, sekundy, czerwony, granat_time, bron);
	}

	/** The screen's counter follows the gun's scale. */
	static void skaluj(View v, float scala) {
		// The pivot sits at the top-left corner, so the scaled layout grows right and down from
		// where it was placed rather than around its centre.
		v.setPivotX(0);
		v.setPivotY(0);
		v.setScaleX(scala);
		v.setScaleY(scala);
	}

	/**
	 * Each weapon scales the parent of its counter; the shotgun, Garand and sawed-off have no
	 * counter, so the parent of their help view is scaled instead.
	 */
	static void layout_scale(float scala) { skaluj((View) iv_cyfra_dziesiatek.getParent(), scala); }
	static void layout_scale_mp(float scala) { skaluj((View) iv_cyfra_dziesiatek_mp.getParent(), scala); }
	static void layout_scale_granat(float scala) { skaluj((View) iv_cyfra_dziesiatek_granat.getParent(), scala); }
	static void layout_scale_shotgun(float scala) { skaluj((View) instrukcja_shotgun.getParent(), scala); }
	static void layout_scale_ak(float scala) { skaluj((View) iv_cyfra_dziesiatek_ak.getParent(), scala); }
	static void layout_scale_magnum(float scala) { skaluj((View) iv_cyfra_dziesiatek_magnum.getParent(), scala); }
	static void layout_scale_minigun(float scala) { skaluj((View) iv_cyfra_dziesiatek_minigun.getParent(), scala); }
	static void layout_scale_garand(float scala) { skaluj((View) instrukcja_garand.getParent(), scala); }
	static void layout_scale_sawed(float scala) { skaluj((View) instrukcja_sawed.getParent(), scala); }
	static void layout_scale_uzi(float scala) { skaluj((View) iv_cyfra_dziesiatek_uzi.getParent(), scala); }

	// reklamy: the stand-in in stubs/ads; banner n sits at the bottom of the screen shown when it comes
	static View[] banery = new View[6];

	static void pokaz_baner(int n) {
		// Each banner is made once, on first use, and kept in banery; the callers below use slots
		// 1 to 5.
		if (banery[n] == null) banery[n] = PlaceholderAds.banner(context, "banner " + n);
		// A View can have only one parent, so the banner is detached from its old screen first;
		// otherwise addView would throw once the banner moves to another screen.
		usun_baner(n);
		((FrameLayout) vf_ekran.getCurrentView()).addView(banery[n],
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	static void usun_baner(int n) {
		// Does nothing when the banner was never made or is not attached.
		if (banery[n] != null && banery[n].getParent() != null) ((ViewGroup) banery[n].getParent()).removeView(banery[n]);
	}

	static void Show_admob_ad() { pokaz_baner(1); }
	static void Show_admob_ad2() { pokaz_baner(2); }
	static void Show_admob_ad3() { pokaz_baner(3); }
	static void Show_admob_ad4() { pokaz_baner(4); }
	static void Show_admob_ad5() { pokaz_baner(5); }
	static void removeBanner2() { usun_baner(2); }
	static void removeBanner3() { usun_baner(3); }
	static void removeBanner4() { usun_baner(4); }
	static void removeBanner5() { usun_baner(5); }

	static void requestNewInterstitial() {
		// Asks for a new interstitial only when none is loaded yet.
		if (!PlaceholderAds.isLoaded()) PlaceholderAds.loadInterstitial();
	}

	/** Every fifth magazine change; posted, since the magazine code calls it from onDraw. */
	static void showInterstitial_reload() {
		// Shows when licznik_inter_reload is 4, 9, 14 and so on. post puts the show on the UI
		// thread's queue, so it runs after the current draw returns.
		if (licznik_inter_reload % 5 == 4) {
			vf_ekran.post(new Runnable() {
				public void run() { PlaceholderAds.showInterstitial(context); }
			});
		}
	}

	// menu
	public void poprzednia_bron(View v) {
		// Browsing is locked while the curtain moves, so the chosen weapon cannot change during a
		// transition.
		if (!kurtyna_leci && !kurtyna_dol_gora) vf_wybor_broni.showPrevious();
	}

	public void nastepna_bron(View v) {
		if (!kurtyna_leci && !kurtyna_dol_gora) vf_wybor_broni.showNext();
	}

	/** Picks the weapon shown: its screen is made ready, then the curtain switches to it. */
	public void wybierz_bron(View v) {
		// Acts only from the menu (vf_ekran child 0) and only when no curtain pass is running; the
		// menu's child number is the bron index that przygotuj_ekran expects.
		if (kurtyna_leci || kurtyna_dol_gora || vf_ekran.getDisplayedChild() != 0) return;
		// The screen is made ready before the curtain starts, so its scale, counter and bolt
		// position are already right when it comes into view.
		przygotuj_ekran(vf_wybor_broni.getDisplayedChild());
		MyView_kurtyna.reload_images();
		// Until this flag is false again, it also locks the menu arrows, this method and back.
		kurtyna_dol_gora = true;
		myView_kurtyna.invalidate();
	}

	/**
	 * Readies weapon bron (0 to 9, the menu child index) before its screen shows. Each case turns
	 * the stored percent into a scale factor before init (s 100 gives 1.0f, 75 gives 0.75f), then
	 * restores what the static state says, such as fire mode, attachments or the counter. Any
	 * other index does nothing.
	 */
	static void przygotuj_ekran(int bron) {
		switch (bron) {
			case 0:
				MyView.scala = s / 100f;
				MyView.init();
				aktualizuj_licznik(iv_cyfra_dziesiatek, iv_cyfra_jednosci, pistol_ammo, iv_licznik_czerwony, pistol_max_ammo, 0);
				break;
			case 1:
				MyView_MP.scala = s_mp / 100f;
				MyView_MP.init();
				MyView_MP.tryb_change(tryb);
				MyView_MP.speed_change();
				// The MP's bolt is drawn back at zamek_dist when mp_ammo is 0 and home at 0
				// otherwise, so it matches the ammo on entry.
				MyView_MP.pozycja_zamka = mp_ammo == 0 ? MyView_MP.zamek_dist : 0;
				aktualizuj_licznik(iv_cyfra_dziesiatek_mp, iv_cyfra_jednosci_mp, mp_ammo, iv_licznik_czerwony_mp, mp_max_ammo, 1);
				break;
			case 2:
				MyView_Granat.scala = s_granat / 100f;
				MyView_Granat.init();
				// The grenade shows its whole fuse, granat_time seconds, and uses alfy slot 4,
				// while the AK below uses slot 3.
				aktualizuj_licznik_granat(iv_cyfra_dziesiatek_granat, iv_cyfra_jednosci_granat, granat_time, iv_licznik_czerwony_granat, 4);
				break;
			case 3:
				MyView_SHOTGUN.scala = s_shotgun / 100f;
				MyView_SHOTGUN.init();
				break;
			case 4:
				MyView_AK.scala = s_ak / 100f;
				MyView_AK.init();
				// Launcher images are loaded only while the launcher is attached;
				// wyczysc_obrazki_ak drops them again.
				if (granatnik_ak) MyView_AK.granatnik_prepare_images();
				MyView_AK.tryb_change(tryb_ak);
				MyView_AK.speed_change();
				aktualizuj_licznik(iv_cyfra_dziesiatek_ak, iv_cyfra_jednosci_ak, ak_ammo, iv_licznik_czerwony_ak, ak_max_ammo, 3);
				break;
			case 5:
				MyView_MAGNUM.scala = s_magnum / 100f;
				MyView_MAGNUM.init();
				// Each visit starts the magnum uncocked, so the hammer stroke is needed before the
				// first shot.
				przeladowany_magnum = false;
				aktualizuj_licznik(iv_cyfra_dziesiatek_magnum, iv_cyfra_jednosci_magnum, magnum_ammo, iv_licznik_czerwony_magnum, magnum_max_ammo, 5);
				break;
			case 6:
				MyView_MINIGUN.scala = s_minigun / 100f;
				MyView_MINIGUN.init();
				if (minigun_silencer) MyView_MINIGUN.lufa_change();
				aktualizuj_licznik(iv_cyfra_dziesiatek_minigun, iv_cyfra_jednosci_minigun, minigun_ammo, iv_licznik_czerwony_minigun, minigun_max_ammo, 6);
				break;
			case 7:
				MyView_GARAND.scala = s_garand / 100f;
				MyView_GARAND.init();
				// A Garand left in its loading state gets MyView_GARAND.x set back to zamek_dist
				// after init.
				if (ladowanie_garand) MyView_GARAND.x = MyView_GARAND.zamek_dist;
				break;
			case 8:
				MyView_SAWED.scala = s_sawed / 100f;
				MyView_SAWED.init();
				break;
			case 9:
				MyView_UZI.scala = s_uzi / 100f;
				MyView_UZI.init();
				aktualizuj_licznik(iv_cyfra_dziesiatek_uzi, iv_cyfra_jednosci_uzi, uzi_ammo, iv_licznik_czerwony_uzi, uzi_max_ammo, 9);
				break;
		}
	}

	/** Stops every animation flag and the loops of the runnables that wait on them. */
	static void zatrzymaj() {
		// The held trigger and every queued series shot go first: removeCallbacksAndMessages(null)
		// empties all of seria, so no shot fires after the screen is left.
		spust_trzymany = 0;
		seria.removeCallbacksAndMessages(null);
		// Only motion and hologram flags are cleared; ammo counts, attachments, safety and loaded
		// flags keep their values for the next visit.
		strzal = przeladowuje = spust_pusty = mag_change = hologram = luska_leci = false;
		strzal_mp = przeladowuje_mp = spust_pusty_mp = spust_pusc_mp = mag_change_mp = hologram_mp = luska_leci_mp = false;
		zawleczka_granat = dzwignia_granat = false;
		strzal_shotgun = spust_pusty_shotgun = przeladowanie_shotgun_faza1 = przeladowanie_shotgun_faza2 = shotgun_load = hologram_shotgun = luska_leci_shotgun = false;
		strzal_ak = przeladowuje_ak = spust_pusty_ak = spust_pusc_ak = mag_change_ak = hologram_ak = luska_leci_ak = bagnet_stab_ak = false;
		strzal_magnum = przeladowuje_magnum = spust_pusty_magnum = mag_change_magnum = hologram_magnum = luska_leci_magnum = false;
		strzal_minigun = przeladowuje_minigun = spust_pusty_minigun = mag_change_minigun = hologram_minigun = luska_leci_minigun = false;
		rozkrecony_minigun = spust_pusc_minigun = false;
		strzal_garand = spust_pusty_garand = przeladowanie_garand_faza1 = przeladowanie_garand_faza2 = hologram_garand = clip_leci = luska_leci_garand = bagnet_stab_garand = false;
		strzal_sawed = przeladowuje_sawed = spust_pusty_sawed = lufa_open_sawed = lufa_close_sawed = hologram_sawed = luska_leci_sawed = false;
		strzal_uzi = przeladowuje_uzi = spust_pusty_uzi = mag_change_uzi = hologram_uzi = luska_leci_uzi = false;
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the curtain moves or is closing.
		if (kurtyna_leci || kurtyna_dol_gora || kurtyna_w_dol) return;
		// The curtain's images are reloaded before either branch sets a curtain flag, as
		// wybierz_bron does.
		MyView_kurtyna.reload_images();
		if (vf_ekran.getDisplayedChild() != 0) {
			// From a weapon screen: animations stop, back_pressed marks this pass as a return, and
			// the curtain runs its down-and-up pass.
			zatrzymaj();
			back_pressed = true;
			kurtyna_dol_gora = true;
			myView_kurtyna.invalidate();
		} else {
			// the curtain closes, then the app ends
			kurtyna_w_dol = true;
			// The curtain runnable's run is called directly on a new thread, and finish is posted
			// to the UI thread only after run returns, so the Activity closes once the curtain is
			// done. super.onBackPressed is never called, so the default back action never happens
			// here.
			final MyRunnable_kurtyna kurtyna = new MyRunnable_kurtyna();
			new Thread(new Runnable() {
				public void run() {
					kurtyna.run();
					runOnUiThread(new Runnable() {
						public void run() { finish(); }
					});
				}
			}).start();
		}
	}

	/** The help control of the screen shown; its image is set before every show. */
	public void pokaz_instrukcje(View v) {
		Dialog d;
		// Children 1 to 10 pick a weapon's help; child 0 and any other value fall to the menu
		// help, which sets no seen flag.
		switch (vf_ekran.getDisplayedChild()) {
			// The image goes through the dialog class's static instrukcja field right after
			// construction, so the constructor must already have pointed that field at this
			// dialog's view. The seen flag changes only in memory here.
			case 1: d = new Instrukcja_Dialog(this); Instrukcja_Dialog.instrukcja.setImageResource(R.drawable.instr_pistol); glox_instrukcja_byla = true; break;
			case 2: d = new Instrukcja_Dialog_MP(this); Instrukcja_Dialog_MP.instrukcja.setImageResource(R.drawable.instr_mp); mp_instrukcja_byla = true; break;
			case 3: d = new Instrukcja_Dialog_Granat(this); Instrukcja_Dialog_Granat.instrukcja.setImageResource(R.drawable.instr_granat); granat_instrukcja_byla = true; break;
			case 4: d = new Instrukcja_Dialog_SHOTGUN(this); Instrukcja_Dialog_SHOTGUN.instrukcja.setImageResource(R.drawable.instr_shotgun); shotgun_instrukcja_byla = true; break;
			case 5: d = new Instrukcja_Dialog_AK(this); Instrukcja_Dialog_AK.instrukcja.setImageResource(R.drawable.instr_ak); ak_instrukcja_byla = true; break;
			case 6: d = new Instrukcja_Dialog_MAGNUM(this); Instrukcja_Dialog_MAGNUM.instrukcja.setImageResource(R.drawable.instr_magnum); magnum_instrukcja_byla = true; break;
			case 7: d = new Instrukcja_Dialog_MINIGUN(this); Instrukcja_Dialog_MINIGUN.instrukcja.setImageResource(R.drawable.instr_minigun); minigun_instrukcja_byla = true; break;
			case 8: d = new Instrukcja_Dialog_GARAND(this); Instrukcja_Dialog_GARAND.instrukcja.setImageResource(R.drawable.instr_garand); garand_instrukcja_byla = true; break;
			case 9: d = new Instrukcja_Dialog_SAWED(this); Instrukcja_Dialog_SAWED.instrukcja.setImageResource(R.drawable.instr_sawed); sawed_instrukcja_byla = true; break;
			case 10: d = new Instrukcja_Dialog_UZI(this); Instrukcja_Dialog_UZI.instrukcja.setImageResource(R.drawable.instr_uzi); uzi_instrukcja_byla = true; break;
			default: d = new Instrukcja_Dialog_Menu(this); Instrukcja_Dialog_Menu.instrukcja.setImageResource(R.drawable.instr_menu);
		}
		d.show();
	}

	public void pokaz_nagrode(View v) {
		new Okno_reward(this).show();
	}

	/** Fills a settings dialog as it writes itself, with its background, then shows it. */
	void pokaz(Dialog d, FrameLayout tlo, TextView scale_tv, int skala, TextView speed_tv, int szybkosc, TextView volume_tv, TextView ammo_tv, String ammo) {
		// tlo and the three text views belong to dialog d; every text is filled before show, so
		// the dialog never opens with blank fields.
		tlo.setBackgroundResource(R.color.tlo_ustawien);
		// skala is a percent, so s_mp at 100 shows as 100%.
		scale_tv.setText(skala + "%");
		speed_tv.setText(" " + szybkosc + " ");
		// The volume is read from the music stream each time the dialog opens and padded with
		// spaces like the speed text, e.g. " 7 ".
		volume_tv.setText(" " + ((AudioManager) getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC) + " ");
		ammo_tv.setText(ammo);
		d.show();
	}

	public void pokaz_ustawienia(View v) {
		switch (vf_ekran.getDisplayedChild()) {
			// Screen 0, the menu, matches no case, so no dialog opens there. Each case passes its
			// weapon's scale percent, its view class's speed value and its capacity; the grenade
			// passes granat_speed_settings and its fuse instead, e.g. "4s".
			case 1: { Settings_Dialog d = new Settings_Dialog(this, 0); pokaz(d, d.tlo, d.scale_tv, s, d.speed_tv, MyView.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + pistol_max_ammo + " "); break; }
			case 2: { Settings_Dialog_MP d = new Settings_Dialog_MP(this, 0); pokaz(d, d.tlo, d.scale_tv, s_mp, d.speed_tv, MyView_MP.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + mp_max_ammo + " "); break; }
			case 3: { Settings_Dialog_Granat d = new Settings_Dialog_Granat(this, 0); pokaz(d, d.tlo, d.scale_tv, s_granat, d.speed_tv, MyView_Granat.granat_speed_settings, d.volume_tv, d.ammo_tv, granat_time + "s"); break; }
			case 4: { Settings_Dialog_SHOTGUN d = new Settings_Dialog_SHOTGUN(this, 0); pokaz(d, d.tlo, d.scale_tv, s_shotgun, d.speed_tv, MyView_SHOTGUN.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + shotgun_ammo_max + " "); break; }
			case 5: { Settings_Dialog_AK d = new Settings_Dialog_AK(this, 0); pokaz(d, d.tlo, d.scale_tv, s_ak, d.speed_tv, MyView_AK.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + ak_max_ammo + " "); break; }
			case 6: { Settings_Dialog_MAGNUM d = new Settings_Dialog_MAGNUM(this, 0); pokaz(d, d.tlo, d.scale_tv, s_magnum, d.speed_tv, MyView_MAGNUM.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + magnum_max_ammo + " "); break; }
			case 7: { Settings_Dialog_MINIGUN d = new Settings_Dialog_MINIGUN(this, 0); pokaz(d, d.tlo, d.scale_tv, s_minigun, d.speed_tv, MyView_MINIGUN.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + minigun_max_ammo + " "); break; }
			case 8: { Settings_Dialog_GARAND d = new Settings_Dialog_GARAND(this, 0); pokaz(d, d.tlo, d.scale_tv, s_garand, d.speed_tv, MyView_GARAND.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + garand_max_ammo + " "); break; }
			case 9: { Settings_Dialog_SAWED d = new Settings_Dialog_SAWED(this, 0); pokaz(d, d.tlo, d.scale_tv, s_sawed, d.speed_tv, MyView_SAWED.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + sawed_max_ammo + " "); break; }
			case 10: { Settings_Dialog_UZI d = new Settings_Dialog_UZI(this, 0); pokaz(d, d.tlo, d.scale_tv, s_uzi, d.speed_tv, MyView_UZI.szybkosc_strzalu, d.volume_tv, d.ammo_tv, " " + uzi_max_ammo + " "); break; }
		}
	}

	/** The equipment panel: while it is open, the screen's banner makes room for it. */
	public void pokaz_wyposazenie(View v) {
		// przed is the bitmask of attachments before the dialog opens, taken from wyposazenie.
		final int ekran = vf_ekran.getDisplayedChild();
		final int przed = wyposazenie(ekran);
		Dialog d;
		// Screens 1, 2 and 4 get a dialog. Any other screen toggles an in-layout panel:
		// vf_sawed_equip with banner 3 for screen 9, and vf_uzi_equip with banner 5 for every
		// other one.
		if (ekran == 1) d = new Equip_Dialog(this);
		else if (ekran == 2) d = new Equip_Dialog_MP(this);
		else if (ekran == 4) d = new Equip_Dialog_SHOTGUN(this);
		else {
			ViewFlipper vf = ekran == 9 ? vf_sawed_equip : vf_uzi_equip;
			int baner = ekran == 9 ? 3 : 5;
			// Opening the panel (child 0 to the next) removes the banner; closing it puts the
			// banner back. No hologram is shown on this path.
			if (vf.getDisplayedChild() == 0) { vf.showNext(); usun_baner(baner); }
			else { vf.showPrevious(); pokaz_baner(baner); }
			return;
		}
		// an attachment just added shows its hologram once the dialog closes
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				// Only bits set now and not before count, that is, attachments added in this
				// dialog. Before 1 and after 3 gives 2, so rodzaj 1; before 0 and after 1 gives
				// rodzaj 0. Removing an attachment leaves nowe at 0, and nothing shows.
				int nowe = wyposazenie(ekran) & ~przed;
				if (nowe != 0) pokaz_hologram(ekran, nowe == 1 ? 0 : 1);
			}
		});
		d.show();
	}

	/** The attachments of the screen's dialog: 1 the laser, 2 the flashlight. */
	static int wyposazenie(int ekran) {
		// Screen 1 has only a laser bit and 2 reads the MP; every other screen, 4 included, reads
		// the shotgun's flags. Laser and flashlight together give 3.
		if (ekran == 1) return laser ? 1 : 0;
		if (ekran == 2) return (laser_mp ? 1 : 0) | (latarka_mp ? 2 : 0);
		return (laser_shotgun ? 1 : 0) | (latarka_shotgun ? 2 : 0);
	}

	/** The screen's view prepares the hologram of that attachment before its flag is set. */
	static void pokaz_hologram(int ekran, int rodzaj) {
		switch (ekran) {
			// Each case returns at once while that screen's hologram is still showing, so a second
			// one does not replace it. Screen 3 has no case.
			case 1: if (hologram) return; MyView.prepare_hologram(rodzaj); hologram = true; myView.invalidate(); break;
			case 2: if (hologram_mp) return; MyView_MP.prepare_hologram(rodzaj); hologram_mp = true; myView_mp.invalidate(); break;
			case 4: if (hologram_shotgun) return; MyView_SHOTGUN.prepare_hologram(rodzaj); hologram_shotgun = true; myView_shotgun.invalidate(); break;
			case 5: if (hologram_ak) return; MyView_AK.prepare_hologram(rodzaj); hologram_ak = true; myView_ak.invalidate(); break;
			case 6: if (hologram_magnum) return; MyView_MAGNUM.prepare_hologram(rodzaj); hologram_magnum = true; myView_magnum.invalidate(); break;
			case 7: if (hologram_minigun) return; MyView_MINIGUN.prepare_hologram(rodzaj); hologram_minigun = true; myView_minigun.invalidate(); break;
			case 8: if (hologram_garand) return; MyView_GARAND.prepare_hologram(rodzaj); hologram_garand = true; myView_garand.invalidate(); break;
			case 9: if (hologram_sawed) return; MyView_SAWED.prepare_hologram(rodzaj); hologram_sawed = true; myView_sawed.invalidate(); break;
			case 10: if (hologram_uzi) return; MyView_UZI.prepare_hologram(rodzaj); hologram_uzi = true; myView_uzi.invalidate(); break;
		}
	}

	/** The screens' attachment controls, by the word on each. */
	public void zmien_wyposazenie(View v) {
		int ekran = vf_ekran.getDisplayedChild();
		// The button's text picks the attachment, so the labels must match exactly: Laser, Bayonet
		// and Silencer. On the AK, magnum, sawed-off and UZI, any other text selects their
		// remaining attachment.
		String co = ((TextView) v).getText().toString();
		if (ekran == 1) {
			// The pistol's silencer toggles without the attach sound the other screens play; its
			// hologram shows only when it goes on.
			silencer = !silencer;
			if (silencer) pokaz_hologram(1, 1);
			myView.invalidate();
		}
		else if (ekran == 5) {
			soundPool.play(laser_add_sound, 1, 1, 0, 0, 1);
			if (co.equals("Laser")) {
				laser_ak = !laser_ak;
				laser_on_ak = false;
				if (laser_ak) pokaz_hologram(5, 0);
			}
			else if (co.equals("Bayonet")) {
				// The bayonet cannot be toggled while bagnet_stab_ak is set.
				if (bagnet_stab_ak) return;
				bagnet_ak = !bagnet_ak;
				if (bagnet_ak) pokaz_hologram(5, 1);
			}
			else if (!granatnik_ak) {
				MyView_AK.granatnik_prepare_images();
				granatnik_ak = true;
				pokaz_hologram(5, 2);
			}
			else if (!(lufa_granatnik_ak || ladowanie_granatnik_ak || spust_pusty_granatnik_ak || strzal_granatnik_ak || granatnik_granat_leci)) {
				granatnik_ak = false;
				MyView_AK.granatnik_unload_images();
				granatnik_ak_lufa_otwarta = granatnik_ak_w_srodku = granatnik_ak_zaladowany = false;
			}
			myView_ak.invalidate();
		}
		else if (ekran == 6) {
			soundPool.play(laser_add_sound, 1, 1, 0, 0, 1);
			if (co.equals("Laser")) {
				laser_magnum = !laser_magnum;
				laser_on_magnum = false;
				// dotyk_magnum subtracts przycisk_laser_x in its hit test for the laser button, so
				// the offset returns to 0 whenever the laser is toggled.
				MyView_MAGNUM.przycisk_laser_x = 0;
				if (laser_magnum) pokaz_hologram(6, 0);
			}
			else {
				scope_magnum = !scope_magnum;
				if (scope_magnum) pokaz_hologram(6, 1);
			}
			myView_magnum.invalidate();
		}
		else if (ekran == 7) {
			soundPool.play(laser_add_sound, 1, 1, 0, 0, 1);
			// The minigun has one attachment, so any label toggles it; przygotuj_ekran calls
			// lufa_change again on entry while the silencer is on.
			minigun_silencer = !minigun_silencer;
			MyView_MINIGUN.lufa_change();
			if (minigun_silencer) pokaz_hologram(7, 0);
		}
		else if (ekran == 8) {
			// Refused during a stab, before any sound plays.
			if (bagnet_stab_garand) return;
			soundPool.play(laser_add_sound, 1, 1, 0, 0, 1);
			garand_bagnet = !garand_bagnet;
			// x_bagnet shifts the trigger and bolt hit boxes in dotyk_garand, so it must follow
			// garand_bagnet: bagnet_prze when fitted, 0 without.
			MyView_GARAND.x_bagnet = garand_bagnet ? MyView_GARAND.bagnet_prze : 0;
			if (garand_bagnet) pokaz_hologram(8, 0);
			myView_garand.invalidate();
		}
		else if (ekran == 9) {
			soundPool.play(laser_add_sound, 1, 1, 0, 0, 1);
			if (co.equals("Laser")) {
				sawed_laser = !sawed_laser;
				sawed_laser_on = false;
				if (sawed_laser) pokaz_hologram(9, 0);
			}
			else {
				// With sawed_lufy4 on, wyrzuc_sawed ejects two pairs of shells instead of one.
				sawed_lufy4 = !sawed_lufy4;
				if (sawed_lufy4) pokaz_hologram(9, 1);
			}
			myView_sawed.invalidate();
		}
		else if (ekran == 10) {
			soundPool.play(laser_add_sound, 1, 1, 0, 0, 1);
			if (co.equals("Silencer")) {
				uzi_silencer = !uzi_silencer;
				if (uzi_silencer) pokaz_hologram(10, 0);
			}
			else if (!rozloz_uzi && !zloz_uzi) {
				uzi_stock = !uzi_stock;
				if (uzi_stock) pokaz_hologram(10, 1);
			}
			myView_uzi.invalidate();
		}
	}

	// dotyk: where a finger went down, and the gesture it made by the time it is lifted
	static final int TAP = 0, LEWO = 1, PRAWO = 2, GORA = 3, DOL = 4;
	/**
	 * Every listener stores these on ACTION_DOWN, and gest and na read them on ACTION_UP, so hit
	 * tests use where the finger went down, not where it lifted.
	 */
	static float dotyk_x, dotyk_y;

	static int gest(MotionEvent e, float szerokosc) {
		// The threshold is 4% of width2: with width 1000, prog is 40, so dx 30 with dy -10 is TAP,
		// dx 100 with dy -50 is PRAWO, and dx -20 with dy -80 is GORA. Screen y grows downward, so
		// a positive dy means DOL.
		float dx = e.getX() - dotyk_x, dy = e.getY() - dotyk_y, prog = szerokosc * 0.04f;
		if (Math.abs(dx) < prog && Math.abs(dy) < prog) return TAP;
		// The larger axis wins; a diagonal with equal |dx| and |dy| counts as vertical.
		if (Math.abs(dx) > Math.abs(dy)) return dx > 0 ? PRAWO : LEWO;
		return dy > 0 ? DOL : GORA;
	}

	/** Is the point where the finger went down on the part drawn at (fx, fy) of the view, of that size? */
	static boolean na(float fx, float fy, int wprzy, int hprzy, float width2, float height2, float odl) {
		// Fractions of width2 and height2 place the part, and odl shifts it down: fx 0.5, fy 0.25,
		// width2 800, height2 1200 and odl 100 put its corner at (400, 400). The size is in pixels
		// and the edges count as inside.
		float x = width2 * fx, y = height2 * fy + odl;
		return dotyk_x >= x && dotyk_x <= x + wprzy && dotyk_y >= y && dotyk_y <= y + hprzy;
	}

	// a held trigger (the screen's number in spust_trzymany) fires a round every period of its gun while the gun is free
	static int spust_trzymany = 0;
	/**
	 * Bound to the main looper, so series shots run on the UI thread, the same thread as the
	 * listeners that start and stop them.
	 */
	static final Handler seria = new Handler(Looper.getMainLooper());
	static final Runnable seria_strzal = new Runnable() {
		public void run() {
			int okres;
			// spust_trzymany names the screen that holds the trigger; each branch goes on only
			// while rounds remain, or, for the minigun, while it is loaded. A shot is skipped
			// while that gun's strzal_blok flag is set, but polling goes on at the period: with
			// period_mp 100 it checks every 100 ms.
			if (spust_trzymany == 2 && mp_ammo > 0) { if (!strzal_blok_mp) strzel_mp(); okres = period_mp; }
			else if (spust_trzymany == 5 && ak_ammo > 0) { if (!strzal_blok_ak) strzel_ak(); okres = period_ak; }
			else if (spust_trzymany == 7 && przeladowany_minigun) { if (!strzal_blok_minigun) strzel_minigun(); okres = 5; }
			else if (spust_trzymany == 10 && uzi_ammo > 0 && przeladowany_uzi && !block_uzi) { if (!strzal_uzi && !strzal_blok_uzi) strzel_uzi(); okres = 5; }
			else return;
			// Re-posting itself keeps the series going; the bare return in the last branch ends
			// it, for example once mp_ammo reaches 0.
			seria.postDelayed(this, okres);
		}
	};

	/** Finger up on a held trigger: the series stops and the trigger is drawn released. */
	static void pusc_spust() {
		// The release flag is chosen from spust_trzymany before it is zeroed; the pistol has no
		// entry here because it never sets spust_trzymany.
		if (spust_trzymany == 2) spust_pusc_mp = true;
		if (spust_trzymany == 5) spust_pusc_ak = true;
		if (spust_trzymany == 7) spust_pusc_minigun = true;
		if (spust_trzymany == 10) spust_pusc_uzi = true;
		spust_trzymany = 0;
		// Only seria_strzal is removed here, whereas zatrzymaj empties the whole handler.
		seria.removeCallbacks(seria_strzal);
	}

	static void strzel_mp() {
		// Hints go in order: safety, then empty, then no chambered round. With the magazine out
		// and rounds left, only the empty click shows, with no hint.
		if (block_mp || mp_ammo == 0 || !przeladowany_mp || !mag_wlozony_mp) {
			spust_pusty_mp = true;
			if (block_mp) hint_blokada_mp = true;
			else if (mp_ammo == 0) hint_mag_mp = true;
			else if (mag_wlozony_mp) hint_reload_mp = true;
		}
		else {
			// The indicator's opacity follows the share spent: 30 down to 29 gives 1 - 29/30 ≈
			// 0.033.
			mp_ammo--;
			alfy[1] = 1f - (float) mp_ammo / mp_max_ammo;
			strzal_mp = strzal_blok_mp = true;
			aktualizuj_licznik(iv_cyfra_dziesiatek_mp, iv_cyfra_jednosci_mp, mp_ammo, iv_licznik_czerwony_mp, mp_max_ammo, 1);
			MyView_MP_luska.luski.add(new Luska_MP(MyView_MP.wi, MyView_MP.he, MyView_MP.luska_wi, MyView_MP.luska_he, MyView_MP.odleglosc_od_gory, context));
			// One case thread serves the whole list. luska_leci_mp is set before the start, so a
			// quick second shot does not start another thread.
			if (!luska_leci_mp) {
				luska_leci_mp = true;
				new Thread(new MyRunnable_luska_mp()).start();
			}
			// A separate shot thread starts for every round.
			new Thread(new MyRunnable_strzal_mp()).start();
		}
		myView_mp.invalidate();
	}

	static final View.OnTouchListener dotyk_mp = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			float w = MyView_MP.width2, h = MyView_MP.height2, odl = MyView_MP.odleglosc_od_gory;
			// A shot, reload, magazine change or the view's wystrzelany flag counts as busy, and
			// the trigger, bolt and magazine gestures then do nothing.
			boolean zajety = strzal_mp || przeladowuje_mp || mag_change_mp || MyView_MP.wystrzelany;
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				dotyk_x = e.getX();
				dotyk_y = e.getY();
				// The trigger acts on ACTION_DOWN so it can be held. strzal_blok_mp stops it,
				// except at mp_ammo 0, which lets strzel_mp reach its empty-click branch.
				if (na(0.6775f, 0.49875f, MyView_MP.wprzy_spust, MyView_MP.hprzy_spust, w, h, odl) && !zajety && (!strzal_blok_mp || mp_ammo == 0)) {
					// Set even when the shot is refused, so the lift still goes to pusc_spust and
					// no other gesture runs for this touch.
					spust_trzymany = 2;
					strzel_mp();
					// Modes 1 and 2 repeat after miedzyczas_mp; mode 0 fires a single shot. The
					// series starts only if strzel_mp actually fired.
					if (tryb != 0 && strzal_mp) seria.postDelayed(seria_strzal, miedzyczas_mp);
				}
				return true;
			}
			// Moves and any other actions are consumed with no effect.
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			int g = gest(e, w);
			// The else-if chain takes only the first match, so its order decides which of two
			// overlapping parts a gesture hits.
			if (spust_trzymany == 2) pusc_spust();
			else if (g == TAP && na(0.59f, 0.4375f, Blokada_MP.wprzy, Blokada_MP.hprzy, w, h, odl)) {
				block_mp = !block_mp;
				MyView_MP.block_change(block_mp);
			}
			else if (g == TAP && na(0.710833f, 0.425f, Tryb_MP.wprzy, Tryb_MP.hprzy, w, h, odl)) {
				// Cycles 0, 1, 2 and back to 0; speed_change runs after each change.
				tryb = (tryb + 1) % 3;
				MyView_MP.tryb_change(tryb);
				MyView_MP.speed_change();
			}
			else if (g == TAP && laser_mp && na(0.2616666f, 0.42f, MyView_MP.wprzy_laser, MyView_MP.hprzy_laser, w, h, odl)) {
				laser_on_mp = !laser_on_mp;
				soundPool.play(laser_on_sound, 1, 1, 0, 0, 1);
			}
			else if (g == TAP && latarka_mp && na(0.226666f, 0.32f, MyView_MP.wprzy_latarka, MyView_MP.hprzy_latarka, w, h, odl)) {
				latarka_on_mp = !latarka_on_mp;
				soundPool.play(laser_on_sound, 1, 1, 0, 0, 1);
			}
			else if (g == PRAWO && na(0.31083333f, 0.24375f, MyView_MP.wprzy_zamek, MyView_MP.hprzy_zamek, w, h, odl)) {
				if (zajety) return true;
				// An empty MP cannot be cycled; the magazine hint shows instead.
				if (mp_ammo == 0) hint_mag_mp = true;
				else przeladowuje_mp = strzal_blok_mp = true;
			}
			else if (g == DOL && na(0.41416666f, 0.4225f, Magazynek_MP.wprzy, Magazynek_MP.hprzy, w, h, odl)) {
				if (zajety) return true;
				// The magazine counts as out and firing is blocked before the sound plays and the
				// change thread starts.
				mag_wlozony_mp = false;
				mag_change_mp = strzal_blok_mp = true;
				soundPool.play(mag_out, 1, 1, 0, 0, 1);
				new Thread(new MyRunnable_mag_mp()).start();
			}
			myView_mp.invalidate();
			return true;
		}
	};

	static void strzel_ak() {
		// The AK also needs blokada_mag_ak to be true. Hints: safety first; empty with the catch
		// off gives hint_mag_ak; empty, or the catch off with rounds left, gives
		// hint_mag_block_ak; otherwise hint_reload_ak. So ak_ammo 0 with the catch on gives
		// hint_mag_block_ak.
		if (block_ak || ak_ammo == 0 || !przeladowany_ak || !mag_wlozony_ak || !blokada_mag_ak) {
			spust_pusty_ak = true;
			if (block_ak) hint_blokada_ak = true;
			else if (ak_ammo == 0 && !blokada_mag_ak) hint_mag_ak = true;
			else if (ak_ammo == 0 || !blokada_mag_ak) hint_mag_block_ak = true;
			else hint_reload_ak = true;
		}
		else {
			ak_ammo--;
			// The opacity goes in slot 3: 30 down to 29 gives about 0.033.
			alfy[3] = 1f - (float) ak_ammo / ak_max_ammo;
			strzal_ak = strzal_blok_ak = true;
			MyView_AK_luska.luski.add(new Luska_AK(MyView_AK.wi, MyView_AK.he, MyView_AK.luska_wi, MyView_AK.luska_he, MyView_AK.odleglosc_od_gory, context));
			if (!luska_leci_ak) {
				luska_leci_ak = true;
				new Thread(new MyRunnable_luska_ak()).start();
			}
			aktualizuj_licznik(iv_cyfra_dziesiatek_ak, iv_cyfra_jednosci_ak, ak_ammo, iv_licznik_czerwony_ak, ak_max_ammo, 3);
		}
		myView_ak.invalidate();
	}

	static final View.OnTouchListener dotyk_ak = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			float w = MyView_AK.width2, h = MyView_AK.height2, odl = MyView_AK.odleglosc_od_gory;
			// A bayonet stab also counts as busy, which blocks the trigger, bolt, magazine and a
			// second stab.
			boolean zajety = strzal_ak || przeladowuje_ak || mag_change_ak || MyView_AK.wystrzelany || bagnet_stab_ak;
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				dotyk_x = e.getX();
				dotyk_y = e.getY();
				if (na(0.83666f, 0.49125f, MyView_AK.wprzy_spust, MyView_AK.hprzy_spust, w, h, odl) && !zajety && (!strzal_blok_ak || ak_ammo == 0)) {
					spust_trzymany = 5;
					strzel_ak();
					// Here the series starts when tryb_ak is 0, the reverse of the MP's test.
					if (tryb_ak == 0 && strzal_ak) seria.postDelayed(seria_strzal, miedzyczas_ak);
				}
				return true;
			}
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			int g = gest(e, w);
			// Any launcher action in progress; the launcher's trigger, barrel and loading gestures
			// wait for it.
			boolean granatnik_zajety = lufa_granatnik_ak || ladowanie_granatnik_ak || spust_pusty_granatnik_ak || strzal_granatnik_ak;
			// the launcher's barrel hangs from its hinge once opened
			float zawias_x = w * 0.26f + MyView_AK.wprzy_granatnik_lufa * 0.9415f, zawias_y = h * 0.54f + odl + MyView_AK.hprzy_granatnik_lufa * 0.8807f;
			// Once opened, the barrel's box is turned, with width and height swapped around the
			// hinge: hprzy 100 and wprzy 200 give x from hinge -88 to +12 and y from -12 to +188.
			// Closed, the plain rectangle is used.
			boolean na_lufie = granatnik_ak_lufa_otwarta
					? dotyk_x >= zawias_x - 0.88f * MyView_AK.hprzy_granatnik_lufa && dotyk_x <= zawias_x + 0.12f * MyView_AK.hprzy_granatnik_lufa
						&& dotyk_y >= zawias_y - 0.06f * MyView_AK.wprzy_granatnik_lufa && dotyk_y <= zawias_y + 0.94f * MyView_AK.wprzy_granatnik_lufa
					: na(0.26f, 0.54f, MyView_AK.wprzy_granatnik_lufa, MyView_AK.hprzy_granatnik_lufa, w, h, odl);
			if (spust_trzymany == 5) pusc_spust();
			else if (g == TAP && na(0.5625f, 0.33125f, Blokada_AK.wprzy, Blokada_AK.hprzy, w, h, odl)) {
				block_ak = !block_ak;
				MyView_AK.block_change(block_ak);
			}
			else if (g == TAP && na(0.77f, 0.55f, MyView_AK.wprzy_blokada_magazynka, MyView_AK.hprzy_blokada_magazynka, w, h, odl)) {
				// A tap on the magazine catch is ignored during a magazine change.
				if (!mag_change_ak) odblokuj_mag_ak = true;
			}
			else if (g == TAP && na(0.75f, 0.40375f, Tryb_AK.wprzy, Tryb_AK.hprzy, w, h, odl)) {
				// Toggles between 0 and 1.
				tryb_ak = 1 - tryb_ak;
				MyView_AK.tryb_change(tryb_ak);
				MyView_AK.speed_change();
			}
			else if (g == TAP && laser_ak && na(0.40333f, 0.25625f, MyView_AK.wprzy_laser, MyView_AK.hprzy_laser, w, h, odl)) {
				laser_on_ak = !laser_on_ak;
				soundPool.play(laser_on_sound, 1, 1, 0, 0, 1);
			}
			else if (g == TAP && granatnik_ak && na(0.46667f, 0.54875f, MyView_AK.wprzy_granatnik_spust, MyView_AK.hprzy_granatnik_spust, w, h, odl)) {
				if (granatnik_zajety || granatnik_granat_leci) return true;
				// Fires only when loaded and closed; the round leaves at once, so
				// granatnik_ak_w_srodku goes false.
				if (granatnik_ak_zaladowany && !granatnik_ak_lufa_otwarta) {
					granatnik_granat_leci = strzal_granatnik_ak = true;
					granatnik_ak_w_srodku = false;
				}
				else {
					spust_pusty_granatnik_ak = true;
					// Open with a round inside, the hint asks to close the barrel; any other
					// failure asks to open it.
					if (granatnik_ak_lufa_otwarta && granatnik_ak_w_srodku) hint_granatnik_up_ak = true;
					else hint_granatnik_down_ak = true;
				}
			}
			else if (g == DOL && granatnik_ak && granatnik_ak_lufa_otwarta && !granatnik_ak_w_srodku
					&& na(0.35583f, 0.49875f, MyView_AK.wprzy_granatnik_naboj, MyView_AK.hprzy_granatnik_naboj, w, h, odl)) {
				// Loading needs the barrel open and empty, and no launcher action running.
				if (!granatnik_zajety) ladowanie_granatnik_ak = true;
			}
			else if ((g == DOL || g == GORA) && granatnik_ak && na_lufie) {
				if (granatnik_zajety || granatnik_granat_leci) return true;
				// Down opens a closed barrel; up closes it only with a round inside; up on an
				// open, empty barrel only shows the open hint.
				if (g == DOL && !granatnik_ak_lufa_otwarta) lufa_granatnik_ak = true;
				else if (g == GORA && granatnik_ak_lufa_otwarta && granatnik_ak_w_srodku) lufa_granatnik_ak = true;
				else if (g == GORA && granatnik_ak_lufa_otwarta) hint_granatnik_down_ak = true;
			}
			else if (g == LEWO && bagnet_ak && na(0, 0.39875f, MyView_AK.wprzy_bagnet, MyView_AK.hprzy_bagnet, w, h, odl)) {
				if (!zajety) bagnet_stab_ak = true;
			}
			else if (g == PRAWO && na(0.615f + MyView_AK.pozycja_zamka / w, 0.37125f, MyView_AK.wprzy_zamek, MyView_AK.hprzy_zamek, w, h, odl)) {
				if (zajety) return true;
				// With rounds left the bolt cycles; empty with the catch on asks to unlock,
				// otherwise it asks for a magazine.
				if (ak_ammo > 0) przeladowuje_ak = strzal_blok_ak = true;
				else if (blokada_mag_ak) hint_mag_block_ak = true;
				else hint_mag_ak = true;
			}
			else if (g == DOL && na(0.533333f, 0.4925f, Magazynek_AK.wprzy, Magazynek_AK.hprzy, w, h, odl)) {
				if (zajety) return true;
				// The magazine comes out only while blokada_mag_ak is false.
				if (blokada_mag_ak) hint_mag_block_ak = true;
				else {
					mag_wlozony_ak = false;
					strzal_blok_ak = true;
					soundPool.play(mag_out, 1, 1, 0, 0, 1);
					mag_change_ak = true;
					new Thread(new MyRunnable_mag_ak()).start();
				}
			}
			myView_ak.invalidate();
			return true;
		}
	};

	static final View.OnTouchListener dotyk_magnum = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			// ACTION_DOWN only records the point: the magnum acts on a tap at lift and has no held
			// series.
			if (e.getAction() == MotionEvent.ACTION_DOWN) { dotyk_x = e.getX(); dotyk_y = e.getY(); return true; }
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			float w = MyView_MAGNUM.width2, h = MyView_MAGNUM.height2, odl = MyView_MAGNUM.odleglosc_od_gory;
			int g = gest(e, w);
			// While any magnum animation runs, every gesture is ignored, the laser included.
			if (strzal_magnum || spust_pusty_magnum || przeladowuje_magnum || odblokuj_mag_magnum || trzonek_magnum
					|| bebenek_zamknij_magnum || mag_change_magnum) return true;
			boolean otwarty = bebenek_otwarty_magnum;
			if (g == TAP && na(0.6725f, 0.4775f, MyView_MAGNUM.wprzy_spust, MyView_MAGNUM.hprzy_spust, w, h, odl)) {
				// With the cylinder open, the trigger only hints: an empty cylinder asks to load,
				// a full one asks to close, a partly spent one asks to eject.
				if (otwarty) {
					if (bebenek_pusty_magnum) hint_mag_left_magnum = true;
					else if (magnum_ammo == magnum_max_ammo) hint_mag_up_magnum = true;
					else hint_remove_magnum = true;
				}
				else if (przeladowany_magnum && magnum_ammo > 0) {
					magnum_ammo--;
					alfy[5] = 1f - (float) magnum_ammo / magnum_max_ammo;
					strzal_magnum = strzal_blok_magnum = true;
					aktualizuj_licznik(iv_cyfra_dziesiatek_magnum, iv_cyfra_jednosci_magnum, magnum_ammo, iv_licznik_czerwony_magnum, magnum_max_ammo, 5);
				}
				else if (przeladowany_magnum) spust_pusty_magnum = true;
				else if (magnum_ammo == 0) hint_mag_block_magnum = true;
				else hint_reload_magnum = true;
			}
			else if (g == TAP && laser_magnum && na(0.1575f - MyView_MAGNUM.przycisk_laser_x / w, 0.37375f, MyView_MAGNUM.wprzy_laser_przycisk, MyView_MAGNUM.hprzy_laser_przycisk, w, h, odl)) {
				laser_on_magnum = !laser_on_magnum;
				// The button slides by przycisk_laser_dist when on, and the next tap's hit box
				// follows it.
				MyView_MAGNUM.przycisk_laser_x = laser_on_magnum ? MyView_MAGNUM.przycisk_laser_dist : 0;
				soundPool.play(laser_on_sound, 1, 1, 0, 0, 1);
			}
			else if (g == TAP && !otwarty && na(0.7525f - MyView_MAGNUM.blokada_x / w, 0.36375f, MyView_MAGNUM.wprzy_blokada_magazynka, MyView_MAGNUM.hprzy_blokada_magazynka, w, h, odl)) {
				odblokuj_mag_magnum = true;
			}
			// the hammer is cocked by a stroke that starts above it
			else if (g == DOL && !otwarty && na(0.74333f, 0.12f, MyView_MAGNUM.wprzy_zamek, MyView_MAGNUM.hprzy_zamek + Math.round(0.1575f * h), w, h, odl)) {
				// The box reaches 0.1575 of height2 below the hammer part, 126 px with height2
				// 800. A stroke on a hammer already cocked is ignored.
				if (przeladowany_magnum) return true;
				przeladowuje_magnum = strzal_blok_magnum = true;
			}
			else if (g == PRAWO && otwarty && (na(0.44833f, 0.40875f, MyView_MAGNUM.wprzy_hint, MyView_MAGNUM.hprzy_hint, w, h, odl)
					|| na(0.493333f + MyView_MAGNUM.trzonek_x / w, 0.33875f + MyView_MAGNUM.pozycja_y_trzonek[MyView_MAGNUM.wajcha_step] / h, MyView_MAGNUM.wprzy_trzonek, MyView_MAGNUM.hprzy_trzonek, w, h, odl))) {
				// An empty cylinder only hints; this early return still invalidates, so the hint
				// gets drawn.
				if (bebenek_pusty_magnum) { hint_mag_left_magnum = true; myView_magnum.invalidate(); return true; }
				// every chamber gives its case: the rounds left come out whole
				MyView_MAGNUM.luski.clear();
				for (int i = 0; i < magnum_max_ammo; i++) {
					MyView_MAGNUM.luski.add(new Luska_MAGNUM(MyView_MAGNUM.wi, MyView_MAGNUM.he, MyView_MAGNUM.luska_wi, MyView_MAGNUM.luska_he,
							odl, context, 0.34625f + 0.1f * i / magnum_max_ammo, i < magnum_ammo ? 1 : 0));
				}
				luska_leci_magnum = trzonek_magnum = true;
			}
			else if (g == LEWO && otwarty && (na(0.8783f, 0.40375f, MyView_MAGNUM.wprzy_hint, MyView_MAGNUM.hprzy_hint, w, h, odl)
					|| na(0.82833f, 0.345f, Magazynek_MAGNUM.wprzy, Magazynek_MAGNUM.hprzy, w, h, odl))) {
				// Loading works only on an empty cylinder.
				if (bebenek_pusty_magnum) mag_change_magnum = true;
				else hint_remove_magnum = true;
			}
			else if (g == GORA && otwarty && (na(0.6191f, 0.455f, MyView_MAGNUM.wprzy_hint, MyView_MAGNUM.hprzy_hint, w, h, odl)
					|| na(0.60833f, 0.34625f, MyView_MAGNUM.wprzy_bebenki, MyView_MAGNUM.hprzy_bebenki, w, h, odl))) {
				bebenek_zamknij_magnum = true;
			}
			myView_magnum.invalidate();
			return true;
		}
	};

	/** One bolt cycle; once the barrels are spun up it is a shot. */
	static void strzel_minigun() {
		// Every call starts a bolt cycle and blocks the next shot until that flag clears; rounds
		// are spent only once the barrels are spun up, so the first cycles cost nothing.
		strzal_minigun = strzal_blok_minigun = true;
		if (rozkrecony_minigun) {
			minigun_ammo--;
			alfy[6] = 1f - (float) minigun_ammo / minigun_max_ammo;
			aktualizuj_licznik(iv_cyfra_dziesiatek_minigun, iv_cyfra_jednosci_minigun, minigun_ammo, iv_licznik_czerwony_minigun, minigun_max_ammo, 6);
			MyView_MINIGUN_luska.luski.add(new Luska_MINIGUN(MyView_MINIGUN.wi, MyView_MINIGUN.he, MyView_MINIGUN.luska_wi, MyView_MINIGUN.luska_he, MyView_MINIGUN.odleglosc_od_gory, context));
			if (!luska_leci_minigun) {
				luska_leci_minigun = true;
				new Thread(new MyRunnable_luska_minigun()).start();
			}
		}
		myView_minigun.invalidate();
	}

	static final View.OnTouchListener dotyk_minigun = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			float w = MyView_MINIGUN.width2, h = MyView_MINIGUN.height2, odl = MyView_MINIGUN.odleglosc_od_gory;
			// A held trigger counts as busy, so a second touch during the series changes nothing.
			boolean zajety = strzal_minigun || przeladowuje_minigun || mag_change_minigun || spust_trzymany == 7;
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				dotyk_x = e.getX();
				dotyk_y = e.getY();
				if (na(0.895833f, 0.39375f, MyView_MINIGUN.wprzy_spust, MyView_MINIGUN.hprzy_spust, w, h, odl) && !zajety) {
					// Hints go in the same order as the MP's: safety, empty, then no chambered
					// round.
					if (block_minigun || minigun_ammo == 0 || !przeladowany_minigun || !mag_wlozony_minigun) {
						spust_pusty_minigun = true;
						if (block_minigun) hint_blokada_minigun = true;
						else if (minigun_ammo == 0) hint_mag_minigun = true;
						else if (mag_wlozony_minigun) hint_reload_minigun = true;
					}
					else {
						spust_trzymany = 7;
						// The release flag left from the last hold is cleared before the new
						// series starts.
						spust_pusc_minigun = false;
						strzel_minigun();
						// The minigun's series runs at a fixed 5 ms, not at a setting.
						seria.postDelayed(seria_strzal, 5);
					}
					myView_minigun.invalidate();
				}
				return true;
			}
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			int g = gest(e, w);
			if (spust_trzymany == 7) pusc_spust();
			else if (zajety) return true;
			else if (g == TAP && (na(0.8616f, 0.23375f, MyView_MINIGUN.wprzy_hint, MyView_MINIGUN.hprzy_hint, w, h, odl)
					|| na(0.8525f, 0.22375f, MyView_MINIGUN.wprzy_blokada, MyView_MINIGUN.hprzy_blokada, w, h, odl))) {
				odblokuj_minigun = true;
			}
			else if (g == PRAWO && (na(0.5925f, 0.2475f, MyView_MINIGUN.wprzy_hint, MyView_MINIGUN.hprzy_hint, w, h, odl)
					|| na(0.645833f + MyView_MINIGUN.pozycja_zamka / w, 0.265f, MyView_MINIGUN.wprzy_zamek, MyView_MINIGUN.hprzy_zamek, w, h, odl))) {
				// Cycling needs a magazine and an unloaded chamber; with no rounds it asks for a
				// magazine.
				if (!mag_wlozony_minigun || przeladowany_minigun) return true;
				if (minigun_ammo == 0) hint_mag_minigun = true;
				else przeladowuje_minigun = strzal_blok_minigun = true;
			}
			else if (g == DOL && na(0.675f, 0.455f, MyView_MINIGUN.wprzy_mag, MyView_MINIGUN.hprzy_mag, w, h, odl)) {
				// Starts the magazine change with the magazine out and firing blocked.
				mag_change_minigun = strzal_blok_minigun = true;
				mag_wlozony_minigun = false;
				soundPool.play(mag_out, 1, 1, 0, 0, 1);
			}
			myView_minigun.invalidate();
			return true;
		}
	};

	/** A case (or a live round) out of the Garand's chamber; the empty clip follows the last round. */
	static void wyrzuc_garand(boolean pelna) {
		// Whether the object is a spent case or a whole round reaches it only through
		// luska_pelna_garand, so the flag is set before the constructor runs.
		luska_pelna_garand = pelna;
		MyView_GARAND_luska.luski.add(new Luska_GARAND(MyView_GARAND.wi, MyView_GARAND.he, MyView_GARAND.luska_wi, MyView_GARAND.luska_he, MyView_GARAND.odleglosc_od_gory, context));
		if (!luska_leci_garand) {
			luska_leci_garand = true;
			new Thread(new MyRunnable_luska_garand()).start();
		}
		// Callers lower the count first, so the clip follows the round that took it to 0: from 1,
		// one shot sends out a case and the clip.
		if (garand_ammo == 0) {
			MyView_GARAND_clip.clipy.add(new Clip_GARAND(MyView_GARAND.wi, MyView_GARAND.he, MyView_GARAND.clip_wi, MyView_GARAND.clip_he, MyView_GARAND.odleglosc_od_gory, context));
			if (!clip_leci) {
				clip_leci = true;
				new Thread(new MyRunnable_clip_garand()).start();
			}
		}
	}

	static final View.OnTouchListener dotyk_garand = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) { dotyk_x = e.getX(); dotyk_y = e.getY(); return true; }
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			float w = MyView_GARAND.width2, h = MyView_GARAND.height2, odl = MyView_GARAND.odleglosc_od_gory;
			int g = gest(e, w);
			// Every Garand gesture waits while a shot, a bolt phase, a clip load or a stab runs.
			if (strzal_garand || spust_pusty_garand || przeladowanie_garand_faza1 || przeladowanie_garand_faza2 || ladowanie1_garand
					|| ladowanie2_garand || bagnet_stab_garand) return true;
			// The trigger's box shifts right by x_bagnet while the bayonet is fitted.
			if (g == TAP && na(0.65666f + MyView_GARAND.x_bagnet / w, 0.51375f, MyView_GARAND.wprzy_spust, MyView_GARAND.hprzy_spust, w, h, odl)) {
				if (przeladowany_garand && garand_ammo > 0 && !ladowanie_garand && !strzal_blok_garand) {
					// a semi-automatic: the bolt cycles right after the shot
					strzal_garand = strzal_blok_garand = przeladowanie_garand_faza1 = true;
					// The count drops before the eject, so on the last round wyrzuc_garand also
					// sends out the clip.
					garand_ammo--;
					wyrzuc_garand(false);
				}
				else {
					spust_pusty_garand = true;
					// Dry-click hints: a pending clip step asks for the clip, loading asks for the
					// second bolt stroke, and anything else asks for the first.
					if (procedura_ladowania1_garand || procedura_ladowania2_garand) hint_mag_garand = true;
					else if (ladowanie_garand) hint_pump2_garand = true;
					else hint_pump1_garand = true;
				}
			}
			else if (g == PRAWO && !ladowanie_garand && na(0.32083f + (MyView_GARAND.x + MyView_GARAND.x_bagnet) / w, 0.395f, MyView_GARAND.wprzy_zamek, MyView_GARAND.hprzy_zamek, w, h, odl)) {
				// Pulling the bolt with a chambered round ejects it whole and spends it, so 8
				// becomes 7 without a shot.
				przeladowanie_garand_faza1 = strzal_blok_garand = true;
				if (przeladowany_garand && garand_ammo > 0) {
					garand_ammo--;
					wyrzuc_garand(true);
				}
			}
			else if (g == DOL && procedura_ladowania1_garand && na(0.5275f, 0.1125f, MyView_GARAND.wprzy_magazynek, MyView_GARAND.hprzy_magazynek, w, h, odl)) {
				// The first clip swipe sets both loading steps and refills to garand_max_ammo (8
				// at start) at once; the second area sets only ladowanie2_garand.
				ladowanie1_garand = ladowanie2_garand = true;
				garand_ammo = garand_max_ammo;
			}
			else if (g == DOL && procedura_ladowania2_garand && na(0.5275f, 0.31875f, MyView_GARAND.wprzy_magazynek, MyView_GARAND.hprzy_magazynek, w, h, odl)) {
				ladowanie2_garand = true;
			}
			else if (g == LEWO && garand_bagnet && na(0.01167f, 0.42125f, MyView_GARAND.wprzy_bagnet, MyView_GARAND.hprzy_bagnet, w, h, odl)) {
				bagnet_stab_garand = true;
			}
			else if (g == LEWO && ladowanie_garand && na(0.32083f + MyView_GARAND.x / w, 0.395f, MyView_GARAND.wprzy_zamek, MyView_GARAND.hprzy_zamek, w, h, odl)) {
				// Closing the bolt while a clip step is pending only hints; this box uses x
				// without x_bagnet.
				if (procedura_ladowania1_garand || procedura_ladowania2_garand) hint_mag_garand = true;
				else przeladowanie_garand_faza2 = true;
			}
			myView_garand.invalidate();
			return true;
		}
	};

	/** The shells of the barrels come out as the barrels open: fired cases or whole rounds. */
	static void wyrzuc_sawed() {
		// One pair, or two with sawed_lufy4. Each pair carries barrel 1's and barrel 2's fired
		// state, and para == 1 marks the second pair, so four barrels give four objects.
		for (int para = 0; para < (sawed_lufy4 ? 2 : 1); para++) {
			MyView_SAWED_luska.luski.add(new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, lufa1_wystrzelowa_sawed, para == 1, context));
			MyView_SAWED_luska.luski.add(new Luska_SAWED(MyView_SAWED.wi, MyView_SAWED.he, MyView_SAWED.luska_wi, MyView_SAWED.luska_he, MyView_SAWED.odleglosc_od_gory, lufa2_wystrzelowa_sawed, para == 1, context));
		}
		// One case thread serves the whole list, as with the other guns.
		if (!luska_leci_sawed) {
			luska_leci_sawed = true;
			new Thread(new MyRunnable_luska_sawed()).start();
		}
		// Marks the barrels empty; this allows loading and stops a second eject when the gun is
		// opened again.
		lufy_puste_sawed = true;
	}

	static final View.OnTouchListener dotyk_sawed = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) { dotyk_x = e.getX(); dotyk_y = e.getY(); return true; }
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			float w = MyView_SAWED.width2, h = MyView_SAWED.height2, odl = MyView_SAWED.odleglosc_od_gory;
			int g = gest(e, w);
			// the hinge: where the hints for opening and closing the barrels run
			boolean na_zawiasie = na(0.5325f, 0.14875f, MyView_SAWED.wprzy_hint, Math.round(0.4125f * h) + MyView_SAWED.hprzy_hint, w, h, odl);
			// Either of two trigger boxes fires.
			if (g == TAP && (na(0.699166f, 0.535f, MyView_SAWED.wprzy_spust, MyView_SAWED.hprzy_spust, w, h, odl)
					|| na(0.716666f, 0.53625f, MyView_SAWED.wprzy_spust2, MyView_SAWED.hprzy_spust2, w, h, odl))) {
				// Fires when cocked, loaded, closed and not blocked.
				if (przeladowany_sawed && sawed_ammo > 0 && !lufa_otwarta_sawed && !strzal_blok_sawed) {
					sawed_ammo--;
					strzal_sawed = strzal_blok_sawed = true;
				}
				else if (!spust_pusty_sawed && !strzal_sawed) {
					spust_pusty_sawed = true;
					// cyk_licz starts at 1 when cocked with kurek1_sawed set, and at 0 otherwise.
					MyView_SAWED.cyk_licz = przeladowany_sawed && kurek1_sawed ? 1 : 0;
					if (lufa_otwarta_sawed) {
						if (lufy_puste_sawed) hint_load_sawed = true;
						else hint_lufa_down_sawed = true;
					}
					else if (sawed_ammo == 0) hint_lufa_up_sawed = true;
					else hint_zamek_sawed = true;
				}
			}
			else if (g == TAP && sawed_laser && na(0.13083f, 0.3725f, MyView_SAWED.wprzy_laser, MyView_SAWED.hprzy_laser, w, h, odl)) {
				sawed_laser_on = !sawed_laser_on;
				soundPool.play(laser_on_sound, 1, 1, 0, 0, 1);
			}
			else if (strzal_blok_sawed) return true;
			else if (g == DOL && !lufa_otwarta_sawed && na(0.6875f, 0.1875f, MyView_SAWED.wprzy_zamek, Math.round(0.2075f * h) + MyView_SAWED.hprzy_zamek, w, h, odl)) {
				// The hammer box reaches round(0.2075 × height2) below the part, and a stroke on
				// an already cocked gun does nothing.
				if (!przeladowany_sawed) przeladowuje_sawed = strzal_blok_sawed = true;
			}
			else if (g == GORA && !lufa_otwarta_sawed && na_zawiasie) {
				// Opening starts the loading procedure and ejects what is in the barrels, unless
				// they are already empty.
				lufa_open_sawed = lufa_otwarta_sawed = procedura_ladowania_sawed = strzal_blok_sawed = true;
				if (!lufy_puste_sawed) wyrzuc_sawed();
			}
			else if (g == DOL && lufa_otwarta_sawed && na_zawiasie) {
				lufa_close_sawed = strzal_blok_sawed = true;
			}
			else if (g == LEWO && lufa_otwarta_sawed && procedura_ladowania_sawed && lufy_puste_sawed
					&& na(0.52083f, 0.11375f, Math.round(0.25f * w) + MyView_SAWED.wprzy_hint, MyView_SAWED.luska_he, w, h, odl)) {
				// Loading needs the gun open, the procedure running and both barrels empty; it
				// refills to sawed_max_ammo, 2 at start.
				ladowanie_naboi_sawed = strzal_blok_sawed = true;
				sawed_ammo = sawed_max_ammo;
			}
			myView_sawed.invalidate();
			return true;
		}
	};

	static void strzel_uzi() {
		// No checks here: both callers test uzi_ammo and the loaded flag first, so this must not
		// run on an empty gun.
		uzi_ammo--;
		alfy[9] = 1f - (float) uzi_ammo / uzi_max_ammo;
		aktualizuj_licznik(iv_cyfra_dziesiatek_uzi, iv_cyfra_jednosci_uzi, uzi_ammo, iv_licznik_czerwony_uzi, uzi_max_ammo, 9);
		strzal_uzi = strzal_blok_uzi = true;
		MyView_UZI_luska.luski.add(new Luska_UZI(MyView_UZI.wi, MyView_UZI.he, MyView_UZI.luska_wi, MyView_UZI.luska_he, MyView_UZI.odleglosc_od_gory, context));
		if (!luska_leci_uzi) {
			luska_leci_uzi = true;
			new Thread(new MyRunnable_luska_uzi()).start();
		}
		myView_uzi.invalidate();
	}

	static final View.OnTouchListener dotyk_uzi = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			float w = MyView_UZI.width2, h = MyView_UZI.height2, odl = MyView_UZI.odleglosc_od_gory;
			// The stock is not part of zajety, and its tap is tested before the busy return, so
			// the stock can move while the gun is busy.
			boolean zajety = strzal_uzi || przeladowuje_uzi || mag_change_uzi;
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				dotyk_x = e.getX();
				dotyk_y = e.getY();
				if (na(0.47916f, 0.44625f, MyView_UZI.wprzy_spust, MyView_UZI.hprzy_spust, w, h, odl) && !zajety) {
					// Hints: safety, then empty, then reload for every other failure.
					if (block_uzi || uzi_ammo == 0 || !przeladowany_uzi || !mag_wlozony_uzi) {
						spust_pusty_uzi = true;
						if (block_uzi) hint_blokada_uzi = true;
						else if (uzi_ammo == 0) hint_mag_uzi = true;
						else hint_reload_uzi = true;
						myView_uzi.invalidate();
					}
					else if (!strzal_blok_uzi) {
						spust_trzymany = 10;
						strzel_uzi();
						seria.postDelayed(seria_strzal, 5);
					}
				}
				return true;
			}
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			int g = gest(e, w);
			if (spust_trzymany == 10) pusc_spust();
			else if (g == TAP && na(0.375f, 0.3987f, MyView_UZI.wprzy_blokada, MyView_UZI.hprzy_blokada, w, h, odl)) {
				odblokuj_uzi = true;
			}
			else if (g == TAP && uzi_stock && !rozloz_uzi && !zloz_uzi && (na(0.765f, 0.27f, MyView_UZI.wprzy_dzwignia, MyView_UZI.hprzy_dzwignia, w, h, odl)
					|| na(0.7325f, 0.375f, MyView_UZI.wprzy_zawias, MyView_UZI.hprzy_zawias, w, h, odl))) {
				// A folded stock unfolds and an unfolded one folds.
				if (stock_zlozony_uzi) rozloz_uzi = true;
				else zloz_uzi = true;
			}
			else if (zajety) return true;
			else if (g == PRAWO && (na(0.3675f, 0.2275f, MyView_UZI.wprzy_hint, MyView_UZI.hprzy_hint, w, h, odl)
					|| na(0.385f + MyView_UZI.pozycja_zamka / w, 0.2525f, MyView_UZI.wprzy_zamek, MyView_UZI.hprzy_zamek, w, h, odl))) {
				// Cycling needs the magazine in; with no rounds it asks for a magazine.
				if (!mag_wlozony_uzi) return true;
				if (uzi_ammo == 0) hint_mag_uzi = true;
				else przeladowuje_uzi = strzal_blok_uzi = true;
			}
			else if (g == DOL && na(0.52083f, 0.4125f, MyView_UZI.wprzy_magazynek_full, MyView_UZI.hprzy_magazynek_full, w, h, odl)) {
				mag_change_uzi = strzal_blok_uzi = true;
				mag_wlozony_uzi = false;
				soundPool.play(mag_out, 1, 1, 0, 0, 1);
			}
			myView_uzi.invalidate();
			return true;
		}
	};

	/** A new grenade after the explosion, as init left the first one. */
	static void nowy_granat() {
		// Puts the grenade back at its start: no explosion, counters and alphas at their first
		// values, the lever matrix at (0.3416666 × width2, 0.155 × height2 + odl), e.g. x 410 with
		// width2 1200, and the pin seated. It does not invalidate; dotyk_granat redraws after
		// calling it.
		wybuch_granat = powybuchu = false;
		MyView_Granat.etap_wybuchu = MyView_Granat.licznik_biel = 0;
		myView_granat.licznik_wybuch = myView_granat.licznik_kawalkow = 0;
		MyView_Granat.paint_wybuch.setAlpha(MyView_Granat.ogien_aplha = 50);
		MyView_Granat.paint_biel.setAlpha(MyView_Granat.biel_alpha = 0);
		MyView_Granat.dzwignia_v = 0;
		MyView_Granat.matrix_dzwignia.reset();
		MyView_Granat.matrix_dzwignia.postTranslate(MyView_Granat.width2 * 0.3416666f, MyView_Granat.height2 * 0.155f + MyView_Granat.odleglosc_od_gory);
		zawleczka_siedzi = true;
		MyView_Granat.zawleczka_x = MyView_Granat.pozycja_zawleczki;
		granat_time2 = granat_time;
		aktualizuj_licznik_granat(iv_cyfra_dziesiatek_granat, iv_cyfra_jednosci_granat, granat_time, iv_licznik_czerwony_granat, 4);
	}

	static final View.OnTouchListener dotyk_granat = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) { dotyk_x = e.getX(); dotyk_y = e.getY(); return true; }
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			float w = MyView_Granat.width2, h = MyView_Granat.height2, odl = MyView_Granat.odleglosc_od_gory;
			int g = gest(e, w);
			// Pin and lever gestures wait until nothing moves and dzwignia_v is 0.
			boolean spokoj = !zawleczka_granat && !dzwignia_granat && !wybuch_granat && MyView_Granat.dzwignia_v == 0;
			// The pin's box follows zawleczka_x, so the pin is hit where it is drawn.
			boolean na_zawleczce = na(MyView_Granat.zawleczka_x / w, 0.16875f, MyView_Granat.wprzy_zawleczka, MyView_Granat.hprzy_zawleczka, w, h, odl);
			// After an explosion, only the refresh button responds.
			if (powybuchu) {
				if (g == TAP && na(0.41667f, 0.39125f, MyView_Granat.wprzy_refresh, MyView_Granat.hprzy_refresh, w, h, odl)) nowy_granat();
			}
			else if (spokoj && na_zawleczce && (g == LEWO && zawleczka_siedzi || g == PRAWO && !zawleczka_siedzi)) {
				if (zawleczka_siedzi) hint_lever_granat = true;
				zawleczka_granat = true;
				new Thread(new MyRunnable_zawleczka_granat()).start();
			}
			else if (spokoj && g == TAP && (na(0.34167f, 0.155f, MyView_Granat.wprzy_dzwignia, MyView_Granat.hprzy_dzwignia, w, h, odl)
					|| na(0.3066f, 0.5675f, MyView_Granat.wprzy_hint, MyView_Granat.hprzy_hint, w, h, odl))) {
				// The lever flag is set either way, and with the pin still in hint_pin_granat goes
				// up too. The fuse restarts from granat_time.
				if (zawleczka_siedzi) hint_pin_granat = true;
				granat_time2 = granat_time;
				dzwignia_granat = true;
			}
			myView_granat.invalidate();
			return true;
		}
	};

	static final View.OnTouchListener dotyk_shotgun = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) { dotyk_x = e.getX(); dotyk_y = e.getY(); return true; }
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			float w = MyView_SHOTGUN.width2, h = MyView_SHOTGUN.height2, odl = MyView_SHOTGUN.odleglosc_od_gory;
			int g = gest(e, w);
			// The shotgun has no held trigger; it fires on a tap at lift.
			boolean zajety = strzal_shotgun || spust_pusty_shotgun || przeladowanie_shotgun_faza1 || przeladowanie_shotgun_faza2;
			boolean na_pompce = na(0.1866666f + MyView_SHOTGUN.x / w, 0.4325f, MyView_SHOTGUN.wprzy_zamek, MyView_SHOTGUN.hprzy_zamek, w, h, odl);
			if (g == TAP && na(0.76166666f, 0.49875f, MyView_SHOTGUN.wprzy_spust, MyView_SHOTGUN.hprzy_spust, w, h, odl)) {
				// A busy or blocked shotgun ignores the trigger.
				if (zajety || strzal_blok_shotgun) return true;
				if (przeladowany_shotgun) {
					strzal_shotgun = strzal_blok_shotgun = true;
					// The spent shell stays in the chamber, marked by wystrzelany, until the
					// pump's first stroke.
					przeladowany_shotgun = false;
					MyView_SHOTGUN.wystrzelany = true;
					new Thread(new MyRunnable_strzal_shotgun()).start();
				}
				else {
					spust_pusty_shotgun = true;
					// An empty tube starts the loading procedure; otherwise the hint names the
					// pump stroke that is missing.
					if (shotgun_ammo == 0) hint_mag_shotgun = shotgun_procedura_ladowania = true;
					else if (!przeladowuje_shotgun_faza1) hint_pump1_shotgun = true;
					else hint_pump2_shotgun = true;
				}
			}
			else if (g == TAP && laser_shotgun && na(0.26666665f, 0.26625f, MyView_SHOTGUN.wprzy_laser, MyView_SHOTGUN.hprzy_laser, w, h, odl)) {
				laser_on_shotgun = !laser_on_shotgun;
				soundPool.play(laser_on_sound, 1, 1, 0, 0, 1);
			}
			else if (g == TAP && latarka_shotgun && na(0.1441666f, 0.32f, MyView_SHOTGUN.wprzy_latarka, MyView_SHOTGUN.hprzy_latarka, w, h, odl)) {
				latarka_on_shotgun = !latarka_on_shotgun;
				soundPool.play(laser_on_sound, 1, 1, 0, 0, 1);
			}
			else if (g == PRAWO && na_pompce && !zajety && !przeladowuje_shotgun_faza1) {
				// The first stroke clears the chambered state and ejects a spent shell if
				// wystrzelany says one is there.
				przeladowanie_shotgun_faza1 = true;
				przeladowany_shotgun = false;
				if (MyView_SHOTGUN.wystrzelany) {
					MyView_SHOTGUN.wystrzelany = false;
					MyView_SHOTGUN_luska.luski.add(new Luska_SHOTGUN(MyView_SHOTGUN.wi, MyView_SHOTGUN.he, MyView_SHOTGUN.luska_wi, MyView_SHOTGUN.luska_he, MyView_SHOTGUN.odleglosc_od_gory, context));
					luska_leci_shotgun = true;
					new Thread(new MyRunnable_luska_shotgun()).start();
				}
			}
			else if (g == LEWO && na_pompce && !zajety && przeladowuje_shotgun_faza1 && !przeladowuje_shotgun_faza2) {
				// The second stroke takes a round from the tube; reaching 0 starts the loading
				// procedure, so 1 becomes 0 with loading on.
				if (shotgun_ammo == 0) hint_mag_shotgun = shotgun_procedura_ladowania = true;
				else {
					przeladowanie_shotgun_faza2 = true;
					if (--shotgun_ammo == 0) shotgun_procedura_ladowania = true;
				}
			}
			else if (g == GORA && shotgun_procedura_ladowania && shotgun_ammo < shotgun_ammo_max && !laduje_shotgun
					&& na(0.600833f, 0.85f, MyView_SHOTGUN.luska_wi, MyView_SHOTGUN.luska_he, w, h, odl)) {
				// One shell per upward swipe, up to the maximum, and none while a shell is still
				// loading.
				laduje_shotgun = shotgun_load = true;
				shotgun_ammo++;
			}
			myView_shotgun.invalidate();
			return true;
		}
	};

	static final View.OnTouchListener dotyk_pistol = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent e) {
			// The pistol acts on a tap at lift, with no held series.
			if (e.getAction() == MotionEvent.ACTION_DOWN) { dotyk_x = e.getX(); dotyk_y = e.getY(); return true; }
			if (e.getAction() != MotionEvent.ACTION_UP) return true;
			float w = MyView.width2, h = MyView.height2, odl = MyView.odleglosc_od_gory;
			int g = gest(e, w);
			boolean zajety = strzal || przeladowuje || spust_pusty || mag_change;
			// The safety toggles even while the pistol is busy, since it is tested before the busy
			// checks.
			if (g == TAP && na(0.6716666f, 0.28125f, Blokada.wprzy, Blokada.hprzy, w, h, odl)) {
				block = !block;
				MyView.block_change(block);
			}
			else if (g == TAP && na(0.578333f, 0.30f, MyView.wprzy_blok, MyView.hprzy_blok, w, h, odl)) {
				if (zajety) return true;
				// Hints go in order: safety, empty, then no chambered round.
				if (block || pistol_ammo == 0 || !przeladowany) {
					spust_pusty = true;
					if (block) hint_blokada_pistol = true;
					else if (pistol_ammo == 0) hint_mag_pistol = true;
					else hint_reload_pistol = true;
				}
				else {
					pistol_ammo--;
					// 17 down to 16 gives about 0.059.
					alfy[0] = 1f - (float) pistol_ammo / pistol_max_ammo;
					strzal = strzal_blok = true;
					aktualizuj_licznik(iv_cyfra_dziesiatek, iv_cyfra_jednosci, pistol_ammo, iv_licznik_czerwony, pistol_max_ammo, 0);
					MyView_luska.luski.add(new Luska(MyView.wi, MyView.he, MyView.luska_wi, MyView.luska_he, MyView.odleglosc_od_gory, context));
					// Here a case thread and a shot thread start for every round.
					luska_leci = true;
					new Thread(new MyRunnable_luska()).start();
					new Thread(new MyRunnable()).start();
				}
			}
			else if (g == TAP && laser && na(0.240833f, 0.28875f, MyView.wprzy_laser, MyView.hprzy_laser, w, h, odl)) {
				laser_on = !laser_on;
				soundPool.play(laser_on_sound, 1, 1, 0, 0, 1);
			}
			else if (g == PRAWO && na(0.26333332f + MyView.pozycja_zamka / w, 0.16375f, MyView.wprzy_zamek, MyView.hprzy_zamek, w, h, odl)) {
				if (zajety) return true;
				// An empty pistol asks for a magazine instead of cycling.
				if (pistol_ammo == 0) hint_mag_pistol = true;
				else przeladowuje = strzal_blok = true;
			}
			else if (g == DOL && na(0.6566666f, 0.2575f, Magazynek.wprzy, Magazynek.hprzy, w, h, odl)) {
				if (zajety) return true;
				// Any busy state refuses the swipe; otherwise firing is blocked and the magazine
				// change thread runs.
				mag_change = strzal_blok = true;
				soundPool.play(mag_out, 1, 1, 0, 0, 1);
				new Thread(new MyRunnable_mag()).start();
			}
			myView.invalidate();
			return true;
		}
	};
}
