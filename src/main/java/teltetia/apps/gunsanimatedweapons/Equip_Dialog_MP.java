/*
 * Dialog with no title and two tappable layouts, each turning one shared activity flag on or off:
 * equip1 flips laser_mp and equip2 flips latarka_mp. Each tap plays a sound and, when switching
 * off, clears the matching on-flag. It then posts a redraw of myView_mp and dismisses the dialog.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class Equip_Dialog_MP extends Dialog implements android.view.View.OnClickListener
{
	Context context;
	LinearLayout equip1;
	LinearLayout equip2;
	public Equip_Dialog_MP (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.equip_mp_dialog);
        this.context = context;
        equip1 = findViewById(R.id.imageView1);
        equip1.setOnClickListener(this);
        equip2 = findViewById(R.id.imageView2);
        equip2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		// These are separate ifs, but a click event carries one view, so at most one block runs
		// per tap.
		if(v == equip1)
		{			
			if(!GunsAnimatedWeaponsActivity.laser_mp)
			{
				GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
				GunsAnimatedWeaponsActivity.laser_mp=true;
				GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
			}
			else if(GunsAnimatedWeaponsActivity.laser_mp)
			{
				GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
				GunsAnimatedWeaponsActivity.laser_mp=false;
				// Turning off also resets laser_on_mp, so the two flags end up false together.
				GunsAnimatedWeaponsActivity.laser_on_mp=false;
				GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
			}
			dismiss();
		}
		
		if(v == equip2)
		{			
			if(!GunsAnimatedWeaponsActivity.latarka_mp)
			{
				// This item plays its sound through a new MediaPlayer on each tap rather than the
				// shared SoundPool. The completion listener releases each player once playback
				// ends, so repeated taps do not pile up live players.
				MediaPlayer mediaPlayer = null;
    	        mediaPlayer = MediaPlayer.create(context, R.raw.laser_add);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
        			{
        				@Override
        				public void onCompletion(MediaPlayer mp) 
        				{
        					mp.release();
        				}
        			});
                GunsAnimatedWeaponsActivity.latarka_mp=true;
                GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
			}
			else if(GunsAnimatedWeaponsActivity.latarka_mp)
			{
				// Same one-shot player as the enabling branch: the laser_add sound plays whether
				// the item is being added or removed.
				MediaPlayer mediaPlayer = null;
    	        mediaPlayer = MediaPlayer.create(context, R.raw.laser_add);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
        			{
        				@Override
        				public void onCompletion(MediaPlayer mp) 
        				{
        					mp.release();
        				}
        			});
				GunsAnimatedWeaponsActivity.latarka_mp=false;
				GunsAnimatedWeaponsActivity.latarka_on_mp=false;
				GunsAnimatedWeaponsActivity.myView_mp.postInvalidate();
			}
			dismiss();
		}
		
	}
	
	
	

}
