/*
 * Lets the user describe a lottery draw as several sets of balls, draw random numbers for it, and
 * save it as a new Lotto. The screen starts with a prompt for the number of sets. addCustom then
 * builds, for each set, a spinner and text field for the count, the lowest number and the highest
 * number, plus two check boxes; their listeners write into parallel arrays indexed by set.
 * checkErrors turns those arrays into finalHowMany, finalFrom and finalTo, and both generateCustom
 * and the save dialog call it first and go on only when it returns false. generateCustom shows one
 * animated row of balls per set, and saving appends the new Lotto's text to Lottos.txt and reloads
 * the list.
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
import android.text.InputType;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * State lives in public arrays, each of length numOfSets and indexed by set number, which
 * addCustom creates and checkErrors, generateCustom and the save dialog read.
 */
public class CustomLotto extends Activity {

	
    TextView txtSets;
    public int id;
    public EditText editSets;
    public Button btnSave;
    /**
     * Starts as the list held by LottoNumberGeneratorActivity; after a save it is replaced by the
     * list parsed again from Lottos.txt, so its length gives the next id.
     */
    public Lotto[] lottos;
    public boolean[] allowRepeatsArray;
    public boolean[] sortNumbersArray;
    /**
     * Per set, 0 while the spinner shows a number and 1 once its Custom entry is chosen, telling
     * checkErrors to read the text field instead.
     */
    public int[] customChosenHowMany;
    public int[] customChosenFrom;
    public int[] customChosenTo;
    public LinearLayout mainContent;
    LinearLayout LinearLayoutGenClear;
    LinearLayout LinearLayoutAdd;
    LinearLayout LinearLayoutResult;
    LinearLayout LinearLayoutResultSub;
    public Context context;
    /**
     * Zero until addCustom accepts a value; with zero, checkErrors and generateCustom loop over
     * nothing.
     */
    public int numOfSets;
    /**
     * Rebuilt by every checkErrors call, one entry per set; -1 marks a custom field whose text did
     * not parse.
     */
    public int[] finalHowMany, finalFrom, finalTo;
    /**
     * Drawable resource ids taken from the launching intent under "balls"; generateCustom picks
     * one at random as each ball's background.
     */
    public int[] balls;


    public Spinner[] spinHowMany;
    public ArrayAdapter<String>[] adHowMany;
    public EditText[] editHowMany;
    /**
     * Text of the last numeric spinner item chosen for each set, parsed by checkErrors.
     */
    public String[] selectedHowMany;

    public Spinner[] spinFrom;
    public ArrayAdapter<String>[] adFrom;
    public EditText[] editFrom;
    public String[] selectedFrom;

    public Spinner[] spinTo;
    public ArrayAdapter<String>[] adTo;
    public EditText[] editTo;
    public String[] selectedTo;
    
    /**
     * Shared by every save dialog's name field: a letter-or-digit filter and a ten-character cap.
     */
    public InputFilter[] InputFilterArray = new InputFilter[2];
    
