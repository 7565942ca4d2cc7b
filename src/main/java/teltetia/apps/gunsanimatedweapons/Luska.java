/*
 * Animates one bitmap that is launched upward, spins, turns back at a random height and falls
 * until it passes below the screen. The constructor sets its start point, random sideways speed,
 * spin step and upward speed; each draw paints it and advances it one frame. The bitmap, context
 * and screen size are static, so all instances share the latest ones.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;

import java.util.Random;

public class Luska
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
    float odl;
    float odl2;
	static int width=0;
	static int height=0;
    public Luska(int widthS, int heightS, int scaleWidth, int scaleHeight, float odl, Context contextS)
    {
    	this.odl=odl;
    	odl2=2.5f*this.odl;
    	// height here is still the static value from an earlier instance, because it is assigned
    	// below; on the first construction it is 0.
    	if(odl==0)
    	{
    		odl2=height*0.3f; 
    	}
    	vx = new Random().nextInt(20) - 10;
    	kat=new Random().nextInt(15)+1;
    	width=widthS; 
    	height=heightS;
    	int losowo=new Random().nextInt(30) - 15;//losowo o +-15 przyrost wysokosci
    	context=contextS;  
    	x=width*0.629f;
    	y=height*0.195f+this.odl;
    	luska = BitmapFactory.decodeResource(context.getResources(), R.drawable.luska);
    	luska = Bitmap.createScaledBitmap(luska, scaleWidth, scaleHeight, true);
    	disty = (height*0.1666666f)+losowo+this.odl;
    	distx = width*0.77f;
    	// Negative, so the bitmap first moves up; e.g. disty 200 with szybkosc_lusek 5 gives vy
    	// -20 per frame.
    	vy=(disty/(MyView.szybkosc_lusek+5))*-1;
		dno=false;
		matrix.reset();
		matrix.postTranslate(x, y);
		matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight()* 0.5f);
    }
    public void draw(Canvas canvas)
    {
    	if(!dno)
    	{
    		GunsAnimatedWeaponsActivity.luska_leci=true;
    		canvas.drawBitmap(luska,matrix,null);
    		obrot=obrot+kat;
			  y=y+vy;
			  x=x+vx;
			  if (y <= disty)
			  {
				  vy=vy*-1;
			  }
			  else if (y >= height+odl2)dno=true;
			  }
			  // Rebuilt after every call, outside the dno check, so the next paint uses the
			  // updated position and spin angle about the bitmap centre.
			  matrix.reset();
			  matrix.postTranslate(x, y);
			  matrix.preRotate(obrot, luska.getWidth() * 0.5f, luska.getHeight()* 0.5f);
    }
	public boolean check() 
	{
		return luska==null;
	}
	void recycle()
	{
		// Drops the shared reference for every instance; check() then reports true.
		luska=null;
	}
}
