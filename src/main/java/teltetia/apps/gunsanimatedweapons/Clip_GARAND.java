/*
 * Animates one ejected clip sprite. It starts at fixed fractions of the screen, rises with a
 * random sideways speed to a partly random height, then falls until it is below the screen,
 * spinning by a random step each frame. Bitmap and screen size are static, so each new instance
 * reloads the one shared bitmap, and recycle clears it for every instance.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class Clip_GARAND {
	static int width;
	static int height;
	static Context context;
	int obrot=0;
	 int kat=0;
	      float distx=0;
	       float disty=0;
	     float vy=0;
	       float vx=0;
	       float y=0;
	      float x=0;
	     float rr=0;
	    float rr2=0;
	    boolean dno=false;
	   Matrix matrix;
	        static Bitmap luska;
	    float odl=0;
	    Paint paint;
	    int licz=0;
	    int l=0;
	    int alpha=255;
	    int a=0;
	    static int licz_znikniecia=7;

	
	public Clip_GARAND(int width2,int height2,int luska_w,int luska_h, float odleglosc,Context c2) {
		this.paint=new Paint();
		matrix=new Matrix();
		odl=odleglosc;
		vx=(new Random()).nextInt(20);
		kat=(new Random()).nextInt(15)+1;
		width=width2;
		height=height2;
		int rzut=(new Random()).nextInt(30)-15;
		context=c2;
		 x=0.59f*width;
		this.y=0.3025f*height+odl;
		luska=BitmapFactory.decodeResource(context.getResources(), R.drawable.clip_garand);
		luska=Bitmap.createScaledBitmap(luska, luska_w, luska_h, true);
		this.disty=(0.2f*height+rzut)+odl;
	  
		this.distx=0.77f*width;
		// Upward speed: with height 800, odl 0, rzut 0 and szybkosc_lusek 3, disty is 160 and vy
		// is -16 pixels per frame.
		this.vy=((disty)/(MyView_GARAND.szybkosc_lusek+7))*-1;
		this.dno=false;
		matrix.reset();
		matrix.postTranslate(x,y);
	    matrix.preRotate(obrot,luska.getWidth()*0.5f,luska.getHeight()*0.5f);
	    this.a=Math.round(255/(licz_znikniecia+(MyView_GARAND.szybkosc_lusek+6)));
	}


	/**
	 * Draws the current pose first, then advances it, so each frame shows the previous step's
	 * position.
	 */
	public void draw(Canvas c) {
		if(!dno){
			GunsAnimatedWeaponsActivity.luska_leci_garand=true;
		   c.drawBitmap(luska, matrix, null);
		obrot+=kat;
	    y+=vy;
	    x+=vx;
	    // Reaching disty flips vy, turning the rise into a fall.
	    if(y<=disty){
	    	vy=vy*-1f;
	    	l=1;
	    }
	    else if (y>=1.1f*height+odl){
		dno=true;
			}
				}
		matrix.reset();
		matrix.postTranslate(x,y);
	    matrix.preRotate(obrot,luska.getWidth()*0.5f,luska.getHeight()*0.5f);
	}


	/**
	 * Returns true after any instance's recycle, since the bitmap is static.
	 */
	public boolean check() {
		   return luska==null;
	   }


	void recycle() {
		luska=null;
	}
}
