/*
 * Checks the first opening of the curtain. Right after Start.start it is not yet up; 40 frames
 * later vf_ekran shows the menu at child 0, the curtain is up and no longer rising, and the menu
 * is visible. Stan.przywroc runs first so the statics are those of a fresh process.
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Stan.przywroc();
    }

    @Test
    public void curtainOpensOntoTheMenu() {
        Start.start();
        assertFalse(GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze);
        Start.frames(40);
        assertEquals(0, GunsAnimatedWeaponsActivity.vf_ekran.getDisplayedChild());
        assertTrue(GunsAnimatedWeaponsActivity.kurtyna_jest_w_gorze);
        assertFalse(GunsAnimatedWeaponsActivity.kurtyna_w_gore);
        assertTrue(GunsAnimatedWeaponsActivity.menu_widac);
    }
}
