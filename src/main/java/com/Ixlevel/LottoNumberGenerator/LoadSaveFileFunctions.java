/*
 * Reads and writes text files in the app's private storage through the Android Context, and
 * converts the stored lotto definitions to and from Lotto objects. Each lotto is one line of nine
 * comma-separated fields, with per-set arrays joined by underscores. writeDefaultValues builds
 * that text from Lotto.LottoToString and saves it, and stringToLotto parses text such as
 * getFileValue returns back into an array. The static individual array keeps the lines of the most
 * recent parse.
 */
package com.Ixlevel.LottoNumberGenerator;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class LoadSaveFileFunctions {

	/**
	 * Lines of the text last given to stringToLotto, one per lotto; each call overwrites it.
	 */
	public static String[] individual;

	// generic functions
	// in
	public static String getFileValue(String fileName, Context context) {
		// Stays null when opening or reading fails, including when the file does not exist, so
		// callers must check for null.
		String result = null;
		try {
			StringBuffer outStringBuf = new StringBuffer();
			String inputLine = "";
			FileInputStream fIn = context.openFileInput(fileName);
			InputStreamReader isr = new InputStreamReader(fIn);
			BufferedReader inBuff = new BufferedReader(isr);
			while ((inputLine = inBuff.readLine()) != null) {
				// readLine strips line endings, so each line gets one newline back and a non-empty
				// file's text ends with a newline.
				outStringBuf.append(inputLine);
				outStringBuf.append("\n");
			}
			inBuff.close();
			result = outStringBuf.toString();
		} catch (IOException e) {

		}
		return result;
	}

	// out
	public static boolean appendFileValue(String fileName, String value,
			Context context) {
		return writeToFile(fileName, value, context,
				Context.MODE_APPEND);
	}

	public static boolean setFileValue(String fileName, String value,
			Context context) {
		return writeToFile(fileName, value, context,
				Context.MODE_PRIVATE);
	}

	/**
	 * Only private, world-writeable and append modes are accepted; returns true only once
	 * the value has been written and closed.
	 */
	public static boolean writeToFile(String fileName, String value,
			Context context, int writeOrAppendMode) {
		boolean written = false;
		// any other mode is rejected and nothing is written
		if (writeOrAppendMode == Context.MODE_PRIVATE
				|| writeOrAppendMode == Context.MODE_WORLD_WRITEABLE
				|| writeOrAppendMode == Context.MODE_APPEND) {
			try {
				// MODE_PRIVATE replaces any existing contents, while MODE_APPEND adds after them.
				FileOutputStream fOut = context.openFileOutput(fileName,
						writeOrAppendMode);
				OutputStreamWriter osw = new OutputStreamWriter(fOut);
				osw.write(value);
				osw.flush();
				osw.close();
				written = true;
			} catch (IOException e) {
				// do nothing
			}
		}
		return written;
	}

	public static void deleteFile(String fileName, Context context) {
		context.deleteFile(fileName);
	}

	/*
	 * Functions specific the Lotto system
	 */

	public static void writeDefaultValues(String fileName, Context context) {
		String defaultLottos = "";
		// The new boolean[n] arrays start all false, so no set allows repeats. Ireland serializes
		// as 0,Ireland,1,6,1,45,false,true,ireland, and Europe's two sets give 6_2, 1_1 and 50_11.
		Lotto[] lottos = new Lotto[] {
				new Lotto(0, "Ireland", 1, new int[] { 6 }, new int[] { 1 },
						new int[] { 45 }, new boolean[1], new boolean[] { true },
						"ireland"),
				new Lotto(1, "Britain", 1, new int[] { 6 }, new int[] { 1 },
						new int[] { 49 }, new boolean[1], new boolean[] { true }, "britain"),
				new Lotto(2, "Europe", 2, new int[] { 6, 2 }, new int[] { 1, 1 },
						new int[] { 50, 11 }, new boolean[2], new boolean[] { true, true },
						"europe") };

		for (int i = 0; i < lottos.length; i++) {
			defaultLottos += lottos[i].LottoToString();
		}
		// write the default values to file
		boolean writeTest = setFileValue("Lottos.txt", defaultLottos,
				context);
		if (writeTest != true) {
			Toast.makeText(context, "File write failed.",
					Toast.LENGTH_LONG).show();
		}
	}

	public static Lotto[] stringToLotto(String stringIn, Context context) {
		// String.split drops trailing empty strings, so the final newline added by getFileValue
		// does not produce an extra entry.
		individual = stringIn.split("\n");
		Lotto[] parsedLottos = new Lotto[individual.length];
		for (int i = 0; i < individual.length; i++) {

			// Fields follow LottoToString's order: id, name, sets, howMany, minValue, maxValue,
			// allowRepeats, sortNumbers, picture. A name containing a comma would shift them, and
			// a non-numeric id, sets or array entry throws NumberFormatException.
			String[] fields = individual[i].split(",");
			parsedLottos[i] = new Lotto(Integer.parseInt(fields[0]),
					fields[1], Integer.parseInt(fields[2]),
					splitStringToIntArray(fields[3], "_"),
					splitStringToIntArray(fields[4], "_"),
					splitStringToIntArray(fields[5], "_"),
					splitStringToBooleanArray(fields[6], "_"),
					splitStringToBooleanArray(fields[7], "_"),
					fields[8]);
		}
		return parsedLottos;
	}

	public static int[] splitStringToIntArray(String toSplit, String delim) {
		String[] parts = toSplit.split(delim);
		int[] values = new int[parts.length];
		for (int j = 0; j < parts.length; j++) {
			values[j] = Integer.parseInt(parts[j]);
		}
		return values;
	}

	public static boolean[] splitStringToBooleanArray(String toSplit, String delim) {
		String[] parts = toSplit.split(delim);
		boolean[] values = new boolean[parts.length];
		for (int j = 0; j < parts.length; j++) {
			// Any part other than exactly true or false stays at the default false.
			if (parts[j].equals("true")) {
				values[j] = true;
			} else if (parts[j].equals("false")) {
				values[j] = false;
			}
		}
		return values;
	}
}
