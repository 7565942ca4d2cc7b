/*
 * Dialog with no title that shows one image from the instrukcja_dialog layout. Tapping the image
 * closes the dialog and sets resource id 0 on the ImageView, which leaves it with no drawable.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog extends Dialog implements android.view.View.OnClickListener
{
	/**
	 * Static, so it points at the image of whichever dialog of this class was built most recently.
	 */
	static ImageView instrukcja;
	public Instrukcja_Dialog (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog);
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
