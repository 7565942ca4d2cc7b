/*
 * Loads a bitmap resource, scales it by MyView_MP's width and height ratios, and places it at 59%
 * of the width and 43.75% of the height below MyView_MP.odleglosc_od_gory. A false flag adds a
 * 35-degree counterclockwise turn, and change reapplies that choice later. The bitmap, sizes and
 * context are static, so each new instance replaces the bitmap every instance draws. The scaled
 * size goes into GunsAnimatedWeaponsActivity, and the next construction scales it.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Blokada_MP {
	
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
		
		public Blokada_MP(float width_2,float height_2,Context c2,boolean b) {
			matrix=new Matrix();
			zap_wprzy=0;
			width=width_2;
			height=height_2;
			context=c2;
			blokada=BitmapFactory.decodeResource(context.getResources(), R.drawable.blokada_mp);
			// Zero means nothing is stored, so the resource's own size is scaled.
			if(GunsAnimatedWeaponsActivity.blokada_mp_width==0){
				
			   
				wprzy=Math.round(blokada.getWidth()*MyView_MP.width_ratio);
			    hprzy=Math.round(blokada.getHeight()*MyView_MP.height_ratio);
			}
			else{
				
				
				wprzy=Math.round(GunsAnimatedWeaponsActivity.blokada_mp_width*MyView_MP.width_ratio);
			    hprzy=Math.round(GunsAnimatedWeaponsActivity.blokada_mp_height*MyView_MP.height_ratio);
			}
			
			blokada=Bitmap.createScaledBitmap(blokada, wprzy, hprzy, true);
					
			if(b){	
				matrix.reset();
				matrix.postTranslate(width*0.59f,MyView_MP.odleglosc_od_gory+height*0.4375f);
			}
			 else{
				 matrix.reset();
				 matrix.postTranslate(width*0.59f,MyView_MP.odleglosc_od_gory+height*0.4375f);
				 // The pivot is a fixed fraction of the scaled size; with wprzy 46 it lands near x
				 // 32.
				 matrix.preRotate(-35,wprzy*0.6956521f,hprzy*0.4871794f);
			 }
			 // Caches the scaled width and height as they are, in either orientation. The next
			 // construction multiplies these by the ratios.
			 if(blokada.getHeight()>blokada.getWidth()){
				 GunsAnimatedWeaponsActivity.blokada_mp_width=blokada.getWidth();
				 GunsAnimatedWeaponsActivity.blokada_mp_height=blokada.getHeight();
			 }
			 else{
				 GunsAnimatedWeaponsActivity.blokada_mp_width=blokada.getWidth();
				 GunsAnimatedWeaponsActivity.blokada_mp_height=blokada.getHeight();
			 }
		}
		
		/**
		 * reset comes first, so each call builds the pose from scratch rather than adding to the
		 * last one.
		 */
		void change(boolean b){
			if(b){
				matrix.reset();
				matrix.postTranslate(width*0.59f,MyView_MP.odleglosc_od_gory+height*0.4375f);
			 }
			 else if(!b){
				 matrix.reset();
				 matrix.postTranslate(width*0.59f,MyView_MP.odleglosc_od_gory+height*0.4375f);
				 matrix.preRotate(-35,wprzy*0.6956521f,hprzy*0.4871794f);}
		
		}


	/**
	 * The matrix is the instance's own, but the bitmap is the shared static one.
	 */
	public void draw(Canvas c) {		
	    c.drawBitmap(blokada, matrix, null);
	}
	float getWidth(){
		return blokada.getWidth();
	}
	float getHeight(){
		return blokada.getHeight();
	}
	
			
}
