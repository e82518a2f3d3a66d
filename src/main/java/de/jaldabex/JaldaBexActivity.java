/*
 * Runs a turn-based card-drawing game screen. Player names arrive as intent extras, and each
 * player gets a SpielerView in one of eight table rows. Each tap on the draw button takes the next
 * card from a shuffled 52-card deck, shows it and passes the turn on. Cards with index 7 or 5
 * within their block of 13 are recorded against the current player with a count and a thumbnail,
 * and the fourth card with index 12 clears the board and opens Spielbeendet, whose result starts a
 * new deal. Tapping the shown card displays a text for its index, taken from a string-array
 * resource or from per-index texts kept in SharedPreferences and edited in an OwnRules dialog.
 */
package de.jaldabex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The turn index, the deck and the player maps are instance state, while rule texts, preference
 * handles and the default flag are static and so shared by every instance in the process.
 */
public class JaldaBexActivity extends Activity {
	
	/** The view to show the ad. */
	  private AdView adView;

	  /* Your ad unit id. Replace with your actual ad unit id. */
	  private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	  
	/**
	 * Draw button; its width and height also set the size at which getKarte renders the drawn
	 * card, and newGame resets its background to the card back.
	 */
	Button Ziehen;
	/**
	 * Shows the last drawn card; tapping it opens the rule text for that card.
	 */
	ImageView image;
	Bitmap bitmapkarte;
	Bitmap bitmapkartekk;
	Bitmap bitmapkartedk;
	/**
	 * Rule text per index 0 to 12, looked up with karte % 13; comes from the kartenbeschreibung
	 * array or from the OwnRules strings, depending on defaultregeln.
	 */
	String[] texte;
	String nummer; 
	/**
	 * Number 0 to 51 of the last drawn card; newGame does not reset it, and it is 0 before the
	 * first draw.
	 */
	int karte;
	/**
	 * Index of the player whose turn it is, wrapped to 0 after the last player; used both for the
	 * key "Spieler"+counter and as the index into spieler.
	 */
	int counter;
	/**
	 * Count of index-12 cards drawn this deal; reaching 4 ends the deal.
	 */
	int koenigg= 0;
	TableLayout tableLayout;
	SpielerView sv;
	OwnRules oR;
	/**
	 * Deck of card numbers 0 to 51, refilled and shuffled by newGame and consumed from the head by
	 * setimage.
	 */
	LinkedList<Integer> list = new LinkedList<Integer>();
	AlertDialog.Builder alertbox;
	/**
	 * Intent extras with player names under keys Spieler0, Spieler1 and so on; its size is taken
	 * as the player count everywhere.
	 */
	Bundle extras;
	Toast toast = null;
	List<Toast> toastList = new ArrayList<Toast>();
	/**
	 * Maps "Spieler"+index to that player's SpielerView; each newGame overwrites the entries with
	 * fresh views.
	 */
	HashMap<String, SpielerView> textviewbundle = new HashMap<String, SpielerView>();
	/**
	 * The eight table rows in order; player i goes into rows.get(i), so at most eight players fit.
	 */
	ArrayList<TableRow> rows = new ArrayList<TableRow>();
	ArrayList<TextView> aanzahldaumenkarte;
	ArrayList<ImageView> aklohkartenview;
	ArrayList<ImageView> adaumenkartenview;
	TableRow row1;
	TableRow row2;
	TableRow row3;
	TableRow row4;
	TableRow row5;
	TableRow row6;
	TableRow row7;
	TableRow row8;

	ArrayList<SpielerView> aspielerview;
	ArrayList<TextView> aanzahlklohkarte;
	/**
	 * Per-player counters, indexed like the textviewbundle keys.
	 */
	Spielerattr[] spieler;

	
	
	
	/**
	 * Own rule texts per index, static so other classes reach them through the getters and setters
	 * below; filled by ladeOwnRules and rulesFromOr.
	 */
	static String OwnRulesAss;
	static String OwnRules2;
	static String OwnRules3;
	static String OwnRules4;
	static String OwnRules5;
	static String OwnRules6;
	static String OwnRules7;
	static String OwnRules8;
	static String OwnRules9;
	static String OwnRules10;
	static String OwnRulesBube;
	static String OwnRulesDame;
	static String OwnRulesKoenig;
	/**
	 * True selects the resource texts; read from the OwnRulesTrue preference, which defaults to
	 * true.
	 */
	static boolean defaultregeln;
	
	
	/**
	 * Editors for the per-index preference files, each assigned and committed inside
	 * saveAndExecuteFromOR.
	 */
	static SharedPreferences.Editor editor2;
	static SharedPreferences.Editor editor3;
	static SharedPreferences.Editor editor4;
	static SharedPreferences.Editor editor5;
	static SharedPreferences.Editor editor6;
	static SharedPreferences.Editor editor7;
	static SharedPreferences.Editor editor8;
	static SharedPreferences.Editor editor9;
	static SharedPreferences.Editor editor10;
	static SharedPreferences.Editor editorBube;
	static SharedPreferences.Editor editorDame;
	static SharedPreferences.Editor editorKoenig;
	static SharedPreferences.Editor editorAss;
	static SharedPreferences.Editor editorOR;
	
	
	/**
	 * Each own text is stored in a SharedPreferences file whose name equals its key.
	 */
	static SharedPreferences settingsRulesAss;
	static SharedPreferences settingsRules2;
	static SharedPreferences settingsRules3;
	static SharedPreferences settingsRules4;
	static SharedPreferences settingsRules5;
	static SharedPreferences settingsRules6;
	static SharedPreferences settingsRules7;
	static SharedPreferences settingsRules8;
	static SharedPreferences settingsRules9;
	static SharedPreferences settingsRules10;
	static SharedPreferences settingsRulesBube;
	static SharedPreferences settingsRulesDame;
	static SharedPreferences settingsRulesKoenig;
	
