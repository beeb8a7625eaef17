/*
 * Drives LottoNumberGeneratorActivity under Robolectric: buttons are found by their text, dialogs
 * are answered through their views, menu items are chosen by id, and drawn numbers are read back
 * from the results layout. Each test starts a fresh activity, whose first start writes DEFAULTS to
 * Lottos.txt and builds one flag button per lotto. The tests check the default buttons, the draws
 * for Ireland, Britain's two variants and Europe, Help, About, Delete All and Exit. DEFAULTS and
 * assertDrawn are shared with the Custom screen and generator tests.
 */
package com.Ixlevel.LottoNumberGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's jobs, driven through its buttons, dialogs and menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * One line per lotto: id, name, set count, then per-set count, lowest, highest, repeats and
	 * sort joined by underscores, then a picture name; Ireland reads id 0, one set of 6 from 1 to
	 * 45, no repeats, sorted.
	 */
	static final String DEFAULTS = "0,Ireland,1,6,1,45,false,true,ireland\n"
			+ "1,Britain,1,6,1,49,false,true,britain\n"
			+ "2,Europe,2,6_2,1_1,50_11,false_false,true_true,europe\n";

	LottoNumberGeneratorActivity main;

	@Before
	public void start() {
		main = Robolectric.buildActivity(LottoNumberGeneratorActivity.class).setup().get();
	}

	void click(String text) {
		Screen.withText(main.LinearLayoutMain, text).performClick();
	}

	List<List<Integer>> generate() {
		click("Generate");
		return Screen.rows(main.LinearLayoutResultSub);
	}

	/** Numbers in [min, max], distinct and ascending. */
	static void assertDrawn(List<Integer> numbers, int count, int min, int max) {
		// The set's size equals count only when the list holds count different values; the list
		// itself serves as the failure message.
		assertEquals(numbers.toString(), count, new HashSet<>(numbers).size());
		for (int i = 0; i < count; i++) {
			assertTrue(numbers.toString(), numbers.get(i) >= min && numbers.get(i) <= max);
			// Each value must be strictly above the one before, so the order is ascending with no
			// ties.
			assertTrue(numbers.toString(), i == 0 || numbers.get(i) > numbers.get(i - 1));
		}
	}

	@Test
	public void firstStartWritesDefaultsAndShowsTheirButtons() {
		assertEquals(DEFAULTS, LoadSaveFileFunctions.getFileValue("Lottos.txt", main));
		for (String name : new String[] { "Ireland", "Britain", "Europe" }) {
			Button button = (Button) Screen.withText(main.LinearLayoutFlags, name);
			// Index 1 of getCompoundDrawables is the top drawable, so each flag button shows an
			// image above its name.
			assertNotNull(button.getCompoundDrawables()[1]);
		}
		assertNotNull(Screen.withText(main.LinearLayoutMain, "Custom"));
		assertNotNull(Screen.withText(main.LinearLayoutMain, "Chosen Type:"));
		assertNotNull(Screen.withText(main.LinearLayoutMain, "Generate"));
	}

	@Test
	public void irelandDrawsSixOfFortyFive() {
		click("Ireland");
		List<List<Integer>> rows = generate();
		assertEquals(1, rows.size());
		assertDrawn(rows.get(0), 6, 1, 45);
	}

	@Test
	public void britainDialogSwitchesBetweenThunderBallAndLotto() {
		click("Britain");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Picking a radio button must close the dialog at once and update the chosen-type label.
		dialog.findViewById(R.id.rdoBritishThunderBall).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Chosen Type:\tThunderBall", main.txtSel.getText().toString());
		List<List<Integer>> rows = generate();
		// ThunderBall gives two rows: five numbers from 1 to 39, then one from 1 to 14.
		assertEquals(2, rows.size());
		assertDrawn(rows.get(0), 5, 1, 39);
		assertDrawn(rows.get(1), 1, 1, 14);

		// The dialog opens again on each click, and picking plain Britain goes back to one row of
		// six from 1 to 49.
		click("Britain");
		ShadowDialog.getLatestDialog().findViewById(R.id.rdoBritish).performClick();
		assertEquals("Chosen Type:\tBritain", main.txtSel.getText().toString());
		rows = generate();
		assertEquals(1, rows.size());
		assertDrawn(rows.get(0), 6, 1, 49);
	}

	@Test
	public void europeDrawsFiveBallsThenTwoStars() {
		click("Europe");
		List<List<Integer>> rows = generate();
		assertEquals(1, rows.size());
		// Both Europe sets share one row of seven, so each part is checked on its own: the whole
		// row need not ascend across the join.
		assertDrawn(rows.get(0).subList(0, 5), 5, 1, 50);
		assertDrawn(rows.get(0).subList(5, 7), 2, 1, 11);
		assertEquals(7, rows.get(0).size());
	}

	@Test
	public void generateWithNothingChosenDrawsNothing() {
		// With no lotto chosen, Generate adds no rows.
		assertTrue(generate().isEmpty());
	}

	@Test
	public void helpOpensTheHelpScreen() {
		// Menu items are clicked by id; in these tests 1 opens Help, 2 About, 3 Delete All and 4
		// Exit.
		shadowOf(main).clickMenuItem(1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Help.class.getName(), intent.getComponent().getClassName());
		Help help = Robolectric.buildActivity(Help.class, intent).setup().get();
		ViewGroup content = help.findViewById(android.R.id.content);
		// The help text is the first view inside the layout's first child, and it must mention
		// Generate.
		TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(text.getText().toString().contains("Generate"));
	}

	@Test
	public void aboutShowsTheDialogAndCloseDismissesIt() {
		shadowOf(main).clickMenuItem(2);
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertTrue(((TextView) about.findViewById(R.id.txtIxlevel)).getText().toString().contains("Ixlevel"));
		about.findViewById(R.id.btnCloseAbout).performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void deleteAllRestoresTheDefaults() {
		// Appending a fourth lotto and reloading puts a Mine button among the flags.
		LoadSaveFileFunctions.appendFileValue("Lottos.txt",
				"3,Mine,1,3,1,9,false,true,0\n", main);
		main.reloadLottos();
		assertNotNull(Screen.withText(main.LinearLayoutFlags, "Mine"));

		shadowOf(main).clickMenuItem(3);
		// Delete All must rewrite the file to exactly the defaults and rebuild the buttons without
		// Mine.
		assertEquals(DEFAULTS, LoadSaveFileFunctions.getFileValue("Lottos.txt", main));
		assertNull(Screen.withText(main.LinearLayoutFlags, "Mine"));
		assertNotNull(Screen.withText(main.LinearLayoutFlags, "Europe"));
	}

	@Test
	public void exitFinishes() {
		shadowOf(main).clickMenuItem(4);
		// Exit must finish the activity.
		assertTrue(main.isFinishing());
	}
}
