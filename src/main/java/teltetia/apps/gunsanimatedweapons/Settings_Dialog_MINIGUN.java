/*
 * Settings dialog for the minigun screen. The constructor inflates options_dialog_minigun and
 * makes the dialog the click listener for every button. onClick works out which button was pressed
 * by comparing the clicked view with its fields. Scale, shot speed and maximum ammo live in static
 * fields of GunsAnimatedWeaponsActivity, MyView_MINIGUN and Luska_MINIGUN, so a change is visible
 * to anything that reads those fields, and the matching label is rewritten at once. The volume
 * buttons step the system music stream instead.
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

public class Settings_Dialog_MINIGUN extends Dialog implements View.OnClickListener{

	Context c;
	/**
	 * Percentage added or removed by one scale click.
	 */
	int skala = 10;
	/**
	 * Last volume index requested from the audio service; nothing reads it back, since the label
	 * shows the stream's reported volume.
	 */
	int glosnosc = 0;
	AudioManager audio;
	LinearLayout close_Button, scale_plus, scale_minus, speed_plus, speed_minus, volume_plus, volume_minus, ammo_plus, ammo_minus;
	TextView speed_tv, scale_tv, volume_tv, ammo_tv;
	FrameLayout tlo;
	
public Settings_Dialog_MINIGUN(Context context, int theme) {
		super(context, theme);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		this.setContentView(R.layout.options_dialog_minigun);
		c = context;
		
		// Every button shares the single onClick below, which tells them apart by reference.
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
		
		audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
	}

	public void onClick(View v) {
		
		if (v == close_Button)
		{
			// The dialog is dismissed before the tlo frame loses its background; the method then
			// runs through the remaining checks, which do not match, and the click sound still
			// plays.
			dismiss();
			tlo.setBackgroundResource(0);
		}
		
		//SCALE AN
					if (v == scale_plus && GunsAnimatedWeaponsActivity.s_minigun <100)
					{
						// Plus runs only below 100 and minus only above 80, so a value that starts
						// on a multiple of 10 stays within 80 to 100; for example, 90 plus gives
						// 100 and a second plus does nothing.
						GunsAnimatedWeaponsActivity.s_minigun=GunsAnimatedWeaponsActivity.s_minigun+skala;
						scale_tv.setText(GunsAnimatedWeaponsActivity.s_minigun+"%");
						// Called only after the static value has changed, with true from the plus
						// branch and false from the minus branch.
						MyView_MINIGUN.scale_change(true);
						}
		//SCALE AF
			     	if (v == scale_minus && GunsAnimatedWeaponsActivity.s_minigun>80)
							  {
				     			GunsAnimatedWeaponsActivity.s_minigun=GunsAnimatedWeaponsActivity.s_minigun-skala;
				     			scale_tv.setText(GunsAnimatedWeaponsActivity.s_minigun+"%");
				     			MyView_MINIGUN.scale_change(false);
									}		

			    //SPEED AN
						if(v == speed_plus && MyView_MINIGUN.szybkosc_strzalu < 3)
						{
							// Shot speed stays between 1 and 3. Each step up lowers
							// szybkosc_dzialania and szybkosc_lusek by 1 and licz_znikniecia by 5,
							// and the minus branch adds back the same amounts, so going from 1 to
							// 3 and back restores them. speed_change runs after all four fields
							// are updated.
							MyView_MINIGUN.szybkosc_strzalu++;
							MyView_MINIGUN.szybkosc_dzialania--;
							Luska_MINIGUN.licz_znikniecia=Luska_MINIGUN.licz_znikniecia - 5;
							MyView_MINIGUN.szybkosc_lusek--;
							speed_tv.setText(" "+MyView_MINIGUN.szybkosc_strzalu+" ");
							MyView_MINIGUN.speed_change();
											}
						//SPEED AF	
				    	if(v == speed_minus && MyView_MINIGUN.szybkosc_strzalu > 1)
						{
							MyView_MINIGUN.szybkosc_strzalu--;
							MyView_MINIGUN.szybkosc_dzialania++;
							Luska_MINIGUN.licz_znikniecia= Luska_MINIGUN.licz_znikniecia + 5;
							MyView_MINIGUN.szybkosc_lusek++;
							speed_tv.setText(" "+MyView_MINIGUN.szybkosc_strzalu+" ");
							MyView_MINIGUN.speed_change();	
											}
								
						//AMMO AN
						if (v==ammo_plus && GunsAnimatedWeaponsActivity.minigun_max_ammo<99)
						{
							 // Maximum ammo stays between 11 and 99; only the stored maximum
							 // changes here.
							 GunsAnimatedWeaponsActivity.minigun_max_ammo++;
							 ammo_tv.setText(" "+GunsAnimatedWeaponsActivity.minigun_max_ammo+" ");
							 // info_ammo is a shared static flag that the MP dialog also sets, so
							 // once either dialog has shown this toast, neither shows it again
							 // while the flag stays true.
							 if (!GunsAnimatedWeaponsActivity.info_ammo) {GunsAnimatedWeaponsActivity.info_ammo = true;   Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();}
						}
						//AMMO AF
						if (v==ammo_minus && GunsAnimatedWeaponsActivity.minigun_max_ammo>11)
						{
							GunsAnimatedWeaponsActivity.minigun_max_ammo--;
							ammo_tv.setText(" "+GunsAnimatedWeaponsActivity.minigun_max_ammo+" ");
							if (!GunsAnimatedWeaponsActivity.info_ammo) {GunsAnimatedWeaponsActivity.info_ammo = true;   Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();}
						}
						
						
						
						//VOLUME AN
						if (v==volume_plus)
						{

							 // Steps the music stream by one index, never past getStreamMaxVolume;
							 // flag 0 sets the volume without the system volume panel.
							 int curVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						        if(curVolume < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
						            glosnosc = ++curVolume;
									audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
									// The label shows the volume read back from the service, not
									// glosnosc.
									final int result = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
									volume_tv.setText(" "+result+" ");
						        }
							 
						}
						
						if (v==volume_minus)
						{
							
							final int curVolume = audio.getStreamVolume( AudioManager.STREAM_MUSIC );

							  // At 0 this branch does nothing and leaves the label unchanged.
							  if (curVolume > 0){
							      glosnosc = curVolume-1;
							      audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
									final int result = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
									volume_tv.setText(" "+result+" ");	
							  }
							
						}
		
		// Plays on every click, including close and clicks at a limit that changed nothing, at
		// full left and right volume, priority 0, no loop and normal rate.
		GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1, 0, 0, 1);
	}
}
