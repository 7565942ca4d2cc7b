/*
 * Animates one revolver casing on a Canvas in two phases, tracked in etap. The constructor loads
 * the full or empty casing bitmap and sets a sideways speed. draw, called once per frame, paints
 * the casing, then moves it. In phase 0 the casing only slides right with no spin, because vy2 and
 * kat start at 0. When x reaches distx2 it stops sliding, falls at vy and spins by kat2. It is
 * finished (dno) once y passes height*1.2+odl.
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

public class Luska_MAGNUM {

	 Bitmap luska;
	static int width;
	static int height;
	int etap=0;
	int obrot = 0;
	int kat = 0;
	
	int kat2 = 0;
	static Context context;
	MediaPlayer mediaPlayer;
	static int licz_znikniecia = 30;

    int full=0;
	float distx=0,distx2=0,disty=0,disty2=0;   
	float vy=0,vx=0;
	float vy2=0,vx2=0;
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
    
	public Luska_MAGNUM(int _w, int _h , int _luska_w, int _luska_h, float _odl, Context _context, float wysokosc,int _full)
	{
		full=_full;
		odl = _odl;
		etap = 0;
		// Spin for the falling phase, from -10 to 9. A 0 is bumped to 2, so the casing always
		// turns once it falls.
		kat2 =new Random().nextInt( 20)-10; 
		if(kat2 == 0) 
			{
			kat2 +=2;
			}

        width=_w;
        height=_h;
        context = _context ;      
        x=width*0.615833f;
        y = height*wysokosc+odl;

        if (full>0)
        	 luska = BitmapFactory.decodeResource(_context.getResources(), R.drawable.luska_magnum_full);
        else
       luska = BitmapFactory.decodeResource(_context.getResources(), R.drawable.luska_magnum);
        
        luska = Bitmap.createScaledBitmap(luska, _luska_w, _luska_h, true);
		       
        disty = (float)height*0.85f+odl;
        disty2 = (float)height*1.2f+odl;
        distx = (float)width*0.1008333f;
        distx2 = (float)width*0.725f;
		       
        // Fall speed, used only from phase 1. distx/20 means the slide from 0.615833w to 0.725w
        // takes about 22 frames (0.109w at 0.00504w per frame).
        vy = (disty / ((MyView_MAGNUM.szybkosc_lusek+40)));
        vx = distx/20f;
        
        dno=false;

        matrix.reset();
        matrix.postTranslate(x, y);     
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);
	}

	public void draw(Canvas canvas) 
	{
		if (!dno)
		{
	        canvas.drawBitmap(luska, matrix,null); 
	        obrot = obrot+kat;           
	        y = y + vy2;         
	        x = x + vx;         
	        
	        // first slide sideways to distx2, then stop moving sideways and fall while spinning
	        if(x >= distx2 && etap==0)
	        {
	        	// vx2 stays 0, so the sideways slide stops here and the casing drops straight
	        	// down.
	        	vx = vx2;
	        	vy2 = vy;
	        	kat = kat2;
	        	etap=1;
	        	l=+1;
	        }
	        else  if(y >= disty2 && etap==1)
	        {
	        	dno=true;
	        	l=0;
	        	licz=0;
	        }

		}
	   	       	       	          	           
        matrix.reset();
        matrix.postTranslate(x, y);
        matrix.preRotate((float) obrot, (float) luska.getWidth() * 0.5f, (float) luska.getHeight() * 0.5f);
                                                   
        licz=licz+l;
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