	/**
	 * Preference keys; each also serves as the name of its own preference file.
	 */
	public static final String PREFS_OwnRulesTrue= "OwnRulesTrue";
	public static final String PREFS_Rules2= "OwnRules2";
	public static final String PREFS_Rules3= "OwnRules3";
	public static final String PREFS_Rules4= "OwnRules4";
	public static final String PREFS_Rules5= "OwnRules5";
	public static final String PREFS_Rules6= "OwnRules6";
	public static final String PREFS_Rules7= "OwnRules7";
	public static final String PREFS_Rules8= "OwnRules8";
	public static final String PREFS_Rules9= "OwnRules9";
	public static final String PREFS_Rules10= "OwnRules10";
	public static final String PREFS_RulesBube = "OwnRulesBube";
	public static final String PREFS_RulesDame = "OwnRulesDame";
	public static final String PREFS_RulesKoenig = "OwnRulesKoenig";
	public static final String PREFS_RulesAss = "OwnRulesAss";
	
		SharedPreferences settingsOwnRules;
			
	TextView tw;

	/**
	 * Shared click handler for the card image and the draw button.
	 */
	View.OnClickListener ocl = new View.OnClickListener() {  

		@Override
		public void onClick(View v) {
		
		Log.d("ST", ""+getClass());	
			if (v.equals(image)) {
				infoklick();
			}else {
				// colorchange here still marks the player who just drew; the second call below,
				// after the advance, moves the red mark on.
				if (v.equals(Ziehen)){
					kartenKlick();
					colorchange();
				}
				
				
				// The turn moves on after every non-image click: with three players counter runs
				// 0, 1, 2, 0.
				if (counter == extras.size()-1) {
					counter = 0;
				} else {
					counter = counter+1;
				}
				
				
				// Repainted after the advance so the red name shows whose turn is next.
				if (v.equals(Ziehen)){
					colorchange();
				}
			}
		}

	};
	
