/*
 * Robolectric tests of the magnum screen at 1920x1080. Gestures passed to Start.run cock the
 * hammer, fire, and then open, empty, load and close the cylinder. The revolver's fields in
 * GunsAnimatedWeaponsActivity and MyView_MAGNUM are checked after each step. Every test starts
 * from ShellTest.otworz(5). Dialog clicks change scale and fit accessories.
 */
package teltetia.apps.gunsanimatedweapons;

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

/** The magnum screen driven by touches on its hammer, trigger, latch, ejector rod, speedloader and cylinder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagnumTest {
    /**
     * The hammer is cocked by a downward swipe from y 150 to y 400.
     */
    static final String SPUST = "tap 1320 560", KUREK = "swipe 1500 150 1500 400";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(5);
    }

    @Test
    public void hammerMustBeCockedBeforeEachShot() throws Exception {
        Start.run(SPUST);
        assertTrue(hint_reload_magnum);
        Start.run("frames 30");
        Start.run(KUREK);
        assertTrue(przeladowuje_magnum);
        Start.run("frames 20");
        assertTrue(przeladowany_magnum);
        Start.run(SPUST);
        assertTrue(strzal_magnum);
        // One shot from a full cylinder leaves 5 of the 6 rounds, since 6 is the count a
        // speedloader fills below.
        assertEquals(5, magnum_ammo);
        Start.run("frames 30");
        // 30 frames after the shot the hammer is down again, so each shot needs a new cocking.
        assertFalse(przeladowany_magnum);
        magnum_ammo = 0;
        przeladowany_magnum = true;
        Start.run(SPUST);
        // A cocked hammer over an empty cylinder gives only the dry trigger.
        assertTrue(spust_pusty_magnum);
    }

    @Test
    public void openEjectLoadAndCloseTheCylinder() throws Exception {
        magnum_ammo = 4;
        Start.run("tap 1470 420");
        Start.run("frames 10");
        assertTrue(bebenek_otwarty_magnum);
        Start.run("swipe 1650 500 1350 500");
        // Pushing the speedloader in while the spent rounds are still there only shows the remove
        // hint.
        assertTrue(hint_remove_magnum);
        Start.run("frames 30");
        Start.run("swipe 900 480 1200 480");
        assertTrue(trzonek_magnum);
        // The ejector rod throws all six chambers, even with 4 rounds set, and the count drops to
        // 0 once the rod returns.
        assertEquals(6, MyView_MAGNUM.luski.size());
        Start.run("frames 5");
        assertTrue(trzonek_magnum);
        // This runs until the rod has returned, with a cap of 300 frames.
        for (int i = 0; i < 300 && trzonek_magnum; i++) Start.frames(1);
        assertTrue(bebenek_pusty_magnum);
        assertEquals(0, magnum_ammo);
        Start.run("swipe 1760 490 1460 490");
        assertTrue(mag_change_magnum);
        Start.run("frames 200");
        // After 200 frames the speedloader has filled all 6 chambers.
        assertEquals(6, magnum_ammo);
        assertFalse(bebenek_pusty_magnum);
        Start.run("swipe 1250 560 1250 310");
        Start.run("frames 10");
        // An upward swipe at x 1250 swings the cylinder shut.
        assertFalse(bebenek_otwarty_magnum);
    }

    @Test
    public void aScaleStepKeepsTheEjectorStroke() {
        ShellTest.przycisk("Settings").performClick();
        ((Settings_Dialog_MAGNUM) ShadowDialog.getLatestDialog()).scale_minus.performClick();
        // After a scale step, the ejector stroke is recomputed as 0.0516666 of the new width2,
        // within 0.01.
        assertEquals(MyView_MAGNUM.width2 * 0.0516666f, MyView_MAGNUM.trzonek_dist, 0.01f);
    }

    @Test
    public void laserAndScopeFitWithTheirHologramsAndTheLaserButtonSwitchesTheBeam() throws Exception {
        ShellTest.przycisk("Laser").performClick();
        // Fitting the laser sets its hologram too, and a tap at 350,425 switches the beam on.
        assertTrue(laser_magnum && hologram_magnum);
        Start.run("tap 350 425");
        assertTrue(laser_on_magnum);
        ShellTest.przycisk("Scope").performClick();
        assertTrue(scope_magnum);
    }
}
