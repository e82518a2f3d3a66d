/*
 * Collects player names before a game. Each tap on the add button appends a numbered entry to a
 * list, and the start button passes every entry as an intent extra to JaldaBexActivity. Starting
 * needs at least two entries; with fewer, an alert shows instead.
 */
package de.jaldabex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class spieler extends Activity implements OnClickListener
{
	LinearLayout spielerlayout;
	Button hinzufuegen;
	Button starten;
	EditText et;
	AlertDialog.Builder alertbox;
	TextView tv1;
	TextView tvs1;
	TextView tvs2;
	TextView tvs3;
	TextView tvs4;
	TextView tvs5;
	TextView tvs6;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spieler);

		hinzufuegen = (Button)findViewById(R.id.button1);
		et=(EditText)findViewById(R.id.editText1);
		spielerlayout= (LinearLayout)findViewById(R.id.linearLayout1);
		tv1=(TextView)findViewById(R.id.textView1);
		starten=(Button) findViewById(R.id.button2);
		
		 hinzufuegen.setOnClickListener(new OnClickListener() { 
			     public void onClick(View v) 
			     {  
			    	// Adding is allowed while the list has seven or fewer children, so it stops at
			    	// eight. The number is the child count before adding plus one: with two
			    	// entries, the third reads "3. " followed by the typed text. An empty field
			    	// still adds an entry.
			    	if(spielerlayout.getChildCount()<=7)
			    	{
			     addspielerfeld(spielerlayout.getChildCount()+1 +". " +et.getText().toString());
			     et.setText("");
			    
			    	}
			     	}	
			 	
				
			   }); 
		 
		 starten.setOnClickListener(new OnClickListener() { 
		     public void onClick(View v) 
		     {  
		    	 if(spielerlayout.getChildCount()>=2)
		    	 {
		    		 Intent in = new Intent(spieler.this, JaldaBexActivity.class);
		    		 // Extras are keyed Spieler0, Spieler1 and so on in list order and hold the
		    		 // full numbered text. Every child must be a TextView for the cast to succeed.
		    		 for(int i=0;i<spielerlayout.getChildCount();i++)
		    		 {
		    			 in.putExtra("Spieler"+i, ((TextView)spielerlayout.getChildAt(i)).getText());
		    		 }
		    		 startActivity(in);
		    		 // Returning here keeps the too-few-players alert from also showing.
		    		 return;
		    	 }
		    	 zuwenigspieler();
		     	}	
		 	
			
		   }); 
	}
	
	public void zuwenigspieler()
	{
		alertbox= new AlertDialog.Builder(this);
		
		 // The OK button only closes the dialog.
		 alertbox.setNeutralButton("OK", new DialogInterface.OnClickListener() {
  		   public void onClick(DialogInterface dialog, int which) {
  		       return ;
  		   }
  		
  		});
		alertbox.setMessage(R.string.spielererror );
		alertbox.show();   
	}
	public void spielstart() {
	}

	public void addspielerfeld(String Name)
	{
		TextView v = new TextView(this);
		v.setText(Name);
		v.setTextSize(23);
		v.setPadding(0, 0, 0, 20);
		
		spielerlayout.addView(v);
		
		
	}

	@Override
	public void onClick(View v) {
	}    
}
