/*
 * Robolectric tests of the UZI screen, weapon index 9, opened fresh by ShellTest.otworz. They
 * drive it with Start.run lines and read the Activity's statics. The gun must be cocked with the
 * bolt swipe before the trigger fires, and the selector cycles through three states with each tap.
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

/** The UZI screen driven by touches on its trigger, bolt, magazine, selector and stock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UziTest {
    /**
     * SPUST holds only coordinates, so the same point serves "tap", "press" and "release" lines.
     * ZAMEK swipes the bolt 300 px to the right.
     */
    static final String SPUST = "945 520", ZAMEK = "swipe 800 300 1100 300", WYBIERAK = "tap 740 450";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(9);
    }

    @Test
    public void cockedUziFiresWhileHeldAndStopsOnRelease() throws Exception {
        Start.run("tap " + SPUST);
        // The trigger before cocking only shows the reload hint.
        assertTrue(hint_reload_uzi);
        Start.run("frames 30");
        Start.run(ZAMEK);
        assertTrue(przeladowuje_uzi);
        Start.run("frames 30");
        assertTrue(przeladowany_uzi);
        // Holding the trigger for 30 frames fires several rounds, so the count drops below 30 and
        // a casing flies. After release, 30 more frames leave the count unchanged.
        Start.run("press " + SPUST);
        Start.run("frames 30");
        Start.run("release " + SPUST);
        int po = uzi_ammo;
        assertTrue(po < 30);
        assertTrue(luska_leci_uzi);
        Start.run("frames 30");
        assertEquals(po, uzi_ammo);
    }

    @Test
    public void magazineChangeRefillsAndNeedsCocking() throws Exception {
        uzi_ammo = 0;
        // Swiping down on the magazine starts the change and takes the magazine out.
        Start.run("swipe 1060 500 1060 750");
        assertTrue(mag_change_uzi && !mag_wlozony_uzi);
        Start.run("frames 200");
        // After 200 frames the new magazine is in with 32 rounds, and the gun needs cocking again.
        assertEquals(32, uzi_ammo);
        assertTrue(mag_wlozony_uzi && !przeladowany_uzi);
    }

    @Test
    public void selectorStepsFastSlowSafe() throws Exception {
        przeladowany_uzi = true;
        // From fast fire, the first tap selects slow fire and the second blocks the trigger. While
        // blocked, the trigger shows the block hint and fires nothing, keeping 32 rounds. A third
        // tap returns to fast fire.
        Start.run(WYBIERAK);
        Start.run("frames 2");
        assertFalse(MyView_UZI.szybki_strzal);
        Start.run(WYBIERAK);
        Start.run("frames 2");
        assertTrue(block_uzi);
        Start.run("tap " + SPUST);
        assertTrue(hint_blokada_uzi);
        assertEquals(32, uzi_ammo);
        Start.run("frames 30");
        Start.run(WYBIERAK);
        Start.run("frames 2");
        assertTrue(!block_uzi && MyView_UZI.szybki_strzal);
    }

    @Test
    public void stockAndSilencerFitFromThePanelAndTheStockFolds() throws Exception {
        ShellTest.przycisk("Equip").performClick();
        ShellTest.przycisk("Stock").performClick();
        assertTrue(uzi_stock && hologram_uzi);
        ShellTest.przycisk("Silencer").performClick();
        assertTrue(uzi_silencer);
        // Three hundred frames let the fitting finish. A tap at 1430,425 then folds the stock
        // within 20 frames, and the next tap unfolds it.
        Start.run("frames 300");
        Start.run("tap 1430 425");
        assertTrue(zloz_uzi);
        Start.run("frames 20");
        assertTrue(stock_zlozony_uzi);
        Start.run("tap 1430 425");
        assertTrue(rozloz_uzi);
    }

    @Test
    public void theUziKeepsItsOwnScaleAndCasingSpeed() throws Exception {
        s_mp = 70;
        // Even with s_mp at 70, the rebuilt UZI screen keeps a width of 1920, so it does not
        // follow that scale.
        przygotuj_ekran(9);
        assertEquals(1920, MyView_UZI.width2, 0.5f);
        ShellTest.przycisk("Settings").performClick();
        ((Settings_Dialog_UZI) ShadowDialog.getLatestDialog()).speed_minus.performClick();
        przeladowany_uzi = true;
        Start.run("tap " + SPUST);
        Luska_UZI luska = MyView_UZI_luska.luski.get(0);
        // After one speed minus, the first casing's vy is -disty divided by szybkosc_lusek + 6.
        assertEquals(-luska.disty / (MyView_UZI.szybkosc_lusek + 6), luska.vy, 0.01f);
    }
}
