/*
 * Dialog with no title that shows the instrukcja_dialog_mp image and closes on a tap on that
 * image.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog_MP extends Dialog implements android.view.View.OnClickListener
{
	static ImageView instrukcja;
	public Instrukcja_Dialog_MP (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog_mp);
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
		// After dismissal the image is set to resource id 0, which clears its drawable from the
		// view.
		instrukcja.setImageResource(0);		
	}
	
	
	

}
