/*
 * Animates one ejected Garand casing or cartridge on a Canvas. The constructor loads and scales
 * the bitmap and picks a random sideways speed, spin and turning height. draw is then called once
 * per frame to paint the sprite, move it and rebuild its matrix. The sprite rises by |vy| per
 * frame until y reaches disty, reverses and falls, and is finished (dno) once it passes
 * height*1.1+odl. The bitmap is static, so every instance shares the last one loaded, and recycle
 * clears it for all of them.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class Luska_GARAND {

	static	Bitmap luska;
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
    
	public Luska_GARAND(int _w, int _h , int _luska_w, int _luska_h, float _odl, Context _context)
	{
		
		odl = _odl;
		vx = new Random().nextInt( 20);
		kat = new Random().nextInt( 15)+1;    
        width=_w;
        height=_h;
        int rand = 	new Random().nextInt(30) -15;
        context = _context;
        
        x=width*0.534166f;
        y = height*0.39375f+odl;
  
        // luska_pelna_garand picks the drawable: false loads luska_garand, true loads
        // naboj_garand.
        if (!GunsAnimatedWeaponsActivity.luska_pelna_garand) luska=  BitmapFactory.decodeResource(_context.getResources(), R.drawable.luska_garand);                    
        else luska = BitmapFactory.decodeResource(_context.getResources(), R.drawable.naboj_garand);   
        
        luska = Bitmap.createScaledBitmap(luska, _luska_w, _luska_h, true);

        disty = (float)height*0.2f+rand+odl;

        distx = width*0.77f;
         		        
        // Negative, so the sprite starts upward. For example, height 800, odl 0, rand 0 and
        // szybkosc_lusek 3 give disty 160 and vy -16 px per frame.
        vy = (disty / ((MyView_GARAND.szybkosc_lusek+7))) *-1f;
        dno=false;

        // The matrix rotates the bitmap by obrot degrees about its own centre, then places its
        // top-left at (x, y). draw rebuilds it the same way after each move, so each frame paints
        // the position computed on the frame before.
        matrix.reset();
        matrix.postTranslate(x, y);
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);

        a = Math.round(255/(licz_znikniecia+(MyView_GARAND.szybkosc_lusek+6)));
	}

	public void draw(Canvas canvas) 
	{
		if (!dno)
		{
			GunsAnimatedWeaponsActivity.luska_leci_garand =true;
			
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
