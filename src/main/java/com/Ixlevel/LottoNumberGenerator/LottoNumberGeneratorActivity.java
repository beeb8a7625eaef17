/*
 * Builds the main lottery screen in code and lets the user pick a lottery, then draws random
 * numbers for it. Definitions are read from Lottos.txt through LoadSaveFileFunctions into the
 * static lottos array, and each entry gets a button in a horizontally scrolling strip. Pressing a
 * button stores that lottery's id in chosenLottoType. Generate reads it back, asks
 * generateRandomNumbers for each set and shows the numbers as sliding, randomly coloured balls,
 * one row per set; id 2 has its own fixed two-part row. The menu offers help, about, a reset to
 * the default file and exit, and the Custom screen is started with request code 1 so the buttons
 * are rebuilt from the file when it returns OK.
 */
package com.Ixlevel.LottoNumberGenerator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class LottoNumberGeneratorActivity extends Activity {

	/** Global variables */
	public Context context;
	public Button btnClear, btnSave;
	/**
	 * LinearLayoutResultSub holds the drawn rows; every Generate press empties it and then adds
	 * one scrolling row per set.
	 */
	public LinearLayout LinearLayoutMain, LinearLayoutSelect,
			 LinearLayoutResultSub;
	public InputFilter[] InputFilterArray = new InputFilter[2];
	public boolean allowRepeats = false, sortNumbers = true, firstDraw = true;
	/**
	 * Five ball background drawables, assigned near the end of onCreate; a random one is picked
	 * for each drawn number, and the array is also sent to the custom screen.
	 */
	public int[] balls;
	public static boolean useStandardBritish = true;
	public int id;

	/** Lotto array */
	public static Lotto[] lottos;

	public TextView txtSets;
	public TextView txtSel;

	/**
	 * Holds "none" until a lottery button is pressed, then the decimal string of that lottery's
	 * id. Generate parses it with Integer.parseInt and uses it directly as an index into lottos,
	 * so each entry's id must equal its position in the array.
	 */
	public String chosenLottoType;

	/**
	 * Rebuilt for each drawn group and sized to that group's count; the id 2 layout reuses the
	 * five-slot array from its first group for the two stars.
	 */
	public TextView[] results;

	public boolean[] allowRepeatsArray;
	public boolean[] sortNumbersArray;

	public ArrayAdapter<String>[] adFrom;
	public ArrayAdapter<String>[] adHowMany;
	public ArrayAdapter<String>[] adTo;

	public Spinner[] spinFrom;
	public Spinner[] spinHowMany;
	public Spinner[] spinTo;

	public EditText[] editFrom;
	public EditText[] editHowMany;
	public EditText[] editTo;

	public String[] selectedFrom;
	public String[] selectedHowMany;
	public String[] selectedTo;

	public int[] customChosenFrom;
	public int[] customChosenHowMany;
	public int[] customChosenTo;

	public int[] finalFrom;
	public int[] finalHowMany;
	public int[] finalTo;

	/**
	 * Kept as fields so reloadLottos can clear the button strip and fill it again after the file
	 * changes.
	 */
	public HorizontalScrollView HScrollFlags;
	public LinearLayout LinearLayoutFlags;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		/** On create */
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The application context kept here is used later by the Generate listener for display
		// metrics and by reloadLottos for file access.
		context = this.getApplicationContext();

		/** Set title */
		setTitle("Universal Lotto Number Generator");

		/** Layouts */
		LinearLayoutMain = (LinearLayout) findViewById(R.id.LinearLayoutMain);
		LinearLayoutSelect = new LinearLayout(this); // Display and select
														// lotto type
		LinearLayout LinearLayoutAdd = new LinearLayout(this);
		LinearLayout LinearLayoutGenClear = new LinearLayout(this); // Holds
																	// the
																	// generate
																	// button
		LinearLayout LinearLayoutResult = new LinearLayout(this); // Display
																	// results
		HScrollFlags = new HorizontalScrollView(this); // Scroll available flags
														// horizontally
		LinearLayoutFlags = new LinearLayout(this); // Stores Flags viewed via
													// HScrollFlags
		LinearLayout LinearLayoutCustom = new LinearLayout(this);
		// Order of addition sets the vertical order: selection area, generate row, then the
		// results header; the row container added further down goes below these.
		LinearLayoutMain.addView(LinearLayoutSelect);
		LinearLayoutMain.addView(LinearLayoutGenClear);
		LinearLayoutMain.addView(LinearLayoutResult);

		LinearLayoutSelect.setOrientation(LinearLayout.VERTICAL);
		LinearLayoutFlags.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayoutCustom.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayoutAdd.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayoutGenClear.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayoutResult.setOrientation(LinearLayout.HORIZONTAL);

		/** Text views */
		txtSets = new TextView(this);
		btnClear = new Button(this);
		btnSave = new Button(this);

		txtSets.setEnabled(false);
		btnClear.setEnabled(false);
		btnSave.setEnabled(false);

		// Step 1
		TextView txtStep1 = new TextView(this);
		txtStep1.setText("Chose your lotto");
		txtStep1.setTextColor(Color.parseColor("#000000"));
		LinearLayoutSelect.addView(txtStep1);

		TextView txtStep1Pt2 = new TextView(this);
		txtStep1Pt2.setText("Or define your own");
		txtStep1Pt2.setTextColor(Color.parseColor("#000000"));

		// Selected type
		txtSel = new TextView(this);
		txtSel.setText("Chosen Type:");
		txtSel.setTextColor(Color.parseColor("#000000"));
		// "none" makes Generate do nothing until a lottery button has been pressed.
		chosenLottoType = "none";

		// Read lotto file
		if (LoadSaveFileFunctions.getFileValue("Lottos.txt", this) == null) {
			LoadSaveFileFunctions.writeDefaultValues("Lottos.txt", this);
			lottos = LoadSaveFileFunctions.stringToLotto(LoadSaveFileFunctions
					.getFileValue("Lottos.txt", this), this);
		} else {
			lottos = LoadSaveFileFunctions.stringToLotto(LoadSaveFileFunctions
					.getFileValue("Lottos.txt", this), this);
		}

		// Display Lotto buttons...using global Lottos array
		for (int i = 0; i < LoadSaveFileFunctions.individual.length; i++) {
			// A final copy of the index is what the click listener captures, since the loop
			// variable itself cannot be captured.
			final int lottoIndex = i;
			Button btnLotto = new Button(this);
			btnLotto.setText(lottos[i].name);
			// A picture value other than "0" is looked up by name as a drawable in this package
			// and drawn above the button text; a name that is not found gives id 0, which draws
			// nothing.
			if (lottos[i].picture != "0") {
				btnLotto
						.setCompoundDrawablesWithIntrinsicBounds(
								0,
								getResources().getIdentifier(
										lottos[i].picture, "drawable",
										getPackageName()), 0, 0);
			}
			btnLotto.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,
					0.25f));

			btnLotto.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The lottery's id is stored, not the loop position; Generate later turns it
					// back into an index.
					chosenLottoType = Integer.toString(lottos[lottoIndex].id);
					btnClear.setEnabled(false);
					txtSel
							.setText("Chosen Type:\t" + lottos[lottoIndex].name);
				}

			});
			
			// British lotto dialog interface
			if (i == 1) {
				// For the second button the plain listener above is replaced, so pressing it first
				// opens a dialog asking which British game to use.
				btnLotto.setOnClickListener(new OnClickListener(){
					
					public void onClick(View v)
					{
						/** Show dialog */
						final Dialog dlgeBrit = new Dialog(LottoNumberGeneratorActivity.this);
						dlgeBrit.setContentView(R.layout.dlge_brit);
						dlgeBrit.setTitle("British Lottery");
						
						/** Radio buttons */
						final RadioButton rdoBritish = (RadioButton) dlgeBrit.findViewById(R.id.rdoBritish);
						final RadioButton rdoBritishThunderBall = (RadioButton) dlgeBrit.findViewById(R.id.rdoBritishThunderBall);
						
						// Each radio choice overwrites slot 1 of the shared lottos array with a
						// new Lotto whose id stays 1, so a later Generate with chosenLottoType "1"
						// draws from the replacement.
						rdoBritish.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								/* Switch to standard British lotto */
								lottos[1] = new Lotto(1, "Britain", 1, new int[] {6}, new int[] {1}, new int[] {49}, new boolean[1], new boolean[] {true}, "britain");
								
								/** Chosen type text */
								txtSel.setText("Chosen Type:\tBritain");
								
								dlgeBrit.dismiss();
							}
						});
						
						// ThunderBall is built with two-element arrays, one entry per group, so
						// Generate reads flags for both of its sets.
						rdoBritishThunderBall.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{								
								/* ThunderBall */
								lottos[1] = new Lotto(1, "ThunderBall", 2, new int[] {5, 1}, new int[] {1, 1}, new int[] {39, 14}, new boolean[2], new boolean[] { true, true }, "0");								
								
								/** Chosen type text */							
								txtSel.setText("Chosen Type:\tThunderBall");
								
								dlgeBrit.dismiss();
							}
						});
						
						dlgeBrit.show();

						// show() returns without waiting for a choice, so the type is set to
						// lottos[1]'s id straight away; both replacements keep id 1, so the stored
						// value stays valid whichever option is picked.
						chosenLottoType = Integer.toString(lottos[lottoIndex].id);					
						btnClear.setEnabled(false);					
					}
				});
			}

			LinearLayoutFlags.addView(btnLotto);
		}
		
		// The strip sits in a horizontal scroll view so any number of lottery buttons fits across
		// the screen.
		HScrollFlags.addView(LinearLayoutFlags);
		LinearLayoutSelect.addView(HScrollFlags);
		
		LinearLayoutSelect.addView(txtStep1Pt2);
		LinearLayoutSelect.addView(LinearLayoutCustom);

		Button btnCustomLotto = new Button(this);
		btnCustomLotto.setText("Custom");
		btnCustomLotto.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
		btnCustomLotto.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.settings), null, null);
		LinearLayoutCustom.addView(btnCustomLotto);

		btnCustomLotto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// balls is assigned further down in onCreate, but clicks arrive only after
				// onCreate has finished, so the extra is already filled. Request code 1 is the one
				// onActivityResult checks.
				Intent i = new Intent(getApplicationContext(), CustomLotto.class);
				i.putExtra("balls", balls);

				startActivityForResult(i, 1);

			}

		});

		LinearLayoutSelect.addView(txtSel);

		// Result
		TextView txtStep2 = new TextView(this);
		txtStep2.setText("Click Generate to produce your numbers");
		txtStep2.setTextColor(Color.parseColor("#000000"));

		TextView textResult = new TextView(this);
		textResult.setText("Your numbers");
		textResult.setTextSize(20);
		textResult.setTextColor(Color.parseColor("#000000"));
		LinearLayoutResult.addView(textResult);

		balls = new int[] { R.drawable.ball_blue, R.drawable.ball_green, R.drawable.ball_orange, R.drawable.ball_red, R.drawable.ball_yellow };

		LinearLayoutResultSub = new LinearLayout(this);
		LinearLayoutResultSub.setOrientation(LinearLayout.VERTICAL);
		// Added after the results header, so the drawn rows appear beneath everything else in the
		// main layout.
		LinearLayoutMain.addView(LinearLayoutResultSub);

		// Generate button
		Button btnGenerate = new Button(this);
		btnGenerate.setText("Generate");
		// MULTIPLY tints the button's default background with the green colour instead of
		// replacing it.
		btnGenerate.getBackground().setColorFilter(Color.parseColor("#05B105"),
				PorterDuff.Mode.MULTIPLY);

		// Add btnGenerate to LinearLayoutGenClear
		LinearLayoutGenClear.addView(btnGenerate);

		// Click listener for generate button
		btnGenerate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				int ballSizeDP = 40;

				// Get device density
				float scale = context.getResources().getDisplayMetrics().density;
				int ballSizePixel = (int) (ballSizeDP * scale);

				// 2 sec duration
				int sec = 2000;

				DisplayMetrics metrics = context.getResources()
						.getDisplayMetrics();

				// The screen width is the start x offset of every animation below, so each number
				// begins one screen width to the right and slides into place.
				int width = metrics.widthPixels;
				int height = metrics.heightPixels;

				Animation rightLeft = new TranslateAnimation(width, 0, 0, 0);
				rightLeft.setDuration(sec);

				// Nothing is drawn until a lottery has been chosen.
				if (chosenLottoType != "none") {

					// Lottery id 2 gets a fixed layout in one row: five numbers drawn with bounds
					// 1 and 50 on coloured balls, then two with bounds 1 and 11 on star
					// backgrounds. Only the entry's per-set repeat and sort flags are used, not
					// its own counts or bounds.
					if (chosenLottoType != "Custom"
							&& lottos[Integer.parseInt(chosenLottoType)].id == 2) {
						// The "Your numbers" header is taken out of the main layout and earlier
						// rows are cleared, so each press replaces the previous result instead of
						// adding to it.
						LinearLayoutResult.removeAllViewsInLayout();
						LinearLayoutMain.removeView(LinearLayoutResult);
						LinearLayoutResultSub.removeAllViewsInLayout();
						LinearLayout LinearLayoutResultLine = new LinearLayout(
								LottoNumberGeneratorActivity.this);
						LinearLayoutResultLine.setOrientation(LinearLayout.HORIZONTAL);
						LinearLayoutResultLine.setGravity(Gravity.FILL_HORIZONTAL);
						HorizontalScrollView HScrollResultLine = new HorizontalScrollView(
								LottoNumberGeneratorActivity.this);
						HScrollResultLine.setFillViewport(true);
						HScrollResultLine.addView(LinearLayoutResultLine);
						LinearLayoutResultSub.addView(HScrollResultLine);

						// Pass 0 draws the balls and pass 1 the stars, both into the same
						// scrolling row.
						for (int i = 0; i < 2; i++) {
							if (i == 0) {
								final int totalHowMany = 5;
								results = new TextView[totalHowMany];
								String ticket = generateRandomNumbers
										.generate(new int[] { totalHowMany },
												new int[] { 1 },
												new int[] { 50 }, i,
												lottos[Integer
														.parseInt(chosenLottoType)].allowRepeats[i],
												lottos[Integer
														.parseInt(chosenLottoType)].sortNumbers[i]);
								// generate returns the numbers joined by ", "; splitting recovers
								// them, and the split must yield at least totalHowMany parts for
								// the loop below.
								String numbers[] = ticket.split(", ");

								for (int j = 0; j < totalHowMany; j++) {
									results[j] = new TextView(
											LottoNumberGeneratorActivity.this);
									results[j].setText(numbers[j]);
									results[j].setTextSize(20);
									results[j].setTextColor(Color
											.parseColor("#FFFFFF"));
									results[j].setShadowLayer(5, 0, 0, Color
											.parseColor("#000000"));
									results[j]
											.setGravity(Gravity.CENTER_HORIZONTAL
													| Gravity.CENTER_VERTICAL);

									// Picks an index for the five-entry balls array, so each
									// number gets a random colour.
									final int ballNamePos = generateRandomNumbers
											.genNumber(0, 4);
									results[j].setBackgroundResource(balls[ballNamePos]);

									LinearLayoutResultLine
											.addView(results[j]);

									Animation rightLeftBall = new TranslateAnimation(
											width, 0, 0, 0);
									// Later balls take longer, so they arrive one after another:
									// ball 0 takes 2000 ms and ball 4 takes 2600 ms. The 5000 ms
									// cap changes nothing until j reaches 21.
									long dur = (j * 150) + 2000;
									if (dur > 5000) {
										dur = 5000;
									}
									rightLeftBall.setDuration(dur);

									results[j]
											.startAnimation(rightLeftBall);
								}
							} else {
								final int totalHowMany = 2;
								// Set index 0 matches the one-element arrays built here, while the
								// repeat and sort flags are read from set 1, so this entry needs
								// at least two flag values.
								String ticket = generateRandomNumbers
										.generate(new int[] { totalHowMany },
												new int[] { 1 },
												new int[] { 11 }, 0,
												lottos[Integer
														.parseInt(chosenLottoType)].allowRepeats[i],
												lottos[Integer
														.parseInt(chosenLottoType)].sortNumbers[i]);
								String numbers[] = ticket.split(", ");

								for (int j = 0; j < totalHowMany; j++) {
									// results still holds the five-slot array from pass 0, so the
									// two stars overwrite its first two slots.
									results[j] = new TextView(
											LottoNumberGeneratorActivity.this);
									results[j].setText(numbers[j]);
									results[j].setTextSize(20);
									results[j].setTextColor(Color
											.parseColor("#000000"));
									results[j].setShadowLayer(5, 0, 0, Color
											.parseColor("#FFFFFF"));
									results[j]
											.setGravity(Gravity.CENTER_HORIZONTAL
													| Gravity.CENTER_VERTICAL);

									results[j].setBackgroundResource(R.drawable.star);

									LinearLayoutResultLine
											.addView(results[j]);

									Animation rightLeftStar = new TranslateAnimation(
											width, 0, 0, 0);
									// Stars start at 2750 ms (star 0 takes 2750 ms, star 1 takes
									// 2900 ms), so they land after the last ball, which takes 2600
									// ms.
									long dur = (j * 150) + 2750;
									if (dur > 5000) {
										dur = 5000;
									}
									rightLeftStar.setDuration(dur);

									results[j]
											.startAnimation(rightLeftStar);
								}
							}
						}
					}

					// Every other lottery gets one row per set, each drawn with that set's counts,
					// bounds and flags; i tells generate which slot of the arrays to use.
					if (chosenLottoType != "Custom"
							&& lottos[Integer.parseInt(chosenLottoType)].id != 2) {
						// Remove previous results
						LinearLayoutResult.removeAllViewsInLayout();
						LinearLayoutMain.removeView(LinearLayoutResult);
						LinearLayoutResultSub.removeAllViewsInLayout();

						// Add a results line per set inside sub layout
						// LinearLayoutResultSub
						for (int i = 0; i < lottos[Integer
						        .parseInt(chosenLottoType)].sets; i++) {
						    LinearLayout LinearLayoutResultLine = new LinearLayout(
						            LottoNumberGeneratorActivity.this);
						    LinearLayoutResultLine.setOrientation(LinearLayout.HORIZONTAL);
						    LinearLayoutResultLine.setGravity(Gravity.FILL_HORIZONTAL);
						    HorizontalScrollView HScrollResultLine = new HorizontalScrollView(
						            LottoNumberGeneratorActivity.this);
						    HScrollResultLine.setFillViewport(true);
						    HScrollResultLine.addView(LinearLayoutResultLine);

						    String ticket = generateRandomNumbers
						            .generate(
						                    lottos[Integer.parseInt(chosenLottoType)].howMany,
						                    lottos[Integer.parseInt(chosenLottoType)].minValue,
						                    lottos[Integer.parseInt(chosenLottoType)].maxValue,
						                    i,
						                    lottos[Integer.parseInt(chosenLottoType)].allowRepeats[i],
						                    lottos[Integer.parseInt(chosenLottoType)].sortNumbers[i]);
						    String numbers[] = ticket.split(", ");

						    // Sized to this set's count, so numbers must have at least howMany[i]
						    // parts or the loop below throws.
						    results = new TextView[lottos[Integer
						            .parseInt(chosenLottoType)].howMany[i]];

						    for (int j = 0; j < lottos[Integer
						            .parseInt(chosenLottoType)].howMany[i]; j++) {
						        results[j] = new TextView(
						                LottoNumberGeneratorActivity.this);
						        results[j].setText(numbers[j]);
						        results[j].setTextSize(20);
						        results[j]
						                .setTextColor(Color.parseColor("#FFFFFF"));
						        results[j].setShadowLayer(5, 0, 0, Color
						                .parseColor("#000000"));
						        results[j].setGravity(Gravity.CENTER_HORIZONTAL
						                | Gravity.CENTER_VERTICAL);

						        final int ballNamePos = generateRandomNumbers
						                .genNumber(0, 4);
						        results[j]
						                .setBackgroundResource(balls[ballNamePos]);

						        LinearLayoutResultLine.addView(results[j]);

						        Animation rightLeftBall = new TranslateAnimation(
						                width, 0, 0, 0);
						        // Same stagger as above: 2000 ms plus 150 ms per position, capped
						        // at 5000 ms, restarting at 2000 ms on each row.
						        long dur = (j * 150) + 2000;
						        if (dur > 5000) {
						            dur = 5000;
						        }
						        rightLeftBall.setDuration(dur);

						        results[j].startAnimation(rightLeftBall);
						    }
						    // Each row is attached after its numbers are added, so rows appear in
						    // set order.
						    LinearLayoutResultSub.addView(HScrollResultLine);
						}
					}
				}
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids 1 to 4 given here are the values matched in onOptionsItemSelected.
		menu.add(1, 1, 0, "Help").setIcon(R.drawable.ic_menu_help);
		menu.add(1, 2, 1, "About").setIcon(R.drawable.ic_menu_info_details);

		menu.add(1, 3, 2, "Delete All");
		menu.add(1, 4, 3, "Exit").setIcon(R.drawable.ic_menu_close_clear_cancel);

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		switch (item.getItemId()) {

		case 1:
			startActivity(new Intent(this, Help.class));
			break;

		case 2:
			/** Pop up about modal window to show information about the application */
			final Dialog dlgeAbout = new Dialog(LottoNumberGeneratorActivity.this);
			dlgeAbout.setContentView(R.layout.about_dialogue);
			dlgeAbout.setTitle("About");
			
			// Text views
		    TextView appName = (TextView) dlgeAbout.findViewById(R.id.txtAppName);
		    TextView description = (TextView) dlgeAbout.findViewById(R.id.txtDescription);
		    TextView ixlevel = (TextView) dlgeAbout.findViewById(R.id.txtIxlevel);
			
		    Button btnCloseAbout = (Button) dlgeAbout.findViewById(R.id.btnCloseAbout);
		    
		    // Click listener for close button
			btnCloseAbout.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					dlgeAbout.dismiss();
				}
			});
			
			dlgeAbout.show();
			
			break;
		// Deleting before writing defaults leaves the file holding only the defaults. The
		// selection is reset so an id from the old list is not used to index the reloaded array,
		// and reloadLottos rebuilds the buttons to match.
		case 3:
			/** Delete file */		
			LoadSaveFileFunctions.deleteFile("Lottos.txt",this);
			/** Write default values */
			LoadSaveFileFunctions.writeDefaultValues("Lottos.txt", this);
						
			chosenLottoType = "none";
			txtSel.setText("Chosen Type:");
			
			reloadLottos();
			
			break;
		case 4:
			finish();
			
			break;
		
		default:
			
			// Ids not handled here go to the base Activity, whose return value is passed on.
			result = super.onOptionsItemSelected(item);

		}

		return result;
	}

	/** Method to reload lotto buttons */
	public void reloadLottos()
	{
		/** Remove old buttons */		
		LinearLayoutFlags.removeAllViewsInLayout();
		
		/** Load lottos */
		lottos = LoadSaveFileFunctions.stringToLotto(LoadSaveFileFunctions.getFileValue("Lottos.txt", context), context);
		/** Display Lotto buttons... */
		for (int i = 0; i < LoadSaveFileFunctions.individual.length; i++)
		{
			// Same button building as in onCreate, but the file is read through the stored
			// context; a change to button behaviour has to be made in both places to stay
			// consistent.
			final int lottoIndex = i;
			Button btnLotto = new Button(this);
			btnLotto.setText(lottos[i].name);
			// As in onCreate, a picture other than "0" is resolved by name to a drawable shown
			// above the text.
			if (lottos[i].picture != "0") {
				btnLotto
						.setCompoundDrawablesWithIntrinsicBounds(
								0,
								getResources().getIdentifier(
										lottos[i].picture, "drawable",
										getPackageName()), 0, 0);
			}
			btnLotto.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,
					0.25f));

			btnLotto.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					chosenLottoType = Integer.toString(lottos[lottoIndex].id);
					btnClear.setEnabled(false);
					txtSel
							.setText("Chosen Type:\t" + lottos[lottoIndex].name);
				}

			});
			
			// British lotto dialog interface
			if (i == 1) {
				// The second button again gets the British dialog, which swaps lottos[1] between
				// its two id 1 variants.
				btnLotto.setOnClickListener(new OnClickListener(){
					
					public void onClick(View v)
					{
						/** Show dialog */
						final Dialog dlgeBrit = new Dialog(LottoNumberGeneratorActivity.this);
						dlgeBrit.setContentView(R.layout.dlge_brit);
						dlgeBrit.setTitle("British Lottery");
						
						/** Radio buttons */
						final RadioButton rdoBritish = (RadioButton) dlgeBrit.findViewById(R.id.rdoBritish);
						final RadioButton rdoBritishThunderBall = (RadioButton) dlgeBrit.findViewById(R.id.rdoBritishThunderBall);
						
						rdoBritish.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								/* Switch to standard British lotto */
								lottos[1] = new Lotto(1, "Britain", 1, new int[] {6}, new int[] {1}, new int[] {49}, new boolean[1], new boolean[] {true}, "britain");
								
								/** Chosen type text */
								txtSel.setText("Chosen Type:\tBritain");
								
								dlgeBrit.dismiss();
							}
						});
						
						rdoBritishThunderBall.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{								
								/* ThunderBall */
								lottos[1] = new Lotto(1, "ThunderBall", 2, new int[] {5, 1}, new int[] {1, 1}, new int[] {39, 14}, new boolean[2], new boolean[] { true, true }, "0");								
								
								/** Chosen type text */							
								txtSel.setText("Chosen Type:\tThunderBall");
								
								dlgeBrit.dismiss();
							}
						});
						
						dlgeBrit.show();

						// Set as soon as the dialog opens, before any radio choice; both variants
						// keep id 1.
						chosenLottoType = Integer.toString(lottos[lottoIndex].id);					
						btnClear.setEnabled(false);					
					}
				});
			}

			LinearLayoutFlags.addView(btnLotto);
		}		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the Custom button; only an OK result re-reads Lottos.txt and
		// rebuilds the buttons, so cancelling leaves the current list and selection untouched.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				/** Reload all lottos */
				reloadLottos();
			}
		}
	}

}
