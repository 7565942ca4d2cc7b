/*
 * Draws the casings in the static luski list on every onDraw while
 * GunsAnimatedWeaponsActivity.luska_leci_mp is true, removing entries whose dno is true without
 * drawing them. When a pass draws nothing, it empties the list and clears luska_leci_mp.
 * MyRunnable_luska_mp loops on that flag, so clearing it stops that repaint loop. init derives
 * view and casing sizes from the default display scaled by MyView_MP.scala, and only the
 * two-argument constructor calls it.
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

public class MyView_MP_luska extends ImageView {




    Canvas canvas=new Canvas();
    static Luska_MP luska;
    /**
     * Shared across instances because it is static; this class never adds entries, it only draws,
     * removes and clears them.
     */
    static List<Luska_MP> luski = new ArrayList<>();

    static boolean luska_leci=false;

    static float width2=0;
    static float height2=0;
    float luska_width=0;
    float luska_height=0;

    static int wi=0;
    static int luska_wi=0;

    static int he=0;

    static int luska_he=0;


    Context context;//sets the context in this variable
    public MyView_MP_luska(Context context)
    {
        super(context);
        this.context=context;

    }

    public MyView_MP_luska(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        this.context=context;
        init();
    }

    public MyView_MP_luska(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context,attrs,defStyleAttr);
        this.context=context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (GunsAnimatedWeaponsActivity.luska_leci_mp ==true) {
            boolean died = false;

            Iterator<Luska_MP> iter = luski.iterator();

            while (iter.hasNext()) {
                Luska_MP luska = iter.next();

                if (luska.dno == false) {
                    luska.draw(canvas);
                    died = true;

                } else {
                    if (luska.dno == true) {
                        // Iterator removal keeps the traversal valid as entries are dropped.
                        iter.remove();
                    }
                }
            }

            // This is reached with an empty list as well, so setting the flag with no casings
            // clears it on the next draw.
            if (died == false) {
                luski.clear();
                GunsAnimatedWeaponsActivity.luska_leci_mp = false;
            }
        }

    }

    void init(){
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width2 = display.getWidth()*MyView_MP.scala;
        height2 = display.getHeight()*MyView_MP.scala;
        wi = Math.round(width2);
        he = Math.round(height2);
        // Example: if width2 were 1200 and height2 1600, luska_width is 1200/12 = 100 and
        // luska_height is 1600/16 = 100, both rounding to 100.
        luska_width=width2/12;
        luska_height=height2/16f;
        luska_wi =Math.round(luska_width);
        luska_he =Math.round(luska_height);
    }
}
