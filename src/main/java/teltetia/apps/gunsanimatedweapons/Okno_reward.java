/*
 * Shows a title-less popup from the popup_reward layout whose OK and No buttons both just close
 * it.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Okno_reward extends Dialog implements android.view.View.OnClickListener {
    Button okButton;
    Button noButton;
    private LinearLayout layout;
    private ScrollView scroll;
    public static TextView co;
    public static TextView wyniki;

    String wynik;

    /**
     * The window feature must be requested before setContentView, or Android throws when the title
     * bar is removed after content is set.
     */
    public Okno_reward(Context context){

        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_reward);

        okButton = findViewById(R.id.OkButton);
        okButton.setOnClickListener(this);
        noButton = findViewById(R.id.NoButton);
        noButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if(v == noButton)
            dismiss();

        if(v == okButton)
        {
            dismiss();
        }
    }
}
