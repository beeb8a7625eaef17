/*
 * Holds one lotto's settings as parallel per-set arrays and turns them into the single
 * comma-separated line that LoadSaveFileFunctions.stringToLotto reads back.
 */
package com.Ixlevel.LottoNumberGenerator;

import java.io.Serializable;

public class Lotto implements Serializable {
	public int id;
	public String name;
	public int sets;
	public int[] howMany, minValue, maxValue;
	public boolean[] allowRepeats, sortNumbers;
	public String picture;

	/**
	 * Copies the first sets entries of each array into new arrays, so later changes to the
	 * caller's arrays do not reach this object. Each array needs at least sets entries or indexing
	 * throws; extra entries are ignored.
	 */
	public Lotto(int id, String name, int sets, int howMany[],
			int minValue[], int maxValue[], boolean allowRepeats[],
			boolean sortNumbers[], String picture) {
		this.id = id;
		this.name = name;
		this.sets = sets;
		this.howMany = new int[sets];
		for (int i = 0; i < sets; i++) {
			this.howMany[i] = howMany[i];
		}
		this.minValue = new int[sets];
		for (int i = 0; i < sets; i++) {
			this.minValue[i] = minValue[i];
		}
		this.maxValue = new int[sets];
		for (int i = 0; i < sets; i++) {
			this.maxValue[i] = maxValue[i];
		}
		this.allowRepeats = new boolean[sets];
		for (int i = 0; i < sets; i++) {
			this.allowRepeats[i] = allowRepeats[i];
		}
		this.sortNumbers = new boolean[sets];
		for (int i = 0; i < sets; i++) {
			this.sortNumbers[i] = sortNumbers[i];
		}
		this.picture = picture;
	}

	/**
	 * Leaves every field at its default: zero, or null for the arrays and strings.
	 */
	public Lotto(){
		
	}
	
	public String LottoToString()
	{
		String converted="";
		// The name and picture must not contain commas or newlines, since those separate fields
		// and lotto lines when parsed.
		converted+=this.id+","+this.name+","+this.sets+","
				+intArrayToString(this.howMany)+","
				+intArrayToString(this.minValue)+","
				+intArrayToString(this.maxValue)+","
				+booleanArrayToString(this.allowRepeats)+","
				+booleanArrayToString(this.sortNumbers)+","
				+this.picture+"\n";
		return converted;
		
		
	}
	
	/**
	 * Joins with underscores and no trailing separator, e.g. {50, 11} gives 50_11; an empty array
	 * gives an empty string.
	 */
	public String intArrayToString(int[] intArray)
	{
		String value="";
		for(int i=0;i<intArray.length;i++)
		{
			if(i==intArray.length-1)
			{
				value+=intArray[i];
			}else{
				value+=intArray[i]+"_";
			}
		}
		return value;
	}
	public String booleanArrayToString(boolean[] boolArray)
	{
		String value="";
		for(int i=0;i<boolArray.length;i++)
		{
			if(i==boolArray.length-1)
			{
				value+=boolArray[i];
			}else{
				value+=boolArray[i]+"_";
			}
		}
		return value;
	}
}
