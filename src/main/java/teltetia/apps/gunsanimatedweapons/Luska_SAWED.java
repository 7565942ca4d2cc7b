/*
 * Animates one sawed-off shell on a Canvas. The constructor picks the start point, the bitmap, a
 * random sideways speed and spin, and the turning height. draw, called once per frame, paints the
 * shell, moves it and rebuilds the matrix for the next frame. The turn happens at most once: one
 * step earlier, y was greater than disty, so the first downward step takes it past disty again.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * One casing that rises, turns at disty and falls below height*1.1+odl. width, height and context
 * are static and shared across instances; each casing keeps its own bitmap.
 */
public class Luska_SAWED {

	Bitmap luska;
	static int width;
	static int height;
	int obrot = 0;
	int kat = 0;
	static Context context;
	
	static int licz_znikniecia = 7;
	float distx=0,disty=0;   
	float vy=0,vx=0;
	float y=0,x=0;
	float rr=0,rr2=0;
    boolean dno=false;
    Matrix matrix = new Matrix();
    float odl = 0;
    Paint paint = new Paint();
    int licz = 0;
    int l=0;
    int alpha = 255;
    int a = 0;
    
	public Luska_SAWED(int _w, int _h , int _luska_w, int _luska_h, float _odl, boolean full, boolean short1, Context _context)
	{
		
		odl = _odl;
		// Sideways speed of 10 to 19 px per frame and spin of 1 to 8 degrees per frame.
		vx = new Random().nextInt( 10)+10;
		kat = new Random().nextInt( 8)+1;    
        width=_w;
        height=_h;
        int rand = 	new Random().nextInt(30)-15;
        context = _context ;
        
        // short1 moves the ejection point up and left, to 0.5425w, 0.16875h.
        if (!short1){
        x=width*0.56583f;
        y = height*0.23375f+odl;
        }
        else {
             x=width*0.5425f;
             y = height*0.16875f+odl;	
        }
        
        // full true loads luska_sawed; false loads naboj_sawed.
        if (full)
       luska = BitmapFactory.decodeResource(_context.getResources(), R.drawable.luska_sawed);
        else  luska = BitmapFactory.decodeResource(_context.getResources(), R.drawable.naboj_sawed);
        luska = Bitmap.createScaledBitmap(luska, _luska_w, _luska_h, true);
		       

        disty = (float)height*0.1f+rand+odl;

        distx = width*0.77f;
         		        
        // For example, height 800, odl 0, rand 0 and szybkosc_lusek 3 give disty 80 and vy -8.
        // From the long-barrel start at y 187, the shell climbs for 14 frames before it turns.
        vy = (disty / ((MyView_SAWED.szybkosc_lusek+7)))*-1f;
        dno=false;

        matrix.reset();
        matrix.postTranslate(x, y);     
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);

        a = Math.round(255/(licz_znikniecia+(MyView_SAWED.szybkosc_lusek+6)));
	}

	public void draw(Canvas canvas) 
	{
		if (!dno)
		{
			GunsAnimatedWeaponsActivity.luska_leci_sawed =true;
	        
	        canvas.drawBitmap(luska, matrix,null); 
	        obrot = obrot+kat;
	        
	        y = y + vy;         
	        x = x + vx;         
	                
	        // bounce at the top of the flight, then fall until below the screen
	        if(y <= disty)
	        {
	      	  vy= vy*-1f;
	      	  l=+1;
	        }
	        else if(y >= height*1.1f+odl && dno==false)
	        	dno=true;
		}
	   	       	       	          	           
        matrix.reset();
        matrix.postTranslate(x, y);
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);
	}
	
	public boolean check ()
	{		
		if (luska==null)

			return true;

		else

			return false;		
	}
	void recycle()
    {
    luska = null;
    }
}
