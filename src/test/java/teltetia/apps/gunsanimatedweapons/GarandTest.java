/*
 * Robolectric tests of the Garand screen at 1920x1080. Gestures are fed to Start.run, and the
 * bolt, clip and ammo fields of GunsAnimatedWeaponsActivity are checked after each one. Every test
 * starts from ShellTest.otworz(7). The bolt is pulled by a rightward swipe and closed by the
 * reverse swipe from x 1000 to x 700. One test leaves the screen and comes back to show that the
 * bolt-open state survives the switch.
 */
package teltetia.apps.gunsanimatedweapons;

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

/** The Garand screen driven by touches on its trigger, bolt, clip and bayonet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GarandTest {
    static final String SPUST = "tap 1290 600", ZAMEK = "swipe 700 460 1000 460";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(7);
    }

    @Test
    public void boltCycleCocksAndEachShotCyclesItAgain() throws Exception {
        Start.run(SPUST);
        // Firing before the bolt has been cycled only raises the first bolt hint.
        assertTrue(hint_pump1_garand);
        Start.run("frames 30");
        Start.run(ZAMEK);
        assertTrue(przeladowanie_garand_faza1);
        Start.run("frames 30");
        assertTrue(przeladowany_garand);
        // Cycling the bolt leaves all 8 rounds in the count.
        assertEquals(8, garand_ammo);
        Start.run(SPUST);
        assertTrue(strzal_garand);
        assertEquals(7, garand_ammo);
        assertEquals(1, MyView_GARAND_luska.luski.size());
        // A shot takes one round and ejects one casing, and luska_pelna_garand false marks that
        // casing as spent.
        assertFalse(luska_pelna_garand);
        Start.run("frames 40");
        assertTrue(przeladowany_garand);
        Start.run(ZAMEK);
        // Cycling the bolt on a cocked rifle ejects a live round, so the count drops from 7 to 6
        // without a shot.
        assertTrue(luska_pelna_garand);
        assertEquals(6, garand_ammo);
    }

    @Test
    public void lastRoundThrowsTheClipThenANewClipAndTheBoltMakeItReady() throws Exception {
        garand_ammo = 1;
        przeladowany_garand = true;
        Start.run(SPUST);
        // Firing the last round throws the clip, which is checked as one entry in
        // MyView_GARAND_clip.clipy.
        assertTrue(clip_leci);
        assertEquals(1, MyView_GARAND_clip.clipy.size());
        // This runs until the clip lands, with a cap of 400 frames in case clip_leci never clears.
        for (int i = 0; i < 400 && clip_leci; i++) Start.frames(1);
        assertTrue(procedura_ladowania1_garand && ladowanie_garand && !przeladowany_garand);
        Start.run(SPUST);
        assertTrue(hint_mag_garand);
        Start.run("frames 30");
        Start.run("swipe 1000 460 700 460");
        // With no clip inserted, the closing swipe does not start phase two of the bolt.
        assertFalse(przeladowanie_garand_faza2);
        Start.run("swipe 1080 200 1080 450");
        // A downward swipe into the open action inserts the clip.
        assertTrue(ladowanie1_garand);
        Start.run("frames 80");
        assertFalse(procedura_ladowania1_garand || procedura_ladowania2_garand);
        // After 80 frames both loading procedures are finished and the rifle holds 8 rounds.
        assertEquals(8, garand_ammo);
        Start.run("swipe 1000 460 700 460");
        // Only now does the same closing swipe start phase two and cock the rifle.
        assertTrue(przeladowanie_garand_faza2);
        Start.run("frames 20");
        assertTrue(przeladowany_garand && !ladowanie_garand);
    }

    @Test
    public void boltLockedOpenStaysOpenAfterLeavingAndComingBack() throws Exception {
        garand_ammo = 1;
        przeladowany_garand = true;
        Start.run(SPUST);
        Start.run("frames 200");
        Start.run("back");
        Start.run("frames 100");
        ShellTest.wybierz(7);
        assertTrue(ladowanie_garand);
        // A bolt drawn at x equal to zamek_dist is at its full open travel after the screen is
        // re-selected with ShellTest.wybierz(7).
        assertEquals(MyView_GARAND.zamek_dist, MyView_GARAND.x, 0f);
    }

    @Test
    public void bayonetFitsWithItsHologramAndStabs() throws Exception {
        ShellTest.przycisk("Bayonet").performClick();
        assertTrue(garand_bagnet && hologram_garand);
        // The bayonet is placed at its fitted offset bagnet_prze right away, not slid in.
        assertEquals(MyView_GARAND.bagnet_prze, MyView_GARAND.x_bagnet, 0f);
        Start.run("frames 300");
        Start.run("swipe 300 480 50 480");
        assertTrue(bagnet_stab_garand);
    }
}