	/**
	 * Reassigned for each set in generateCustom, so after a run it holds only the last set's
	 * views.
	 */
	public TextView[] results;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_lotto);
         
        context = this;
        
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
		   this.balls = extras.getIntArray("balls");
		}
        
        
        // Same array object as the other activity's static field until a save replaces this
        // reference.
        lottos = LottoNumberGeneratorActivity.lottos;
        mainContent = (LinearLayout)findViewById(R.id.mainContent);

        LinearLayoutGenClear = new LinearLayout(this);
        LinearLayoutGenClear.setOrientation(LinearLayout.HORIZONTAL);
        
        LinearLayoutResult = new LinearLayout(this);
        LinearLayoutResult.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayoutResultSub = new LinearLayout(this);
        LinearLayoutResultSub.setOrientation(LinearLayout.VERTICAL);

        txtSets = new TextView(this);
        txtSets.setText("How many sets of balls in draw (eg. Main numbers plus Lucky Stars is 2)?");
        txtSets.setTextColor(Color.parseColor("#000000"));
        
        TextView textResult = new TextView(this);
        textResult.setText("Your numbers");
        textResult.setTextSize(20);
        textResult.setTextColor(Color.parseColor("#000000"));
        LinearLayoutResult.addView(textResult);
 	    
        
		LinearLayoutAdd = new LinearLayout(this);
		LinearLayoutAdd.setOrientation(LinearLayout.HORIZONTAL);
		
		editSets = new EditText(this);
		editSets.setInputType(InputType.TYPE_CLASS_NUMBER);
		editSets.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .25f));
		LinearLayoutAdd.addView(editSets);
		

        
        // Order in mainContent is buttons, prompt, input row, heading, result rows; set blocks
        // that addCustom adds later come after the result rows.
        mainContent.addView(LinearLayoutGenClear);
        mainContent.addView(txtSets);
        mainContent.addView(LinearLayoutAdd);
        mainContent.addView(LinearLayoutResult);
        mainContent.addView(LinearLayoutResultSub);
        
        
		Button btnAdd = new Button(this);
		btnAdd.setText("Add");
		LinearLayoutAdd.addView(btnAdd);
		btnAdd.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .75f));
		btnAdd.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.plus_20x20), null);
		btnAdd.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				addCustom();
			}
		});
		
		InputFilterArray[0] = new InputFilter() {
			// Checks only the inserted characters: if any one is not a letter or digit the whole
			// insertion is dropped by returning an empty string, while returning null keeps it as
			// typed. Pasting "ab c" therefore inserts nothing.
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
	        for (int k = start; k < end; k++) { 
	            if (!Character.isLetterOrDigit(source.charAt(k))) { 
	                return ""; 
	                } 
	        } 
	        return null; 
			}
		};
		// Caps the saved name at 10 characters.
		InputFilterArray[1] = new InputFilter.LengthFilter(10);
		
		Button btnGenerate = new Button(this);
		btnGenerate.setText("Generate");
		// Multiplies the default button background by green to tint it.
		btnGenerate.getBackground().setColorFilter(0xff05b105, PorterDuff.Mode.MULTIPLY);
		LinearLayoutGenClear.addView(btnGenerate);
		
		btnGenerate.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				generateCustom();
			}
		});
		
		btnSave = new Button(this);
		btnSave.setText("Save Lotto");
		// Stays disabled until addCustom has built the set inputs.
		btnSave.setEnabled(false);
		btnSave.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				// checkErrors must run first: it fills finalHowMany, finalFrom and finalTo, which
				// the new Lotto reads, and it shows its own toast when it returns true.
				if(checkErrors() == false){
				final Dialog dlgeSave = new Dialog(CustomLotto.this);
				dlgeSave.setContentView(R.layout.dlge_save);
				dlgeSave.setTitle("Save Custom Lotto");
				
				final EditText editSaveName = (EditText)dlgeSave.findViewById(R.id.editSaveName);
	  			editSaveName.setFilters(InputFilterArray);	
				Button btnDlgeSave = (Button)dlgeSave.findViewById(R.id.btnDlgeSave);
				
				
				btnDlgeSave.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						// The new Lotto takes the current count of loaded lottos as its id. Its
						// text form is appended to the stored file, not written over it, and the
						// lottos are loaded again so that a second save takes the next id.
						Lotto custom = new Lotto(lottos.length, editSaveName.getText().toString(), numOfSets, finalHowMany, finalFrom, finalTo, allowRepeatsArray, sortNumbersArray, "0");
						LoadSaveFileFunctions.setFileValue("Lottos.txt", LoadSaveFileFunctions.getFileValue("Lottos.txt", CustomLotto.this) + custom.LottoToString(), context);
						lottos = LoadSaveFileFunctions.stringToLotto(LoadSaveFileFunctions.getFileValue("Lottos.txt", CustomLotto.this), context);
		       	 		dlgeSave.dismiss();
						
					}
				});
				dlgeSave.show();
		       
				}
			}
		});
		
		LinearLayoutGenClear.addView(btnSave);
	   
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reports a menu without adding any items to it.
        return true;
    }
    
/**
 * Returns true, after showing every message in one toast, when any set fails a check; otherwise
 * returns false with the final arrays filled. The first loop reads each value from its spinner or
 * text field, and the second loop tests each set, so one set can add several messages.
 */
