/*
 * Dialog with no title and two tappable layouts that turn laser_shotgun and latarka_shotgun on the
 * activity on or off. Every tap plays the shared laser_add_sound through the SoundPool at full
 * volume. It then asks myView_shotgun to redraw and closes the dialog.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class Equip_Dialog_SHOTGUN extends Dialog implements android.view.View.OnClickListener
{
	Context context;
	LinearLayout equip1;
	LinearLayout equip2;
	public Equip_Dialog_SHOTGUN (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.equip_shotgun_dialog);
        this.context = context;
        equip1 = findViewById(R.id.imageView1);
        equip1.setOnClickListener(this);
        equip2 = findViewById(R.id.imageView2);
        equip2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		if(v == equip1)
		{			
			if(!GunsAnimatedWeaponsActivity.laser_shotgun)
			{
				// SoundPool.play arguments: left and right volume 1.0, priority 0, loop 0 so the
				// sound plays once, and rate 1.0 for normal speed.
				GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
				GunsAnimatedWeaponsActivity.laser_shotgun=true;
				GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
			}
			else if(GunsAnimatedWeaponsActivity.laser_shotgun)
			{
				GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
				// Disabling also clears laser_on_shotgun, so this dialog never leaves the on-flag
				// true after the laser is removed.
				GunsAnimatedWeaponsActivity.laser_shotgun=false;
				GunsAnimatedWeaponsActivity.laser_on_shotgun=false;
				GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
			}
			dismiss();
		}
		
		if(v == equip2)
		{			
			if(!GunsAnimatedWeaponsActivity.latarka_shotgun)
			{
				GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
				GunsAnimatedWeaponsActivity.latarka_shotgun=true;
				GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
			}
			else if(GunsAnimatedWeaponsActivity.latarka_shotgun)
			{
				GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
				// The second item follows the same pairing: latarka_on_shotgun is reset together
				// with latarka_shotgun.
				GunsAnimatedWeaponsActivity.latarka_shotgun=false;
				GunsAnimatedWeaponsActivity.latarka_on_shotgun=false;
				GunsAnimatedWeaponsActivity.myView_shotgun.postInvalidate();
			}
			dismiss();
		}
		
	}
	
	
	

}
