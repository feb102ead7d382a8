/*
 * Lists the kinds of relation, each with a one-character symbol that serves as its serialized form
 * and a label key translated per locale through Messages.
 */
package com.elvovex.lib.relation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.choice.LocaleSettings;

public enum RelationType {

    ADDED('+', "Added[i18n]: Added"), /* a link has been created from one user to another */
    ADDED_MUTUAL('m', "AddedMutual[i18n]: Added/Mutual"), /* a link has been created on both sides */
    ADDED_FRIEND('f', "Friend[i18n]: Friend"), /* friendship */
    BLOCK('-', "Blocked[i18n]: Blocked"); /* blocked link */
    
	public static final ObjectSerializer serializer = new RelationTypeSerializer();

	/**
	 * values() is called once and cached; getAll returns this same array, so any change a caller
	 * makes to it is also seen by fromSymbol.
	 */
	private static final RelationType[] values = values();
	
    char symbol;
    private String label;

    RelationType(char symbol, String label) {
		this.symbol = symbol;
		this.label = label;
	}

	public static RelationType[] getAll() {
		return values;
	}

    public char getSymbol() {
		return symbol;
	}

	/**
	 * Scans in declaration order and returns the first match; for example 'f' gives ADDED_FRIEND,
	 * and a symbol no constant has gives null.
	 */
	public static RelationType fromSymbol(char symbol) {
		for (int i = 0; i < RelationType.getAll().length; i++) {
			if (RelationType.getAll()[i].getSymbol() == symbol) return RelationType.getAll()[i];
		}
		return null;
	}

	public String getLabel(LocaleSettings locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		// Uses the default locale, so the text depends on LocaleSettings.getDefault at call time.
		return getLabel(LocaleSettings.getDefault());
	}
	
}
