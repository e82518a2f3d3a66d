/*
 * Drives the app through its own widgets under Robolectric, one test per user job. startGame
 * enters the names on the spieler screen and builds JaldaBexActivity from the intent spieler
 * started. draw fixes the outcome by moving a chosen card to the front of game.list before tapping
 * the pile. The tests check view fields, name colours (red marks the player whose turn it is),
 * dialogs, toasts and started intents, and each test builds fresh activities.
 */
package de.jaldabex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One test a job of shared/JOBS.md, each started from the launcher as a user starts the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {

	/**
	 * setup() runs the activity up to resumed and visible, so the returned screen is laid out. The
	 * assert fails first if the manifest's launcher entry is not spieler.
	 */
	private static spieler openApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("de.jaldabex");
		assertEquals(spieler.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(spieler.class, launch).setup().get();
	}

	private static void add(spieler screen, String name) {
		// The add button reads this field, and the tests show that it then clears the field and
		// lists the name with a number.
		screen.et.setText(name);
		screen.hinzufuegen.performClick();
	}

	/** Enters the players and starts the game with the intent that spieler starts. */
	private static JaldaBexActivity startGame(String... names) {
		spieler screen = openApp();
		for (String name : names) {
			add(screen, name);
		}
		screen.starten.performClick();
		// getNextStartedActivity gives the intent spieler passed to startActivity, with one
		// Spieler<i> extra per name, so the game starts with the same extras the platform would
		// pass it.
		return Robolectric.buildActivity(JaldaBexActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
	}

	/** Puts the card on top of the deck and taps the pile. */
	private static void draw(JaldaBexActivity game, int card) {
		// The boxing picks List.remove(Object), which removes the card by value, while remove(int)
		// would drop whatever card sits at that position. The pile click then draws the card from
		// the front, so 52 cards become 51.
		game.list.remove(Integer.valueOf(card));
		game.list.addFirst(card);
		game.Ziehen.performClick();
	}

	private static SpielerView player(JaldaBexActivity game, int index) {
		return game.textviewbundle.get("Spieler" + index);
	}

	private static int nameColor(JaldaBexActivity game, int index) {
		return player(game, index).getSpielername().getCurrentTextColor();
	}

	private static String ruleShown(JaldaBexActivity game) {
		// Tapping the shown card opens an alert whose message is the rule for that card's rank.
		game.image.performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static String[] defaultRules() {
		// In these tests card 16 maps to entry 3 and cards 0 and 13 map to entry 0, so entries
		// follow the ranks by card mod 13.
		return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.kartenbeschreibung);
	}

	@Test
	public void openTheAppShowsThePlayerScreen() {
		spieler screen = openApp();
		assertEquals(text(R.string.spieleradd), screen.tv1.getText().toString());
		assertEquals(View.VISIBLE, screen.et.getVisibility());
		assertEquals(text(R.string.addbutton), screen.hinzufuegen.getText().toString());
		assertEquals(text(R.string.addspielerstart), screen.starten.getText().toString());
		assertEquals(0, screen.spielerlayout.getChildCount());
	}

	@Test
	public void addPlayersNumbersThemUpToEight() {
		spieler screen = openApp();
		add(screen, "Anna");
		assertEquals("1. Anna", ((TextView) screen.spielerlayout.getChildAt(0)).getText().toString());
		assertEquals("", screen.et.getText().toString());
		add(screen, "");
		assertEquals("2. ", ((TextView) screen.spielerlayout.getChildAt(1)).getText().toString());
		// This adds seven more names, P3 to P9. The list stops at eight, so P9 is dropped and
		// entry 8 is P8.
		for (int i = 3; i <= 9; i++) {
			add(screen, "P" + i);
		}
		assertEquals(8, screen.spielerlayout.getChildCount());
		assertEquals("8. P8", ((TextView) screen.spielerlayout.getChildAt(7)).getText().toString());
	}

	@Test
	public void startNeedsTwoPlayers() {
		spieler screen = openApp();
		add(screen, "Anna");
		// With one player the start button opens no activity and shows an error alert with a
		// neutral OK button instead.
		screen.starten.performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(R.string.spielererror), shadowOf(error).getMessage().toString());
		assertEquals("OK", error.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

		add(screen, "Ben");
		screen.starten.performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(JaldaBexActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1. Anna", started.getExtras().getString("Spieler0"));
		assertEquals("2. Ben", started.getExtras().getString("Spieler1"));
		JaldaBexActivity game = Robolectric.buildActivity(JaldaBexActivity.class, started).setup().get();
		assertEquals("2. Ben", player(game, 1).getSpielername().getText().toString());
	}

	@Test
	public void drawingShowsTheCardAndPassesTheTurn() throws Exception {
		JaldaBexActivity game = startGame("Anna", "Ben", "Cora");
		assertEquals(Color.RED, nameColor(game, 0));
		// Card 29 sits at column 3, row 2 of the sheet's 154 x 223 pixel cells (29 = 2 * 13 + 3).
		// The check compares the centre of that cell with the centre of the shown bitmap.
		draw(game, 29);
		assertEquals(51, game.list.size());
		Bitmap card = ((BitmapDrawable) game.image.getDrawable()).getBitmap();
		// The shown bitmap takes the pile button's size, not the cell's, so pixels may be
		// resampled; that is why each channel is compared within 8.
		assertEquals(game.Ziehen.getWidth(), card.getWidth());
		assertEquals(game.Ziehen.getHeight(), card.getHeight());
		Bitmap sheet = BitmapFactory.decodeStream(game.getAssets().open("images/gamecardsklein.png"));
		int expected = sheet.getPixel(3 * 154 + 77, 2 * 223 + 111);
		int shown = card.getPixel(card.getWidth() / 2, card.getHeight() / 2);
		assertEquals(Color.red(expected), Color.red(shown), 8);
		assertEquals(Color.green(expected), Color.green(shown), 8);
		assertEquals(Color.blue(expected), Color.blue(shown), 8);
		assertEquals(Color.WHITE, nameColor(game, 0));
		assertEquals(Color.RED, nameColor(game, 1));
		assertEquals(Color.WHITE, nameColor(game, 2));
		// With three players, two more draws pass the turn from 1 to 2 to 0, so the first name
		// turns red again.
		draw(game, 30);
		draw(game, 31);
		assertEquals(Color.RED, nameColor(game, 0));
		assertEquals(Color.WHITE, nameColor(game, 2));
	}

	@Test
	public void tappingTheCardShowsItsRankRule() {
		JaldaBexActivity game = startGame("Anna", "Ben");
		draw(game, 16);
		assertEquals(defaultRules()[3], ruleShown(game));
	}

	@Test
	public void eightsAndSixesBecomeSideCardsThatAreUsedUp() {
		JaldaBexActivity game = startGame("Anna", "Ben");
		// Card 7 is an eight (7 mod 13 = 7) and goes to the drawer's Kloh counter. Card 5 is a six
		// and goes to the next player's Daumen counter.
		draw(game, 7);
		SpielerView anna = player(game, 0);
		assertEquals("1", anna.getAnzahlklohkarte().getText().toString());
		assertEquals(View.VISIBLE, anna.getKlohkarte().getVisibility());
		draw(game, 5);
		SpielerView ben = player(game, 1);
		assertEquals("1", ben.getAnzahldaumenkarte().getText().toString());
		assertEquals(View.VISIBLE, ben.getDaumenkarte().getVisibility());
		assertEquals(View.INVISIBLE, ben.getKlohkarte().getVisibility());
		draw(game, 20);
		assertEquals("2", anna.getAnzahlklohkarte().getText().toString());

		// Each tap uses up one side card, and at zero both the card and its counter hide.
		anna.getKlohkarte().performClick();
		assertEquals("1", anna.getAnzahlklohkarte().getText().toString());
		assertEquals(View.VISIBLE, anna.getKlohkarte().getVisibility());
		anna.getKlohkarte().performClick();
		assertEquals("0", anna.getAnzahlklohkarte().getText().toString());
		assertEquals(View.INVISIBLE, anna.getKlohkarte().getVisibility());
		assertEquals(View.INVISIBLE, anna.getAnzahlklohkarte().getVisibility());
		ben.getDaumenkarte().performClick();
		assertEquals(View.INVISIBLE, ben.getDaumenkarte().getVisibility());

		// Ben draws 2, then Anna draws 33, another eight, so her used-up counter shows again,
		// starting from 1.
		draw(game, 2);
		draw(game, 33);
		assertEquals("1", anna.getAnzahlklohkarte().getText().toString());
		assertEquals(View.VISIBLE, anna.getKlohkarte().getVisibility());
		assertEquals(View.VISIBLE, anna.getAnzahlklohkarte().getVisibility());
	}

	@Test
	public void theFourthKingEndsTheGameAndTheFirstPlayerDealsNext() {
		JaldaBexActivity game = startGame("Anna", "Ben", "Cora");
		// Cards 12, 25, 38 and 51 are the four kings. The first three end nothing; the fourth
		// clears row1 and starts Spielbeendet.
		draw(game, 12);
		draw(game, 25);
		draw(game, 38);
		assertNull(shadowOf(game).getNextStartedActivity());
		draw(game, 51);
		assertEquals(0, game.row1.getChildCount());
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(Spielbeendet.class.getName(), over.getComponent().getClassName());

		Spielbeendet end = Robolectric.buildActivity(Spielbeendet.class, over).setup().get();
		assertEquals(text(R.string.spielende), end.tw.getText().toString());
		end.tw.performClick();
		assertTrue(end.isFinishing());

		// Returning from the end screen, here with a cancelled result, deals a new game: a full
		// deck, one card view in row1 and the first player in red.
		shadowOf(game).receiveResult(over, Activity.RESULT_CANCELED, null);
		assertEquals(52, game.list.size());
		assertEquals(1, game.row1.getChildCount());
		assertEquals(Color.RED, nameColor(game, 0));
		assertNotEquals(Color.RED, nameColor(game, 1));
		// Anna still holds the first seat, so card 7 counts for her and the turn passes to Ben,
		// whose counter shows a blank.
		draw(game, 7);
		assertEquals("1", player(game, 0).getAnzahlklohkarte().getText().toString());
		assertEquals(" ", player(game, 1).getAnzahlklohkarte().getText().toString());
		assertEquals(Color.RED, nameColor(game, 1));
	}

	@Test
	public void newGameClearsTheBoard() {
		JaldaBexActivity game = startGame("Anna", "Ben", "Cora");
		RoboMenu menu = new RoboMenu(game);
		// The menu items are inflated straight into the RoboMenu, so their titles can be read
		// without a real menu bar.
		game.onCreateOptionsMenu(menu);
		assertEquals(text(R.string.new_game), menu.findItem(R.id.new_game).getTitle().toString());
		assertEquals(text(R.string.options), menu.findItem(R.id.options).getTitle().toString());
		assertEquals(text(R.string.help), menu.findItem(R.id.help).getTitle().toString());

		draw(game, 7);
		draw(game, 5);
		shadowOf(game).clickMenuItem(R.id.new_game);
		assertEquals(0, game.spieler[0].getKlohkartenanzahl());
		assertEquals(0, game.spieler[1].getDaumenkartenanzahl());
		assertEquals(1, game.row1.getChildCount());
		assertEquals(View.INVISIBLE, player(game, 0).getKlohkarte().getVisibility());
		assertEquals(View.INVISIBLE, player(game, 1).getDaumenkarte().getVisibility());
		assertEquals(Color.RED, nameColor(game, 0));
		assertNotEquals(Color.RED, nameColor(game, 2));
		// A set of size 52 shows the deck was refilled with no card missing or doubled.
		assertEquals(52, new HashSet<Integer>(game.list).size());
		assertNull(game.image.getDrawable());
		draw(game, 20);
		assertEquals("1", player(game, 0).getAnzahlklohkarte().getText().toString());
	}

	/** Presses OK in the own-rules dialog with own rules or default chosen. */
	private static void chooseRules(OwnRules dialog, boolean own, String assText) {
		(own ? dialog.ownRulesView.rbOwnRules : dialog.ownRulesView.rbDefault).performClick();
		// Null leaves the fields as the dialog filled them, so only the radio choice changes.
		if (assText != null) {
			dialog.ownRulesView.etass.setText(assText);
			dialog.ownRulesView.etk8.setText("Anders");
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// This runs the work the OK click posted to the main looper, before the caller asserts.
		shadowOf(getMainLooper()).idle();
	}

	private static OwnRules openOwnRules(JaldaBexActivity game) {
		shadowOf(game).clickMenuItem(R.id.options);
		// The options item shows an OwnRules dialog, and the cast fails if it shows any other
		// dialog.
		return (OwnRules) ShadowDialog.getLatestDialog();
	}

	@Test
	public void ownRulesAreSavedUsedAndSwitchedOff() {
		JaldaBexActivity game = startGame("Anna", "Ben");
		OwnRules dialog = openOwnRules(game);
		assertTrue(dialog.ownRulesView.rbDefault.isChecked());
		assertFalse(dialog.ownRulesView.rbOwnRules.isChecked());
		assertEquals(text(R.string.Rule6), dialog.ownRulesView.etk6.getText().toString());
		chooseRules(dialog, true, "Eigene Ass-Regel");
		assertFalse(dialog.ownRulesView.rbDefault.isChecked());
		draw(game, 13);
		assertEquals("Eigene Ass-Regel", ruleShown(game));
		draw(game, 7);
		assertEquals(text(R.string.Rule8), ruleShown(game));

		// A new activity built from the same intent still uses the own rule, so the choice
		// outlives the activity instance.
		JaldaBexActivity restarted = Robolectric.buildActivity(JaldaBexActivity.class, game.getIntent()).setup().get();
		draw(restarted, 0);
		assertEquals("Eigene Ass-Regel", ruleShown(restarted));
		dialog = openOwnRules(restarted);
		assertTrue(dialog.ownRulesView.rbOwnRules.isChecked());
		chooseRules(dialog, false, null);
		assertEquals(52, restarted.list.size());
		draw(restarted, 0);
		assertEquals(defaultRules()[0], ruleShown(restarted));
		dialog = openOwnRules(restarted);
		assertTrue(dialog.ownRulesView.rbDefault.isChecked());
		assertEquals("Eigene Ass-Regel", dialog.ownRulesView.etass.getText().toString());
	}

	@Test
	public void helpSaysComingSoon() {
		JaldaBexActivity game = startGame("Anna", "Ben");
		shadowOf(game).clickMenuItem(R.id.help);
		assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theGameShowsABannerAd() {
		JaldaBexActivity game = startGame("Anna", "Ben");
		LinearLayout banner = game.findViewById(R.id.linearLayout11);
		View ad = banner.getChildAt(0);
		assertTrue(ad instanceof AdView);
		float density = game.getResources().getDisplayMetrics().density;
		// The banner is 320 x 50 dp, converted to pixels with the screen density, and it has a
		// background once an ad has been requested.
		assertEquals(Math.round(320 * density), ad.getWidth());
		assertEquals(Math.round(50 * density), ad.getHeight());
		assertNotNull(ad.getBackground());
	}
}
