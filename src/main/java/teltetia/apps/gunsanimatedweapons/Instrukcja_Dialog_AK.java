/*
 * Dialog with no title that shows the instrukcja_dialog_ak layout and closes when its image is
 * tapped.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog_AK extends Dialog implements android.view.View.OnClickListener
{
	static ImageView instrukcja;
	public Instrukcja_Dialog_AK (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog_ak);
        instrukcja = findViewById(R.id.instrukcja);
        instrukcja.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		if(v == instrukcja)
		{			
			dismiss();
		}
		// Runs after dismiss on every tap; setting resource id 0 empties the ImageView so it no
		// longer holds its drawable.
		instrukcja.setImageResource(0);		
	}
	
	
	

}