	/**
	 * Window features are requested before super.onCreate and setContentView, since
	 * requestWindowFeature must come before content is set. After that it adds the banner ad,
	 * loads the rule texts, wires the views and deals the first game.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		

	    // 1) Create an adView with your ad unit ID.
	    adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);

	    // 2) Locate your content view.
	    LinearLayout linearadview = (LinearLayout) findViewById(R.id.linearLayout11);

	    // 3) Add the adView to it
	    linearadview.addView(adView);

	    // 4) Request an ad.
	    adView.loadAd(new AdRequest());
		
	    
	    
		// defaultregeln decides where texte comes from; ladeOwnRules runs in both branches so the
		// static own texts are ready for the options dialog.
		settingsOwnRules = getSharedPreferences(PREFS_OwnRulesTrue, MODE_PRIVATE);	
	    defaultregeln = settingsOwnRules.getBoolean(PREFS_OwnRulesTrue, true);
	    Log.d("Flocks", "Lade ressources: "+ settingsOwnRules.getBoolean(PREFS_OwnRulesTrue, true));
	    
	    if (defaultregeln) {
	    	ladeOwnRules();
	    	texte = getResources().getStringArray(R.array.kartenbeschreibung);
	    }
	    else {
	    	ladeOwnRules();
	    }
	    
	    
		image = (ImageView)findViewById(R.id.imageView1);
		image.setClickable(true);
		
		Ziehen = (Button) findViewById(R.id.button1);

		tableLayout = (TableLayout) findViewById(R.id.tableLayout1);
		tableLayout.setBackgroundResource(R.drawable.border);

	
		row1 = (TableRow) findViewById(R.id.tableRow1);
		row2 = (TableRow) findViewById(R.id.tableRow2);
		row3 = (TableRow) findViewById(R.id.tableRow3);
		row4 = (TableRow) findViewById(R.id.tableRow4);
		row5 = (TableRow) findViewById(R.id.tableRow5);
		row6 = (TableRow) findViewById(R.id.tableRow6);
		row7 = (TableRow) findViewById(R.id.tableRow7);
		row8 = (TableRow) findViewById(R.id.tableRow8);
		
				
		rows.add(row1);
		rows.add(row2);
		rows.add(row3);
		rows.add(row4);
		rows.add(row5);
		rows.add(row6);
		rows.add(row7);
		rows.add(row8);

		TableRow.LayoutParams lpspielerview = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,1);
		
		row1.setLayoutParams(lpspielerview);
		row2.setLayoutParams(lpspielerview);
		row3.setLayoutParams(lpspielerview);
		row4.setLayoutParams(lpspielerview);
		row5.setLayoutParams(lpspielerview);
		row6.setLayoutParams(lpspielerview);
		row7.setLayoutParams(lpspielerview);
		row8.setLayoutParams(lpspielerview);
		
		
		// One builder reused by infoklick: each show() makes a new dialog with the current
		// message, and the empty OK listener means the button only closes it.
		alertbox= new AlertDialog.Builder(this);
		
		alertbox.setNeutralButton("OK", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int whichButton) {
		     

		  }
		  });
			
		
	
		Ziehen.setOnClickListener(ocl);
		image.setOnClickListener(ocl);
	    // newGame builds the player views into the rows, which are still empty on first creation.
	    newGame();
		
	}
	
	
	/**
	 * Reads the thirteen own texts into the static fields in the order Ass, 2 to 10, Bube, Dame,
	 * Koenig; a text that was never saved reads as a single space. It installs them as texte only
	 * when defaultregeln is false, so callers handle the default case themselves.
	 */
	public void ladeOwnRules(){
		
		settingsOwnRules = getSharedPreferences(PREFS_OwnRulesTrue, MODE_PRIVATE);	
	    Log.d("Flocks", "Läd Own Rules Prozendur überprüft default"+ settingsOwnRules.getBoolean(PREFS_OwnRulesTrue, true));
		
		settingsRulesAss = getSharedPreferences(PREFS_RulesAss, MODE_PRIVATE);		
		OwnRulesAss = settingsRulesAss.getString(PREFS_RulesAss, " ");
	   	Log.d("Flocks","Lade AssText Aus StringVariable: "+OwnRulesAss);
	   	
	   	settingsRules2 = getSharedPreferences(PREFS_Rules2, MODE_PRIVATE);		
	   	OwnRules2 = settingsRules2.getString(PREFS_Rules2, " ");
	   	Log.d("Flocks","Lade K2Text Aus StringVariable: "+OwnRules2);

		settingsRules3 = getSharedPreferences(PREFS_Rules3, MODE_PRIVATE);		
		OwnRules3 = settingsRules3.getString(PREFS_Rules3, " ");
	   	Log.d("Flocks","Lade K3Text Aus StringVariable: "+OwnRules3);
		
		settingsRules4 = getSharedPreferences(PREFS_Rules4, MODE_PRIVATE);		
		OwnRules4 = settingsRules4.getString(PREFS_Rules4, " ");
		
		settingsRules5 = getSharedPreferences(PREFS_Rules5, MODE_PRIVATE);		
		OwnRules5 = settingsRules5.getString(PREFS_Rules5, " ");
		
		// The texts for index 5 and 7, the two that daumenkarte and toilettenkarte act on, always
		// come from string resources here, so the values saveAndExecuteFromOR stores for them are
		// not read back by this method.
		OwnRules6 = getResources().getString(R.string.Rule6);
		
		settingsRules7 = getSharedPreferences(PREFS_Rules7, MODE_PRIVATE);		
		OwnRules7 = settingsRules7.getString(PREFS_Rules7, " ");
		
		OwnRules8 = getResources().getString(R.string.Rule8);
		
		settingsRules9 = getSharedPreferences(PREFS_Rules9, MODE_PRIVATE);		
		OwnRules9 = settingsRules9.getString(PREFS_Rules9, " ");
		
		settingsRules10 = getSharedPreferences(PREFS_Rules10, MODE_PRIVATE);		
		OwnRules10 = settingsRules10.getString(PREFS_Rules10, " ");
		
		settingsRulesBube = getSharedPreferences(PREFS_RulesBube, MODE_PRIVATE);		
		OwnRulesBube = settingsRulesBube.getString(PREFS_RulesBube, " ");
		
		settingsRulesDame = getSharedPreferences(PREFS_RulesDame, MODE_PRIVATE);		
		OwnRulesDame = settingsRulesDame.getString(PREFS_RulesDame, " ");

		settingsRulesKoenig = getSharedPreferences(PREFS_RulesKoenig, MODE_PRIVATE);		
		OwnRulesKoenig = settingsRulesKoenig.getString(PREFS_RulesKoenig, " ");
		
		// Array position equals karte % 13, so index 0 holds the Ass text and index 12 the Koenig
		// text.
		String[] OwnRulesString = {OwnRulesAss,OwnRules2,OwnRules3,OwnRules4,OwnRules5,OwnRules6,OwnRules7,OwnRules8,OwnRules9,OwnRules10,OwnRulesBube,OwnRulesDame,OwnRulesKoenig};
	
		
		if (!defaultregeln) {
	    	texte = OwnRulesString;
	    	
	    }
		Log.d("Flocks","String mit allen Regeln: "+OwnRulesString);
	}
	
	/**
	 * Each static getter returns whatever its field holds, which is null before the first
	 * ladeOwnRules or setter call.
	 */
	public static String getRulesAss(){
		String rulesAss = OwnRulesAss;
		return rulesAss;	
	}
	
	public static String getRules2(){
		String rules2 = OwnRules2;
		return rules2;	
	}

	public static String getRules3(){
		String rules3 = OwnRules3;
		return rules3;	
	}
	
	public static String getRules4(){
		String rules4 = OwnRules4;
		return rules4;	
	}
	
	public static String getRules5(){
		String rules5 = OwnRules5;
		return rules5;	
	}
	
	public static String getRules6(){
		String rules6 = OwnRules6;
		return rules6;	
	}
	
	public static String getRules7(){
		String rules7 = OwnRules7;
		return rules7;	
	}
	
	public static String getRules8(){
		String rules8 = OwnRules8;
		return rules8;	
	}
	
