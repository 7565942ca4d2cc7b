/*
 * Dialog with no title that shows the instrukcja_dialog_magnum image, dismisses itself on a tap
 * and then empties the image.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog_MAGNUM extends Dialog implements android.view.View.OnClickListener
{
	static ImageView instrukcja;
	public Instrukcja_Dialog_MAGNUM (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog_magnum);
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
		// Resource id 0 leaves the ImageView with no drawable; this runs for every click that
		// reaches this listener.
		instrukcja.setImageResource(0);		
	}
	
	
	

}
