/*
 * Runs the lotto file helpers against the Robolectric application context. A Lotto written with
 * LottoToString and parsed by stringToLotto must keep every field. setFileValue must succeed even
 * when the target SDK makes world-readable files throw. writeToFile must return false for
 * MODE_WORLD_READABLE and leave nothing to read.
 */
package com.Ixlevel.LottoNumberGenerator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadSaveFileFunctionsTest {

	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void lottoSurvivesTheFileFormat() {
		// Two sets whose values and flags differ, so a swap between sets or between the two
		// boolean arrays would show.
		Lotto lotto = new Lotto(4, "Two", 2, new int[] { 5, 1 }, new int[] { 1, 3 },
				new int[] { 39, 14 }, new boolean[] { true, false },
				new boolean[] { false, true }, "0");
		LoadSaveFileFunctions.setFileValue("Lottos.txt", lotto.LottoToString(), context);
		Lotto read = LoadSaveFileFunctions.stringToLotto(
				LoadSaveFileFunctions.getFileValue("Lottos.txt", context), context)[0];
		assertEquals(4, read.id);
		assertEquals("Two", read.name);
		assertEquals(2, read.sets);
		assertArrayEquals(lotto.howMany, read.howMany);
		assertArrayEquals(lotto.minValue, read.minValue);
		assertArrayEquals(lotto.maxValue, read.maxValue);
		assertArrayEquals(lotto.allowRepeats, read.allowRepeats);
		assertArrayEquals(lotto.sortNumbers, read.sortNumbers);
		assertEquals("0", read.picture);
	}

	@Test
	public void savedFileIsPrivate() {
		// From Android 7 on, asking for a world-readable file throws.
		context.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// True means the write went through in a mode that this target SDK accepts.
		assertTrue(LoadSaveFileFunctions.setFileValue("Lottos.txt", "x", context));
	}

	@Test
	public void writeToFileRefusesOtherModes() {
		assertFalse(LoadSaveFileFunctions.writeToFile("Other.txt", "x", context,
				Context.MODE_WORLD_READABLE));
		// Null shows that the refused write left no readable file.
		assertNull(LoadSaveFileFunctions.getFileValue("Other.txt", context));
	}
}
