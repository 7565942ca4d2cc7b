/*
 * Dialog with no title that shows the instrukcja_dialog_garand image and dismisses itself when
 * that image is tapped.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog_GARAND extends Dialog implements android.view.View.OnClickListener
{
	/**
	 * Static field: each new dialog of this class overwrites it, so it always holds the image of
	 * the newest instance.
	 */
	static ImageView instrukcja;
	public Instrukcja_Dialog_GARAND (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog_garand);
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
