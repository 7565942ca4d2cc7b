/*
 * Dialog with no title that shows the instrukcja_dialog_minigun image and closes when the user
 * taps that image.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog_MINIGUN extends Dialog implements android.view.View.OnClickListener
{
	/**
	 * Shared by all instances: constructing another dialog of this class replaces this reference
	 * with the new dialog's image.
	 */
	static ImageView instrukcja;
	public Instrukcja_Dialog_MINIGUN (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog_minigun);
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
		instrukcja.setImageResource(0);		
	}
	
	
	

}
