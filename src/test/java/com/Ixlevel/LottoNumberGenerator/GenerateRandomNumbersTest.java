/*
 * Calls the number generator directly, with no Android screen: draw places one set at index 1 of
 * each array, asks for 1 set and parses the ", "-separated text back into integers.
 */
package com.Ixlevel.LottoNumberGenerator;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GenerateRandomNumbersTest {

	static List<Integer> draw(int howMany, int from, int to) {
		List<Integer> numbers = new ArrayList<>();
		for (String number : generateRandomNumbers.generate(new int[] { 0, howMany },
				new int[] { 0, from }, new int[] { 0, to }, 1, false, true).split(", ")) {
			numbers.add(Integer.parseInt(number));
		}
		return numbers;
	}

	@Test
	public void withoutRepeatsDrawsDistinctNumbersInRange() {
		// 200 repeats give a random draw many chances to leave the range or repeat a number.
		for (int k = 0; k < 200; k++) {
			MainScreenTest.assertDrawn(draw(6, 3, 12), 6, 3, 12);
		}
	}

	@Test
	public void rangeAsWideAsTheCountGivesEveryNumber() {
		// Five numbers from 7 to 11 leave no choice, so each value appears once, ascending.
		assertEquals(List.of(7, 8, 9, 10, 11), draw(5, 7, 11));
	}
}
