/*
 * Shows a full-screen end-of-game screen with no title bar, built from the spielende layout, and
 * closes itself when its text view is tapped.
 */
package de.jaldabex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Spielbeendet extends Activity implements OnClickListener
{
	TextView tw;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		// Window features must be requested before setContentView adds content, so title removal
		// and the full-screen flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.spielende);
		tw=(TextView)findViewById(R.id.textView1);
		
		tw.setOnClickListener(this);
		
	}

	/**
	 * Finishing removes this screen, whichever view was tapped.
	 */
	public void onClick(View v) {
		finish();
		
	}
}
