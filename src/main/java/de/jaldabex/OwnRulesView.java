/*
 * Builds a scroll view holding one vertical list: first a radio pair choosing own or default
 * rules, preset from JaldaBexActivity.getOwnRulesTrue(), then a label and an empty text field for
 * each rank. The package-private fields let other classes read and fill the widgets.
 */
package de.jaldabex;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A scrollable view with the choice between own and default rules and one text field per rank,
 * Ass to Koenig.
 */
public class OwnRulesView extends ScrollView
{
	LinearLayout regellayout;
	RadioButton rbOwnRules;
	RadioButton rbDefault;
	EditText etass;
	EditText etk2;
	EditText etk3;
	EditText etk4;
	EditText etk5;
	EditText etk6;
	EditText etk7;
	EditText etk8;
	EditText etk9;
	EditText etk10;
	EditText etbube;
	EditText etdame;
	EditText etkoenig;

	public OwnRulesView(Context context)
	{
		super(context);
		regellayout = new LinearLayout(context);
		regellayout.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView takes only one direct child, so every row goes into regellayout instead.
		addView(regellayout);

		RadioGroup auswahl = new RadioGroup(context);
		rbOwnRules = new RadioButton(context);
		rbOwnRules.setText("Eigene Regeln");
		rbDefault = new RadioButton(context);
		rbDefault.setText("Standardregeln");
		// Both buttons share one RadioGroup, so checking one unchecks the other.
		auswahl.addView(rbOwnRules);
		auswahl.addView(rbDefault);
		regellayout.addView(auswahl);
		// The default rules are in use while the flag is true.
		if (JaldaBexActivity.getOwnRulesTrue()) {
			rbDefault.setChecked(true);
		} else {
			rbOwnRules.setChecked(true);
		}

		// Each call appends below the previous one, so this order fixes the order on screen, Ass
		// first.
		etass = regelfeld(context, "Ass");
		etk2 = regelfeld(context, "2");
		etk3 = regelfeld(context, "3");
		etk4 = regelfeld(context, "4");
		etk5 = regelfeld(context, "5");
		etk6 = regelfeld(context, "6");
		etk7 = regelfeld(context, "7");
		etk8 = regelfeld(context, "8");
		etk9 = regelfeld(context, "9");
		etk10 = regelfeld(context, "10");
		etbube = regelfeld(context, "Bube");
		etdame = regelfeld(context, "Dame");
		etkoenig = regelfeld(context, "König");
	}

	/**
	 * Adds a label with the card's name and a text field below it.
	 */
	private EditText regelfeld(Context context, String karte)
	{
		// This needs regellayout to exist already, so it runs only after the constructor has built
		// it. The label goes in just above its field.
		TextView label = new TextView(context);
		label.setText(karte);
		regellayout.addView(label);
		EditText et = new EditText(context);
		regellayout.addView(et);
		return et;
	}
}
