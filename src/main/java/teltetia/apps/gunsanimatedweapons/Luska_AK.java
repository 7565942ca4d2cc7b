/*
 * Moves a bitmap on the same rise-and-fall path as Luska, but it only drifts right or straight and
 * fades out. Alpha drops by alphaStep on every draw call. The flight ends a fixed number of frames
 * after the turn rather than when the bitmap leaves the screen. The bitmap, context and screen
 * size are static and shared.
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

public class Luska_AK
{
	static Bitmap luska;
    MediaPlayer mediaPlayer;
    int obrot=0;
    int kat=0;
    float distx=0, disty=0;
    float vy=0, vx=0;
    float y=0, x=0;
    float rr=0, rr2=0;
    static Context context;
    boolean dno=false;
    Matrix matrix = new Matrix();
    float odl=0;
	static int width=0;
	static int height=0;
	Paint paint  = new Paint();    
	int licz=0, bounced=0;
	int alpha = 255;
	int alphaStep=0;
	/**
	 * Number of draw calls after the turn before dno is set; because it is static, changing it
	 * affects every instance.
	 */
	static int licz_znikniecia = 30;
    public Luska_AK(int widthS, int heightS, int scaleWidth, int scaleHeight, float odl, Context contextS)
    {
    	this.odl=odl;
    	vx = new Random().nextInt(20);
    	kat=new Random().nextInt(15)+1;
    	width=widthS; 
    	height=heightS;
    	int losowo=new Random().nextInt(30) - 15;//losowo o +-15 przyrost wysokosci
    	context=contextS;  
    	x=width*0.655833f;
    	y=height*0.38875f+this.odl;
    	luska = BitmapFactory.decodeResource(context.getResources(), R.drawable.luska_ak);
    	luska = Bitmap.createScaledBitmap(luska, scaleWidth, scaleHeight, true);
    	disty = (height*0.2f)+losowo+this.odl;
    	distx = width*0.77f;
    	vy=(disty/(MyView_AK.szybkosc_lusek+6))*-1;
		dno=false;
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight()* 0.5f);
		// The int division truncates before Math.round; e.g. szybkosc_lusek 6 gives 255/42 = 6, so
		// alpha falls by 6 on each call.
		alphaStep = Math.round(255/(licz_znikniecia+(MyView_AK.szybkosc_lusek+6)));
    }
    public void draw(Canvas canvas)
    {
    	if(!dno)
    	{
    		GunsAnimatedWeaponsActivity.luska_leci_ak=true;
    		canvas.drawBitmap(luska,matrix,paint);
    		obrot=obrot+kat;
    		y=y+vy;
    		x=x+vx;
    		if (y <= disty)
    		{
    			vy=vy*-1;
    			bounced=1;
    		}
    		else
    		{
    			// bounced becomes 1 on the turning frame, so licz counts the calls after it; on
    			// the 30th such call licz equals 30 and the flight ends.
    			if(licz>=licz_znikniecia) // po odbiciu liczone sa klatki do znikniecia luski
    			{
    				dno=true;
    				// zerowanie liczników i stanów przezroczystości
    				alphaStep = 0;
    				bounced = 0;
    				licz = 0;
    				alpha = 255;
    			}
    		}
    	}
    	matrix.reset();
    	matrix.postTranslate(x, y);
    	matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight()* 0.5f);
    	licz = licz + bounced;
    	alpha=alpha-alphaStep; 
    	paint.setAlpha(alpha);
    }
	public boolean check() 
	{
		return luska==null;
	}
	void recycle()
	{
		luska=null;
	}
}
