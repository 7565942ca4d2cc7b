/*
 * Animates one minigun casing on a Canvas that drops and fades without bouncing. The constructor
 * loads and scales the bitmap and picks a random sideways speed, spin and fall speed. draw, called
 * once per frame, paints the casing through a paint whose alpha falls by a each frame, then moves
 * it. The frame counter licz ends the flight after licz_znikniecia frames. The bitmap is static,
 * so instances share it and recycle clears it for all.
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

public class Luska_MINIGUN {

	static	Bitmap luska;
	static int width;
	static int height;
	int obrot = 0;
	int kat = 0;
	static Context context;
	MediaPlayer mediaPlayer;
	static int licz_znikniecia = 20;
	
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
    
	public Luska_MINIGUN(int _w, int _h , int _luska_w, int _luska_h, float _odl, Context _context)
	{
		odl = _odl;
		// Random.nextInt needs a positive bound, so these rounded bounds require a width of at
		// least 50 and a height of at least 27.
		vx = new Random().nextInt( Math.round((float)_w*0.01f));
		kat = new Random().nextInt( 15)+1;    
        width=_w;
        height=_h;
        int rand = 	new Random().nextInt(Math.round((float)_h*0.01875f));
        context = _context ;
        
        x=width*0.7525f;
        y = height*0.415f+odl;
        
        luska = BitmapFactory.decodeResource(_context.getResources(), R.drawable.luska_minigun);
        luska = Bitmap.createScaledBitmap(luska, _luska_w, _luska_h, true);
		       
        disty = (float)height*0.1f+rand+odl;

        distx = width*0.77f;
         		        
        vy = (disty / ((MyView_MINIGUN.szybkosc_lusek+4)));
        
        dno=false;

        matrix.reset();
        matrix.postTranslate(x, y);      
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);

        // Integer division. For example, szybkosc_lusek 4 gives 255/30 = 8, so 21 frames are drawn
        // and the last one at alpha 95.
        a = Math.round(255/(licz_znikniecia+(MyView_MINIGUN.szybkosc_lusek+6)));
	}

	public void draw(Canvas canvas) 
	{
		if (!dno)
		{
			GunsAnimatedWeaponsActivity.luska_leci_minigun =true;
			
	        canvas.drawBitmap(luska, matrix,paint); 
	        obrot = obrot+kat;
	        
	        y = y + vy;         
	        x = x + vx;         
	           
	        l =+1;
	      
	        // fade out, then stop after licz_znikniecia frames
	        if(licz >= licz_znikniecia )
	        {      	          
	        	dno=true;
	        	// Zeroing a and resetting alpha leave the paint at full opacity once the casing is
	        	// finished.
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
