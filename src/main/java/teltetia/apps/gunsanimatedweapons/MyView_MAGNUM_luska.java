/*
 * Draws the Luska_AK casings in the static luski list on every onDraw while
 * GunsAnimatedWeaponsActivity.luska_leci_magnum is true. Entries whose dno is true are removed
 * without being drawn. When a pass draws nothing, it clears the list and luska_leci_magnum, so
 * later draws do nothing until the flag is set again. This also happens on the first pass if the
 * list is already empty. init scales the default display by MyView_MAGNUM.scala to size the view
 * and a casing, and only the two-argument constructor calls it.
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

public class MyView_MAGNUM_luska extends ImageView {




    Canvas canvas=new Canvas();
    static Luska_AK luska;
    /**
     * Holds Luska_AK objects; the list is static, so every instance of this view shares it.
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
    public MyView_MAGNUM_luska(Context context)
    {
        super(context);
        this.context=context;

    }

    public MyView_MAGNUM_luska(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        this.context=context;
        init();
    }

    public MyView_MAGNUM_luska(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context,attrs,defStyleAttr);
        this.context=context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (GunsAnimatedWeaponsActivity.luska_leci_magnum ==true) {
            boolean died = false;

            Iterator<Luska_AK> iter = luski.iterator();

            while (iter.hasNext()) {
                Luska_AK luska = iter.next();

                if (luska.dno == false) {
                    luska.draw(canvas);
                    died = true;

                } else {
                    if (luska.dno == true) {
                        // The iterator's remove is used so deleting mid-loop does not throw
                        // ConcurrentModificationException.
                        iter.remove();
                    }
                }
            }

            if (died == false) {
                luski.clear();
                GunsAnimatedWeaponsActivity.luska_leci_magnum = false;
            }
        }

    }

    void init(){
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width2 = display.getWidth()*MyView_MAGNUM.scala;
        height2 = display.getHeight()*MyView_MAGNUM.scala;
        wi = Math.round(width2);
        he = Math.round(height2);
        // Example: if width2 were 1000, luska_width is 1000/10.4347 ≈ 95.83 and luska_wi rounds to
        // 96.
        luska_width=width2/10.4347f;
        luska_height=height2/16.3265f;
        luska_wi =Math.round(luska_width);
        luska_he =Math.round(luska_height);
    }
}
