/*
 * Loads the MP mode indicator image, scales it by MyView_MP's ratios and positions it with a
 * matrix for one of three modes: upright, turned 45 degrees or turned 95 degrees. The bitmap,
 * sizes and screen dimensions are static, so a new instance replaces them for every instance. The
 * constructor stores the scaled size on GunsAnimatedWeaponsActivity, where the next build uses it
 * as its base. change switches modes later without reloading the image.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Tryb_MP
{
	static Context context;
	static Bitmap tryb_mp;
	static boolean power_button;
	static float height;
	static float width;
	int zap_wprzy = 0;
	static int zap_hprzy;
	static int wprzy;
	static int hprzy;
	
	public Tryb_MP(float w, float h, Context cont, int x) 
	{
		width = w;
		height = h;

		context = cont;
		
		tryb_mp = BitmapFactory.decodeResource(context.getResources(), R.drawable.tryb_mp);
		
		// A stored width of 0 marks the first build, so the decoded size is scaled; for example,
		// 100 pixels at width_ratio 2 gives 200. Later builds scale the stored size instead.
		if(GunsAnimatedWeaponsActivity.tryb_mp_width == 0)
		{
			wprzy = Math.round(tryb_mp.getWidth() * MyView_MP.width_ratio);
			hprzy = Math.round(tryb_mp.getHeight() * MyView_MP.height_ratio);
		}
		else 
		{
			wprzy = Math.round(GunsAnimatedWeaponsActivity.tryb_mp_width * MyView_MP.width_ratio);
			hprzy = Math.round(GunsAnimatedWeaponsActivity.tryb_mp_height * MyView_MP.height_ratio); 
		}
		
		tryb_mp = Bitmap.createScaledBitmap(tryb_mp, wprzy, hprzy, true);	
				
		// Every mode uses the same translation. Modes 1 and 2 turn the image about the same pivot,
		// a fixed fraction of the scaled width and height, before it is moved. An x outside 0 to 2
		// leaves the matrix at identity.
		if(x==1)
		{
			matrix.reset();
			matrix.postTranslate(0.710833f*width, (MyView_MP.odleglosc_od_gory)+0.425f*height);
			matrix.preRotate(45f, wprzy * 0.3015873f, hprzy * 0.603773f);
		}
		else if(x==0)
		{
			matrix.reset();
			matrix.postTranslate(0.710833f*width, (MyView_MP.odleglosc_od_gory)+0.425f*height);
		}
		else if(x==2)
		{
			matrix.reset();
			matrix.postTranslate(0.710833f*width, (MyView_MP.odleglosc_od_gory)+0.425f*height);
			matrix.preRotate(95f, wprzy * 0.3015873f, hprzy * 0.603773f);
		}
		
		// The scaled width and height are stored as they are, so later builds keep the same shape.
		if(tryb_mp.getHeight() > tryb_mp.getWidth())
		{
			GunsAnimatedWeaponsActivity.tryb_mp_width = tryb_mp.getWidth();
			GunsAnimatedWeaponsActivity.tryb_mp_height = tryb_mp.getHeight();
		}
		else
		{
			GunsAnimatedWeaponsActivity.tryb_mp_width = tryb_mp.getWidth();
			GunsAnimatedWeaponsActivity.tryb_mp_height = tryb_mp.getHeight();
		}
	}

	/**
	 * Instance field initializers run before the constructor body, so matrix is ready when the
	 * constructor uses it.
	 */
	Matrix matrix = new Matrix();
	
	/**
	 * Recomputes the placement from the current static sizes and MyView_MP.odleglosc_od_gory. An x
	 * outside 0 to 2 keeps the previous matrix.
	 */
	void change(int x)
	{
		if(x==1)
		{
			matrix.reset();
			matrix.postTranslate(0.710833f*width, (MyView_MP.odleglosc_od_gory)+0.425f*height);
			matrix.preRotate(45f, wprzy * 0.3015873f, hprzy * 0.603773f);
		}
		else if(x==0)
		{
			matrix.reset();
			matrix.postTranslate(0.710833f*width, (MyView_MP.odleglosc_od_gory)+0.425f*height);
		}
		else if(x==2)
		{
			matrix.reset();
			matrix.postTranslate(0.710833f*width, (MyView_MP.odleglosc_od_gory)+0.425f*height);
			matrix.preRotate(95f, wprzy * 0.3015873f, hprzy * 0.603773f);
		}
	}

	/**
	 * Draws with the matrix set by the constructor or by the latest change call; a null paint uses
	 * default drawing settings.
	 */
	public void draw(Canvas canvas) 
	{
		canvas.drawBitmap(tryb_mp, matrix, null);
	}

	/**
	 * Returns the scaled bitmap's size.
	 */
	float getWidth()
	{
		return tryb_mp.getWidth();
	}
	
	float getHeight()
	{
		return tryb_mp.getHeight();
	}
}
