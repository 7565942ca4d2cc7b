/*
 * Loads a bitmap resource, scales it by MyView_AK's width and height ratios, and places it at
 * 56.25% of the width and 33.125% of the height below MyView_AK.odleglosc_od_gory. A true flag
 * gives a plain translation, and false adds a 52-degree counterclockwise turn. change applies the
 * same choice to an existing instance. The bitmap, sizes and context are static and shared by all
 * instances, and the scaled size is stored in GunsAnimatedWeaponsActivity for the next
 * construction.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Blokada_AK {
	
	static int wprzy;
    static int hprzy;
	static float width;
	static float height;
	
	static int zap_hprzy;
	static boolean power_button;
	
	Matrix matrix;
	int zap_wprzy;
	
	static Context context;
	
	static Bitmap blokada;
	
	public Blokada_AK(float width_2,float height_2,Context c2,boolean b) {
		matrix=new Matrix();
		zap_wprzy=0;
		width=width_2;
		height=height_2;
		context=c2;
		blokada=BitmapFactory.decodeResource(context.getResources(), R.drawable.blokada_ak);
		// Zero means no size is stored; otherwise the stored scaled size is scaled again.
		if(GunsAnimatedWeaponsActivity.blokada_ak_width==0){
			
		   
			wprzy=Math.round(blokada.getWidth()*MyView_AK.width_ratio);
		    hprzy=Math.round(blokada.getHeight()*MyView_AK.height_ratio);
		}
		else{
			
			
			wprzy=Math.round(GunsAnimatedWeaponsActivity.blokada_ak_width*MyView_AK.width_ratio);
		    hprzy=Math.round(GunsAnimatedWeaponsActivity.blokada_ak_height*MyView_AK.height_ratio);
		}
		
		blokada=Bitmap.createScaledBitmap(blokada, wprzy, hprzy, true);
				
		if(b){	
			matrix.reset();
			matrix.postTranslate(width*0.5625f,MyView_AK.odleglosc_od_gory+height*0.33125f);
		}
		 else{
			 matrix.reset();
			 matrix.postTranslate(width*0.5625f,MyView_AK.odleglosc_od_gory+height*0.33125f);
			 // The pivot sits at fixed fractions of the scaled size; for example, wprzy 90 gives a
			 // pivot x of 40.
			 matrix.preRotate(-52,wprzy*0.444444f,hprzy*0.20634f);
		 }
		 // Caches the scaled width and height as they are, in either orientation. This value feeds
		 // the next scaling above.
		 if(blokada.getWidth()>blokada.getHeight()){
			 GunsAnimatedWeaponsActivity.blokada_ak_width=blokada.getWidth();
			 GunsAnimatedWeaponsActivity.blokada_ak_height=blokada.getHeight();
		 }
		 else{
			 GunsAnimatedWeaponsActivity.blokada_ak_width=blokada.getWidth();
			 GunsAnimatedWeaponsActivity.blokada_ak_height=blokada.getHeight();
		 }
	}
	
	/**
	 * Rebuilds the matrix from a reset, so switching back and forth leaves no leftover turn.
	 */
	void change(boolean b){
		if(b){
			matrix.reset();
			matrix.postTranslate(width*0.5625f,MyView_AK.odleglosc_od_gory+height*0.33125f);
		 }
		 else if(!b){
			 matrix.reset();
			 matrix.postTranslate(width*0.5625f,MyView_AK.odleglosc_od_gory+height*0.33125f);
			 matrix.preRotate(-52,wprzy*0.444444f,hprzy*0.20634f);}
	
	}


public void draw(Canvas c) {		
    c.drawBitmap(blokada, matrix, null);
}
/**
 * Both getters return the scaled size of the static bitmap, which the latest construction set.
 */
float getWidth(){
	return blokada.getWidth();
}
float getHeight(){
	return blokada.getHeight();
}
}