public boolean checkErrors()
{
	boolean error = false;

	// New arrays on each call, so values from an earlier call or an earlier set count are not
	// carried over.
	finalHowMany = new int[numOfSets];
	finalFrom = new int[numOfSets];
	finalTo = new int[numOfSets];
	int errorAll = 0;
	int[] errorInSet = new int[numOfSets];
	String errorMsg = "";
	
	for (int i=0; i < numOfSets; i++)		
	{
		if(customChosenHowMany[i] == 0)
		{
			finalHowMany[i] = Integer.parseInt(selectedHowMany[i]);

		}
		else if(customChosenHowMany[i] == 1)
		{
			try { 
	        	finalHowMany[i] = Integer.parseInt(editHowMany[i].getText().toString());
	        }
	        catch (Exception e) { 
	        	// -1 covers an empty or unparsable field and is then caught by the checks in the
	        	// next loop.
	        	finalHowMany[i]= -1;
	        }
		}
		if(customChosenFrom[i] == 0)
		{
			finalFrom[i] = Integer.parseInt(selectedFrom[i]);
		}
		else if(customChosenFrom[i] == 1)
		{
			try { 
	        	finalFrom[i]= Integer.parseInt(editFrom[i].getText().toString());     
	        }
	        catch (Exception e) { 
	        	finalFrom[i]= -1;
	        }

		}
		if(customChosenTo[i] == 0)
		{
			finalTo[i] = Integer.parseInt(selectedTo[i]);
		}
		else if(customChosenTo[i] == 1) 
		{
			try { 
	        	finalTo[i] = Integer.parseInt(editTo[i].getText().toString());
	        }
	        catch (Exception e) { 
	        	finalTo[i]= -1;
	        }        
		}
		
	}
	
	for (int i = 0; i < numOfSets; i++)
	{
		// Zero balls counts as missing, while a lowest number of 0 is allowed.
		if(finalHowMany[i]  <= 0)
		{
			errorMsg += "Please enter a value for Number of Balls in Set " + (i+1) + "\n";
			errorInSet[i] = 1;
		}
		if(finalFrom[i]  < 0)
		{
			errorMsg += "Please enter a value for Lowest Ball Number in Set " + (i+1) + "\n";
			errorInSet[i] = 1;
		}
		if(finalTo[i]  < 0)
		{
			errorMsg += "Please enter a value for Highest Ball Number in Set " + (i+1) + "\n";
			errorInSet[i] = 1;
		}
		if(finalFrom[i]  > finalTo[i])
		{
			errorMsg += "Minimum value can't be greater than maximum value in Set " + (i+1) + "\n";
			errorInSet[i] = 1;
		}
		// Without repeats the range must hold at least as many numbers as are drawn: 1 to 5 holds
		// (5 - 1) + 1 = 5, so asking for 6 fails and asking for 5 passes. With repeats allowed
		// this check is skipped.
		if((((finalTo[i] - finalFrom[i]) + 1) < finalHowMany[i]) && allowRepeatsArray[i] == false)
		{
			errorMsg += "Range must be greater than the amount of numbers in Set " + (i + 1) + "\n"; 
			errorInSet[i] = 1;
		}
		if(errorInSet[i] != 1) errorInSet[i] = 0;
	}
	
	for(int i = 0; i < numOfSets; i++)
	{
		if(errorInSet[i] == 1)
		{
			errorAll = 1;
			break;
		}
	}
	
	// All messages gathered above go into a single short toast.
	if(errorAll != 0) {
		Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
		return true;
	}
	return error;
	
}

