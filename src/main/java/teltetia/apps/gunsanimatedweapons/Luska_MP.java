/*
 * Animates one MP casing on a Canvas that rises, bounces once at disty, then falls while fading.
 * The constructor loads and scales the bitmap and picks a random sideways speed, spin and turning
 * height. draw, called once per frame, paints the casing with the fading paint and moves it. alpha
 * drops by a from the first frame, but the frame counter licz starts only at the bounce, where l
 * becomes 1. The bitmap is static and shared by all instances.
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

public class Luska_MP {

	static Bitmap luska;
	static int width;
	static int height;
	int obrot = 0;
	int kat = 0;
	static Context context;
	MediaPlayer mediaPlayer;
	static int licz_znikniecia = 14;
	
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
    
	public Luska_MP(int _w, int _h , int _luska_w, int _luska_h, float _odl, Context _context)
	{
		odl = _odl;
		vx = new Random().nextInt( 20);
		kat = new Random().nextInt( 15)+1;    
        width=_w;
        height=_h;
        int rand = 	new Random().nextInt(30)-15;
        context = _context ;
        
        x=width*0.5241666f;
        y = height*0.3475f+odl;
        luska = BitmapFactory.decodeResource(_context.getResources(), R.drawable.luska_mp);
        luska = Bitmap.createScaledBitmap(luska, _luska_w, _luska_h, true);
		       
        
        disty = (float)height*0.2f+rand+odl;

        distx = width*0.77f;
         		        
        // Negative, so the casing starts upward. For any height above 95 px, the start at
        // 0.3475h+odl has a greater y than disty (rand is at most 14), so the casing climbs before
        // it turns.
        vy = (disty / ((MyView_MP.szybkosc_lusek+6)))*-1;
       
        
        dno=false;

        matrix.reset();
        matrix.postTranslate(x, y);      
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);

        a = Math.round(255/(licz_znikniecia+(MyView_MP.szybkosc_lusek+6)));
	}

	public void draw(Canvas canvas) 
	{
		if (!dno)
		{
			GunsAnimatedWeaponsActivity.luska_leci_mp=true;
	        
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
