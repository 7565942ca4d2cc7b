/*
 * Settings dialog for the grenade view, built from options_dialog_granat, with the same listener
 * wiring as the other weapon dialogs. onClick compares the clicked view against the stored buttons
 * and steps static values shared with GunsAnimatedWeaponsActivity and MyView_Granat. The "ammo"
 * pair here changes granat_time, a time in seconds, and redraws the activity's digit counter
 * through aktualizuj_licznik_granat. Volume presses move the device music stream one level at a
 * time. Every press ends with laser_on_sound.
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

public class Settings_Dialog_Granat extends Dialog implements android.view.View.OnClickListener{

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
	 * Step applied to s_granat per scale press, in percentage points.
	 */
	int skala=10;
	
	/**
	 * Holds the last music-stream level this dialog set.
	 */
	int glosnosc=0;
	
	LinearLayout ammo_plus;
	LinearLayout ammo_minus;
	
	TextView ammo_tv;
	
	/**
	 * Obtained from the stored Context in the constructor and used only by the volume buttons.
	 */
	AudioManager audio;
	
	public Settings_Dialog_Granat(Context context, int theme) {
		super(context, theme);
		
		// Has to precede setContentView, or Android refuses the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Bez tytułu
		          
        setContentView(R.layout.options_dialog_granat);
        
        this.context=context;
        
        // The views only exist once the layout is set. Each button registers this dialog as its
        // listener.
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
	 * Branches run in sequence with identity checks, so exactly one branch matches a given button,
	 * and all clicks fall through to the sound.
	 */
	@Override
	public void onClick(View v) {
		if(v==close_Button) {
			dismiss();
			
			// Removes the tlo background after the dialog is dismissed.
			tlo.setBackgroundResource(0);
		}
		
		int idealna_glosnosc=0;
		
		if(v==scale_plus){
			// Upper guard of 110 with step 10: a press from 100 reaches 110, and further presses
			// are ignored.
			if(GunsAnimatedWeaponsActivity.s_granat<110) {
				GunsAnimatedWeaponsActivity.s_granat+=skala;
				
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_granat+"%");
				MyView_Granat.scale_change(true);
			}
		}
		
		if(v==scale_minus){
			// Lower guard of 80: a press from 90 reaches 80, and minus then stops acting. The
			// boolean passed to scale_change tells MyView_Granat the direction.
			if(GunsAnimatedWeaponsActivity.s_granat>80) {
				GunsAnimatedWeaponsActivity.s_granat-=skala;
				
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_granat+"%");
				MyView_Granat.scale_change(false);
			}
		}
		
        if(v==speed_plus) {
        	// granat_speed_settings runs from 1 to 4, while granat_speed moves one unit in the
        	// opposite direction. Going from 1 to 4 therefore lowers granat_speed by 3.
        	if(MyView_Granat.granat_speed_settings<4) {
        		MyView_Granat.granat_speed_settings++;
    			MyView_Granat.granat_speed--;
    			speed_tv.setText(" "+MyView_Granat.granat_speed_settings+" ");
    			MyView_Granat.speed_change();
    		}
        }
        
        if(v==speed_minus) {
        	// Undoes speed_plus step for step, so the two fields stay paired however the buttons
        	// are pressed.
        	if(MyView_Granat.granat_speed_settings>1) {
        		MyView_Granat.granat_speed_settings--;
    			MyView_Granat.granat_speed++;
    			speed_tv.setText("  "+MyView_Granat.granat_speed_settings+"  ");
    			MyView_Granat.speed_change();
    		}
        }
		
        
        if(v==ammo_plus) {
        	
        	// granat_time stays between 0 and 10 when it starts there. The label gets an "s"
        	// suffix, and the activity counter is redrawn with the new time, its two digit views
        	// and the red counter view.
        	if(GunsAnimatedWeaponsActivity.granat_time<10) {
        		GunsAnimatedWeaponsActivity.granat_time++;
        		ammo_tv.setText(GunsAnimatedWeaponsActivity.granat_time+"s");
        		
        		GunsAnimatedWeaponsActivity.aktualizuj_licznik_granat(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_granat, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_granat,
						GunsAnimatedWeaponsActivity.granat_time, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_granat, 4);
        	}
        }
        
        
        if(v==ammo_minus) {
        	// Unlike the ammo limits of the other dialogs, zero is allowed here. From 1 a press
        	// gives 0, after which minus does nothing.
        	if(GunsAnimatedWeaponsActivity.granat_time>0) {
        		GunsAnimatedWeaponsActivity.granat_time--;
        		ammo_tv.setText(GunsAnimatedWeaponsActivity.granat_time+"s");
        		
        		GunsAnimatedWeaponsActivity.aktualizuj_licznik_granat(GunsAnimatedWeaponsActivity.iv_cyfra_dziesiatek_granat, GunsAnimatedWeaponsActivity.iv_cyfra_jednosci_granat,
						GunsAnimatedWeaponsActivity.granat_time, GunsAnimatedWeaponsActivity.iv_licznik_czerwony_granat, 4);
    			
    		}
        }
        
        
        
        if(v==volume_plus) {
        	// Reads the live stream level and its system maximum on each press, so volume changes
        	// made elsewhere are respected.
        	int aktualna_glosnosc=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        	int max_system=audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        	
        	if(aktualna_glosnosc<max_system){
        		aktualna_glosnosc++;
        		idealna_glosnosc=glosnosc=aktualna_glosnosc;
        		
        		// Flag 0 applies the level silently, and the read-back keeps the label in step
        		// with what the system accepted.
        		audio.setStreamVolume(AudioManager.STREAM_MUSIC, idealna_glosnosc, 0);
        		int idealna_volume=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        		volume_tv.setText(" "+idealna_volume+" ");
        	}
        }
        
        if(v==volume_minus) {
        	
        	int aktualna_glosnosc=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        	
        	
        	
        	// Stops at 0. At zero the press changes nothing but still plays the click sound below.
        	if(aktualna_glosnosc>0){
        		aktualna_glosnosc--;
        		idealna_glosnosc=glosnosc=aktualna_glosnosc;
        		
        		audio.setStreamVolume(AudioManager.STREAM_MUSIC, idealna_glosnosc, 0);
        		int idealna_volume=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        		volume_tv.setText(" "+idealna_volume+" ");
        		
        	}
        }
        
        // Shared SoundPool call: full volume on both channels, no loop, rate 1.
        GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1,0,0, 1);
        
        
	}
}
