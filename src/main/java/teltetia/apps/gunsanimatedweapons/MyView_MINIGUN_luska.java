/*
 * Draws the casings in the static luski list on every onDraw while
 * GunsAnimatedWeaponsActivity.luska_leci_minigun is true, removing entries whose dno is true
 * without drawing them. A pass that draws nothing empties the list and clears luska_leci_minigun.
 * That flag is the loop condition of MyRunnable_luska_minigun, so clearing it ends that repaint
 * loop. init sizes the view and a casing from the default display scaled by MyView_MINIGUN.scala,
 * and only the two-argument constructor calls it.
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

public class MyView_MINIGUN_luska extends ImageView {




    Canvas canvas=new Canvas();
    static Luska_MINIGUN luska;
    /**
     * Static and shared by every instance; onDraw only reads, prunes and clears it.
     */
    static List<Luska_MINIGUN> luski = new ArrayList<>();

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
    public MyView_MINIGUN_luska(Context context)
    {
        super(context);
        this.context=context;

    }

    public MyView_MINIGUN_luska(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        this.context=context;
        init();
    }

    public MyView_MINIGUN_luska(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context,attrs,defStyleAttr);
        this.context=context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (GunsAnimatedWeaponsActivity.luska_leci_minigun ==true) {
            boolean died = false;

            Iterator<Luska_MINIGUN> iter = luski.iterator();

            while (iter.hasNext()) {
                Luska_MINIGUN luska = iter.next();

                if (luska.dno == false) {
                    luska.draw(canvas);
                    died = true;

                } else {
                    if (luska.dno == true) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while the list is being walked.
                        iter.remove();
                    }
                }
            }

            // This is true when every casing had landed or the list was empty, so a flag raised
            // with no casings is dropped on the next draw.
            if (died == false) {
                luski.clear();
                GunsAnimatedWeaponsActivity.luska_leci_minigun = false;
            }
        }

    }

    void init(){
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width2 = display.getWidth()*MyView_MINIGUN.scala;
        height2 = display.getHeight()*MyView_MINIGUN.scala;
        wi = Math.round(width2);
        he = Math.round(height2);
        // Example: if width2 were 1000 and height2 2000, luska_width is 50 and luska_height is
        // 2000/40 = 50, giving luska_wi and luska_he of 50.
        luska_width=width2/20;
        luska_height=height2/40f;
        luska_wi =Math.round(luska_width);
        luska_he =Math.round(luska_height);
    }
}
