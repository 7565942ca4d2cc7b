/*
 * Settings dialog for the sawed-off screen, built on options_dialog_sawed. A single onClick
 * compares the clicked view against its fields. Scale is stored in GunsAnimatedWeaponsActivity. A
 * speed step adjusts five animation values in MyView_SAWED together and then calls speed_change.
 * The ammo buttons never change the magazine size and only tell the user it is fixed, while the
 * volume buttons step the system music stream.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Settings_Dialog_SAWED extends Dialog implements View.OnClickListener {

	Context c;
	/**
	 * Percent change per scale click.
	 */
	int skala = 10;
	/**
	 * Holds the volume index most recently requested; not read anywhere in this class.
	 */
	int glosnosc = 0;
	AudioManager audio;
	LinearLayout close_Button, scale_plus, scale_minus, speed_plus, speed_minus, volume_plus, volume_minus, ammo_plus, ammo_minus;
	TextView speed_tv, scale_tv, volume_tv, ammo_tv;
	FrameLayout tlo;
	
public Settings_Dialog_SAWED(Context context, int theme) {
		super(context, theme);
		// Needs to run before setContentView; Android throws if a window feature is requested
		// after content exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		this.setContentView(R.layout.options_dialog_sawed);
		c = context;
		
		// This dialog is the listener for all buttons, and onClick separates them by comparing
		// references.
		close_Button = findViewById(R.id.button_close);
		close_Button.setOnClickListener(this);
		
		scale_plus = findViewById(R.id.scale_plus);
		scale_plus.setOnClickListener(this);
		
		scale_minus = findViewById(R.id.scale_minus);
		scale_minus.setOnClickListener(this);
		
		speed_plus = findViewById(R.id.speed_plus);
		speed_plus.setOnClickListener(this);
		
		speed_minus = findViewById(R.id.speed_minus);
		speed_minus.setOnClickListener(this);
		
		volume_plus = findViewById(R.id.volume_plus);
		volume_plus.setOnClickListener(this);
		
		volume_minus = findViewById(R.id.volume_minus);
		volume_minus.setOnClickListener(this);
		
		speed_tv = findViewById(R.id.speed_tv);
		scale_tv = findViewById(R.id.scale_tv);
		volume_tv = findViewById(R.id.volume_tv);
		
		ammo_plus = findViewById(R.id.ammo_plus);
		ammo_plus.setOnClickListener(this);
		
		ammo_minus = findViewById(R.id.ammo_minus);
		ammo_minus.setOnClickListener(this);
		
		ammo_tv = findViewById(R.id.ammo_tv);
		
		tlo = findViewById(R.id.tlo);
		
		// Stored so the volume buttons can query and set STREAM_MUSIC.
		audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
	}

	public void onClick(View v) {
		
		if (v == close_Button)
		{
			// Closes the dialog, then clears the tlo background; the click sound below still
			// follows.
			dismiss();
			tlo.setBackgroundResource(0);
		}
		
		//SCALE AN
					if (v == scale_plus && GunsAnimatedWeaponsActivity.s_sawed <100)
					{
						// Plus only below 100 and minus only above 80, so from a multiple of 10
						// the scale stays in 80 to 100: 100 ignores plus, 80 ignores minus.
						GunsAnimatedWeaponsActivity.s_sawed=GunsAnimatedWeaponsActivity.s_sawed+skala;
						scale_tv.setText(GunsAnimatedWeaponsActivity.s_sawed+"%");
						MyView_SAWED.scale_change(true);
						}
		//SCALE AF
			     	if (v == scale_minus && GunsAnimatedWeaponsActivity.s_sawed>80)
							  {
				     			GunsAnimatedWeaponsActivity.s_sawed=GunsAnimatedWeaponsActivity.s_sawed-skala;
				     			scale_tv.setText(GunsAnimatedWeaponsActivity.s_sawed+"%");
				     			MyView_SAWED.scale_change(false);
									}		

			    //SPEED AN
						if(v == speed_plus && MyView_SAWED.szybkosc_strzalu < 3)
						{
							// Speed moves within 1 to 3. One step up lowers szybkosc_dzialania,
							// szybkosc_lusek and strzal_dlugosc by 4 and szybkosc_magazynka and
							// smoke_dlugosc by 2, and the minus branch mirrors this. Going from 1
							// to 3 therefore takes 8 off szybkosc_dzialania, and stepping back
							// down restores it.
							MyView_SAWED.szybkosc_strzalu++;
							MyView_SAWED.szybkosc_dzialania=MyView_SAWED.szybkosc_dzialania - 4; 
							MyView_SAWED.szybkosc_magazynka= MyView_SAWED.szybkosc_magazynka - 2; 
							MyView_SAWED.szybkosc_lusek=MyView_SAWED.szybkosc_lusek - 4;
							MyView_SAWED.strzal_dlugosc = MyView_SAWED.strzal_dlugosc - 4;
							MyView_SAWED.smoke_dlugosc = MyView_SAWED.smoke_dlugosc - 2;
							speed_tv.setText("   "+MyView_SAWED.szybkosc_strzalu+"    ");
							// Runs after all five fields have been updated.
							MyView_SAWED.speed_change();
											}
						//SPEED AF	
				    	if(v == speed_minus && MyView_SAWED.szybkosc_strzalu > 1)
						{
							MyView_SAWED.szybkosc_strzalu--;
							MyView_SAWED.szybkosc_dzialania=MyView_SAWED.szybkosc_dzialania+4;
							MyView_SAWED.szybkosc_magazynka= MyView_SAWED.szybkosc_magazynka + 2; 
							MyView_SAWED.szybkosc_lusek=MyView_SAWED.szybkosc_lusek + 4;
							MyView_SAWED.strzal_dlugosc = MyView_SAWED.strzal_dlugosc + 4;
							MyView_SAWED.smoke_dlugosc = MyView_SAWED.smoke_dlugosc + 2;
							speed_tv.setText("   "+MyView_SAWED.szybkosc_strzalu+"    ");
							MyView_SAWED.speed_change();
											}
								
						//AMMO AN
						if (v==ammo_plus && GunsAnimatedWeaponsActivity.sawed_max_ammo<20)
						{
							 // The count is never changed here; the long toast and the redrawn
							 // current value are the only effects. When sawed_max_ammo is 20
							 // (plus) or 1 (minus), the condition fails and even the toast is
							 // skipped.
							 Toast.makeText(c, "You cannot change the amount of ammo.", Toast.LENGTH_LONG).show();
							 ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.sawed_max_ammo+"    ");
						}
						//AMMO AF
						if (v==ammo_minus && GunsAnimatedWeaponsActivity.sawed_max_ammo>1)
						{
							 Toast.makeText(c, "You cannot change the amount of ammo.", Toast.LENGTH_LONG).show();
							 ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.sawed_max_ammo+"    ");
						}
						
						
						
						//VOLUME AN
						if (v==volume_plus)
						{

							 // Raises the music stream by one index unless it is at the stream
							 // maximum; flag 0 means no on-screen volume panel.
							 int curVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						        if(curVolume < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
						            glosnosc = ++curVolume;
									audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
									// Shows the level the service reports after setting it.
									final int result = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
									volume_tv.setText(" "+result+" ");
						        }
							 
						}
						
						if (v==volume_minus)
						{
							
							final int curVolume = audio.getStreamVolume( AudioManager.STREAM_MUSIC );

							  // A press at volume 0 has no effect.
							  if (curVolume > 0){
							      glosnosc = curVolume-1;
							      audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
									final int result = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
									volume_tv.setText(" "+result+" ");	
							  }
							
						}
		
		// Plays the click sound after any press, including ones that changed nothing.
		GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1, 0, 0, 1);
	}
}
