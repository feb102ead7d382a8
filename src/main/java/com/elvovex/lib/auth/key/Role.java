package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * The role of a member within a team (e.g. a clan), from the most rights (owner) down to guest.
 * 
 * Note: do not reorder items or modify codes; the order decides what a role covers and the code is
 *       the serialized form.
 */
public enum Role {

	OWNER('o', "Owner[i18n]: Owner"),
	ADMIN('a', "Admin[i18n]: Admin"),
	ACTOR('e', "Editor[i18n]: Editor"),
	GUEST('g', "Guest[i18n]: Guest");

	public static final ObjectSerializer serializer = new RoleSerializer();

	/**
	 * Cached once; getValues hands out this same array, so callers must not modify it.
	 */
	private static final Role[] VALUES = Role.values();

	public static Role[] getValues() {
		return VALUES;
	}

	char code;
	private String title;

	Role(char code, String title) {
		this.code = code;
		this.title = title;
	}

	/**
	 * True if the given role has at least the rights of this role, e.g. ADMIN covers OWNER and
	 * ADMIN. A null role covers nothing.
	 */
	public boolean covers(Role role) {
		return (role != null) && (role.ordinal() <= this.ordinal());
	}

	/**
	 * Returns null for an unknown code.
	 */
	public static Role fromCode(char code) {
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].code == code) {
				return VALUES[i];
			}
		}
		return null;
	}

	public String localizedTitle(LocaleSettings locale) {
		return Messages.translateIn(locale, title);
	}

	public String toString() {
		return localizedTitle(LocaleSettings.getDefault());
	}

}
