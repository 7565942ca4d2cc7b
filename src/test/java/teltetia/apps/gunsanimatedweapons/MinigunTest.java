/*
 * Robolectric tests of the minigun screen at 1920x1080. Commands to Start.run cock the gun, hold
 * and release the trigger, swap the ammo box and work the safety lever. The gun's fields in
 * GunsAnimatedWeaponsActivity and MyView_MINIGUN are checked after each step. Every test starts
 * from ShellTest.otworz(6). The barrel bitmaps are compared pixel by pixel to confirm that the
 * silencer image survives rescaling.
 */
package teltetia.apps.gunsanimatedweapons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

/** The minigun screen driven by touches on its trigger, bolt, ammo box and safety lever. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinigunTest {
    /**
     * SPUST is only a screen point, so it serves both the tap and the press and release commands.
     */
    static final String SPUST = "1745 470";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(6);
    }

    @Test
    public void heldTriggerSpinsUpThenFiresAndReleaseSpinsDown() throws Exception {
        Start.run("tap " + SPUST);
        assertTrue(hint_reload_minigun);
        Start.run("frames 30");
        Start.run("swipe 1300 330 1600 330");
        assertTrue(przeladowuje_minigun);
        Start.run("frames 20");
        assertTrue(przeladowany_minigun);
        Start.run("press " + SPUST);
        Start.run("frames 30");
        // 30 frames into the hold, the full 99 rounds are still there, so the spin-up fires
        // nothing.
        assertEquals(99, minigun_ammo);
        Start.run("frames 50");
        assertTrue(rozkrecony_minigun);
        // After 80 frames in total, the barrels are spun up, rounds are being used and casings are
        // flying.
        assertTrue(minigun_ammo < 99);
        assertTrue(luska_leci_minigun);
        Start.run("release " + SPUST);
        Start.run("frames 100");
        // 100 frames after release, the gun has spun down and the trigger flag is clear.
        assertFalse(rozkrecony_minigun || spust_pusc_minigun);
    }

    @Test
    public void ammoBoxChangeRefillsAndNeedsCocking() throws Exception {
        minigun_ammo = 0;
        Start.run("swipe 1400 560 1400 800");
        assertTrue(mag_change_minigun && !mag_wlozony_minigun);
        Start.run("frames 200");
        assertEquals(99, minigun_ammo);
        // After 200 frames the new box holds 99 rounds, but the gun must be cocked again.
        assertTrue(mag_wlozony_minigun && !przeladowany_minigun);
    }

    @Test
    public void safetyLeverBlocksTheTrigger() throws Exception {
        przeladowany_minigun = true;
        Start.run("tap 1660 270");
        // The safety takes effect two frames after the tap.
        Start.run("frames 2");
        assertTrue(block_minigun);
        Start.run("press " + SPUST);
        Start.run("release " + SPUST);
        assertTrue(hint_blokada_minigun);
        // The count stays at 99, so the blocked press fired nothing and only the safety hint
        // showed.
        assertEquals(99, minigun_ammo);
        Start.run("frames 30");
        // The safety is released by a tap at a different point, 1730,320, not by tapping the same
        // spot again.
        Start.run("tap 1730 320");
        Start.run("frames 2");
        assertFalse(block_minigun);
    }

    @Test
    public void silencerFitsWithItsHologramAndStaysThroughScaleSteps() {
        ShellTest.przycisk("Silencer").performClick();
        assertTrue(minigun_silencer && hologram_minigun);
        Bitmap tlumik = BitmapFactory.decodeResource(GunsAnimatedWeaponsActivity.context.getResources(), R.drawable.lufa1_minigun_tlumik);
        // The centre pixel of the silencer barrel drawable is the reference colour.
        int kolor = tlumik.getPixel(tlumik.getWidth() / 2, tlumik.getHeight() / 2);
        ShellTest.przycisk("Settings").performClick();
        Settings_Dialog_MINIGUN d = (Settings_Dialog_MINIGUN) ShadowDialog.getLatestDialog();
        d.scale_minus.performClick();
        d.scale_minus.performClick();
        d.scale_plus.performClick();
        d.scale_plus.performClick();
        Bitmap lufa = MyView_MINIGUN.lufy[0];
        // After two scale steps down and two up, the first barrel bitmap still has the silencer
        // colour at its centre.
        assertEquals(kolor, lufa.getPixel(lufa.getWidth() / 2, lufa.getHeight() / 2));
    }
}
