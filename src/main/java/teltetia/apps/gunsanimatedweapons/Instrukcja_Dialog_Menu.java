/*
 * Dialog with no title that shows the instrukcja_dialog_menu image and dismisses itself when the
 * image is tapped.
 */
package teltetia.apps.gunsanimatedweapons;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class Instrukcja_Dialog_Menu extends Dialog implements android.view.View.OnClickListener
{
	/**
	 * Static, so only the most recently constructed dialog's image is reachable through this
	 * field.
	 */
	static ImageView instrukcja;
	public Instrukcja_Dialog_Menu (Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instrukcja_dialog_menu);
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