	public static String getRules9(){
		String rules9 = OwnRules9;
		return rules9;	
	}
	
	public static String getRules10(){
		String rules10 = OwnRules10;
		return rules10;	
	}
	
	public static String getRulesBube(){
		String rulesBube = OwnRulesBube;
		return rulesBube;	
	}
	
	public static String getRulesDame(){
		String rulesDame = OwnRulesDame;
		return rulesDame;	
	}
	
	public static String getRulesKoenig(){
		String rulesKoenig = OwnRulesKoenig;
		return rulesKoenig;	
	}
	
	/**
	 * Boxes the static flag; true means the resource texts are active.
	 */
	public static Boolean getOwnRulesTrue(){
		boolean getdefaultregeln = defaultregeln;
		return getdefaultregeln;	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}
	
	/**
	 * New game resets the board and reloads the rules, options opens the rule editor and help
	 * shows a placeholder toast; any other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.new_game:
			// Clears counts and thumbnails on the current views before they are dropped; this
			// needs keys Spieler0 to Spieler(n-1) in textviewbundle.
			for (int x = 0 ; x < extras.size(); x ++) {
				
				Log.d("ST", (textviewbundle == null)+": Textview...");
				Log.d("ST",(textviewbundle.get("Spieler"+x)==null)+ ": Spieler "+x);
				textviewbundle.get("Spieler"+x).setklohanzahlText("");
				textviewbundle.get("Spieler"+x).setdaumenanzahlText("");	
				
				textviewbundle.get("Spieler"+x).setKlohkarte(null);
				textviewbundle.get("Spieler"+x).setDaumenkarte(null);

			}
			textviewbundle.get("Spieler0").setTextColor(Color.RED);
			for (int x = 1 ; x < extras.size(); x ++) {
				textviewbundle.get("Spieler"+x).setTextColor(Color.WHITE);
			}
			
			// Each Spielerattr restores itself before the rows are emptied.
			for (int x = 0 ; x < spieler.length; x ++) {
				spieler[x].wiederherstellenkk();
				spieler[x].wiederherstellendk();
			}
			counter = 0;
			// The rows must be empty before newGame, which adds a fresh SpielerView for each
			// player.
			row1.removeAllViews();
			row2.removeAllViews();
			row3.removeAllViews();
			row4.removeAllViews();
			row5.removeAllViews();
			row6.removeAllViews();
			row7.removeAllViews();
			row8.removeAllViews();

			// The flag is read again, because the options dialog may have changed it.
			settingsOwnRules = getSharedPreferences(PREFS_OwnRulesTrue, MODE_PRIVATE);	
		    defaultregeln = settingsOwnRules.getBoolean(PREFS_OwnRulesTrue, true);
		    Log.d("Flocks", "Lade ressources: "+ settingsOwnRules.getBoolean(PREFS_OwnRulesTrue, true));
		    
		    if (defaultregeln) {
		    	ladeOwnRules();
		    	texte = getResources().getStringArray(R.array.kartenbeschreibung);
		    }
		    else {
		    	ladeOwnRules();
		    }
		    
			newGame();
			break;
		case R.id.options:
			showOptions();
			break;
		case R.id.help:
			showHelp();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			
		}
		return result;
		}
		
	/**
	 * Builds a new OwnRules dialog on each call and fills its fields from the static texts. On OK
	 * it saves according to the chosen radio button, then resets the board and deals again with
	 * the reloaded rules.
	 */
	public void showOptions(){
		oR = new OwnRules(this);
		fillRules();
		
		
			
		oR.setButton("OK", new DialogInterface.OnClickListener() {
	         @Override
		public void onClick(DialogInterface dialog, int which) {
	        	 Log.d("Flocks", "registriert den click");
	        	 // Own rules copies the edit fields into the statics and saves them with the flag
	        	 // false; default only sets the flag true and leaves the stored own texts in
	        	 // place.
	        	 if (oR.ownRulesView.rbOwnRules.isChecked()==true) {
	        		 saveAndExecuteFromOR();
	        	 } if (oR.ownRulesView.rbDefault.isChecked()==true) {	        		 
	        		 saveFromOR();
	        		  }
	        	 
	        	 
	 			
	        	// Same reset as the new-game menu item; it runs after saving, so ladeOwnRules
	        	// below sees the new flag.
	        	for (int x = 0 ; x < extras.size(); x ++) {
	 				
	 				Log.d("ST", (textviewbundle == null)+": Textview...");
	 				Log.d("ST",(textviewbundle.get("Spieler"+x)==null)+ ": Spieler "+x);
	 				textviewbundle.get("Spieler"+x).setklohanzahlText("");
	 				textviewbundle.get("Spieler"+x).setdaumenanzahlText("");	
	 				
	 				textviewbundle.get("Spieler"+x).setKlohkarte(null);
	 				textviewbundle.get("Spieler"+x).setDaumenkarte(null);

	 			}
	        	
	        	textviewbundle.get("Spieler0").setTextColor(Color.RED);
	 			for (int x = 1 ; x < extras.size(); x ++) {
	 				textviewbundle.get("Spieler"+x).setTextColor(Color.WHITE);
	 			}

	 			for (int x = 0 ; x < spieler.length; x ++) {
	 				spieler[x].wiederherstellenkk();
	 				spieler[x].wiederherstellendk();
	 			}
	 			counter = 0;
	 			row1.removeAllViews();
	 			row2.removeAllViews();
	 			row3.removeAllViews();
	 			row4.removeAllViews();
	 			row5.removeAllViews();
	 			row6.removeAllViews();
	 			row7.removeAllViews();
	 			row8.removeAllViews();
	        	
	        	  settingsOwnRules = getSharedPreferences(PREFS_OwnRulesTrue, MODE_PRIVATE);	
	    		    defaultregeln = settingsOwnRules.getBoolean(PREFS_OwnRulesTrue, true);
	    		    Log.d("Flocks", "Lade ressources: "+ settingsOwnRules.getBoolean(PREFS_OwnRulesTrue, true));
	    		    
	    		    if (defaultregeln) {
	    		    	ladeOwnRules();
	    		    	texte = getResources().getStringArray(R.array.kartenbeschreibung);
	    		    }
	    		    else {
	    		    	ladeOwnRules();
	    		    }
	    		    
	        	  newGame();
	        	  
	         }
	        
	         });
		
		oR.show();
	
	}
	
	
	
