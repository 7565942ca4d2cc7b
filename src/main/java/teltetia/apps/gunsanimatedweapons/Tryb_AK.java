/*
 * Loads the AK mode indicator image, scales it by MyView_AK's ratios and positions it with a
 * matrix, either upright or turned by -8 degrees. The bitmap, sizes and screen dimensions are
 * static, so each new instance replaces them for every instance. The scaled size is saved on
 * GunsAnimatedWeaponsActivity and becomes the base for the next build.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Tryb_AK
{
	static Context context;
	static Bitmap tryb_ak;
	static boolean power_button;
	static float height;
	static float width;
	int zap_wprzy = 0;
	static int zap_hprzy;
	static int wprzy;
	static int hprzy;
	
	public Tryb_AK(float w, float h, Context cont, int x) 
	{
		width = w;
		height = h;
		context = cont;
		
		tryb_ak = BitmapFactory.decodeResource(context.getResources(), R.drawable.tryb_ak);
		
		// A stored width of 0 marks the first build, so the decoded size is scaled; for example,
		// 200 pixels at width_ratio 1.5 gives 300. After that, the stored size is the base.
		if(GunsAnimatedWeaponsActivity.tryb_ak_width == 0)
		{
			wprzy = Math.round(tryb_ak.getWidth() * MyView_AK.width_ratio);
			hprzy = Math.round(tryb_ak.getHeight() * MyView_AK.height_ratio);
		}
		else
		{
			wprzy = Math.round(GunsAnimatedWeaponsActivity.tryb_ak_width * MyView_AK.width_ratio);
			hprzy = Math.round(GunsAnimatedWeaponsActivity.tryb_ak_height * MyView_AK.height_ratio); 
		}
		
		tryb_ak = Bitmap.createScaledBitmap(tryb_ak, wprzy, hprzy, true);	
		
		// Mode 1 places the image and then turns it -8 degrees about a pivot given as fractions of
		// the scaled size. preRotate acts in bitmap coordinates, before the translation. Any x
		// other than 0 or 1 leaves the matrix at identity.
		if(x==1)
		{
			matrix.reset();
			matrix.postTranslate(0.75f*width, (MyView_AK.odleglosc_od_gory)+0.40375f*height);
			matrix.preRotate(-8f, wprzy * 0.907317f, hprzy * 0.628571f);
		}
		else if(x==0)
		{
			matrix.reset();
			matrix.postTranslate(0.75f*width, (MyView_AK.odleglosc_od_gory)+0.40375f*height);
		}
		
		// The scaled width and height are stored as they are, whatever the bitmap's orientation.
		if(tryb_ak.getHeight() > tryb_ak.getWidth())
		{
			GunsAnimatedWeaponsActivity.tryb_ak_width = tryb_ak.getWidth();
			GunsAnimatedWeaponsActivity.tryb_ak_height = tryb_ak.getHeight();
		}
		else
		{
			GunsAnimatedWeaponsActivity.tryb_ak_width = tryb_ak.getWidth();
			GunsAnimatedWeaponsActivity.tryb_ak_height = tryb_ak.getHeight();
		}
	}

	/**
	 * Instance field initializers run before the constructor body, so matrix already exists when
	 * the constructor uses it.
	 */
	Matrix matrix = new Matrix();
	
	/**
	 * Rebuilds the placement from the current static width, height and
	 * MyView_AK.odleglosc_od_gory. Any x other than 0 or 1 keeps the previous matrix.
	 */
	void change(int x)
	{
		if(x==1)
		{
			matrix.reset();
			matrix.postTranslate(0.75f*width, (MyView_AK.odleglosc_od_gory)+0.40375f*height);
			matrix.preRotate(-8f, wprzy * 0.907317f, hprzy * 0.628571f);
		}
		else if(x==0)
		{
			matrix.reset();
			matrix.postTranslate(0.75f*width, (MyView_AK.odleglosc_od_gory)+0.40375f*height);
		}
	}

	public void draw(Canvas canvas) 
	{
		canvas.drawBitmap(tryb_ak, matrix, null);
	}

	/**
	 * Returns the scaled bitmap's size, not the decoded one.
	 */
	float getWidth()
	{
		return tryb_ak.getWidth();
	}
	
	float getHeight()
	{
		return tryb_ak.getHeight();
	}
}
