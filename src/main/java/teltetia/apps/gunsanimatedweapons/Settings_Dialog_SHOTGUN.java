/*
 * Settings dialog for the shotgun screen, built on options_dialog_shotgun. Clicks are routed to
 * one onClick that matches the clicked view by reference. Scale and shell count are static fields
 * of GunsAnimatedWeaponsActivity. A speed step moves four timing values in MyView_SHOTGUN by 2
 * before speed_change runs. Unlike the minigun and MP dialogs, an ammo change here shows no toast,
 * and the volume buttons step the system music stream.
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

public class Settings_Dialog_SHOTGUN extends Dialog implements View.OnClickListener {

	Context c;
	/**
	 * Scale moves by this many percent per click.
	 */
	int skala = 10;
	/**
	 * Most recent volume index sent to the audio service; only written.
	 */
	int glosnosc = 0;
	AudioManager audio;
	LinearLayout close_Button, scale_plus, scale_minus, speed_plus, speed_minus, volume_plus, volume_minus, ammo_plus, ammo_minus;
	TextView speed_tv, scale_tv, volume_tv, ammo_tv;
	FrameLayout tlo;
	
public Settings_Dialog_SHOTGUN(Context context, int theme) {
		super(context, theme);
		// Placed before setContentView because feature requests fail once the window has content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		this.setContentView(R.layout.options_dialog_shotgun);
		c = context;
		
		// Each button uses this dialog as its listener, and onClick tells them apart by reference.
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
		
		// Kept so onClick can read and change the music stream volume.
		audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
	}

	public void onClick(View v) {
		
		if (v == close_Button)
		{
			// Dismisses, then removes the tlo background; control continues to the click sound at
			// the end.
			dismiss();
			tlo.setBackgroundResource(0);
		}
		
		//SCALE AN
					if (v == scale_plus && GunsAnimatedWeaponsActivity.s_shotgun <100)
					{
						// Plus works below 100 and minus above 70, so from a multiple of 10 the
						// scale stays in 70 to 100; from 80, minus gives 70 and a further minus is
						// ignored.
						GunsAnimatedWeaponsActivity.s_shotgun=GunsAnimatedWeaponsActivity.s_shotgun+skala;
						scale_tv.setText(GunsAnimatedWeaponsActivity.s_shotgun+"%");
						MyView_SHOTGUN.scale_change(true);
						}
		//SCALE AF
			     	if (v == scale_minus && GunsAnimatedWeaponsActivity.s_shotgun>70)
							  {
				     			GunsAnimatedWeaponsActivity.s_shotgun=GunsAnimatedWeaponsActivity.s_shotgun-skala;
				     			scale_tv.setText(GunsAnimatedWeaponsActivity.s_shotgun+"%");
				     			MyView_SHOTGUN.scale_change(false);
									}		

			    //SPEED AN
						if(v == speed_plus && MyView_SHOTGUN.szybkosc_strzalu < 3)
						{
							// Speed stays in 1 to 3. A step up subtracts 2 from
							// szybkosc_dzialania, szybkosc_magazynka, szybkosc_lusek and
							// strzal_dlugosc, and a step down adds 2 back, so moving from 1 to 3
							// lowers each by 4.
							MyView_SHOTGUN.szybkosc_strzalu++;
							MyView_SHOTGUN.szybkosc_dzialania=MyView_SHOTGUN.szybkosc_dzialania - 2; 
							MyView_SHOTGUN.szybkosc_magazynka= MyView_SHOTGUN.szybkosc_magazynka - 2; 
							MyView_SHOTGUN.szybkosc_lusek=MyView_SHOTGUN.szybkosc_lusek - 2;
							MyView_SHOTGUN.strzal_dlugosc = MyView_SHOTGUN.strzal_dlugosc - 2;
							speed_tv.setText("   "+MyView_SHOTGUN.szybkosc_strzalu+"    ");
							// Invoked only once the four fields carry their new values.
							MyView_SHOTGUN.speed_change();
											}
						//SPEED AF	
				    	if(v == speed_minus && MyView_SHOTGUN.szybkosc_strzalu > 1)
						{
							MyView_SHOTGUN.szybkosc_strzalu--;
							MyView_SHOTGUN.szybkosc_dzialania=MyView_SHOTGUN.szybkosc_dzialania+2; 
							MyView_SHOTGUN.szybkosc_magazynka= MyView_SHOTGUN.szybkosc_magazynka + 2; 
							MyView_SHOTGUN.szybkosc_lusek=MyView_SHOTGUN.szybkosc_lusek + 2;
							MyView_SHOTGUN.strzal_dlugosc = MyView_SHOTGUN.strzal_dlugosc + 2;
							speed_tv.setText("   "+MyView_SHOTGUN.szybkosc_strzalu+"    ");
							MyView_SHOTGUN.speed_change();
											}
								
						//AMMO AN
						if (v==ammo_plus && GunsAnimatedWeaponsActivity.shotgun_ammo_max<10)
						{
							 // Shell capacity is held between 1 and 10; the label updates with it.
							 GunsAnimatedWeaponsActivity.shotgun_ammo_max++;
							 ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.shotgun_ammo_max+"    ");
						}
						//AMMO AF
						if (v==ammo_minus && GunsAnimatedWeaponsActivity.shotgun_ammo_max>1)
						{
							GunsAnimatedWeaponsActivity.shotgun_ammo_max--;
							ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.shotgun_ammo_max+"    ");
						}
						
						
						
						//VOLUME AN
						if (v==volume_plus)
						{

							 // Increases STREAM_MUSIC by one index up to its maximum; flag 0
							 // suppresses the system volume panel.
							 int curVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
						        if(curVolume < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
						            glosnosc = ++curVolume;
									audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
									// The label takes the reported stream volume, not the
									// requested one.
									final int result = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
									volume_tv.setText(" "+result+" ");
						        }
							 
						}
						
						if (v==volume_minus)
						{
							
							final int curVolume = audio.getStreamVolume( AudioManager.STREAM_MUSIC );

							  // Nothing changes when the stream is already at 0.
							  if (curVolume > 0){
							      glosnosc = curVolume-1;
							      audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
									final int result = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
									volume_tv.setText(" "+result+" ");	
							  }
							
						}
		
		// The click sound plays for every button, even when the press hit a limit.
		GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1, 0, 0, 1);
	}
}