	/**
	 * Shows a short placeholder toast.
	 */
	public void showHelp() {
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(this, "Coming Soon", duration);
		toast.show();

	}

	/**
	 * Shows the same short toast as showHelp.
	 */
	public void hideHelp() {
		int dauer = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(this, "Coming Soon", dauer);
		toast.show();
	}

	/**
	 * Copies the static texts into the dialog's thirteen edit fields; oR must already exist, as
	 * showOptions ensures.
	 */
	public void fillRules() {
		oR.ownRulesView.etass.setText(OwnRulesAss);
		oR.ownRulesView.etk2.setText(OwnRules2);
		oR.ownRulesView.etk3.setText(OwnRules3);
		oR.ownRulesView.etk4.setText(OwnRules4);
		oR.ownRulesView.etk5.setText(OwnRules5);
		oR.ownRulesView.etk6.setText(OwnRules6);
		oR.ownRulesView.etk7.setText(OwnRules7);
		oR.ownRulesView.etk8.setText(OwnRules8);
		oR.ownRulesView.etk9.setText(OwnRules9);
		oR.ownRulesView.etk10.setText(OwnRules10);
		oR.ownRulesView.etbube.setText(OwnRulesBube);
		oR.ownRulesView.etdame.setText(OwnRulesDame);
		oR.ownRulesView.etkoenig.setText(OwnRulesKoenig);

	}
	
/**
 * Writes only the flag, so the next load uses the resource texts; the stored own texts are kept.
 */
public void saveFromOR() {
		
		
		settingsOwnRules = getSharedPreferences(PREFS_OwnRulesTrue, MODE_PRIVATE);
		editorOR=settingsOwnRules.edit();
		editorOR.putBoolean(PREFS_OwnRulesTrue, true);
		editorOR.commit();
				
		
	}
	
	/**
	 * Order matters: rulesFromOr first copies the edit fields into the statics, and only then are
	 * the statics written. Each text goes to its own preference file, and commit writes
	 * synchronously before the caller reloads.
	 */
	public void saveAndExecuteFromOR() {
		Log.d("Flocks", "soll die Abspeichernx");
		rulesFromOr();
		
		
		settingsOwnRules = getSharedPreferences(PREFS_OwnRulesTrue, MODE_PRIVATE);
		settingsRulesAss = getSharedPreferences(PREFS_RulesAss, MODE_PRIVATE);
		settingsRules2 = getSharedPreferences(PREFS_Rules2, MODE_PRIVATE);
		settingsRules3 = getSharedPreferences(PREFS_Rules3, MODE_PRIVATE);
		settingsRules4 = getSharedPreferences(PREFS_Rules4, MODE_PRIVATE);
		settingsRules5 = getSharedPreferences(PREFS_Rules5, MODE_PRIVATE);
		settingsRules6 = getSharedPreferences(PREFS_Rules6, MODE_PRIVATE);
		settingsRules7 = getSharedPreferences(PREFS_Rules7, MODE_PRIVATE);
		settingsRules8 = getSharedPreferences(PREFS_Rules8, MODE_PRIVATE);
		settingsRules9 = getSharedPreferences(PREFS_Rules9, MODE_PRIVATE);
		settingsRules10 = getSharedPreferences(PREFS_Rules10, MODE_PRIVATE);
		settingsRulesBube = getSharedPreferences(PREFS_RulesBube, MODE_PRIVATE);
		settingsRulesDame = getSharedPreferences(PREFS_RulesDame, MODE_PRIVATE);
		settingsRulesKoenig = getSharedPreferences(PREFS_RulesKoenig, MODE_PRIVATE);
		editorOR=settingsOwnRules.edit();
		editorOR.putBoolean(PREFS_OwnRulesTrue, false);
		editorOR.commit();
		
		Log.d("Flocks", "Speicher AssText Aus StringVariable: "+OwnRulesAss);
		editorAss=settingsRulesAss.edit();
		editorAss.putString(PREFS_RulesAss,OwnRulesAss);
		editorAss.commit();
		
		
		Log.d("Flocks", "Speicher K2Text Aus StringVariable: "+OwnRules2);
		editor2=settingsRules2.edit();
		editor2.putString(PREFS_Rules2,OwnRules2);
		editor2.commit();
		
		Log.d("Flocks", "Speicher K3Text Aus StringVariable: "+OwnRules3);
		editor3=settingsRules3.edit();
		editor3.putString(PREFS_Rules3,OwnRules3);
		editor3.commit();
		
			
		editor4=settingsRules4.edit();
		editor4.putString(PREFS_Rules4,OwnRules4);
		editor4.commit();
		
		editor5=settingsRules5.edit();
		editor5.putString(PREFS_Rules5,OwnRules5);
		editor5.commit();
		
		editor6=settingsRules6.edit();
		editor6.putString(PREFS_Rules6,OwnRules6);
		editor6.commit();
		
		editor7=settingsRules7.edit();
		editor7.putString(PREFS_Rules7,OwnRules7);
		editor7.commit();
		
		editor8=settingsRules8.edit();
		editor8.putString(PREFS_Rules8,OwnRules8);
		editor8.commit();
		
		editor9=settingsRules9.edit();
		editor9.putString(PREFS_Rules9,OwnRules9);
		editor9.commit();
		
		editor10=settingsRules10.edit();
		editor10.putString(PREFS_Rules10,OwnRules10);
		editor10.commit();

		editorBube=settingsRulesBube.edit();
		editorBube.putString(PREFS_RulesBube,OwnRulesBube);
		editorBube.commit();
		
		editorDame=settingsRulesDame.edit();
		editorDame.putString(PREFS_RulesDame,OwnRulesDame);
		editorDame.commit();
		
		editorKoenig=settingsRulesKoenig.edit();
		editorKoenig.putString(PREFS_RulesKoenig,OwnRulesKoenig);
		editorKoenig.commit();
}
	