public void generateCustom()
{
	int ballSizeDP = 40;

	float scale = context.getResources().getDisplayMetrics().density;
	int ballSizePixel = (int) (ballSizeDP * scale);
	
	DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
	int deviceWidth = displaymetrics.widthPixels;
	int deviceHeight = displaymetrics.heightPixels;
	
	Animation rightLeft = new TranslateAnimation(deviceWidth, 0, 0, 0);
	rightLeft.setDuration(2000);

	
	// Nothing is cleared or drawn when checkErrors returns true; its toast is the only feedback.
	// With zero sets it returns false, so the heading is still removed and no rows appear.
	if(checkErrors() == false)
	{
		// The heading is removed on the first success and old rows are cleared, so each press
		// shows only the newest draw.
		LinearLayoutResult.removeAllViewsInLayout();
		mainContent.removeView(LinearLayoutResult);
		LinearLayoutResultSub.removeAllViewsInLayout();
		
		for(int i = 0; i < numOfSets; i++)
		{
		LinearLayout LinearLayoutResultLine = new LinearLayout(this);
		LinearLayoutResultLine.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayoutResultLine.setGravity(Gravity.FILL_HORIZONTAL);
		
		// Each set gets its own horizontally scrolling row, so a long set does not wrap.
		HorizontalScrollView HScrollResultLine = new HorizontalScrollView(this);
		HScrollResultLine.setFillViewport(true);
		HScrollResultLine.addView(LinearLayoutResultLine);

		
		String ticket = generateRandomNumbers.generate(finalHowMany, finalFrom, finalTo, i, allowRepeatsArray[i], sortNumbersArray[i]);				
		// The generator's result is split on ", ", so it must hold at least finalHowMany[i]
		// entries in that format, or the loop below indexes past the end.
		String[] numbers = ticket.split(", ");
	 	
 		results = new TextView[finalHowMany[i]];
 		
 		for (int j = 0; j < finalHowMany[i]; j++){      		
 			results[j] = new TextView(this);
 			results[j].setText(numbers[j]);
 			results[j].setTextSize(20);
 			results[j].setTextColor(Color.parseColor("#FFFFFF"));
 			results[j].setShadowLayer(5, 0, 0, Color.parseColor("#000000"));
 			results[j].setGravity(Gravity.CENTER);
 			
 			// A random index into balls chooses the image, so balls in one row can differ.
 			int ballNamePos = generateRandomNumbers.genNumber(0, 4);
 			results[j].setBackgroundResource(balls[ballNamePos]);
 			

 			LinearLayoutResultLine.addView(results[j]);
 			
			// Each ball slides in from the right screen edge to its place.
			Animation rightLeftBall = new TranslateAnimation(deviceWidth, 0, 0, 0);
			// Duration grows 150 ms per position and is capped at 5000 ms: ball 0 takes 2000, ball
			// 10 takes 3500, ball 20 and later take 5000, so the balls arrive one after another.
			long dur = ((j * 150) + 2000);
			if(dur > 5000) dur = 5000;
			
				rightLeftBall.setDuration(dur);
			
			results[j].startAnimation(rightLeftBall);
 			 			 			
 		}
 		LinearLayoutResultSub.addView(HScrollResultLine);
		}

	}
}

/**
 * Reads the number of sets and builds one input block for each set. Values of 0 or less, a value
 * too large for an int, or an empty field, are refused with an error on the field.
 */
