/*
 * Shows a dialog with no title whose single tappable layout turns the activity's shared laser flag
 * on or off. Each tap plays the shared laser sound, asks the shared view to redraw with the new
 * state and then closes the dialog.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class Equip_Dialog extends Dialog implements android.view.View.OnClickListener
{
	Context context;
	LinearLayout equip;
	public Equip_Dialog (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.equip_dialog);
        this.context = context;
        equip = findViewById(R.id.imageView1);
        equip.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		if(v == equip)
		{			
			// The else-if tests the exact opposite, so exactly one branch runs per tap; switching
			// off also clears laser_on, so this dialog never leaves laser_on true once laser is
			// false.
			if(!GunsAnimatedWeaponsActivity.laser)
			{
				GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
				GunsAnimatedWeaponsActivity.laser=true;
				GunsAnimatedWeaponsActivity.myView.postInvalidate();
			}
			else if(GunsAnimatedWeaponsActivity.laser)
			{
				GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_add_sound, 1.0f, 1.0f, 0, 0, 1.0f);
				GunsAnimatedWeaponsActivity.laser=false;
				GunsAnimatedWeaponsActivity.laser_on=false;
				GunsAnimatedWeaponsActivity.myView.postInvalidate();
			}
			dismiss();
		}
		
	}
	
	
	

}
