/*
 * Wraps an OwnRulesView in an alert dialog and keeps it in a field, so the caller can read the
 * choice and texts.
 */
package de.jaldabex;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The own-rules dialog; the caller adds the OK button and shows it.
 */
public class OwnRules extends AlertDialog
{
	OwnRulesView ownRulesView;

	public OwnRules(Context context)
	{
		super(context);
		ownRulesView = new OwnRulesView(context);
		setView(ownRulesView);
	}
}
