/*
 * Loads a bitmap resource, scales it by MyView's width and height ratios, and places it at fixed
 * fractions of the screen, shifted down by MyView.odleglosc_od_gory. The boolean picks a plain
 * translation or one with a 30-degree turn, in the constructor and in change. The bitmap, sizes
 * and context are static, so a new instance replaces what older instances draw. The scaled size is
 * stored in GunsAnimatedWeaponsActivity, so a later construction scales that stored size, not the
 * resource's size.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Blokada {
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
	
	
	
	public Blokada(float width_2,float height_2,Context c2,boolean b) {
		matrix=new Matrix();
		zap_wprzy=0;
		width=width_2;
		height=height_2;
		context=c2;
		blokada=BitmapFactory.decodeResource(context.getResources(), R.drawable.blokada_przyc);
		// Zero means no size is stored yet. Example: a 100×200 resource with ratios 0.5 gives
		// 50×100, which is stored, and the next construction scales 50×100.
		if(GunsAnimatedWeaponsActivity.blokada_width==0){
			wprzy=Math.round(blokada.getWidth()*MyView.width_ratio);
		    hprzy=Math.round(blokada.getHeight()*MyView.height_ratio);
		}
		else{
			wprzy=Math.round(GunsAnimatedWeaponsActivity.blokada_width*MyView.width_ratio);
		    hprzy=Math.round(GunsAnimatedWeaponsActivity.blokada_height*MyView.height_ratio);
		}
		blokada=Bitmap.createScaledBitmap(blokada, wprzy, hprzy, true);
				
		if(b){	
			matrix.reset();
			matrix.postTranslate(width*0.6716666f,MyView.odleglosc_od_gory+height*0.28125f);
		    // preRotate applies the turn before the translation, pivoting on the bitmap's
		    // bottom-right corner.
		    matrix.preRotate(30,blokada.getWidth(),blokada.getHeight());
		 }
		 else{
			 matrix.reset();
			 matrix.postTranslate(width*0.6716666f,MyView.odleglosc_od_gory+height*0.28125f);
		 }
		 // Caches the scaled width and height as they are, in either orientation, for the next
		 // scaling above.
		 if(blokada.getHeight()>blokada.getWidth()){
			 GunsAnimatedWeaponsActivity.blokada_width=blokada.getWidth();
			 GunsAnimatedWeaponsActivity.blokada_height=blokada.getHeight();
		 }
		 else{
			 GunsAnimatedWeaponsActivity.blokada_width=blokada.getWidth();
			 GunsAnimatedWeaponsActivity.blokada_height=blokada.getHeight();
		 }
	}
	
	/**
	 * reset clears the old transform first, so repeated calls never stack turns or shifts.
	 */
	void change(boolean b){
		if(b){
			matrix.reset();
			matrix.postTranslate(width*0.6716666f,MyView.odleglosc_od_gory+height*0.28125f);
		    matrix.preRotate(30,blokada.getWidth(),blokada.getHeight());
		 }
		 else if(!b){
			 matrix.reset();
			 matrix.postTranslate(width*0.6716666f,MyView.odleglosc_od_gory+height*0.28125f);}
	
	}

    public void draw(Canvas c) {		
	    c.drawBitmap(blokada, matrix, null);
    }
    /**
     * Both getters report the scaled size of the shared bitmap.
     */
    float getWidth(){
    	return blokada.getWidth();
    }
    float getHeight(){
    	return blokada.getHeight();
    }
}
