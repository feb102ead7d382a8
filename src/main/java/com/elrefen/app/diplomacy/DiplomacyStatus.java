/*
 * Enumerates the diplomatic relation one nation can hold toward another. Each constant carries a
 * translation key, two display colours and rule flags for trade, movement, cancelling and
 * visibility. Saved data stores a status by its ordinal, and DiplomacyStatusSerializer reads it
 * back by indexing getAll(), so the declaration order of the constants is part of the saved
 * format.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

public enum DiplomacyStatus {

    /**
     * Arguments run label, text colour, background colour, allowsTrade, allowsMovement,
     * cancelable, cancelDuration, visible. Only the four cancelable statuses (ALLIANCE, PROTECTOR,
     * PROTECTORATE, AT_PEACE) carry a nonzero duration, and only NEUTRAL and AT_WAR are visible.
     */
    NEUTRAL("Neutral[i18n]: Neutral", 0xFFE8E8E8, 0x00000000, false, false, false, 0, true),
    ALLIANCE("Alliance[i18n]: Alliance", 0xFF5FD500, 0x4000FF00, true, true, true, 3, false),
    PROTECTOR("Protector[i18n]: Protector", 0xFF00ACC2, 0x5000E2FF, false, true, true, 2, false),
    PROTECTORATE("Protectorate[i18n]: Protectorate", 0xFF00ACC2, 0x5000E2FF, true, true, true, 2, false),
    AT_PEACE("AtPeace[i18n]: At Peace", 0xFF00ACC2, 0x5000E2FF, false, true, true, 1, false),
    AT_WAR("AtWar[i18n]: At War", 0xFFFF6000, 0x00000000, false, false, false, 0, true),
    CEASE_FIRE("CeaseFire[i18n]: Ceasefire", 0xFFE8E8E8, 0x00000000, false, true, false, 0, false),

    ;

    public static final ObjectSerializer serializer =
		new DiplomacyStatusSerializer();

	
	/**
	 * values() builds a new array on every call; this one is built once, and getAll hands out the
	 * same instance each time.
	 */
	private static final DiplomacyStatus[] ALL = values();

	private final String label;
	private final int textColor;
	private final int backgroundColor;
	private boolean allowsTrade;
	private boolean allowsMovement;
	private boolean cancelable;
	private int cancelDuration;
	private boolean visible;
	
	private DiplomacyStatus(final String label, final int textColor, final int backgroundColor, boolean allowsTrade, boolean allowsMovement, boolean cancelable, int cancelDuration, final boolean visible) {
		this.label = label;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
		this.allowsTrade = allowsTrade;
		this.allowsMovement = allowsMovement;
		this.cancelable = cancelable;
		this.cancelDuration = cancelDuration;
		this.visible = visible;
	}

	public static DiplomacyStatus[] getAll() {
		return ALL;
	}
	
	public int getTextColor() {
		return textColor;
	}
	
	public int getBackgroundColor() {
		return backgroundColor;
	}
	
	public boolean getAllowsTrade() {
		return allowsTrade;
	}
	
	public boolean getAllowsMovement() {
		return allowsMovement;
	}
	
	public boolean getCancelable() {
		return cancelable;
	}
	
	public int getCancelDuration() {
		// Only cancelable statuses have a duration, so asking NEUTRAL, AT_WAR or CEASE_FIRE throws
		// rather than returning their stored 0.
		if (getCancelable() == false) {
			throw new RuntimeException("not cancelable!");
		}
		return cancelDuration;
	}
	
	public boolean getVisible() {
		return visible;
	}
	
    public String format(final LocaleSettings locale) {
        return Messages.translateIn(locale, label);
    }

	@Override
	public String toString() {
        // Uses the default locale, so the text depends on the runtime settings.
        return format(LocaleSettings.getDefault());
	}
	
	/** Same as getCancelable. */
	public boolean isCancelable() {
		return getCancelable();
	}

	/** Same as getVisible. */
	public boolean isVisible() {
		return getVisible();
	}

	/** Same as getTextColor. */
	public int getColor() {
		return getTextColor();
	}

	/** Whether war can be declared from this status, as getVisible. */
	public boolean canDeclareWar() {
		// True only for NEUTRAL and AT_WAR, the two statuses constructed with visible set.
		return getVisible();
	}

	/** Same as getCancelable. */
	public boolean canCancel() {
		return getCancelable();
	}
}
