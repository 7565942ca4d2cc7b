/*
 * Robolectric tests of the pistol screen. Gestures passed to Start.run rack the slide, fire, lock
 * the slide on the last round and change the magazine. The pistol's fields in
 * GunsAnimatedWeaponsActivity, MyView and Blokada are checked after each step. Every test starts
 * from ShellTest.otworz(0). Settings and Equip dialogs are opened with ShellTest.przycisk and read
 * through ShadowDialog.getLatestDialog.
 */
package teltetia.apps.gunsanimatedweapons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

/** The pistol screen driven by touches on its parts (1920x1080: the gun is drawn at 1.6 x 1.35 of its 1200x800 reference). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PistolTest {
    static final String SPUST = "tap 1130 360", ZAMEK = "swipe 600 220 900 220", MAGAZYNEK = "swipe 1330 450 1330 700",
            BLOKADA = "tap 1310 330";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(0);
    }

    @Test
    public void rackThenShotTakesARoundAndEjectsACasing() throws Exception {
        Start.run(SPUST);
        assertTrue(spust_pusty && hint_reload_pistol);
        // The dry trigger before racking leaves all 17 rounds in the magazine.
        assertEquals(17, pistol_ammo);
        Start.run("frames 30");
        Start.run(ZAMEK);
        assertTrue(przeladowuje);
        Start.run("frames 30");
        // Racking cocks the pistol without blocking the next shot.
        assertTrue(przeladowany && !strzal_blok);
        Start.run(SPUST);
        assertTrue(strzal);
        assertEquals(16, pistol_ammo);
        assertEquals(1, MyView_luska.luski.size());
        // With 16 rounds left, the units digit shows the cyfra6 drawable.
        assertEquals(R.drawable.cyfra6, shadowOf(iv_cyfra_jednosci.getDrawable()).getCreatedFromResId());
        Start.run("frames 20");
        assertFalse(strzal);
    }

    @Test
    public void lastRoundLocksTheSlideAndOnlyAMagazineHelps() throws Exception {
        pistol_ammo = 1;
        przeladowany = true;
        Start.run(SPUST);
        Start.run("frames 20");
        assertEquals(0, pistol_ammo);
        // On the last round the slide stays at zamek_dist, locked back, and the ammo is 0.
        assertEquals(MyView.zamek_dist, MyView.pozycja_zamka, 0.01f);
        Start.run(SPUST);
        assertTrue(hint_mag_pistol);
        Start.run("frames 30");
        Start.run("swipe 1000 220 1300 220");
        // Racking from the slide's locked-back position does not start a reload, so only a new
        // magazine helps.
        assertFalse(przeladowuje);
        Start.run(MAGAZYNEK);
        assertTrue(mag_change);
        Start.run("frames 300");
        assertFalse(mag_change);
        // 300 frames complete the magazine change, which ends at 17 rounds.
        assertEquals(17, pistol_ammo);
    }

    @Test
    public void safetyOnOnlyDryFires() throws Exception {
        przeladowany = true;
        Start.run(BLOKADA);
        assertTrue(block);
        Start.run(SPUST);
        assertTrue(spust_pusty && hint_blokada_pistol);
        // The blocked trigger dry-fires with the safety hint, and the count stays at 17.
        assertEquals(17, pistol_ammo);
    }

    @Test
    public void laserFromTheEquipDialogShowsItsHologramAndSwitchesOn() throws Exception {
        ShellTest.przycisk("Equip").performClick();
        ((Equip_Dialog) ShadowDialog.getLatestDialog()).equip.performClick();
        // One frame lets the fitted laser and its hologram take effect.
        Start.frames(1);
        assertTrue(laser && hologram);
        Start.run("tap 500 330");
        assertTrue(laser_on);
        ShellTest.przycisk("Silencer").performClick();
        assertTrue(silencer);
    }

    @Test
    public void settingsStepsKeepTheHammerInPlaceAndTheFlashFadingOut() {
        ShellTest.przycisk("Settings").performClick();
        Settings_Dialog d = (Settings_Dialog) ShadowDialog.getLatestDialog();
        d.scale_minus.performClick();
        // After a scale step, the safety bitmap is still taller than it is wide.
        assertTrue(Blokada.blokada.getWidth() < Blokada.blokada.getHeight());
        float[] poSkali = new float[9], poInit = new float[9];
        MyView.matrix_kurek.getValues(poSkali);
        MyView.init();
        MyView.matrix_kurek.getValues(poInit);
        // The hammer matrix after rescaling must match, within 0.5 per entry, the matrix a fresh
        // MyView.init() builds.
        assertArrayEquals(poInit, poSkali, 0.5f);
        d.speed_minus.performClick();
        d.speed_minus.performClick();
        // After two speed steps, the flash fade step equals 255 divided by twice
        // szybkosc_dzialania.
        assertEquals(255 / (2 * MyView.szybkosc_dzialania), MyView.ogien_odejmij);
    }
}
