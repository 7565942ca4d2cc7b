/*
 * Animates one Uzi casing on a Canvas that rises, bounces once at disty, then falls while fading.
 * The constructor loads and scales the bitmap and picks a random sideways speed, spin and turning
 * height. draw, called once per frame, paints the casing through a paint whose alpha falls by a
 * each frame, then moves it. Counting starts at the bounce, and licz_znikniecia frames later the
 * casing is finished. The bitmap is static and shared by all instances.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;

import java.util.Random;

public class Luska_UZI {

	static	Bitmap luska;
	static int width;
	static int height;
	int obrot = 0;
	int kat = 0;
	static Context context;
	MediaPlayer mediaPlayer;
	static int licz_znikniecia = 16;
	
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
    
	public Luska_UZI(int _w, int _h , int _luska_w, int _luska_h, float _odl, Context _context)
	{
		
		odl = _odl;
		vx = new Random().nextInt( 20);
		kat = new Random().nextInt( 15)+1;    
        width=_w;
        height=_h;
        int rand = 	new Random().nextInt(30)-15;
        context = _context ;
        
        x=width*0.5141f;
        y = height*0.32f+odl;
        
        luska = BitmapFactory.decodeResource(_context.getResources(), R.drawable.luska_uzi);
        luska = Bitmap.createScaledBitmap(luska, _luska_w, _luska_h, true);
		       
        disty = (float)height*0.23f+rand+odl;

        distx = width*0.77f;
         		        
        // For example, height 800, odl 0, rand 0 and szybkosc_lusek 4 give disty 184 and vy -18.4.
        // From the start at y 256, the casing climbs for 4 frames before it bounces.
        vy = (disty / ((MyView_UZI.szybkosc_lusek+6)))*-1f;
        
        dno=false;

        matrix.reset();
        matrix.postTranslate(x, y);      
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);

        // Integer division. With szybkosc_lusek 4, a is 255/26 = 9, taken off the paint alpha
        // every frame.
        a = Math.round(255/(licz_znikniecia+(MyView_UZI.szybkosc_lusek+6)));
	}

	public void draw(Canvas canvas) 
	{
		if (!dno)
		{
			GunsAnimatedWeaponsActivity.luska_leci_uzi =true;
	        
	        canvas.drawBitmap(luska, matrix,paint); 
	        obrot = obrot+kat;
	        
	        y = y + vy;         
	        x = x + vx;         
	              
	        // bounce at the top, then fade out over licz_znikniecia frames
	        if(y <= disty)
	        {
	      	  vy= vy*-1f;
	      	  l=+1;
	        }
	        else  if(licz >= licz_znikniecia )
	        {      	          
	        	dno=true;
	        	a = 0;
	        	l=0;
	        	licz=0;
	        	alpha=255;
	        }

		}
	   	       	       	          	           
        matrix.reset();
        matrix.postTranslate(x, y);
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);
                                                   
        licz=licz+l;
        alpha = alpha-a;
        paint.setAlpha(alpha);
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
