/*
 * Options popup that edits global settings held in statics of GunsAnimatedWeaponsActivity and
 * MyView. It also steps the system music volume. The constructor inflates options_dialog and
 * routes every button to onClick. onClick compares the clicked view with each button, applies a
 * bounded change, and updates that row's label. It then plays laser_on_sound after every click,
 * the close button included.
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

public class Settings_Dialog extends Dialog implements android.view.View.OnClickListener {
    Context c;
    LinearLayout close_Button;
    LinearLayout speed_plus, speed_minus, scale_plus, scale_minus;
    LinearLayout volume_plus, volume_minus;
    LinearLayout ammo_plus, ammo_minus;
    /**
     * Step for the scale percentage; with the bounds in onClick, s moves 70, 80, 90, 100 as long
     * as it starts on a multiple of 10 in that range.
     */
    int skala = 10;
    TextView scale_tv, speed_tv, volume_tv, ammo_tv;
    FrameLayout tlo;

    AudioManager audio;
    int glosnosc = 0;

    public Settings_Dialog(Context context, int theme){
        super(context, theme);

        // Requested before setContentView, since Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.options_dialog);

        this.c = context;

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

        // Used for the music stream only; the volume row changes the device's media volume, not a
        // value kept in this app.
        audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onClick(final View v) {

        if (v == close_Button) {
            dismiss();
            // Background resource 0 removes tlo's background drawable after the dialog is
            // dismissed.
            tlo.setBackgroundResource(0);
        }
        // The check is made before adding, so 90 becomes 100 and a click at 100 changes nothing.
        if (v == scale_plus)
            if (GunsAnimatedWeaponsActivity.s < 100) {
                GunsAnimatedWeaponsActivity.s += skala;
                scale_tv.setText(GunsAnimatedWeaponsActivity.s + "%");
                // The new s is stored before MyView.scale_change runs, and speed_change follows
                // every scale step as well.
                MyView.scale_change(true);
                MyView.speed_change();
            }
        if (v == scale_minus)
            if (GunsAnimatedWeaponsActivity.s > 70) {
                GunsAnimatedWeaponsActivity.s -= skala;
                scale_tv.setText(GunsAnimatedWeaponsActivity.s + "%");
                MyView.scale_change(false);
                MyView.speed_change();
            }
        if (v == speed_plus)
            if (MyView.szybkosc_strzalu < 3) {
                // szybkosc_strzalu and szybkosc_dzialania move in opposite directions, so their
                // sum stays the same across steps; szybkosc_strzalu is kept within 1–3.
                MyView.szybkosc_strzalu += 1;
                MyView.szybkosc_dzialania -= 1;
                speed_tv.setText(" " + MyView.szybkosc_strzalu + " ");
                MyView.speed_change();
            }
        if (v == speed_minus)
            if (MyView.szybkosc_strzalu > 1) {
                MyView.szybkosc_strzalu -= 1;
                MyView.szybkosc_dzialania += 1;
                speed_tv.setText(" " + MyView.szybkosc_strzalu + " ");
                MyView.speed_change();
            }
        // The cap is 17; e.g. 16 becomes 17, and a further click is ignored.
        if (v == ammo_plus)
            if (GunsAnimatedWeaponsActivity.pistol_max_ammo < 17) {
                GunsAnimatedWeaponsActivity.pistol_max_ammo += 1;
                ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.pistol_max_ammo + " ");
                // info_ammo is a static on the activity, so the notice shows only on the first
                // ammo change in either settings dialog until something resets it.
                if (!GunsAnimatedWeaponsActivity.info_ammo) {
                    GunsAnimatedWeaponsActivity.info_ammo = true;
                    Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
                }
            }
        if (v == ammo_minus)
            if (GunsAnimatedWeaponsActivity.pistol_max_ammo > 1) {
                GunsAnimatedWeaponsActivity.pistol_max_ammo -= 1;
                ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.pistol_max_ammo + " ");
                if (!GunsAnimatedWeaponsActivity.info_ammo) {
                    GunsAnimatedWeaponsActivity.info_ammo = true;
                    Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
                }
            }
        if (v == volume_plus) {
            // Reads the current music level; the step is skipped at the stream maximum, so e.g.
            // with max 15 a level of 14 becomes 15 and the next click does nothing.
            int amStreamMusicMax = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (amStreamMusicMax < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                glosnosc = amStreamMusicMax + 1;
                // Flag 0 changes the volume without showing the system volume panel or playing a
                // tone.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
                // Read back after setting so the label shows the level the system actually
                // applied.
                amStreamMusicMax = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                volume_tv.setText(" " + amStreamMusicMax + " ");
            }
        }

        if (v == volume_minus) {
            int amStreamMusicMax = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Stops at 0, so the level never goes negative.
            if (amStreamMusicMax > 0) {
                glosnosc = amStreamMusicMax - 1;
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
                amStreamMusicMax = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                volume_tv.setText(" " + amStreamMusicMax + " ");
            }
        }
        // Runs for every click, after any dismiss, so even closing the dialog plays the sound.
        GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1, 0, 0, 1);
    }
}