	/**
	 * Reads every edit field of oR into the static texts, so showOptions must have built oR first;
	 * nothing is saved here.
	 */
	public void rulesFromOr() {
		Log.d("Flocks", "AssText aus ET: "+oR.ownRulesView.etass.getText().toString());
		OwnRulesAss = oR.ownRulesView.etass.getText().toString();
		Log.d("Flocks","AssText Aus StringVariable: "+OwnRulesAss);
		OwnRules2 = oR.ownRulesView.etk2.getText().toString();
		OwnRules3 = oR.ownRulesView.etk3.getText().toString();
		OwnRules4 = oR.ownRulesView.etk4.getText().toString();
		OwnRules5 = oR.ownRulesView.etk5.getText().toString();
		OwnRules6 = oR.ownRulesView.etk6.getText().toString();
		OwnRules7 = oR.ownRulesView.etk7.getText().toString();
		OwnRules8 = oR.ownRulesView.etk8.getText().toString();
		OwnRules9 = oR.ownRulesView.etk9.getText().toString();
		OwnRules10 = oR.ownRulesView.etk10.getText().toString();
		OwnRulesBube = oR.ownRulesView.etbube.getText().toString();
		OwnRulesDame = oR.ownRulesView.etdame.getText().toString();
		OwnRulesKoenig = oR.ownRulesView.etkoenig.getText().toString();
				
}
	
	/**
	 * Reads player names from the launching intent and creates one Spielerattr and one SpielerView
	 * per extra, then marks player 0 red. With no extras nothing is built and spieler keeps its
	 * previous value.
	 */
	public void spielerviewserstellen () {
		
		extras = getIntent().getExtras();
		//getuebergebenen namen
		if (extras != null) {
			// spieler is replaced each game, so its indices match the new views.
			spieler = new Spielerattr[extras.size()];
			for(int i = 0; i < extras.size(); i++) {
				spieler[i] = new Spielerattr();
				spielerErstellen(i);	
			}
		textviewbundle.get("Spieler0").setTextColor(Color.RED);
		}
	}
	
