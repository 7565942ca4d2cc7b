/*
 * Draws the UZI's flying shell casings over an ImageView and sizes them from the screen. Each
 * onDraw pass walks the static list luski. It draws casings whose dno flag is not set and removes
 * set ones silently. When none remain in flight it clears the list and
 * GunsAnimatedWeaponsActivity.luska_leci_uzi. init, called only from the two-argument constructor,
 * scales the display by MyView_UZI.scala into static pixel sizes.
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

public class MyView_UZI_luska extends ImageView {

    Canvas canvas = new Canvas();
    Context context2;
    static Luska_UZI luska;
    /**
     * Static, so one list serves every instance of this view.
     */
    static List<Luska_UZI> luski = new ArrayList<Luska_UZI>();
    static boolean luska_leci = false;
    static float width2 = 0;
    static float height2 = 0;
    float luska_width = 0;
    float luska_height = 0;
    /**
     * These static sizes are overwritten by each init call and read through the class.
     */
    static int wi = 0;
    static int luska_wi = 0;
    static int he = 0;
    static int luska_he = 0;


    public MyView_UZI_luska(Context context) {

        super(context);
        this.context2 = context;
    }

    public MyView_UZI_luska(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context2 = context;
        // Only this constructor sets the sizes; the other two leave them at 0.
        init();
    }

    public MyView_UZI_luska(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context2 = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (GunsAnimatedWeaponsActivity.luska_leci_uzi) {
            // LUSKI
            boolean leci = false;
            // Removal goes through the iterator so the loop does not throw
            // ConcurrentModificationException.
            Iterator<Luska_UZI> it = luski.iterator();
            while (it.hasNext()) {
                Luska_UZI t = it.next();
                if (t.dno != true) {
                    t.draw(canvas);
                    leci = true;
                }
                else if (t.dno == true) {
                    // Unlike the shotgun views, no sound is played when a casing is removed here.
                    it.remove();
                }
            }
            // When nothing was drawn this pass the effect ends until the flag is set again.
            if (leci == false) {
                luski.clear();
                GunsAnimatedWeaponsActivity.luska_leci_uzi = false;
            }
        }
    }

    void init() {
        Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Example: 1080x1920 pixels with scala 1 gives width 1080 and height 1920.
        float width = display.getWidth() * MyView_UZI.scala; // pobiera szerokos ekranu i przelicza na odpowiednia skale na zdjeciu
        float height = display.getHeight() * MyView_UZI.scala;
        wi = Math.round(width); // zaokraglenie pix.
        he = Math.round(height);
        width2 = width;
        height2 = height;
        // LICZENIE LUSKI
        luska_width = width / 20.0F;
        luska_height = height / 29.0F;
        luska_wi = Math.round(luska_width);
        luska_he = Math.round(luska_height);
    }
}
