/*
 * Draws the default weapon's flying shell casings over an ImageView and sizes them from the
 * screen. Each onDraw pass walks the static list luski. It draws casings whose dno flag is not set
 * and removes set ones without sound. When none remain in flight it clears
 * GunsAnimatedWeaponsActivity.luska_leci and empties the list. init, called only from the
 * two-argument constructor, scales the display by MyView.scala into static pixel sizes.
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

public class MyView_luska extends ImageView {

    Canvas canvas = new Canvas();
    Context context2;
    static Luska luska;
    /**
     * One static list shared by all instances and reachable from other classes.
     */
    static List<Luska> luski = new ArrayList<Luska>();
    static boolean luska_leci = false;
    static float width2 = 0;
    static float height2 = 0;
    float luska_width = 0;
    float luska_height = 0;
    /**
     * Static, so the latest init call's values are what every reader sees.
     */
    static int wi = 0;
    static int luska_wi = 0;
    static int he = 0;
    static int luska_he = 0;

    public MyView_luska(Context context) {

        super(context);
        this.context2 = context;
    }

    public MyView_luska(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context2 = context;
        // The sizes are computed only here; the other constructors leave them at 0.
        init();
    }

    public MyView_luska(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context2 = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (GunsAnimatedWeaponsActivity.luska_leci) {
            // LUSKI
            boolean leci = false;
            // The iterator is used so casings can be removed while looping.
            Iterator<Luska> it = luski.iterator();
            while (it.hasNext()) {
                Luska t = it.next();
                if (t.dno != true) {
                    t.draw(canvas);
                    leci = true;
                }
                else if (t.dno == true) {
                    it.remove();
                }
            }
            // Both an empty list and one emptied this pass end the effect; the two steps can run
            // in either order here.
            if (leci == false) {
                GunsAnimatedWeaponsActivity.luska_leci = false;
                luski.clear();
            }
        }
    }

    void init() {
        Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Example: 1080x1920 pixels with scala 1 gives width 1080 and height 1920.
        float width = display.getWidth() * MyView.scala; // pobiera szerokos ekranu i przelicza na odpowiednia skale na zdjeciu
        float height = display.getHeight() * MyView.scala;
        wi = Math.round(width); // zaokraglenie pix.
        he = Math.round(height);
        width2 = width;
        height2 = height;
        // LICZENIE LUSKI
        luska_width = width / 12.0F;
        luska_height = height / 16.0F;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);
    }
}