	/**
	 * Puts the player's view in the row with the same index and registers it under
	 * "Spieler"+index. Card 3 is rendered at 50 by 75 as a placeholder and hidden, so the slots
	 * keep their space before any card is won.
	 */
	public void spielerErstellen (Integer spielerNummer) {

		String spielername = extras.getString("Spieler"+spielerNummer);
		SpielerView sv = new SpielerView(this);
		TableRow.LayoutParams lpspielerview = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,1);
		sv.setLayoutParams(lpspielerview);
		sv.setSpielernameText(spielername);
		rows.get(spielerNummer).addView(sv);
		textviewbundle.put("Spieler"+spielerNummer, sv);
		sv.anzahldaumenkarte.setText(" ");
		sv.anzahlklohkarte.setText(" ");				
		Bitmap bk = getkarte(this, 3,50, 75);
		sv.setKlohkarte(bk);
		sv.klohkarte.setVisibility(View.INVISIBLE);
		Bitmap dk = getkarte(this, 3,50, 75);
		sv.setDaumenkarte(dk);
		sv.daumenkarte.setVisibility(View.INVISIBLE);
		
	}
	
	/**
	 * Shows the text for the last drawn card; for example karte 25 gives 25 % 13 = 12, the Koenig
	 * entry.
	 */
	private void infoklick() {
		alertbox.setMessage(texte[karte % 13]);
		alertbox.show();
	}
	
	/**
	 * Ignores its parameter and takes the next card from the head of the deck. The deck cannot run
	 * out within a deal, because its four index-12 cards end the deal by the 52nd draw at the
	 * latest.
	 */
	private void setimage(int karte) {
		this.karte = list.poll();
		image.setImageBitmap(getKarte(this.karte));
	}
	
	/**
	 * The card is drawn first, and each check then uses the new karte for the player at counter,
	 * before the click handler passes the turn on.
	 */
	private void kartenKlick() {
		setimage(karte);
		toilettenkarte(karte);
		daumenkarte(karte);
		koenig(karte);
		// On the fourth index-12 card the board is cleared in the same way as by the new-game
		// menu, and then Spielbeendet opens; the new deal follows in onActivityResult.
		if (koenigg == 4) {
			
			for (int x = 0 ; x < extras.size(); x ++) {
				
				Log.d("ST", (textviewbundle == null)+": Textview...");
				Log.d("ST",(textviewbundle.get("Spieler"+x)==null)+ ": Spieler "+x);
				textviewbundle.get("Spieler"+x).setklohanzahlText("");
				textviewbundle.get("Spieler"+x).setdaumenanzahlText("");	
				
				textviewbundle.get("Spieler"+x).setKlohkarte(null);
				textviewbundle.get("Spieler"+x).setDaumenkarte(null);

			}
			textviewbundle.get("Spieler0").setTextColor(Color.RED);
			for (int x = 1 ; x < extras.size(); x ++) {
				textviewbundle.get("Spieler"+x).setTextColor(Color.WHITE);
			}

			for (int x = 0 ; x < spieler.length; x ++) {
				spieler[x].wiederherstellenkk();
				spieler[x].wiederherstellendk();
			}
			counter = 0;
			row1.removeAllViews();
			row2.removeAllViews();
			row3.removeAllViews();
			row4.removeAllViews();
			row5.removeAllViews();
			row6.removeAllViews();
			row7.removeAllViews();
			row8.removeAllViews();

			// Request code 1; onActivityResult does not check it.
			Intent i = new Intent(this, Spielbeendet.class);
			startActivityForResult(i, 1);
		}
	}
	
	/**
	 * Any result from Spielbeendet, whatever its code, starts a new deal with the first player,
	 * since the click handler moved counter on after kartenKlick had reset it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		
		counter = 0;
		newGame();

	}
	
	/**
	 * Builds fresh player views, resets the per-game view lists, refills 0 to 51 and shuffles,
	 * zeroes the king count and shows the card back with no drawn card. Callers must empty the
	 * rows first.
	 */
	private void newGame() {	
	spielerviewserstellen();					
		aklohkartenview = new ArrayList<ImageView>();
		adaumenkartenview = new ArrayList<ImageView>();
		aspielerview = new ArrayList<SpielerView>();
		aanzahldaumenkarte = new ArrayList<TextView>();
		aanzahlklohkarte = new ArrayList<TextView>();

		list.clear();
		for (int i = 0; i < 52; i++) {
			list.add(i);
		}
		Collections.shuffle(list);
		koenigg = 0;
		Ziehen.setBackgroundResource(R.drawable.backside);
		image.setImageDrawable(null);
	}

	/**
	 * Counts cards whose index in their block of 13 is 12, which are 12, 25, 38 and 51.
	 */
	private void koenig(int nr) {
		if (nr % 13 == 12) {
		Log.d("hi","könig!!!");
		
		koenigg++;
		}		
	}
	
	/**
	 * Index 7 in each block of 13, cards 7, 20, 33 and 46, goes to the current player's klohkarte
	 * slot.
	 */
	public void toilettenkarte (int nr){
		if (nr % 13 == 7) {
			Log.d("hi","toilette!!!");
			settkarte(nr);
			}		
	}
	
	/**
	 * Records card nr for the player at counter: it shows the slot, updates the count label and
	 * puts a 50 by 75 thumbnail of nr there.
	 */
	public void settkarte (int nr){
		// INVISIBLE is the state spielerErstellen leaves the label and card in until the
		// player gets one.
		if(textviewbundle.get("Spieler"+counter).anzahlklohkarte.getVisibility() == View.INVISIBLE) {
			textviewbundle.get("Spieler"+counter).anzahlklohkarte.setVisibility(1);
		}
		if(textviewbundle.get("Spieler"+counter).klohkarte.getVisibility() == View.INVISIBLE) {
			textviewbundle.get("Spieler"+counter).klohkarte.setVisibility(1);
		}
		// Once the count is non-zero it is read back from the label before incrementing. The first
		// card skips that parse, because the label then holds blank text, which parseInt would
		// reject.
		if (spieler[counter].klohkartenanzahl != 0){
			spieler[counter].klohkartenanzahl = Integer.parseInt((String) textviewbundle.get("Spieler"+counter).getAnzahlklohkarte().getText());
		}
		spieler[counter].incrementkk();
		textviewbundle.get("Spieler"+counter).setklohanzahlText(""+spieler[counter].getKlohkartenanzahl());
		Bitmap bm = getkarte(this, nr, 50, 75);
		textviewbundle.get("Spieler"+counter).setKlohkarte(bm);
		aklohkartenview.add(textviewbundle.get("Spieler"+counter).getKlohkarte());

		

	}

	
	/**
	 * Index 5 in each block of 13, cards 5, 18, 31 and 44, goes to the current player's
	 * daumenkarte slot.
	 */
	public void daumenkarte (int nr){
		if (nr % 13 == 5) {
			Log.d("hi","daumen!!!");
			setdkarte(nr);
			}		
	}
	
	/**
	 * Same steps as settkarte for the daumenkarte slot; it also adds the count label to
	 * aanzahldaumenkarte.
	 */
	public void setdkarte (int nr) {
				if(textviewbundle.get("Spieler"+counter).anzahldaumenkarte.getVisibility() == View.INVISIBLE) {
					textviewbundle.get("Spieler"+counter).anzahldaumenkarte.setVisibility(1);
				}
				if(textviewbundle.get("Spieler"+counter).daumenkarte.getVisibility() == View.INVISIBLE) {
					textviewbundle.get("Spieler"+counter).daumenkarte.setVisibility(1);
				}
				if (spieler[counter].daumenkartenanzahl != 0){
					spieler[counter].daumenkartenanzahl = Integer.parseInt((String) textviewbundle.get("Spieler"+counter).getAnzahldaumenkarte().getText());
				}
				spieler[counter].incrementdk();
				textviewbundle.get("Spieler"+counter).setdaumenanzahlText(""+spieler[counter].getDaumenkartenanzahl());
				Bitmap bm = getkarte(this, nr, 50, 75);
				textviewbundle.get("Spieler"+counter).setDaumenkarte(bm);
				adaumenkartenview.add(textviewbundle.get("Spieler"+counter).getDaumenkarte());
				aanzahldaumenkarte.add(textviewbundle.get("Spieler"+counter).getAnzahldaumenkarte());
						
	}
			
	
	
	/**
	 * Paints the name at counter red and all the others white.
	 */
	private void colorchange() {
		for(int i = 0; i < extras.size(); i++) {
			
			if(counter != i) {
				textviewbundle.get("Spieler"+i).setTextColor(Color.WHITE);
			} else {
				textviewbundle.get("Spieler"+i).setTextColor(Color.RED);
			}
		}
		
	}

	
	/**
	 * Renders card nr at the draw button's current size, so it belongs after layout, as on a
	 * click.
	 */
	public Bitmap getKarte(int nr) {
		int width = Ziehen.getWidth();
		int height = Ziehen.getHeight();
		return getkarte(this, nr, width, height);	
	}
	
	/**
	 * Cuts card nr out of the sprite-sheet asset and scales it into a new width by height RGB_565
	 * bitmap. The sheet is decoded again on every call, and null is returned if the asset cannot
	 * be opened.
	 */
	public static Bitmap getkarte(Context c, int nr, int width, int height) {
		Bitmap b = null;


		// Each sheet cell is 154 by 223 pixels; the column is nr % 13 and the row nr / 13, so
		// numbers 0 to 51 use 13 columns by 4 rows.
		int wkarte = 154;
		int hkarte = 223;
		int spalte = nr % 13;
		int zeile = nr / 13;
		try {
			// open the saved bitmap
			InputStream sheet = c.getAssets().open("images/gamecardsklein.png");
			Bitmap bitmapkarte = BitmapFactory.decodeStream(sheet);
			sheet.close();

			Paint p = new Paint();
			p.setColor(Color.DKGRAY);
			// create a new bitmap with the desired size 
			b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			// make a canvas to draw on the new bitmap
			Canvas canvas = new Canvas(b);

			// copy the cropped part of the source bitmap onto
			// the new bitmap
			int x = spalte * wkarte +1;
			// Example: nr 25 gives column 12 and row 1, so x = 12*154+1 = 1849 and y = 223, and
			// the source rect runs from 1849,223 to 2003,446.
			int y = zeile * hkarte;

			// source and destination src in the source bitmap
			// to copy to dst in the destination
			Rect src = new Rect(x, y, x + wkarte, y + hkarte);
			// The whole target bitmap is the destination, so drawBitmap scales the cell to width
			// by height.
			Rect dst = new Rect(0, 0, width, height);
			canvas.drawBitmap(bitmapkarte, src, dst, p);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}

	
	/**
	 * The static setters overwrite the shared texts only; they neither save them nor change texte.
	 */
	public static void setOwnRulesAss(String ownRulesAss) {
		OwnRulesAss = ownRulesAss;
	}

	public static void setOwnRules2(String ownRules2) {
		OwnRules2 = ownRules2;
	}

	public static void setOwnRules3(String ownRules3) {
		OwnRules3 = ownRules3;
	}

	public static void setOwnRules4(String ownRules4) {
		OwnRules4 = ownRules4;
	}

	public static void setOwnRules5(String ownRules5) {
		OwnRules5 = ownRules5;
	}

	public static void setOwnRules6(String ownRules6) {
		OwnRules6 = ownRules6;
	}

	public static void setOwnRules7(String ownRules7) {
		OwnRules7 = ownRules7;
	}

	public static void setOwnRules8(String ownRules8) {
		OwnRules8 = ownRules8;
	}

	public static void setOwnRules9(String ownRules9) {
		OwnRules9 = ownRules9;
	}

	public static void setOwnRules10(String ownRules10) {
		OwnRules10 = ownRules10;
	}

	public static void setOwnRulesBube(String ownRulesBube) {
		OwnRulesBube = ownRulesBube;
	}

	public static void setOwnRulesDame(String ownRulesDame) {
		OwnRulesDame = ownRulesDame;
	}

	public static void setOwnRulesKoenig(String ownRulesKoenig) {
		OwnRulesKoenig = ownRulesKoenig;
	}

	
	
	
}
