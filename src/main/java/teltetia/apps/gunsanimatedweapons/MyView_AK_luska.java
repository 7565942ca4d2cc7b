/*
 * Draws the falling casings held in the static luski list on every onDraw while
 * GunsAnimatedWeaponsActivity.luska_leci_ak is true, removing each entry whose dno is true without
 * drawing it. A pass that draws nothing empties the list and clears luska_leci_ak, so later draws
 * skip the work until that flag is raised again. This also happens at once if the flag is set
 * while the list is empty. init sizes the view and a casing from the default display scaled by
 * MyView_AK.scala, and only the two-argument constructor calls it.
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

public class MyView_AK_luska extends ImageView {




    Canvas canvas=new Canvas();
    static Luska_AK luska;
    /**
     * Static, so every instance shares it; onDraw only draws, prunes and clears it and never adds
     * entries.
     */
    static List<Luska_AK> luski = new ArrayList<>();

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
    public MyView_AK_luska(Context context)
    {
        super(context);
        this.context=context;

    }

    public MyView_AK_luska(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        this.context=context;
        init();
    }

    public MyView_AK_luska(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context,attrs,defStyleAttr);
        this.context=context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (GunsAnimatedWeaponsActivity.luska_leci_ak==true) {
            boolean died = false;

            Iterator<Luska_AK> iter = luski.iterator();

            while (iter.hasNext()) {
                Luska_AK luska = iter.next();

                if (luska.dno == false) {
                    luska.draw(canvas);
                    died = true;

                } else {
                    if (luska.dno == true) {
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that luski.remove would raise inside this loop.
                        iter.remove();
                    }
                }
            }

            if (died == false) {
                luski.clear();
                GunsAnimatedWeaponsActivity.luska_leci_ak = false;
            }
        }

    }

    void init(){
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width2 = display.getWidth()*MyView_AK.scala;
        height2 = display.getHeight()*MyView_AK.scala;
        wi = Math.round(width2);
        he = Math.round(height2);
        // Example: if width2 were 1000, luska_width is 1000/13.333 ≈ 75.0 and luska_wi rounds to
        // 75.
        luska_width=width2/13.333f;
        luska_height=height2/29.6296f;
        luska_wi =Math.round(luska_width);
        luska_he =Math.round(luska_height);
    }
}
