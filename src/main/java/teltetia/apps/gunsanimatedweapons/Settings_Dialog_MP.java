/*
 * Settings dialog for the MP screen, built on options_dialog_mp. One onClick handles every button
 * by comparing the clicked view with the stored fields. Scale and maximum ammo are static fields
 * of GunsAnimatedWeaponsActivity. Shot speed is kept in MyView_MP, and a speed step also moves two
 * timing values in GunsAnimatedWeaponsActivity and a counter in Luska_MP. Each handled click
 * updates its label straight away, and the volume buttons act on the system music stream.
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

public class Settings_Dialog_MP extends Dialog implements View.OnClickListener {

	Context c;
	/**
	 * Scale step in percent.
	 */
	int skala = 10;
	/**
	 * Volume index last passed to setStreamVolume; only written.
	 */
	int glosnosc = 0;
	AudioManager audio;
	LinearLayout close_Button, scale_plus, scale_minus, speed_plus, speed_minus, volume_plus, volume_minus, ammo_plus, ammo_minus;
	TextView speed_tv, scale_tv, volume_tv, ammo_tv;
	FrameLayout tlo;
	
public Settings_Dialog_MP(Context context, int theme) {
		super(context, theme);
		// Has to precede setContentView, since window features cannot be requested after content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		this.setContentView(R.layout.options_dialog_mp);
		c = context;
		
		// All buttons register this dialog as their listener, so onClick can dispatch on the view
		// reference.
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
		
		// Fetched once so each volume click can read and set STREAM_MUSIC.
		audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
	}

	public void onClick(View v) {
		
		if (v == close_Button)
		{
			// The dialog closes and the tlo background is removed; the click sound at the end of
			// onClick still plays.
			dismiss();
			tlo.setBackgroundResource(0);
		}
		
		//SCALE AN
					if (v == scale_plus && GunsAnimatedWeaponsActivity.s_mp <100)
					{
						// The MP scale floor is lower than the minigun's: minus runs above 70, so
						// from 80 one click gives 70 and the next is ignored, and the range is 70
						// to 100 in steps of 10.
						GunsAnimatedWeaponsActivity.s_mp=GunsAnimatedWeaponsActivity.s_mp+skala;
						scale_tv.setText(GunsAnimatedWeaponsActivity.s_mp+"%");
						MyView_MP.scale_change(true);
						}
		//SCALE AF
			     	if (v == scale_minus && GunsAnimatedWeaponsActivity.s_mp>70)
							  {
				     			GunsAnimatedWeaponsActivity.s_mp=GunsAnimatedWeaponsActivity.s_mp-skala;
				     			scale_tv.setText(GunsAnimatedWeaponsActivity.s_mp+"%");
				     			MyView_MP.scale_change(false);
									}		

			    //SPEED AN
						if(v == speed_plus && MyView_MP.szybkosc_strzalu < 3)
						{
							// Speed goes from 1 to 3. Each step up subtracts 5 from plus_czas, 2
							// from period_plus and 1 from Luska_MP.licz_znikniecia, and the minus
							// branch adds the same amounts. At speed 3, plus_czas is therefore 10
							// lower than at speed 1.
							MyView_MP.szybkosc_strzalu++;
							GunsAnimatedWeaponsActivity.plus_czas = GunsAnimatedWeaponsActivity.plus_czas-5; 
							GunsAnimatedWeaponsActivity.period_plus=GunsAnimatedWeaponsActivity.period_plus-2;
							Luska_MP.licz_znikniecia=Luska_MP.licz_znikniecia - 1;
							speed_tv.setText(" "+MyView_MP.szybkosc_strzalu+" ");
							// Called only after the shared fields hold their new values.
							MyView_MP.speed_change();
											}
						//SPEED AF	
				    	if(v == speed_minus && MyView_MP.szybkosc_strzalu > 1)
						{
							MyView_MP.szybkosc_strzalu--;
							GunsAnimatedWeaponsActivity.plus_czas = GunsAnimatedWeaponsActivity.plus_czas+5;
							GunsAnimatedWeaponsActivity.period_plus=GunsAnimatedWeaponsActivity.period_plus+2;
							Luska_MP.licz_znikniecia= Luska_MP.licz_znikniecia + 1;
							speed_tv.setText(" "+MyView_MP.szybkosc_strzalu+" ");
							MyView_MP.speed_change();
											}
								
						//AMMO AN
						if (v==ammo_plus && GunsAnimatedWeaponsActivity.mp_max_ammo<40)
						{
							 // Maximum ammo is kept between 1 and 40.
							 GunsAnimatedWeaponsActivity.mp_max_ammo++;
							 ammo_tv.setText(" "+GunsAnimatedWeaponsActivity.mp_max_ammo+" ");
							 // The same info_ammo flag guards the minigun dialog's toast, so this
							 // message appears only if neither dialog has already set it.
							 if (!GunsAnimatedWeaponsActivity.info_ammo) {GunsAnimatedWeaponsActivity.info_ammo = true;   Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();}
						}
						//AMMO AF
						if (v==ammo_minus && GunsAnimatedWeaponsActivity.mp_max_ammo>1)
						{
							GunsAnimatedWeaponsActivity.mp_max_ammo--;
							ammo_tv.setText(" "+GunsAnimatedWeaponsActivity.mp_max_ammo+" ");
							if (!GunsAnimatedWeaponsActivity.info_ammo) {GunsAnimatedWeaponsActivity.info_ammo = true;   Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();}
						}
						
						
						
						//VOLUME AN
						if (v==volume_plus)
						{

							 // Raises the music stream one index while it is below its maximum,
							 // passing flag 0 so no system volume panel appears.
							 int curVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						        if(curVolume < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
						            glosnosc = ++curVolume;
									audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
									// The label is refreshed from the stream's reported volume
									// after the set.
									final int result = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
									volume_tv.setText(" "+result+" ");
						        }
							 
						}
						
						if (v==volume_minus)
						{
							
							final int curVolume = audio.getStreamVolume( AudioManager.STREAM_MUSIC );

							  // When already at 0, the click leaves the volume and label
							  // untouched.
							  if (curVolume > 0){
							      glosnosc = curVolume-1;
							      audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
									final int result = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
									volume_tv.setText(" "+result+" ");	
							  }
							
						}
		
		// Click sound for every button press, whether or not a setting changed.
		GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1, 0, 0, 1);
	}
}
