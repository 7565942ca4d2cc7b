/*
 * Robolectric tests of the sawed-off screen at 1920x1080. Gestures passed to Start.run cock both
 * hammers, fire each barrel, break the gun open, load shells and close it. The gun's fields in
 * GunsAnimatedWeaponsActivity and MyView_SAWED_luska are checked after each step. Every test
 * starts from ShellTest.otworz(8). The srodek helper compares ejected shell images by their centre
 * pixel.
 */
package teltetia.apps.gunsanimatedweapons;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

/** The sawed-off screen driven by touches on its triggers, hammers, hinge and waiting shells. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SawedTest {
    /**
     * The hammers are cocked by a downward swipe, and the gun is opened by an upward swipe at x
     * 1060.
     */
    static final String SPUST = "tap 1390 610", KURKI = "swipe 1400 250 1400 500", OTWORZ = "swipe 1060 650 1060 300";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(8);
    }

    static int srodek(Bitmap b) {
        // The centre pixel is used to tell two bitmaps apart.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void cockedHammersFireTwoBarrelsThenOnlyClick() throws Exception {
        Start.run(SPUST);
        assertTrue(hint_zamek_sawed);
        Start.run("frames 40");
        Start.run(KURKI);
        assertTrue(przeladowuje_sawed);
        Start.run("frames 30");
        assertTrue(przeladowany_sawed && kurek1_sawed && kurek2_sawed);
        Start.run(SPUST);
        assertTrue(strzal_sawed);
        // Each trigger pull fires one barrel, so 2 rounds become 1.
        assertEquals(1, sawed_ammo);
        Start.run("frames 40");
        Start.run(SPUST);
        assertEquals(0, sawed_ammo);
        Start.run("frames 40");
        assertFalse(przeladowany_sawed);
        Start.run(SPUST);
        // After both barrels are fired the gun is not cocked, and the trigger hints to open the
        // barrels.
        assertTrue(hint_lufa_up_sawed);
    }

    @Test
    public void openingThrowsEachShellAsItIsThenLoadAndClose() throws Exception {
        przeladowany_sawed = kurek1_sawed = kurek2_sawed = true;
        Start.run(SPUST);
        Start.run("frames 40");
        Start.run(OTWORZ);
        assertTrue(lufa_open_sawed && lufa_otwarta_sawed && lufy_puste_sawed);
        assertEquals(2, MyView_SAWED_luska.luski.size());
        // Opening after one shot throws two shells whose images differ, one fired and one still
        // loaded.
        assertNotEquals(srodek(MyView_SAWED_luska.luski.get(0).luska), srodek(MyView_SAWED_luska.luski.get(1).luska));
        Start.run("frames 100");
        assertEquals(0, sawed_ammo);
        Start.run("swipe 1450 200 1150 200");
        assertTrue(ladowanie_naboi_sawed);
        // A leftward swipe over the waiting shells loads both at once.
        assertEquals(2, sawed_ammo);
        Start.run("frames 40");
        assertFalse(lufy_puste_sawed);
        Start.run("swipe 1060 200 1060 550");
        assertTrue(lufa_close_sawed);
        Start.run("frames 20");
        // A downward swipe closes the barrels, and 20 frames later the gun is no longer open.
        assertFalse(lufa_otwarta_sawed);
    }

    @Test
    public void equipPanelFitsLaserAndExtraBarrels() throws Exception {
        assertTrue(banery[3].getParent() != null);
        ShellTest.przycisk("Equip").performClick();
        // The Equip button takes banery[3] out of its parent.
        assertNull(banery[3].getParent());
        ShellTest.przycisk("Laser").performClick();
        assertTrue(sawed_laser && hologram_sawed);
        Start.run("tap 300 425");
        assertTrue(sawed_laser_on);
        ShellTest.przycisk("4 barrels").performClick();
        // The "4 barrels" button sets sawed_lufy4.
        assertTrue(sawed_lufy4);
    }
}
