package com.Ixlevel.LottoNumberGenerator;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen, opened from the main screen's menu.
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen is only this layout; the help test reads its first text view.
		setContentView(R.layout.activity_help);
	}
}
