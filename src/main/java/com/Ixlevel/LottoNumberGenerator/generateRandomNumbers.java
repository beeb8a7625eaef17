/*
 * Builds the text for one set of a lotto ticket. generate draws numbers through genNumber, redraws
 * duplicates found by check when repeats are off, optionally sorts them, and joins them with a
 * comma and space.
 */
package com.Ixlevel.LottoNumberGenerator;

import java.util.Arrays;

public class generateRandomNumbers {
	public static String generate(int[] howManyArray, int fromArray[],
			int[] toArray, int pos, boolean allowRepeats, boolean sortNumbers) {
		int howMany = howManyArray[pos];
		int min = fromArray[pos];
		int max = toArray[pos];
		int[] ticket = new int[howMany];
		boolean repeated;

		// Without repeats, howMany must not exceed max - min + 1, or the redraw loop can never
		// find a new value.
		if (!allowRepeats) {
			for (int i = 0; i < ticket.length; i++) {
				if (i == 0) {
					ticket[i] = genNumber(min, max);
				} else {
					ticket[i] = genNumber(min, max);
					repeated = check(ticket, ticket[i], i);
					while (repeated) {
						ticket[i] = genNumber(min, max);
						repeated = check(ticket, ticket[i], i);
					}
				}

			}
		} else if (allowRepeats) {
			for (int i = 0; i < ticket.length; i++) {
				ticket[i] = genNumber(min, max);
			}
		}
		if(sortNumbers)
		{
			Arrays.sort(ticket);
		}
		String ticketStr = "";
		for (int i = 0; i < ticket.length; i++) {
			if (i == 0) {
				ticketStr = Integer.toString(ticket[i]);

			} else {
				ticketStr += ", " + Integer.toString(ticket[i]);
			}
		}
		return ticketStr;
	}

	public static int genNumber(int from, int to) {

		// Inclusive on both ends: with from 1 and to 45, Math.random() * 45 truncates to 0..44,
		// giving 1..45.
		return from + (int) (Math.random() * ((to - from) + 1));
	}

	/**
	 * Returns true when checkme equals any of ticket[0] to ticket[currentPos - 1].
	 */
	public static boolean check(int[] ticket, int checkme, int currentPos) {
		boolean repeat = false;
		boolean found = false;
		for (int j = 0; j < currentPos; j++) {
			if (ticket[j] == checkme) {
				found = true;
			} else
				repeat = false;
		}
		if (found) {
			repeat = true;
		}
		return repeat;
	}
}
