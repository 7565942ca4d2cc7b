/*
 * Robolectric tests of the grenade screen at 1920x1080. Commands to Start.run work the pin, lever
 * and refresh icon, and the fields of GunsAnimatedWeaponsActivity and MyView_Granat are read back.
 * Every test starts from ShellTest.otworz(2). Fuse time is set directly or through
 * Settings_Dialog_Granat. The countdown is checked through the digit drawable shown in
 * iv_cyfra_jednosci_granat.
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
import static org.robolectric.Shadows.shadowOf;
import static teltetia.apps.gunsanimatedweapons.GunsAnimatedWeaponsActivity.*;

/** The grenade screen driven by touches on its pin, lever and refresh icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GranatTest {
    /**
     * The pin is pulled by a leftward swipe from x 600 to x 300 and put back by a rightward swipe
     * from x 120 to x 420.
     */
    static final String WYCIAGNIJ = "swipe 600 220 300 220", WLOZ = "swipe 120 220 420 220", DZWIGNIA = "tap 700 300";

    @Before
    public void setUp() throws Exception {
        ShellTest.otworz(2);
    }

    @Test
    public void pinComesOutAndGoesBackIn() throws Exception {
        Start.run(WYCIAGNIJ);
        assertTrue(zawleczka_granat);
        Start.run("frames 40");
        // zawleczka_granat is set only while the pin moves. After 40 frames it clears, along with
        // zawleczka_siedzi, which leaves the pin out.
        assertFalse(zawleczka_siedzi || zawleczka_granat);
        Start.run(WLOZ);
        Start.run("frames 40");
        assertTrue(zawleczka_siedzi);
    }

    @Test
    public void leverWithThePinInOnlyStirsAndShowsThePinHint() throws Exception {
        Start.run(DZWIGNIA);
        assertTrue(hint_pin_granat);
        Start.run("frames 40");
        // With the pin in, the lever tap shows the pin hint but neither releases the lever nor
        // starts an explosion.
        assertFalse(dzwignia_granat || wybuch_granat);
    }

    @Test
    public void leverReleasedCountsDownExplodesAndANewGrenadeFollows() throws Exception {
        // A one-unit fuse keeps the countdown inside the following frame runs.
        granat_time = 1;
        Start.run(WYCIAGNIJ);
        Start.run("frames 40");
        Start.run(DZWIGNIA);
        Start.run("frames 15");
        assertFalse(wybuch_granat);
        // 15 frames after the tap, the lever moves at speed 50 and the fuse has not yet fired.
        assertEquals(50, MyView_Granat.dzwignia_v, 0f);
        Start.run("frames 60");
        assertTrue(wybuch_granat);
        assertEquals(0, granat_time2);
        // When the explosion starts, the counter reaches 0, and the units digit shows the cyfra0
        // drawable.
        assertEquals(R.drawable.cyfra0, shadowOf(iv_cyfra_jednosci_granat.getDrawable()).getCreatedFromResId());
        Start.run("frames 700");
        assertTrue(powybuchu);
        // This finds the screen centre of the refresh icon. Its left edge is 0.4166666 of width2,
        // and its top is 0.39125 of height2 plus odleglosc_od_gory; half the icon's size is added
        // to each.
        int x = (int) (MyView_Granat.width2 * 0.4166666f) + MyView_Granat.wprzy_refresh / 2;
        int y = (int) (MyView_Granat.height2 * 0.39125f + MyView_Granat.odleglosc_od_gory) + MyView_Granat.hprzy_refresh / 2;
        // The frame's pixel at that centre must match the centre pixel of the refresh bitmap,
        // which proves the icon is drawn there.
        assertEquals(MyView_Granat.refresh.getPixel(MyView_Granat.wprzy_refresh / 2, MyView_Granat.hprzy_refresh / 2), Start.frames(3).getPixel(x, y));
        Start.run("swipe 120 220 420 220");
        // After the explosion, the pin-insert swipe does not start a pin move.
        assertFalse(zawleczka_granat);
        Start.run("tap 900 550");
        assertFalse(wybuch_granat || powybuchu);
        assertTrue(zawleczka_siedzi);
        // The refresh tap clears both blast flags and reseats the pin with the lever at rest.
        assertEquals(0, MyView_Granat.dzwignia_v, 0f);
    }

    @Test
    public void settingsFuseShowsOnTheCounterAndAScaleStepResizesTheFragments() {
        ShellTest.przycisk("Settings").performClick();
        Settings_Dialog_Granat d = (Settings_Dialog_Granat) ShadowDialog.getLatestDialog();
        d.ammo_plus.performClick();
        assertEquals(5, granat_time);
        // One ammo_plus click leaves the fuse at 5, and the counter's units digit shows cyfra5.
        assertEquals(R.drawable.cyfra5, shadowOf(iv_cyfra_jednosci_granat.getDrawable()).getCreatedFromResId());
        d.scale_minus.performClick();
        assertEquals(90, s_granat);
        assertEquals(MyView_Granat.wprzy_kawalek1, MyView_Granat.kawalek1.getWidth());
        // After the scale drops to 90, each fragment bitmap has the width the view computed for
        // it.
        assertEquals(MyView_Granat.wprzy_kawalek_gora, MyView_Granat.kawalek_gora.getWidth());
    }
}
