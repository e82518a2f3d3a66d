/*
 * Builds one player's panel in code: a vertical layout with the name on top and, below it, a table
 * row holding a count, a card image, a second count and a second card image. The counts live only
 * as text in the two count views. Tapping a card image parses its count, lowers it by one and, on
 * reaching zero, hides both that count and its image. Callers must fill the count texts with whole
 * numbers through setklohanzahlText and setdaumenanzahlText before any card is tapped, and supply
 * the pictures through setKlohkarte and setDaumenkarte.
 */
package de.jaldabex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class SpielerView extends LinearLayout
{
	LinearLayout spielernamenlayout;	
	TableLayout kartenlayout;
	TableRow rowkartensicht;
	TextView spielername;
	TextView anzahlklohkarte;
	TextView anzahldaumenkarte;
	ImageView klohkarte;
	ImageView daumenkarte;
	
	
	public SpielerView(Context context)
	{

		super(context);
		this.setOrientation(this.VERTICAL);

		spielernamenlayout=new LinearLayout(context);
		kartenlayout = new TableLayout(context);
		rowkartensicht=new TableRow(context);
		spielername=new TextView(context);

		anzahlklohkarte=new TextView(context);
		anzahldaumenkarte=new TextView(context);
		klohkarte= new ImageView(context);
		// The listener is attached only after the image exists, because klohkartenclick reads the
		// klohkarte field.
		klohkartenclick();
		daumenkarte= new ImageView(context);
		daumenkartenklick();

		
	spielernamenlayout.setOrientation(LinearLayout.HORIZONTAL);
	
	addView(spielernamenlayout);
	addView(kartenlayout);	
	kartenlayout.addView(rowkartensicht);

	spielernamenlayout.addView(spielername);
	rowkartensicht.addView(anzahlklohkarte);
	rowkartensicht.addView(klohkarte);
	rowkartensicht.addView(anzahldaumenkarte);
	rowkartensicht.addView(daumenkarte);



	spielername.setTextSize(23);
	spielername.setPadding(0,0,0,0);
	anzahldaumenkarte.setTextSize(30);
	anzahlklohkarte.setTextSize(30);
	anzahldaumenkarte.setPadding(1, 1, 5, 0);
	anzahlklohkarte.setPadding(1, 1, 5, 0);
	anzahldaumenkarte.setGravity(Gravity.CENTER_HORIZONTAL);
	anzahlklohkarte.setGravity(Gravity.CENTER_HORIZONTAL);
	klohkarte.setPadding(1,1,5,0);
	daumenkarte.setPadding(1,1,0,0);
	
	// kartenlayout gets weight 1 in this vertical layout, so it takes the height left below the
	// name line.
	LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1.0f);
	TableRow.LayoutParams rowparams = new TableRow.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1.f); 
	LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1.0f);
	kartenlayout.setLayoutParams(llparams);
	spielername.setLayoutParams(tvparams);
	rowkartensicht.setLayoutParams(rowparams);
	anzahldaumenkarte.setTextColor(Color.GREEN);
	anzahlklohkarte.setTextColor(Color.GREEN);


	
	}



	public TextView getSpielername() {
		return spielername;
	}



	public void setSpielername(TextView spielername) {
		this.spielername = spielername;
	}






	public TextView getAnzahlklohkarte() {
		return anzahlklohkarte;
	}






	public void setAnzahlklohkarte(TextView anzahlklohkarte) {
		this.anzahlklohkarte = anzahlklohkarte;
	}






	public TextView getAnzahldaumenkarte() {
		return anzahldaumenkarte;
	}






	public void setAnzahldaumenkarte(TextView anzahldaumenkarte) {
		this.anzahldaumenkarte = anzahldaumenkarte;
	}







	public ImageView getKlohkarte() {
		return klohkarte;
	}







	/**
	 * Only the picture changes; the ImageView and its click listener stay in place.
	 */
	public void setKlohkarte(Bitmap klohkarte) {
		this.klohkarte.setImageBitmap(klohkarte);
	}







	public ImageView getDaumenkarte() {
		return daumenkarte;
	}







	public void setDaumenkarte(Bitmap daumenkarte) {
		this.daumenkarte.setImageBitmap(daumenkarte);
	}
	
	
	public void setSpielernameText(String name)
	{
		spielername.setText(name);
		
	}
	public void setklohanzahlText(String kanzahl)
	{
		anzahlklohkarte.setText(kanzahl);
		
	}
	public void setdaumenanzahlText(String danzahl)
	{
		anzahldaumenkarte.setText(danzahl);
		
	}
	
	public void setTextColor(int farbe)
	{
		spielername.setTextColor(farbe);
		
	}

	
	/**
	 * Copies the panel's clickable flag onto the card image at the moment of the call; later
	 * changes to the panel are not followed.
	 */
	public void klohkarteclickable()
	{
		klohkarte.setClickable(this.isClickable());
	}
	public void daumenkartenclickable()
	{
		daumenkarte.setClickable(this.isClickable());
	}

	/**
	 * Reads the shown count, subtracts one and writes it back, so "3" becomes "2". From "1" the
	 * text becomes "0" and both the count and the image turn invisible, and nothing in this class
	 * makes them visible again. Text that is not a whole number makes parseInt throw
	 * NumberFormatException.
	 */
	public void klohkarteminus()
	{
		Integer x;
		x=Integer.parseInt((String) anzahlklohkarte.getText());
		x=x-1;
		if(x==0)
		{
			
			anzahlklohkarte.setText("0");
			
			anzahlklohkarte.setVisibility(View.INVISIBLE);
			klohkarte.setVisibility(View.INVISIBLE);
			
		}
		else
		{
			anzahlklohkarte.setText(x.toString());
		}
	}
	/**
	 * Same steps as klohkarteminus for the second card: "1" turns into "0" and hides that count
	 * and its image.
	 */
	public void daumenkartenminus()
	{
		Integer x;
		x=Integer.parseInt((String) anzahldaumenkarte.getText());//anzahl
		x=x-1;
		if(x==0)
		{
			
			
			anzahldaumenkarte.setText("0");
			
			anzahldaumenkarte.setVisibility(View.INVISIBLE);
			daumenkarte.setVisibility(View.INVISIBLE);
		}
		else
		{
			anzahldaumenkarte.setText(x.toString());
		}
	}
	
	/**
	 * Each tap on the first card image takes one from its count through klohkarteminus.
	 */
	public void klohkartenclick()
	{
		Log.d("ST","listener erstellt");
	klohkarte.setOnClickListener(new OnClickListener(){


		public void onClick(View v) {
			
			
			klohkarteminus();
			
			
		}
		
	});
	}
	
	/**
	 * Each tap on the second card image takes one from its count through daumenkartenminus.
	 */
	public void daumenkartenklick()
	{
		
		daumenkarte.setOnClickListener(new OnClickListener(){
			
			
			public void onClick(View v) {
				
				
				daumenkartenminus();
				
			}
			
		});
		}
	
	

}
