/*
 * Robolectric tests of the MP screen at 1920x1080. Gestures passed to Start.run cock the gun, fire
 * single and automatic bursts, change the magazine and use the safety. The gun's fields in
 * GunsAnimatedWeaponsActivity, MyView_MP and Blokada_MP are checked after each step. Every test
 * starts from ShellTest.otworz(1). Equip and Settings dialogs are reached through
 * ShellTest.przycisk and ShadowDialog.getLatestDialog.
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

/** The MP screen driven by touches on its parts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MpTest {
    /**
     * SPUST is only a point, so it serves the press, release and tap commands. The bolt swipe runs
     * rightward and the magazine swipe runs downward.
     */
    static final String SPUST = "1330 580", ZAMEK = "swipe 650 300 950 300", MAGAZYNEK = "swipe 860 550 860 800";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(1);
    }

    @Test
    public void uncockedTriggerDryFiresThenCockedOneShotPerTap() throws Exception {
        Start.run("press " + SPUST);
        assertTrue(hint_reload_mp);
        Start.run("release " + SPUST);
        Start.run("frames 30");
        Start.run(ZAMEK);
        assertTrue(przeladowuje_mp);
        Start.run("frames 30");
        assertTrue(przeladowany_mp);
        Start.run("press " + SPUST);
        assertTrue(strzal_mp && luska_leci_mp);
        // The shot goes off on the press itself, ejecting exactly one casing.
        assertEquals(1, MyView_MP_luska.luski.size());
        Start.run("frames 30");
        Start.run("release " + SPUST);
        // In the default mode, 30 held frames still use only one round of the starting 30.
        assertEquals(29, mp_ammo);
        // The paint is fully opaque, with alpha 255, after the shot.
        assertEquals(255, MyView_MP.paint.getAlpha());
    }

    @Test
    public void heldTriggerInAutomaticModeFiresUntilReleasedOrEmptyThenDryPulls() throws Exception {
        przeladowany_mp = true;
        Start.run("tap 1390 480");
        assertEquals(1, tryb);
        Start.run("press " + SPUST);
        Start.run("frames 60");
        Start.run("release " + SPUST);
        int po = mp_ammo;
        // Fewer than 27 rounds left means the 60-frame hold in mode 1 fired at least four.
        assertTrue(po < 27);
        Start.run("frames 30");
        // Once the trigger is released, no more rounds are used.
        assertEquals(po, mp_ammo);
        mp_ammo = 2;
        przeladowany_mp = true;
        Start.run("press " + SPUST);
        Start.run("frames 60");
        assertEquals(0, mp_ammo);
        // With two rounds preset, the hold empties the gun, and the bolt stays at zamek_dist, open
        // at the end of its travel.
        assertEquals(MyView_MP.zamek_dist, MyView_MP.pozycja_zamka, 0.01f);
        Start.run("release " + SPUST);
        Start.run("frames 30");
        Start.run("press " + SPUST);
        assertTrue(hint_mag_mp);
        // The next press on the empty gun shows only the magazine hint.
        assertEquals(0, mp_ammo);
    }

    @Test
    public void magazineChangeRefillsAndNeedsCocking() throws Exception {
        mp_ammo = 3;
        Start.run(MAGAZYNEK);
        assertTrue(mag_change_mp && !mag_wlozony_mp);
        Start.run("frames 300");
        assertEquals(30, mp_ammo);
        // After 300 frames the new magazine holds 30 rounds, and the gun needs cocking again.
        assertTrue(mag_wlozony_mp && !przeladowany_mp);
    }

    @Test
    public void safetyBlocksTheTriggerAndAttachmentsShowTheirHologram() throws Exception {
        przeladowany_mp = true;
        Start.run("tap 1160 500");
        assertTrue(block_mp);
        Start.run("tap " + SPUST);
        assertTrue(hint_blokada_mp);
        // 30 rounds, the starting count, shows that the blocked trigger fired nothing.
        assertEquals(30, mp_ammo);
        ShellTest.przycisk("Equip").performClick();
        ((Equip_Dialog_MP) ShadowDialog.getLatestDialog()).equip1.performClick();
        // One frame lets the laser picked in the Equip dialog take effect before its flags are
        // checked.
        Start.frames(1);
        assertTrue(laser_mp && hologram_mp);
        Start.run("tap 560 480");
        assertTrue(laser_on_mp);
        ShellTest.przycisk("Settings").performClick();
        ((Settings_Dialog_MP) ShadowDialog.getLatestDialog()).scale_minus.performClick();
        // After a scale step, the safety bitmap is still taller than it is wide.
        assertTrue(Blokada_MP.blokada.getWidth() < Blokada_MP.blokada.getHeight());
    }
}
