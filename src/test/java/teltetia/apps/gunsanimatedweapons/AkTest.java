/*
 * Robolectric tests of the AK screen on a 1920x1080 landscape display, since 640x360 dp at
 * xxhdpi's 3x gives those pixels. Each gesture is a string command passed to Start.run: tap,
 * swipe, press, release, or a number of frames to run. Results are read back from static fields of
 * GunsAnimatedWeaponsActivity. Every test begins with ShellTest.otworz(4). Some tests preset
 * fields such as ak_ammo or przeladowany_ak to skip the cocking steps. Gestures are separated by
 * frame runs, so each animation advances before the next state is checked.
 */
package teltetia.apps.gunsanimatedweapons;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

/** The AK screen driven by touches on its parts, its launcher among them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AkTest {
    /**
     * SPUST is only a screen point, so one constant serves the "tap", "press" and "release"
     * commands. The other constants are complete commands in screen pixels.
     */
    static final String SPUST = "1630 570", ZAMEK = "swipe 1250 440 1550 440", MAGAZYNEK = "swipe 1090 600 1090 850",
            ZATRZASK = "tap 1500 620", SPUST_GRANATNIKA = "tap 915 620";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(4);
    }

    @Test
    public void cockedRifleFiresSeriesInModeZeroAndSingleRoundsInModeOne() throws Exception {
        // A trigger tap before the bolt has been worked only raises the reload hint.
        Start.run("tap " + SPUST);
        assertTrue(hint_reload_ak);
        Start.run("frames 30");
        Start.run(ZAMEK);
        assertTrue(przeladowuje_ak);
        Start.run("frames 40");
        assertTrue(przeladowany_ak);
        Start.run("press " + SPUST);
        Start.run("frames 60");
        Start.run("release " + SPUST);
        // Holding the trigger for 60 frames in the default mode must leave fewer than 28 rounds,
        // which shows that the hold fired a series rather than one round.
        assertTrue(ak_ammo < 28);
        // This passes when casings are on screen or a casing is still in flight.
        assertFalse(MyView_AK_luska.luski.isEmpty() && !luska_leci_ak);
        Start.run("frames 30");
        // The 30-frame wait lets the series end before the count is recorded, so the single-shot
        // check below starts from a settled value.
        int po = ak_ammo;
        Start.run("tap 1460 455");
        assertEquals(1, tryb_ak);
        Start.run("press " + SPUST);
        Start.run("frames 60");
        Start.run("release " + SPUST);
        // The same 60-frame hold now removes exactly one round, which proves that tryb_ak 1 fires
        // single rounds.
        assertEquals(po - 1, ak_ammo);
    }

    @Test
    public void emptiedRiflesTriggerGivesItsDryPullAndTheCatchOrMagazineHint() throws Exception {
        // One round and a cocked rifle make the next tap fire the last round.
        ak_ammo = 1;
        przeladowany_ak = true;
        Start.run("tap " + SPUST);
        Start.run("frames 60");
        Start.run("press " + SPUST);
        // With the rifle empty, pressing the trigger shows the blocked-magazine hint until the
        // catch is pressed.
        assertTrue(hint_mag_block_ak);
        Start.run("release " + SPUST);
        Start.run("frames 60");
        Start.run(ZATRZASK);
        Start.run("frames 20");
        Start.run("press " + SPUST);
        // After the catch tap, the same dry pull shows the plain magazine hint, and the rifle
        // stays at 0 rounds.
        assertTrue(hint_mag_ak);
        assertEquals(0, ak_ammo);
    }

    @Test
    public void magazineComesOutOnlyWithTheCatchPressed() throws Exception {
        ak_ammo = 0;
        Start.run(MAGAZYNEK);
        // With the catch not pressed, the magazine swipe only raises the hint and starts no
        // change.
        assertTrue(hint_mag_block_ak);
        assertFalse(mag_change_ak);
        Start.run("frames 30");
        Start.run(ZATRZASK);
        Start.run("frames 2");
        assertFalse(blokada_mag_ak);
        Start.run(MAGAZYNEK);
        assertTrue(mag_change_ak);
        Start.run("frames 300");
        // After 300 frames the new magazine holds 30 rounds. The catch locks again, and the rifle
        // still needs cocking.
        assertEquals(30, ak_ammo);
        assertTrue(blokada_mag_ak && mag_wlozony_ak && !przeladowany_ak);
    }

    @Test
    public void safetyOnOnlyDryFires() throws Exception {
        przeladowany_ak = true;
        Start.run("tap 1100 390");
        assertTrue(block_ak);
        Start.run("tap " + SPUST);
        assertTrue(hint_blokada_ak);
        // 30 is the untouched starting count, so the blocked trigger fired nothing.
        assertEquals(30, ak_ammo);
    }

    @Test
    public void laserAndBayonetFitWithTheirHologramsAndWork() throws Exception {
        ShellTest.przycisk("Laser").performClick();
        // Fitting the laser also sets hologram_ak, and a tap at 850,300 then turns the beam on.
        assertTrue(laser_ak && hologram_ak);
        Start.run("tap 850 300");
        assertTrue(laser_on_ak);
        ShellTest.przycisk("Bayonet").performClick();
        assertTrue(bagnet_ak);
        // A leftward swipe from x 300 to x 50 is the stab gesture for the fitted bayonet.
        Start.run("swipe 300 455 50 455");
        assertTrue(bagnet_stab_ak);
    }

    @Test
    public void launcherOpensLoadsClosesAndFiresIntoAFadingExplosion() throws Exception {
        ShellTest.przycisk("Launcher").performClick();
        assertTrue(granatnik_ak && hologram_ak);
        Start.run("frames 300");
        Start.run(SPUST_GRANATNIKA);
        // Firing the launcher before it is loaded gives the hint to open it downward.
        assertTrue(hint_granatnik_down_ak);
        Start.run("frames 30");
        // Three swipes in order: open the barrel downward, push the grenade in, then swing the
        // barrel up to close. Each step is checked after its frames run.
        Start.run("swipe 600 610 600 860");
        Start.run("frames 20");
        assertTrue(granatnik_ak_lufa_otwarta);
        Start.run("swipe 720 555 720 800");
        Start.run("frames 40");
        assertTrue(granatnik_ak_w_srodku);
        Start.run("swipe 850 900 850 650");
        Start.run("frames 20");
        assertTrue(granatnik_ak_zaladowany && !granatnik_ak_lufa_otwarta);
        Start.run(SPUST_GRANATNIKA);
        assertTrue(strzal_granatnik_ak && granatnik_granat_leci);
        Bitmap klatka = null;
        // Frames are advanced one at a time until the grenade stops flying, keeping the last
        // frame. The 400-frame cap stops the loop if the flag never clears.
        for (int i = 0; i < 400 && granatnik_granat_leci; i++) klatka = Start.frames(1);
        assertFalse(wybuch_granatnik_ak || granatnik_ak_zaladowany);
        // A red channel below 100 at the corner pixel of the last frame is taken to mean the
        // explosion has faded from the screen.
        assertTrue(Color.red(klatka.getPixel(5, 5)) < 100);
    }
}
