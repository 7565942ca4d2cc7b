/*
 * Draws one weapon's flying shell casings over an ImageView and sizes them from the screen. Each
 * onDraw pass goes through the static list luski. It draws the casings whose dno flag is not set
 * and removes those whose flag is set, playing the shotgun casing sound for each one removed. When
 * no casing is left in flight it empties the list and clears
 * GunsAnimatedWeaponsActivity.luska_leci_sawed, so later passes skip the loop. init, called only
 * from the two-argument constructor, scales the display size by MyView_SAWED.scala into static
 * pixel sizes.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyView_SAWED_luska extends ImageView {

    Canvas canvas = new Canvas();
    Context context2;
    static Luska_SAWED luska;
    /**
     * Static, so every instance of this view and any other class read and clear the same list.
     */
    static List<Luska_SAWED> luski = new ArrayList<Luska_SAWED>();
    static boolean luska_leci = false;
    static float width2 = 0;
    static float height2 = 0;
    float luska_width = 0;
    float clip_width = 0;
    float luska_height = 0;
    float clip_height = 0;
    /**
     * wi, he, luska_wi and luska_he are static, so every instance and other classes see the values
     * written by the latest init call.
     */
    static int wi = 0;
    static int luska_wi = 0;
    static int clip_wi = 0;
    static int he = 0;
    static int luska_he = 0;
    static int clip_he = 0;

    public MyView_SAWED_luska(Context context) {

        super(context);
        this.context2 = context;
    }

    public MyView_SAWED_luska(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context2 = context;
        // Only this constructor computes the sizes; a view built through the other two leaves
        // every size at 0.
        init();
    }

    public MyView_SAWED_luska(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context2 = context;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While the flag is off the list is neither drawn nor changed.
        if (GunsAnimatedWeaponsActivity.luska_leci_sawed) {
            // LUSKI
            boolean leci = false;
            // Removing through the iterator rather than the list keeps the loop from throwing
            // ConcurrentModificationException.
            Iterator<Luska_SAWED> it = luski.iterator();
            while (it.hasNext()) {
                Luska_SAWED t = it.next();
                if (t.dno != true) {
                    t.draw(canvas);
                    leci = true;
                }
                else if (t.dno == true) {
                    // A casing is removed in the same pass its dno flag is seen, so its sound
                    // plays once.
                    it.remove();
                    GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.luska_shotgun_sound, 1, 1, 0, 0, 1);
                }
            }
            // leci stays false when the list was empty or every casing was removed this pass; the
            // flag must then be set again before anything is drawn.
            if (leci == false) {
                luski.clear();
                GunsAnimatedWeaponsActivity.luska_leci_sawed = false;
            }
        }
    }

    void init() {
        Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Example: a 1080x1920 display with scala 1 gives width 1080 and height 1920.
        float width = display.getWidth() * MyView_SAWED.scala; // pobiera szerokos ekranu i przelicza na odpowiednia skale na zdjeciu
        float height = display.getHeight() * MyView_SAWED.scala;
        wi = Math.round(width); // zaokraglenie pix.
        he = Math.round(height);
        width2 = width;
        height2 = height;
        // LICZENIE LUSKI
        luska_width = width / 8.9552F;
        luska_height = height / 5.3333F;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);
    }
}
