/*
 * Draws the casings in the static luski list on every onDraw while
 * GunsAnimatedWeaponsActivity.luska_leci_garand is true. A casing whose dno is true is removed
 * without being drawn, and each removal plays luska_sound once. A pass that draws nothing empties
 * luski and clears luska_leci_garand, and the same happens on the first pass if the list is
 * already empty. init uses the same formulas as MyView_GARAND_clip, including the clip sizes, but
 * writes them into this class's own static fields. Only the two-argument constructor calls init.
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

public class MyView_GARAND_luska extends ImageView {

    Canvas canvas=new Canvas();
    static Luska_GARAND luska;
    /**
     * Static list shared by all instances; onDraw never adds to it, only draws, prunes and clears.
     */
    static List<Luska_GARAND> luski = new ArrayList<>();

    static boolean luska_leci=false;

    static float width2=0;
    static float height2=0;
    float luska_width=0;
    float clip_width=0;
    float luska_height=0;
    float clip_height=0;

    static int wi=0;
    static int luska_wi=0;
    static int clip_wi=0;

    static int he=0;

    static int luska_he=0;
    static int clip_he=0;


    Context context;//sets the context in this variable
    public MyView_GARAND_luska(Context context)
    {
        super(context);
        this.context=context;

    }

    public MyView_GARAND_luska(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        this.context=context;
        init();
    }

    public MyView_GARAND_luska(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context,attrs,defStyleAttr);
        this.context=context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (GunsAnimatedWeaponsActivity.luska_leci_garand==true) {
            boolean died = false;

            Iterator<Luska_GARAND> iter = luski.iterator();

            while (iter.hasNext()) {
                Luska_GARAND luska = iter.next();

                if (luska.dno == false) {

                    luska.draw(canvas);
                    died = true;

                } else {
                    if (luska.dno == true) {
                        // Iterator removal keeps the loop valid while the list shrinks; one sound
                        // plays per removed casing, so several landing together play several
                        // times.
                        iter.remove();
                        GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.luska_sound, 1, 1, 0, 0, 1);
                    }
                }
            }

            // This is reached when every entry had dno set or the list was empty.
            if (died == false) {
                luski.clear();
                GunsAnimatedWeaponsActivity.luska_leci_garand = false;
            }
        }

    }

    void init(){
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width2 = display.getWidth()*MyView_GARAND.scala;
        height2 = display.getHeight()*MyView_GARAND.scala;
        wi = Math.round(width2);
        he = Math.round(height2);
        // Example: if width2 were 1000, luska_width is 1000/10 = 100 and luska_wi is 100; if
        // height2 were 2000, luska_height is 2000/57.1428 ≈ 35.0, so luska_he is 35.
        luska_width=width2/10;
        luska_height=height2/57.1428f;
        luska_wi =Math.round(luska_width);
        luska_he =Math.round(luska_height);
        clip_width=width2/22.2222f;
        clip_height=height2/9.4117f;
        clip_wi =Math.round(clip_width);
        clip_he =Math.round(clip_height);
    }
}
