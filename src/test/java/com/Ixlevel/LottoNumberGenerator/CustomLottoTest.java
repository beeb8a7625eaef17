/*
 * Drives the Custom screen under Robolectric: each test starts the main activity, clicks Custom,
 * takes the intent it started for a result and builds CustomLotto from that intent, so both
 * screens share one app context and one Lottos.txt. The helpers act as a user would: add types a
 * set count and clicks Add, pick and set choose spinner entries by their text, and generate clicks
 * Generate and reads back one row of numbers per set. The tests cover Add's input errors, the
 * range checks, the rows drawn, and a saved lotto reaching the main screen once the result is
 * handed back.
 */
package com.Ixlevel.LottoNumberGenerator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Custom screen's jobs, opened from the main screen's Custom button. */
@RunWith(RobolectricTestRunner.class)
public class CustomLottoTest {

	LottoNumberGeneratorActivity main;
	Intent customIntent;
	CustomLotto custom;

	@Before
	public void openCustom() {
		main = Robolectric.buildActivity(LottoNumberGeneratorActivity.class).setup().get();
		Screen.withText(main.LinearLayoutMain, "Custom").performClick();
		customIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		// The intent must carry the main screen's balls array unchanged, as the int array extra
		// "balls".
		assertArrayEquals(main.balls, customIntent.getIntArrayExtra("balls"));
		// Building from customIntent gives CustomLotto the same extras the main screen sent.
		custom = Robolectric.buildActivity(CustomLotto.class, customIntent).setup().get();
	}

	void add(String sets) {
		custom.editSets.setText(sets);
		Screen.withText(custom.mainContent, "Add").performClick();
		// Idling the main looper runs work queued by the click before the test reads the rebuilt
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a spinner entry by its text, as a user does. */
	void pick(Spinner spinner, String entry) {
		// Every entry whose text matches is selected, so with duplicates the last one wins, and no
		// match leaves the selection unchanged.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(entry)) {
				spinner.setSelection(i);
			}
		}
		// Selection callbacks go through the looper, so idling lets any listener react before the
		// next pick.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Set i draws howMany numbers from "from" to "to". */
	void set(int i, String howMany, String from, String to) {
		pick(custom.spinHowMany[i], howMany);
		pick(custom.spinFrom[i], from);
		pick(custom.spinTo[i], to);
	}

	List<List<Integer>> generate() {
		Screen.withText(custom.mainContent, "Generate").performClick();
		// An empty list means Generate drew nothing.
		return Screen.rows(custom.LinearLayoutResultSub);
	}

	@Test
	public void addRefusesEmptyAndZeroThenBuildsOneBlockPerSet() {
		add("");
		assertEquals("Please enter a value.", custom.editSets.getError().toString());
		add("0");
		assertEquals("Please enter a value greater than 0.", custom.editSets.getError().toString());
		// Save stays disabled until a valid count has built the set blocks.
		assertFalse(custom.btnSave.isEnabled());

		add("2");
		// Add with 2 gives one spinner per set, and the labels count sets from 1.
		assertEquals(2, custom.spinHowMany.length);
		assertNotNull(Screen.withText(custom.mainContent, "Number of Balls in Set 2"));
		assertTrue(custom.btnSave.isEnabled());
	}

	@Test
	public void generateRefusesLowestAboveHighest() {
		add("1");
		set(0, "3", "10", "5");
		// A lowest value of 10 above a highest of 5 must stop Generate before any row is drawn,
		// and the toast names the set counted from 1.
		assertTrue(generate().isEmpty());
		assertTrue(ShadowToast.getTextOfLatestToast()
				.startsWith("Minimum value can't be greater than maximum value in Set 1\n"));
	}

	@Test
	public void generateDrawsOneRowPerSet() {
		add("2");
		set(0, "5", "1", "20");
		set(1, "Custom", "30", "40");
		// Choosing "Custom" is expected to enable the typed count, given 7 here.
		assertTrue(custom.editHowMany[1].isEnabled());
		custom.editHowMany[1].setText("7");
		List<List<Integer>> rows = generate();
		assertEquals(2, rows.size());
		MainScreenTest.assertDrawn(rows.get(0), 5, 1, 20);
		MainScreenTest.assertDrawn(rows.get(1), 7, 30, 40);
	}

	@Test
	public void rangeNarrowerThanCountNeedsAllowRepeats() {
		add("1");
		set(0, "5", "1", "3");
		// checkErrors returns true when it finds a problem: 5 distinct numbers can't come from the
		// 3 values 1 to 3.
		assertTrue(custom.checkErrors());
		assertEquals("Range must be greater than the amount of numbers in Set 1\n",
				ShadowToast.getTextOfLatestToast());
		// The checkbox label ends in a tab, and Screen.withText matches only the exact text.
		Screen.withText(custom.mainContent, "Allow Repeats\t").performClick();
		assertFalse(custom.checkErrors());
	}

	@Test
	public void savedLottoIsAppendedAndShownOnTheMainScreenAfterBack() {
		add("2");
		set(0, "4", "1", "9");
		set(1, "2", "10", "12");
		custom.btnSave.performClick();
		Dialog save = ShadowDialog.getLatestDialog();
		((EditText) save.findViewById(R.id.editSaveName)).setText("Mine2");
		save.findViewById(R.id.btnDlgeSave).performClick();
		assertFalse(save.isShowing());
		// The new line follows the defaults with id 3: name, set count, then per-set fields joined
		// by underscores (count 4_2, lowest 1_10, highest 9_12, repeats false_false, sort
		// true_true), then picture 0.
		assertEquals(MainScreenTest.DEFAULTS + "3,Mine2,2,4_2,1_10,9_12,false_false,true_true,0\n",
				LoadSaveFileFunctions.getFileValue("Lottos.txt", main));

		// Back must finish with RESULT_OK, and receiveResult passes that result intent to main as
		// Android would, so Mine2 can be found among the flags.
		custom.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());
		shadowOf(main).receiveResult(customIntent, Activity.RESULT_OK, shadowOf(custom).getResultIntent());
		Screen.withText(main.LinearLayoutFlags, "Mine2").performClick();
		Screen.withText(main.LinearLayoutMain, "Generate").performClick();
		List<List<Integer>> rows = Screen.rows(main.LinearLayoutResultSub);
		assertEquals(2, rows.size());
		MainScreenTest.assertDrawn(rows.get(0), 4, 1, 9);
		MainScreenTest.assertDrawn(rows.get(1), 2, 10, 12);
	}
}
