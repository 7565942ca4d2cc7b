/*
 * Settings dialog for the GARAND view. The constructor builds the UI from options_dialog_garand
 * and registers the dialog as the click listener on every button, and onClick handles all presses.
 * Each plus/minus pair steps a static value held in GunsAnimatedWeaponsActivity or MyView_GARAND
 * within fixed bounds and refreshes its label. For scale and speed it also notifies MyView_GARAND.
 * The volume buttons change the device music stream through AudioManager rather than app state.
 * Every click, close included, ends by playing laser_on_sound from the activity's shared
 * SoundPool.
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

public class Settings_Dialog_GARAND extends Dialog implements android.view.View.OnClickListener{

	Context context;
	
	FrameLayout tlo;
	
	LinearLayout close_Button;
	
	LinearLayout scale_plus;
	LinearLayout scale_minus;
	
	LinearLayout volume_plus;
	LinearLayout volume_minus;
	
	
	LinearLayout speed_plus;
	LinearLayout speed_minus;
	
	TextView speed_tv;
	TextView scale_tv;
	TextView volume_tv;
	
	/**
	 * Percentage-point step applied to s_garand on each scale press.
	 */
	int skala=10;
	
	/**
	 * Last music-stream level written by the volume buttons, assigned together with
	 * idealna_glosnosc.
	 */
	int glosnosc=0;
	
	LinearLayout ammo_plus;
	LinearLayout ammo_minus;
	
	TextView ammo_tv;
	
	/**
	 * Fetched once in the constructor from the dialog's Context and used to read and write the
	 * STREAM_MUSIC level.
	 */
	AudioManager audio;
	
	public Settings_Dialog_GARAND(Context context, int theme) {
		super(context, theme);
		
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Bez tytułu
		          
        setContentView(R.layout.options_dialog_garand);
        
        this.context=context;
        
        // findViewById only resolves after setContentView. Every button shares this listener, so
        // onClick tells them apart by reference.
        close_Button = findViewById(R.id.button_close);
        close_Button.setOnClickListener(this);
        
        scale_plus= findViewById(R.id.scale_plus);
        scale_plus.setOnClickListener(this);
        
        scale_minus= findViewById(R.id.scale_minus);
        scale_minus.setOnClickListener(this);
        

		
		speed_plus= findViewById(R.id.speed_plus);
		speed_plus.setOnClickListener(this);
		
		speed_minus= findViewById(R.id.speed_minus);
		speed_minus.setOnClickListener(this);
		
		volume_plus= findViewById(R.id.volume_plus);
		volume_plus.setOnClickListener(this);
		
		volume_minus= findViewById(R.id.volume_minus);
		volume_minus.setOnClickListener(this);
		
		speed_tv= findViewById(R.id.speed_tv);
		scale_tv= findViewById(R.id.scale_tv);
		volume_tv= findViewById(R.id.volume_tv);
		
		ammo_plus= findViewById(R.id.ammo_plus);
		ammo_plus.setOnClickListener(this);
		
		ammo_minus= findViewById(R.id.ammo_minus);
		ammo_minus.setOnClickListener(this);
		
		ammo_tv= findViewById(R.id.ammo_tv);
        
        tlo= findViewById(R.id.tlo);
        
        
        
        audio=(AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		
	}

	
	/**
	 * Each branch compares v by identity with a stored view, so a click matches at most one
	 * branch, and every click still reaches the sound at the end.
	 */
	@Override
	public void onClick(View v) {
		if(v==close_Button) {
			dismiss();
			
			// Clears the tlo background after dismissing the dialog.
			tlo.setBackgroundResource(0);
		}
		
		int idealna_glosnosc=0;
		
		if(v==scale_plus){
			// The guard checks before adding: from 90 a press gives 100, and later presses do
			// nothing.
			if(GunsAnimatedWeaponsActivity.s_garand<100) {
				GunsAnimatedWeaponsActivity.s_garand+=skala;
				
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_garand+"%");
				MyView_GARAND.scale_change(true);
			}
		}
		
		if(v==scale_minus){
			// Mirrors the plus guard: from 80 a press gives 70, after which minus is ignored.
			if(GunsAnimatedWeaponsActivity.s_garand>70) {
				GunsAnimatedWeaponsActivity.s_garand-=skala;
				
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_garand+"%");
				MyView_GARAND.scale_change(false);
			}
		}
		
        if(v==speed_plus) {
        	// Caps the level at 3 and lowers each of the four timing fields by 2 per step, so
        	// going from 1 to 3 lowers each by 4. speed_change is called only after all four
        	// fields have moved.
        	if(MyView_GARAND.szybkosc_strzalu<3) {
        		MyView_GARAND.szybkosc_strzalu++;
    			MyView_GARAND.szybkosc_dzialania-=2;
    			MyView_GARAND.szybkosc_magazynka-=2;
    			MyView_GARAND.szybkosc_lusek-=2;
    			MyView_GARAND.strzal_dlugosc-=2;
    			speed_tv.setText("   "+MyView_GARAND.szybkosc_strzalu+"    ");
    			MyView_GARAND.speed_change();
    		}
        }
        
        if(v==speed_minus) {
        	// Exact inverse of speed_plus, so a step up followed by a step down restores every
        	// field.
        	if(MyView_GARAND.szybkosc_strzalu>1) {
    			MyView_GARAND.szybkosc_strzalu--;
    			MyView_GARAND.szybkosc_dzialania+=2;
    			MyView_GARAND.szybkosc_magazynka+=2;
    			MyView_GARAND.szybkosc_lusek+=2;
    			MyView_GARAND.strzal_dlugosc+=2;
    			speed_tv.setText("   "+MyView_GARAND.szybkosc_strzalu+"    ");
    			MyView_GARAND.speed_change();
    		}
        }
		
        
        if(v==ammo_plus) {
        	
        	// Keeps garand_max_ammo between 1 and 20 when it starts in that range. Only the label
        	// is refreshed here, and MyView_GARAND is not called.
        	if(GunsAnimatedWeaponsActivity.garand_max_ammo<20) {
        		GunsAnimatedWeaponsActivity.garand_max_ammo++;
        		ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.garand_max_ammo+"    ");
        		
        	}
        }
        
        
        if(v==ammo_minus) {
        	if(GunsAnimatedWeaponsActivity.garand_max_ammo>1) {
    			GunsAnimatedWeaponsActivity.garand_max_ammo--;
        		ammo_tv.setText("   "+GunsAnimatedWeaponsActivity.garand_max_ammo+"    ");
    			
    		}
        }
        
        
        
        if(v==volume_plus) {
        	// Starts from the device's current level rather than glosnosc, so changes made with
        	// the hardware keys are respected.
        	int aktualna_glosnosc=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        	int max_system=audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        	
        	if(aktualna_glosnosc<max_system){
        		aktualna_glosnosc++;
        		idealna_glosnosc=glosnosc=aktualna_glosnosc;
        		
        		// Flags 0 sets the level without showing the system volume panel. The level is
        		// then read back so the label shows what the system actually applied.
        		audio.setStreamVolume(AudioManager.STREAM_MUSIC, idealna_glosnosc, 0);
        		int idealna_volume=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        		volume_tv.setText(" "+idealna_volume+" ");
        	}
        }
        
        if(v==volume_minus) {
        	
        	int aktualna_glosnosc=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        	
        	
        	
        	if(aktualna_glosnosc>0){
        		aktualna_glosnosc--;
        		idealna_glosnosc=glosnosc=aktualna_glosnosc;
        		
        		audio.setStreamVolume(AudioManager.STREAM_MUSIC, idealna_glosnosc, 0);
        		int idealna_volume=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        		volume_tv.setText(" "+idealna_volume+" ");
        		
        	}
        }
        
        // Plays at full left and right volume, priority 0, no loop and normal rate, even after
        // close has dismissed the dialog.
        GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1,0,0, 1);
        
        
	}
}