public void addCustom()
{
	int error = 0;
	try {
		if(editSets.getText().toString().equals("")){
			editSets.setError("Please enter a value.");
			error = 1;
		}
		else if(Integer.parseInt(editSets.getText().toString()) <= 0)
		{
			editSets.setError("Please enter a value greater than 0.");
			error = 1;
		}
	}
	catch (NumberFormatException e) {
		editSets.setError("Please enter a smaller value.");
		error = 1;
	}
	if(error == 0)
	{
		// With the prompt and input row gone, addCustom cannot be run again from the screen, so
		// the arrays below are built once.
		mainContent.removeView(txtSets);
		mainContent.removeView(LinearLayoutAdd);
		
		// Parsing again is safe because the checks above accepted this text.
		numOfSets = Integer.parseInt(editSets.getText().toString());
		
		//For HowMany Spinner
		
		editHowMany = new EditText[numOfSets];
		// Ten fixed counts, then Custom as the last item.
		String[] selectHowMany = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "Custom"};		
	    spinHowMany = new Spinner[numOfSets];
		adHowMany = new ArrayAdapter[numOfSets];
		

		customChosenHowMany = new int[numOfSets];
		selectedHowMany = new String[numOfSets];
		
		//For From Spinner
		editFrom = new EditText[numOfSets];
		// Entries hold 0 to 50 as text, with Custom last at index 51.
		String[] selectFrom = new String[52];
		for (int i = 0; i < 51; i++){			
			selectFrom[i] = Integer.toString(i);
		}
		selectFrom[51] = "Custom";
	    spinFrom = new Spinner[numOfSets];
		adFrom = new ArrayAdapter[numOfSets];
		

		customChosenFrom = new int[numOfSets];
		selectedFrom = new String[numOfSets];
		
		//For To Spinner
		editTo = new EditText[numOfSets];
		String[] selectTo = new String[52];
		for (int i = 0; i < 51; i++){			
			selectTo[i] = Integer.toString(i);
		}
		selectTo[51] = "Custom";
	    spinTo = new Spinner[numOfSets];
		adTo = new ArrayAdapter[numOfSets];
		

		customChosenTo = new int[numOfSets];
		selectedTo = new String[numOfSets];
		
		allowRepeatsArray = new boolean[numOfSets];
		sortNumbersArray = new boolean[numOfSets];
		
        for(int i=0; i < numOfSets; i++)		
        {
        	// Final copy of i for the listeners, so each writes into the slot of its own set.
        	final int currentPos = i;
        	
        	LinearLayout linearLayoutSet = new LinearLayout(mainContent.getContext());
        	linearLayoutSet.setOrientation(LinearLayout.VERTICAL);


        	TextView textHowMany = new TextView(mainContent.getContext());
        	textHowMany.setText("Number of Balls in Set " + (i+1));
        	textHowMany.setTextColor(Color.parseColor("#000000"));
        	linearLayoutSet.addView(textHowMany);
        	
        	LinearLayout linearLayoutHowMany = new LinearLayout(mainContent.getContext());
        	linearLayoutHowMany.setOrientation(LinearLayout.HORIZONTAL);
        	
        	editHowMany[i] = new EditText(mainContent.getContext());
        	editHowMany[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .5f));
        	editHowMany[i].setEnabled(false);
        	editHowMany[i].setInputType(InputType.TYPE_CLASS_NUMBER);

        	
        	spinHowMany[i] = new Spinner(mainContent.getContext());
        	adHowMany[i] = new ArrayAdapter<String>(mainContent.getContext(), android.R.layout.simple_spinner_item, selectHowMany);
        	adHowMany[i].setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	spinHowMany[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .5f));
        	spinHowMany[i].setAdapter(adHowMany[i]);
    		spinHowMany[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

    			public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
    				// Matches because the item handed back is the same "Custom" literal object
    				// held in the array, and toString on a String returns that object.
    				if (parent.getItemAtPosition(position).toString() == "Custom") { 
    					editHowMany[currentPos].setEnabled(true);
    					customChosenHowMany[currentPos] = 1;
    				} else {
    					editHowMany[currentPos].setEnabled(false); 
    					customChosenHowMany[currentPos] = 0; 
    					// Only numeric items are stored; choosing Custom keeps the last numeric
    					// choice, which checkErrors ignores while the flag is 1.
    					selectedHowMany[currentPos] = parent.getItemAtPosition(position).toString();
    					
    				}
    			}
    			public void onNothingSelected(AdapterView<?> parent) { 
    			}	
    		});
    		linearLayoutHowMany.addView(spinHowMany[i]);
    		linearLayoutHowMany.addView(editHowMany[i]);
    		linearLayoutSet.addView(linearLayoutHowMany);
    		
        	TextView textFrom = new TextView(mainContent.getContext());
        	textFrom.setText("Lowest Ball Number in Set " + (i+1));
        	textFrom.setTextColor(Color.parseColor("#000000"));
        	linearLayoutSet.addView(textFrom);
        	
        	LinearLayout linearLayoutFrom = new LinearLayout(mainContent.getContext());
        	linearLayoutFrom.setOrientation(LinearLayout.HORIZONTAL);
        	
        	editFrom[i] = new EditText(mainContent.getContext());
        	editFrom[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .5f));
        	editFrom[i].setEnabled(false);
        	editFrom[i].setInputType(InputType.TYPE_CLASS_NUMBER);
        	
        	spinFrom[i] = new Spinner(mainContent.getContext());
        	adFrom[i] = new ArrayAdapter<String>(mainContent.getContext(), android.R.layout.simple_spinner_item, selectFrom);
        	adFrom[i].setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	spinFrom[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .5f));
    		spinFrom[i].setAdapter(adFrom[i]);
    		spinFrom[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

    			public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
    				// Same rule as the count spinner, applied to the lowest number.
    				if (parent.getItemAtPosition(position).toString() == "Custom") { 
    					editFrom[currentPos].setEnabled(true);
    					customChosenFrom[currentPos] = 1;
    				} else {
    					editFrom[currentPos].setEnabled(false); 
    					customChosenFrom[currentPos] = 0; 
    					selectedFrom[currentPos] = parent.getItemAtPosition(position).toString();
    					
    				}
    			}
    			public void onNothingSelected(AdapterView<?> parent) { 
    			}	
    		});
    		linearLayoutFrom.addView(spinFrom[i]);
    		linearLayoutFrom.addView(editFrom[i]);
    		linearLayoutSet.addView(linearLayoutFrom);
    		
        	TextView textTo = new TextView(mainContent.getContext());
        	textTo.setText("Highest Ball Number in Set " + (i+1));
        	textTo.setTextColor(Color.parseColor("#000000"));
        	linearLayoutSet.addView(textTo);
        	
        	LinearLayout linearLayoutTo = new LinearLayout(mainContent.getContext());
        	linearLayoutTo.setOrientation(LinearLayout.HORIZONTAL);

        	editTo[i] = new EditText(mainContent.getContext());
        	editTo[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .5f));
        	editTo[i].setEnabled(false);
        	editTo[i].setInputType(InputType.TYPE_CLASS_NUMBER);
        	
        	spinTo[i] = new Spinner(mainContent.getContext());
        	adTo[i] = new ArrayAdapter<String>(mainContent.getContext(), android.R.layout.simple_spinner_item, selectTo);
        	adTo[i].setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	spinTo[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, .5f));
    		spinTo[i].setAdapter(adTo[i]);
    		spinTo[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

    			public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
    				// Same rule as the count spinner, applied to the highest number.
    				if (parent.getItemAtPosition(position).toString() == "Custom") { 
    					editTo[currentPos].setEnabled(true);
    					customChosenTo[currentPos] = 1;
    				} else {
    					editTo[currentPos].setEnabled(false); 
    					customChosenTo[currentPos] = 0; 
    					selectedTo[currentPos] = parent.getItemAtPosition(position).toString();
    					
    				}
    			}
    			public void onNothingSelected(AdapterView<?> parent) { 
    			}	
    		});
    		linearLayoutTo.addView(spinTo[i]);
    		linearLayoutTo.addView(editTo[i]);
    		linearLayoutSet.addView(linearLayoutTo);

    		
    		LinearLayout linearLayoutChecks = new LinearLayout(mainContent.getContext());
    		linearLayoutChecks.setOrientation(LinearLayout.HORIZONTAL);
    		
    		CheckBox chkAllowRepeats = new CheckBox(mainContent.getContext());
    		chkAllowRepeats.setText("Allow Repeats\t");
    		chkAllowRepeats.setChecked(false);
    		// Set directly because the listener is attached after setChecked and so never sees the
    		// starting state.
    		allowRepeatsArray[currentPos] = false;
    		chkAllowRepeats.setTextColor(Color.parseColor("#000000"));
    		chkAllowRepeats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						allowRepeatsArray[currentPos] = true;
					}
					else if(!isChecked){
						allowRepeatsArray[currentPos] = false;
					}
				}
			});
    		
    		CheckBox chkSortNumbers = new CheckBox(mainContent.getContext());
    		chkSortNumbers.setText("Sort Numbers");
    		chkSortNumbers.setChecked(true);
    		// Sorting starts on, matching the checked box.
    		sortNumbersArray[currentPos] = true;
    		chkSortNumbers.setTextColor(Color.parseColor("#000000"));
    		chkSortNumbers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						sortNumbersArray[currentPos] = true;
					}
					else if(!isChecked){
						sortNumbersArray[currentPos] = false;
					}
				}
			});
    		
    		
    		linearLayoutChecks.addView(chkAllowRepeats);
    		linearLayoutChecks.addView(chkSortNumbers);
    		linearLayoutSet.addView(linearLayoutChecks);
        	
        	
    		// Each set block goes at the end of mainContent, below the result rows.
    		mainContent.addView(linearLayoutSet);
        }
        
        // Saving becomes possible only now, once the per-set arrays that checkErrors reads exist.
        btnSave.setEnabled(true);
        
	}

}

@Override
	public void onBackPressed() {
		// Finishes with RESULT_OK and an empty intent, so the caller gets the result code and no
		// data.
		Intent returnIntent = new Intent();
        setResult(RESULT_OK,returnIntent);
        finish();    
	}
   

}
