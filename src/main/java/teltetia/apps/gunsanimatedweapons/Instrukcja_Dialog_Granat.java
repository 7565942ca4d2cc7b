/*
 * Dialog with no title that shows the instrukcja_dialog_granat image and closes when the image is
 * tapped.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog_Granat extends Dialog implements android.view.View.OnClickListener
{
	static ImageView instrukcja;
	public Instrukcja_Dialog_Granat (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog_granat);
        instrukcja = findViewById(R.id.instrukcja);
        instrukcja.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		if(v == instrukcja)
		{			
			dismiss();
			// The image is emptied here and again right after the branch; setting resource 0 a
			// second time leaves the same empty state.
			instrukcja.setImageResource(0);	
		}	
		instrukcja.setImageResource(0);	
	}
	
	
	

}
