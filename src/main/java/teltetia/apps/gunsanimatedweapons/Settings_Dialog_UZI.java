/*
 * Settings dialog for the UZI weapon. Each plus or minus click changes one shared static setting
 * on GunsAnimatedWeaponsActivity, MyView_UZI or Luska_UZI and writes the new value to its label.
 * Scale and speed clicks also tell MyView_UZI to apply the change. Volume rows read and write the
 * device music stream through AudioManager instead. The constructor sets no label text, so each
 * label is written only after a click changes its value.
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

public class Settings_Dialog_UZI extends Dialog implements View.OnClickListener
{
	
	Context c;
	LinearLayout close_Button, scale_plus, scale_minus, speed_plus, speed_minus;
	LinearLayout volume_plus, volume_minus;
	TextView speed_tv, scale_tv, volume_tv;
	LinearLayout ammo_plus, ammo_minus;
	TextView ammo_tv;
	
	/**
	 * Step, in percent, for each scale click; it also sets the lower bound of the scale range.
	 */
	int skala = 10;
	/**
	 * Holds the last volume index requested by a volume click.
	 */
	int glosnosc = 0;
	FrameLayout tlo;
	
	AudioManager audio;
	
	public Settings_Dialog_UZI(Context context, int guns_animated_weapons)
	{
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// setContentView must come before the findViewById calls below, or they find nothing to
		// look up.
		setContentView(R.layout.options_dialog_uzi);
		
		c = context;
		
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
		
		// The music stream is the one the volume rows read and set.
		audio = (AudioManager)c.getSystemService(Context.AUDIO_SERVICE);
	}
	
	@Override
	public void onClick(View view)
	{
		// Each branch compares the clicked view by identity. At most one matches and none returns
		// early, so the sound at the end of the method plays for every click, including close and
		// clicks that change nothing.
		if(view == close_Button) 
		{ 
			dismiss();
			// Resource id 0 removes the background drawable of tlo once the dialog is dismissed.
			tlo.setBackgroundResource(0);
		} 
		
		// skala
		if(view == scale_plus) 
		{
			// With s_uzi on multiples of 10 the range tops out at 100: 90 steps to 100, while 100
			// fails this test.
			if(GunsAnimatedWeaponsActivity.s_uzi < 100)
			{
				GunsAnimatedWeaponsActivity.s_uzi = GunsAnimatedWeaponsActivity.s_uzi + skala;
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_uzi + "%");
				MyView_UZI.scale_change(true);
			}
		}
		
		if(view == scale_minus) 
		{
			// The floor is 70 + skala = 80: 90 steps down to 80, but 80 is not greater than 80, so
			// it stays.
			if(GunsAnimatedWeaponsActivity.s_uzi > 70 + skala)
			{
				GunsAnimatedWeaponsActivity.s_uzi = GunsAnimatedWeaponsActivity.s_uzi - skala;
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_uzi + "%");
				MyView_UZI.scale_change(false);
			}
		}	
		// predkosc lusek i strzalu
		if(view == speed_plus)
		{
			// szybkosc_strzalu runs from 1 to 3. Each step up lowers szybkosc_dzialania and
			// szybkosc_lusek by 1 and licz_znikniecia by 5, and a step down reverses exactly that,
			// so the four values move together.
			if(MyView_UZI.szybkosc_strzalu < 3)
			{
				MyView_UZI.szybkosc_strzalu = MyView_UZI.szybkosc_strzalu + 1;
				MyView_UZI.szybkosc_dzialania = MyView_UZI.szybkosc_dzialania - 1;
				Luska_UZI.licz_znikniecia = Luska_UZI.licz_znikniecia - 5;
				MyView_UZI.szybkosc_lusek = MyView_UZI.szybkosc_lusek - 1;
				speed_tv.setText(" " + MyView_UZI.szybkosc_strzalu + " ");
				// Lets MyView_UZI pick up the new speed values.
				MyView_UZI.speed_change();
			}
		}
		
		if(view == speed_minus)
		{
			if(MyView_UZI.szybkosc_strzalu > 1)
			{
				MyView_UZI.szybkosc_strzalu = MyView_UZI.szybkosc_strzalu - 1;
				MyView_UZI.szybkosc_dzialania = MyView_UZI.szybkosc_dzialania + 1;
				Luska_UZI.licz_znikniecia = Luska_UZI.licz_znikniecia + 5;
				MyView_UZI.szybkosc_lusek = MyView_UZI.szybkosc_lusek + 1;
				speed_tv.setText(" " + MyView_UZI.szybkosc_strzalu + " ");
				MyView_UZI.speed_change();
			}
		}

		// amunicja
		if(view == ammo_plus)
		{
			// uzi_max_ammo stays between 11 and 40: plus stops at 40, and minus stops at 11.
			if(GunsAnimatedWeaponsActivity.uzi_max_ammo < 40)
			{
				GunsAnimatedWeaponsActivity.uzi_max_ammo = GunsAnimatedWeaponsActivity.uzi_max_ammo + 1;
				ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.uzi_max_ammo + " ");
				
				// The notice appears only while info_ammo is false. Setting it here, as the minus
				// branch also does, keeps later clicks silent.
				if(!GunsAnimatedWeaponsActivity.info_ammo)
				{
					GunsAnimatedWeaponsActivity.info_ammo = true;
					Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change" , Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		if(view == ammo_minus)
		{
			if(GunsAnimatedWeaponsActivity.uzi_max_ammo > 11)
			{
				GunsAnimatedWeaponsActivity.uzi_max_ammo = GunsAnimatedWeaponsActivity.uzi_max_ammo - 1;
				ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.uzi_max_ammo + " ");
				
				if(!GunsAnimatedWeaponsActivity.info_ammo)
				{
					GunsAnimatedWeaponsActivity.info_ammo = true;
					Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change" , Toast.LENGTH_SHORT).show();
				}
			}
		}
		// volume
		if(view == volume_plus)
		{
			// The level is read fresh from the system on each click, so changes made elsewhere are
			// respected. A step is one index within 0 and the stream maximum.
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if(streamVolume < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
			{
				glosnosc = streamVolume + 1;
				// Flag 0 changes the level without showing the system volume UI.
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
				// The label shows the level the system reports back, not glosnosc.
				int p_sv=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				volume_tv.setText(" " + p_sv + " ");
			}
		}
		
		if(view == volume_minus)
		{
			int streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if(streamVolume > 0)
			{
				glosnosc = streamVolume - 1;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
				int m_sv=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				volume_tv.setText(" " + m_sv + " ");
			}
		}
		
		// Plays at full left and right volume, priority 0, no loop, normal rate.
		GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1.0f, 1.0f, 0, 0, 1.0f);
	}
}
