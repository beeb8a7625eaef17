package com.Ixlevel.LottoNumberGenerator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Test helper: finds views by their text and reads the drawn rows of numbers. */
class Screen {

	static View withText(View view, String text) {
		// Exact match, tabs included. The first match in depth-first order is returned.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		// Null when nothing matches, so a caller that clicks on it fails at once.
		return null;
	}

	/** Each child of the results layout holds one row of number views. */
	static List<List<Integer>> rows(ViewGroup results) {
		List<List<Integer>> rows = new ArrayList<>();
		for (int i = 0; i < results.getChildCount(); i++) {
			// Each result child must wrap its numbers in a ViewGroup as its first child. Every
			// number view must hold a plain integer, or parseInt throws.
			ViewGroup line = (ViewGroup) ((ViewGroup) results.getChildAt(i)).getChildAt(0);
			List<Integer> row = new ArrayList<>();
			for (int j = 0; j < line.getChildCount(); j++) {
				row.add(Integer.parseInt(((TextView) line.getChildAt(j)).getText().toString()));
			}
			rows.add(row);
		}
		return rows;
	}
}
