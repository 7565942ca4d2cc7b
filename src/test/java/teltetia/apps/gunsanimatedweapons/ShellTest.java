/*
 * Robolectric tests of the app's shell. Each test starts from statics reset by Stan.przywroc, an
 * Activity built by Start.start and 40 drawn frames that open the curtain onto the menu. przycisk
 * and znajdz find a visible control by its exact text on the current screen. wybierz steps the
 * menu to a weapon index and taps it, and otworz chains a reset, a start and wybierz, then closes
 * the first-visit instructions. The weapon test classes reuse otworz and przycisk as their setup.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu, the curtain's screen changes, instructions, settings, counters and the dialogs of the shell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellTest {
    GunsAnimatedWeaponsActivity app;

    @Before
    public void setUp() throws Exception {
        // The reset must come before start, since Robolectric keeps the app's statics in one class
        // loader across tests and an earlier test's values would carry into this start.
        Stan.przywroc();
        app = Start.start();
        // Forty frames at 16 ms each, about 0.64 s of looper time, are enough for the opening
        // curtain to reach the menu, as StartTest checks.
        Start.frames(40);
    }

    /** Finds the control with the given word on the screen shown. */
    static View przycisk(String napis) {
        // Only the current child of vf_ekran is searched, so a control on a screen that is not
        // shown is never returned, even when its text matches.
        return znajdz((ViewGroup) GunsAnimatedWeaponsActivity.vf_ekran.getCurrentView(), napis);
    }

    /**
     * Depth-first search: a match is a TextView whose text equals napis exactly and which isShown.
     * Returns null when nothing in the tree matches.
     */
    static View znajdz(ViewGroup g, String napis) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && napis.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
            // A subtree that holds a match is searched a second time to return it; the first call
            // only tests for non-null.
            if (v instanceof ViewGroup && znajdz((ViewGroup) v, napis) != null) return znajdz((ViewGroup) v, napis);
        }
        return null;
    }

    /** A fresh start, the weapon picked from the menu and its first-visit instructions closed. */
    static void otworz(int bron) throws Exception {
        Stan.przywroc();
        Start.start();
        Start.frames(40);
        wybierz(bron);
        // A first visit to a weapon shows its instructions dialog, so after the reset that dialog
        // is the latest one; dismissing it lets touches reach the weapon screen.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Steps the menu to the weapon and picks it with a tap, then lets the curtain finish. */
    static void wybierz(int bron) {
        while (GunsAnimatedWeaponsActivity.vf_wybor_broni.getDisplayedChild() != bron) przycisk(">").performClick();
        // The qualifiers give 640x360 dp at xxhdpi (3x), a 1920x1080 window, so 960,540 is its
        // centre. Each Start.touch also draws one frame.
        Start.touch(android.view.MotionEvent.ACTION_DOWN, 960, 540);
        Start.touch(android.view.MotionEvent.ACTION_UP, 960, 540);
        // A hundred frames, about 1.6 s of looper time, let the curtain close and open again on
        // the picked screen.
        Start.frames(100);
    }

    @Test
    public void pickedWeaponScreenIsDrawnWithItsCounter() {
        wybierz(0);
        // Weapon index 0 is child 1 of vf_ekran: the weapon screens follow the menu at child 0.
        assertEquals(1, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
        assertNotNull(MyView.body);
        assertFalse(GunsAnimatedWeaponsActivity.kurtyna_leci);
        // The counter of weapon 0 reads 17: cyfra1 in the tens image, cyfra7 in the units image.
        assertEquals(R.drawable.cyfra1, shadowOf(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cyfra7, shadowOf(GunsAnimatedWeaponsActivity.iv_cyfra_jednosci.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backBringsTheMenuAndUnloadsTheScreen() {
        wybierz(3);
        assertEquals(4, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
        // The shot flag is set by hand so the next assert shows onBackPressed clearing it at once,
        // before any frame is drawn.
        GunsAnimatedWeaponsActivity.strzal_shotgun = true;
        app.onBackPressed();
        assertFalse(GunsAnimatedWeaponsActivity.strzal_shotgun);
        Start.frames(100);
        assertEquals(0, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
        assertNull(MyView_SHOTGUN.body);
        // Back on the menu, the picture of the current weapon has been loaded again.
        assertNotNull(((android.widget.ImageView) GunsAnimatedWeaponsActivity.vf_wybor_broni.getCurrentView()).getDrawable());
    }

    @Test
    public void backOnTheMenuClosesTheCurtainAndFinishes() throws Exception {
        app.onBackPressed();
        // Finishing waits for the curtain to come down, so frames are drawn until isFinishing
        // turns true, for at most 100 rounds of one frame and 5 ms of sleep each.
        for (int i = 0; i < 100 && !app.isFinishing(); i++) {
            Start.frames(1);
            Thread.sleep(5);
        }
        assertTrue(GunsAnimatedWeaponsActivity.kurtyna_jest_w_dole);
        assertTrue(app.isFinishing());
    }

    @Test
    public void pickWhileTheCurtainMovesIsIgnored() {
        przycisk(">").performClick();
        // After one ">" the menu shows index 1, and this pick starts the curtain. The ">", the
        // pick and back that follow while kurtyna_leci is true change nothing: the screen ends at
        // child 2 (index 1), and the grenade screen at index 2 never loads its image.
        GunsAnimatedWeaponsActivity.vf_wybor_broni.performClick();
        View dalej = przycisk(">");
        dalej.performClick();
        Start.frames(10);
        assertTrue(GunsAnimatedWeaponsActivity.kurtyna_leci);
        dalej.performClick();
        GunsAnimatedWeaponsActivity.vf_wybor_broni.performClick();
        app.onBackPressed();
        Start.frames(100);
        assertEquals(2, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
        assertNull(MyView_Granat.granat_wyc);
    }

    @Test
    public void instructionsShowOnlyOnTheFirstVisit() {
        wybierz(1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof Instrukcja_Dialog_MP && d.isShowing());
        assertNotNull(Instrukcja_Dialog_MP.instrukcja.getDrawable());
        // The first show of the index 1 instructions stores the "mp" flag that keeps them from
        // showing again.
        assertTrue(GunsAnimatedWeaponsActivity.prefs.getBoolean("mp", false));
        Instrukcja_Dialog_MP.instrukcja.performClick();
        assertFalse(d.isShowing());
        app.onBackPressed();
        Start.frames(100);
        wybierz(1);
        // The latest dialog is still the first one, so the second visit showed no new
        // instructions.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateDialogComesOnTheThirdStart() {
        assertNull(ShadowDialog.getLatestDialog());
        // The start in setUp and this one show no rating dialog; the third start does.
        Start.start();
        assertNull(ShadowDialog.getLatestDialog());
        Start.start();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ViewGroup przyciski = (ViewGroup) d.findViewById(android.R.id.content);
        znajdz(przyciski, "No, thanks").performClick();
        assertFalse(d.isShowing());
        // "No, thanks" closes the dialog and stores dontshowagain in the apprater_gaw preferences.
        assertTrue(app.getSharedPreferences("apprater_gaw", 0).getBoolean("dontshowagain", false));
    }

    @Test
    public void rewardWindowClosesFromBothButtons() {
        przycisk("Reward").performClick();
        Okno_reward d = (Okno_reward) ShadowDialog.getLatestDialog();
        d.okButton.performClick();
        assertFalse(d.isShowing());
        przycisk("Reward").performClick();
        d = (Okno_reward) ShadowDialog.getLatestDialog();
        d.noButton.performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void settingsChangeReachesTheViewAndStopsAtItsLimit() {
        wybierz(0);
        ShadowDialog.getLatestDialog().dismiss();
        przycisk("Settings").performClick();
        Settings_Dialog d = (Settings_Dialog) ShadowDialog.getLatestDialog();
        assertEquals("100%", d.scale_tv.getText().toString());
        assertNotNull(d.tlo.getBackground());
        int szerokosc = MyView.wprzy_body;
        // Plus at 100% leaves s at 100, the upper limit; one minus step takes it to 90.
        d.scale_plus.performClick();
        assertEquals(100, GunsAnimatedWeaponsActivity.s);
        d.scale_minus.performClick();
        assertEquals(90, GunsAnimatedWeaponsActivity.s);
        assertEquals("90%", d.scale_tv.getText().toString());
        // The new scale reaches the view at once: the body width drops and the counter's parent is
        // scaled to 0.9.
        assertTrue(MyView.wprzy_body < szerokosc);
        assertEquals(0.9f, ((View) GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek.getParent()).getScaleX(), 0.01f);
        d.close_Button.performClick();
        przycisk("Settings").performClick();
        assertNotNull(((Settings_Dialog) ShadowDialog.getLatestDialog()).tlo.getBackground());
    }

    @Test
    public void sawedOffAmmoButtonsAnswerForTheirOwnGun() {
        wybierz(8);
        // Another gun's ammo limit is changed first; the sawed-off's ammo plus still refuses with
        // a toast and leaves sawed_max_ammo at 2.
        GunsAnimatedWeaponsActivity.garand_max_ammo = 20;
        przycisk("Settings").performClick();
        Settings_Dialog_SAWED d = (Settings_Dialog_SAWED) ShadowDialog.getLatestDialog();
        d.ammo_plus.performClick();
        assertEquals("You cannot change the amount of ammo.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, GunsAnimatedWeaponsActivity.sawed_max_ammo);
    }

    @Test
    public void grenadeCounterShowsTheFuseAndAdsShowTheirPlaceholders() {
        wybierz(2);
        // The grenade's units digit shows the fuse value 4, and banner 2 is attached to the view
        // tree.
        assertEquals(R.drawable.cyfra4, shadowOf(GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_granat.getDrawable()).getCreatedFromResId());
        assertNotNull(GunsAnimatedWeaponsActivity.banery[2].getParent());
        // With the reload counter set to 4, a request followed by a show leaves a dialog showing
        // after one frame.
        GunsAnimatedWeaponsActivity.licznik_inter_reload = 4;
        GunsAnimatedWeaponsActivity.requestNewInterstitial();
        GunsAnimatedWeaponsActivity.showInterstitial_reload();
        Start.frames(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
