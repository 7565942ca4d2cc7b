/*
 * Settings dialog for the MAGNUM view, using layout options_dialog_magnum and the same
 * single-listener pattern as the other weapon dialogs. onClick steps static settings in
 * GunsAnimatedWeaponsActivity, MyView_MAGNUM and Luska_MAGNUM between fixed bounds and mirrors
 * each new value in a label. Scale presses also move szybkosc_magazynka, and speed presses move
 * four timing values, including one held in Luska_MAGNUM. Ammo presses may show a one-off Toast.
 * Volume presses act on the device music stream, and every click ends with laser_on_sound.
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

public class Settings_Dialog_MAGNUM extends Dialog implements android.view.View.OnClickListener{

	/**
	 * Kept for getSystemService in the constructor and as the Toast context in onClick.
	 */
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
	 * Step in percentage points for s_magnum.
	 */
	int skala=10;
	
	/**
	 * Last music-stream level set through this dialog.
	 */
	int glosnosc=0;
	
	LinearLayout ammo_plus;
	LinearLayout ammo_minus;
	
	TextView ammo_tv;
	
	AudioManager audio;
	
	public Settings_Dialog_MAGNUM(Context context, int theme) {
		super(context, theme);
		
		// Window features can only be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Bez tytułu
		          
        setContentView(R.layout.options_dialog_magnum);
        
        this.context=context;
        
        // Lookups work only after the layout is set. Every button shares this listener.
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
	 * Dispatches by identity comparison with the stored views. Any click runs at most one branch
	 * and then always plays the sound.
	 */
	@Override
	public void onClick(View v) {
		if(v==close_Button) {
			dismiss();
			
			// Clears tlo's background after the dialog is dismissed.
			tlo.setBackgroundResource(0);
		}
		
		int idealna_glosnosc=0;
		
		if(v==scale_plus){
			// Scale and szybkosc_magazynka move together, 7 per 10-point step. From 80, two
			// presses give s_magnum 100 and add 14 to szybkosc_magazynka.
			if(GunsAnimatedWeaponsActivity.s_magnum<100) {
				GunsAnimatedWeaponsActivity.s_magnum+=skala;
				MyView_MAGNUM.szybkosc_magazynka+=7;
				
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_magnum+"%");
				MyView_MAGNUM.scale_change(true);
			}
		}
		
		if(v==scale_minus){
			// Reverses the plus branch, so szybkosc_magazynka returns to its earlier value
			// whenever s_magnum does.
			if(GunsAnimatedWeaponsActivity.s_magnum>80) {
				GunsAnimatedWeaponsActivity.s_magnum-=skala;
				MyView_MAGNUM.szybkosc_magazynka-=7;
				
				scale_tv.setText(GunsAnimatedWeaponsActivity.s_magnum+"%");
				MyView_MAGNUM.scale_change(false);
			}
		}
		
        if(v==speed_plus) {
        	// With szybkosc_strzalu capped at 3, szybkosc and spust_obrot drop by 1 per step, and
        	// szybkosc_lusek and Luska_MAGNUM.licz_znikniecia drop by 5. Going from 1 to 3 lowers
        	// the latter two by 10.
        	if(MyView_MAGNUM.szybkosc_strzalu<3) {
        		MyView_MAGNUM.szybkosc_strzalu++;
        		 	MyView_MAGNUM.szybkosc--;
    					MyView_MAGNUM.spust_obrot--;
    				
    				MyView_MAGNUM.szybkosc_lusek-=5;
    				Luska_MAGNUM.licz_znikniecia-=5;
    			speed_tv.setText(" "+MyView_MAGNUM.szybkosc_strzalu+" ");
    			MyView_MAGNUM.speed_change();
    		}
        }
        
        if(v==speed_minus) {
        	// Exact inverse of speed_plus, so all four values return after a matching pair of
        	// presses.
        	if(MyView_MAGNUM.szybkosc_strzalu>1) {
    			MyView_MAGNUM.szybkosc_strzalu--;
    			
    				
    				MyView_MAGNUM.szybkosc++;
    				MyView_MAGNUM.spust_obrot++;
    					
    				MyView_MAGNUM.szybkosc_lusek+=5;
    				Luska_MAGNUM.licz_znikniecia+=5;
    				
    			speed_tv.setText(" "+MyView_MAGNUM.szybkosc_strzalu+" ");
    			MyView_MAGNUM.speed_change();
    		}
        }
		
        
        if(v==ammo_plus) {
        	
        	// magnum_max_ammo stays between 1 and 15. The Toast appears only while info_ammo is
        	// false, and info_ammo is set true first, so the notice shows once per run of that
        	// flag.
        	if(GunsAnimatedWeaponsActivity.magnum_max_ammo<15) {
        		GunsAnimatedWeaponsActivity.magnum_max_ammo++;
        		ammo_tv.setText(" "+GunsAnimatedWeaponsActivity.magnum_max_ammo+" ");
        		
        		if(GunsAnimatedWeaponsActivity.info_ammo==false) {
        			GunsAnimatedWeaponsActivity.info_ammo=true;
        			Toast.makeText(context, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
        		}
        	}
        }
        
        
        if(v==ammo_minus) {
        	// Lower bound 1: from 2 a press gives 1, and minus is then ignored. Shares the
        	// info_ammo check with ammo_plus, so a single notice covers both buttons.
        	if(GunsAnimatedWeaponsActivity.magnum_max_ammo>1) {
    			GunsAnimatedWeaponsActivity.magnum_max_ammo--;
        		ammo_tv.setText(" "+GunsAnimatedWeaponsActivity.magnum_max_ammo+" ");
    			
        		if(GunsAnimatedWeaponsActivity.info_ammo==false) {
        			GunsAnimatedWeaponsActivity.info_ammo=true;
        			Toast.makeText(context, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
        		}
    		}
        }
        
        
        
        if(v==volume_plus) {
        	// Starts from the system's current level instead of glosnosc, so changes made with the
        	// hardware keys carry over.
        	int aktualna_glosnosc=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        	int max_system=audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        	
        	if(aktualna_glosnosc<max_system){
        		aktualna_glosnosc++;
        		idealna_glosnosc=glosnosc=aktualna_glosnosc;
        		
        		// Flag 0 changes the level without the system volume panel, and the value is read
        		// back so the label shows the level actually in force.
        		audio.setStreamVolume(AudioManager.STREAM_MUSIC, idealna_glosnosc, 0);
        		int idealna_volume=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        		volume_tv.setText(" "+idealna_volume+" ");
        	}
        }
        
        if(v==volume_minus) {
        	
        	int aktualna_glosnosc=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        	
        	
        	
        	// At 0 nothing changes, but the click sound below still plays.
        	if(aktualna_glosnosc>0){
        		aktualna_glosnosc--;
        		idealna_glosnosc=glosnosc=aktualna_glosnosc;
        		
        		audio.setStreamVolume(AudioManager.STREAM_MUSIC, idealna_glosnosc, 0);
        		int idealna_volume=audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        		volume_tv.setText(" "+idealna_volume+" ");
        		
        	}
        }
        
        // Runs for every button, close included: full volume on both channels, no loop, normal
        // rate.
        GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1,0,0, 1);
        
        
	}
}
