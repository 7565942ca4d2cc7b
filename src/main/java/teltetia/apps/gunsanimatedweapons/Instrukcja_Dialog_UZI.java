/*
 * Dialog with no title that shows the instrukcja_dialog_uzi image and dismisses itself when the
 * image is tapped.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog_UZI extends Dialog implements android.view.View.OnClickListener
{
	/**
	 * Static field: each construction overwrites it, so it holds the image of the newest dialog of
	 * this class.
	 */
	static ImageView instrukcja;
	public Instrukcja_Dialog_UZI (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog_uzi);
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
