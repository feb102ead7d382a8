/*
 * Enumerates three item styles, each with a one-character symbol used by ItemStyleSerializer and a
 * label key that localize passes to Messages.translateIn; toString localizes with the default
 * locale.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Class representing an item style.
 */
public enum ItemStyle {

	NORMAL('-', "normal[i18n]: normal"),
	SELECT('+', "selected[i18n]: selected"),
	SELECT_FEATURE('F', "selectedfeatured[i18n]: selected/featured");
	
	public static final ObjectSerializer SERIALIZER = new ItemStyleSerializer();

	private static final ItemStyle[] VALUES = ItemStyle.values();

	
	// ---------------------------------------------------------------------------------------

	
	char symbol;
	private String label;
	
	
	ItemStyle(char symbol, String label) {
		this.symbol = symbol;
		this.label = label;
	}
	
	
	/**
	 * Returns the cached array itself, not a copy.
	 */
	public static ItemStyle[] getAll(){
		return VALUES;
	}
	
	
	public char getSymbol() {
		return this.symbol;
	}

	/**
	 * Scans all styles by symbol; an unknown symbol returns null.
	 */
	public static ItemStyle fromSymbol(char symbol) {
		ItemStyle result = null;
		for (int i=0; i<getAll().length; i++){
			if (getAll()[i].getSymbol() == symbol){
				result =  getAll()[i];
				break;
			}
		}	
		
		return result;
	}

	public String localize(LocaleSettings locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		return localize(LocaleSettings.getDefault());		
	}
}
