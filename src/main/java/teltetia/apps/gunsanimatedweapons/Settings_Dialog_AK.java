/*
 * Options popup for the AK that edits global settings held in statics of
 * GunsAnimatedWeaponsActivity, MyView_AK and Luska_AK. It also steps the system music volume. The
 * constructor inflates options_dialog_ak and routes every button to onClick. onClick matches the
 * clicked view, applies a bounded change, refreshes that row's label, and then plays
 * laser_on_sound after every click. Unlike Settings_Dialog, changing the scale does not call
 * speed_change.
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

public class Settings_Dialog_AK extends Dialog implements android.view.View.OnClickListener {
    Context c;
    LinearLayout close_Button;
    LinearLayout speed_plus, speed_minus, scale_plus, scale_minus;
    LinearLayout volume_plus, volume_minus;
    LinearLayout ammo_plus, ammo_minus;
    /**
     * Step for s_ak; with the 70 and 100 checks in onClick the value moves 70, 80, 90, 100 if it
     * starts on a multiple of 10 there.
     */
    int skala = 10;
    TextView scale_tv, speed_tv, volume_tv, ammo_tv;
    FrameLayout tlo;

    AudioManager audio;
    int glosnosc = 0;

    public Settings_Dialog_AK(Context context, int theme){
        super(context, theme);

        // Must come before setContentView, since Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.options_dialog_ak);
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

        // Used only for the music stream, so the volume row changes the device's media volume.
        audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onClick(final View v) {

        if (v == close_Button) {
            dismiss();
            // Resource 0 clears tlo's background once the dialog is dismissed.
            tlo.setBackgroundResource(0);
        }
        if (v == scale_plus)
            if (GunsAnimatedWeaponsActivity.s_ak < 100) {
                GunsAnimatedWeaponsActivity.s_ak += skala;
                scale_tv.setText(GunsAnimatedWeaponsActivity.s_ak + "%");
                MyView_AK.scale_change(true);
            }
        if (v == scale_minus)
            if (GunsAnimatedWeaponsActivity.s_ak > 70) {
                GunsAnimatedWeaponsActivity.s_ak -= skala;
                scale_tv.setText(GunsAnimatedWeaponsActivity.s_ak + "%");
                MyView_AK.scale_change(false);
            }
        if (v == speed_plus)
            if (MyView_AK.szybkosc_strzalu < 3) {
                MyView_AK.szybkosc_strzalu += 1;
                MyView_AK.szybkosc_stab += 2;
                GunsAnimatedWeaponsActivity.plus_czas_ak -= 5;
                GunsAnimatedWeaponsActivity.period_plus_ak -= 2;
                Luska_AK.licz_znikniecia -= 5;
                speed_tv.setText(" " + MyView_AK.szybkosc_strzalu + " ");
                MyView_AK.szybkosc_sztrzal_granatnik -= 4;
                MyView_AK.szybkosc_spust_granatnik -= 2;
                // speed_change runs last, after every value of this step is already updated.
                MyView_AK.speed_change();
            }
        if (v == speed_minus)
            if (MyView_AK.szybkosc_strzalu > 1) { // tak samo odnosi się do granatu

                MyView_AK.szybkosc_strzalu -= 1;
                MyView_AK.szybkosc_stab -= 2;
                GunsAnimatedWeaponsActivity.plus_czas_ak += 5;
                GunsAnimatedWeaponsActivity.period_plus_ak += 2;
                Luska_AK.licz_znikniecia += 5;
                speed_tv.setText(" " + MyView_AK.szybkosc_strzalu + " ");
                MyView_AK.szybkosc_sztrzal_granatnik += 4;
                MyView_AK.szybkosc_spust_granatnik += 2;
                // Called after all reversed values are in place, matching the order of the plus
                // step.
                MyView_AK.speed_change();
            }
        if (v == ammo_plus)
            if (GunsAnimatedWeaponsActivity.ak_max_ammo < 40) {
                GunsAnimatedWeaponsActivity.ak_max_ammo += 1;
                ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.ak_max_ammo + " ");
                // info_ammo is a static on the activity shared with Settings_Dialog, so this
                // notice appears only once across both dialogs until something resets it.
                if (!GunsAnimatedWeaponsActivity.info_ammo) {
                    GunsAnimatedWeaponsActivity.info_ammo = true;
                    Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
                }
            }
        if (v == ammo_minus)
            if (GunsAnimatedWeaponsActivity.ak_max_ammo > 1) {
                GunsAnimatedWeaponsActivity.ak_max_ammo -= 1;
                ammo_tv.setText(" " + GunsAnimatedWeaponsActivity.ak_max_ammo + " ");
                if (!GunsAnimatedWeaponsActivity.info_ammo) {
                    GunsAnimatedWeaponsActivity.info_ammo = true;
                    Toast.makeText(c, "Change of amount of ammunition will be introduced after magazine change", Toast.LENGTH_SHORT).show();
                }
            }
        if (v == volume_plus) {
            // Reads the current music level and steps up only below the stream maximum; with max
            // 15, 14 becomes 15 and a further click is ignored.
            int amStreamMusicMax = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (amStreamMusicMax < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                glosnosc = amStreamMusicMax + 1;
                // Flag 0 sets the level without showing the system volume panel.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, glosnosc, 0);
                // Read back so the label shows the level the system actually kept.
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
        // Plays on every click, after any dismiss, including clicks that changed nothing because a
        // bound was reached.
        GunsAnimatedWeaponsActivity.soundPool.play(GunsAnimatedWeaponsActivity.laser_on_sound, 1, 1, 0, 0, 1);
    }
}
