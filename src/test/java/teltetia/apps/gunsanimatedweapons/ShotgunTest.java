/*
 * Robolectric tests of the shotgun screen, weapon index 3, opened fresh by ShellTest.otworz before
 * each test. Input goes through Start.run script lines, so every tap or swipe also draws a frame
 * per touch. The assertions read the Activity's statics, imported whole. Order matters: the pump
 * must go back and then forward before the trigger fires.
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

/** The shotgun screen driven by touches on its trigger, pump and spare shell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotgunTest {
    /**
     * A swipe is split into five equal moves, so POMPKA_TYL passes x 460, 520, 580, 640 and 700 at
     * y 500, and POMPKA_PRZOD runs the same path in reverse.
     */
    static final String SPUST = "tap 1490 580", POMPKA_TYL = "swipe 400 500 700 500", POMPKA_PRZOD = "swipe 700 500 400 500";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(3);
    }

    @Test
    public void pumpChambersAShellThenTheShotNeedsThePumpAgainAndEjectsTheHull() throws Exception {
        Start.run(SPUST);
        assertTrue(hint_pump1_shotgun);
        Start.run("frames 30");
        // A forward swipe without a back stroke first does not reach the pump's second phase.
        Start.run("swipe 600 500 380 500");
        assertFalse(przeladowanie_shotgun_faza2);
        Start.run(POMPKA_TYL);
        Start.run("frames 30");
        assertTrue(przeladowuje_shotgun_faza1);
        Start.run(POMPKA_PRZOD);
        Start.run("frames 30");
        assertTrue(przeladowany_shotgun);
        // Chambering takes one shell from the tube, leaving 7.
        assertEquals(7, shotgun_ammo);
        Start.run(SPUST);
        assertTrue(strzal_shotgun);
        assertFalse(przeladowany_shotgun);
        Start.run("frames 30");
        // Thirty frames after the shot, the paint's alpha is back to fully opaque.
        assertEquals(255, MyView_SHOTGUN.paint.getAlpha());
        Start.run(POMPKA_TYL);
        // The back stroke after a shot ejects one hull into the casing list.
        assertEquals(1, MyView_SHOTGUN_luska.luski.size());
    }

    @Test
    public void emptyTubeShowsTheSpareShellAndASwipeUpLoadsIt() throws Exception {
        shotgun_ammo = 0;
        Start.run(SPUST);
        assertTrue(hint_mag_shotgun && shotgun_procedura_ladowania);
        Start.run("frames 30");
        // An upward swipe from y 940 to 700 at x 1200, on the spare shell, loads one shell into
        // the empty tube.
        Start.run("swipe 1200 940 1200 700");
        assertTrue(shotgun_load);
        assertEquals(1, shotgun_ammo);
        Start.run("frames 40");
        assertFalse(laduje_shotgun);
    }

    @Test
    public void laserFromTheEquipDialogShowsItsHologramAndSwitchesOn() throws Exception {
        ShellTest.przycisk("Equip").performClick();
        ((Equip_Dialog_SHOTGUN) ShadowDialog.getLatestDialog()).equip1.performClick();
        Start.frames(1);
        assertTrue(laser_shotgun && hologram_shotgun);
        // Once fitted, a tap at 560,310 switches the laser on.
        Start.run("tap 560 310");
        assertTrue(laser_on_shotgun);
    }

    @Test
    public void everyFourthScaleStepTakesTheHintFromItsResourceAgain() {
        ShellTest.przycisk("Settings").performClick();
        Settings_Dialog_SHOTGUN d = (Settings_Dialog_SHOTGUN) ShadowDialog.getLatestDialog();
        d.scale_minus.performClick();
        d.scale_minus.performClick();
        d.scale_minus.performClick();
        // Three minus steps and then one plus make the fourth step. The hint is blackened first,
        // so a white centre pixel afterwards shows it was loaded again. The OR sets alpha to 255,
        // so only the colour is compared.
        MyView_SHOTGUN.hint.eraseColor(Color.BLACK);
        d.scale_plus.performClick();
        Bitmap hint = MyView_SHOTGUN.hint;
        assertEquals(Color.WHITE, hint.getPixel(hint.getWidth() / 2, hint.getHeight() / 2) | 0xFF000000);
    }
}
