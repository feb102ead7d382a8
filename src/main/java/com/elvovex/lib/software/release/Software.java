/*
 * Holds one software entry: a key, several strings, a Pict, a rank and a list of ItemRef. hasItem,
 * getItem and countItems share one filter. In that filter a null platform or kind matches any
 * item, and a non-null one is compared to the item's value by identity. The link and address
 * fields also have catalog names that return the same values as the generic getters. The localized
 * name comes from Messages for a given or the default locale.
 */
package com.elvovex.lib.software.release;

import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.Messages;

import java.util.Arrays;
import java.util.List;

public class Software {

	private SoftwareKey key;
	private String name;
	private String description;
	private String type;
	private String link;
	private String feed;
	private String mail;
	private String talk;
	private String team;
	private Pict settings;
	private int rank;
	private List items;			// of ItemRef
	
	public Software(SoftwareKey key, String name, String description, String type, String link, String feed, String mail, String talk, String team, 
			Pict settings, int rank, ItemRef[] items) {
		this.key = key;
		this.name = name;
		this.description = description;
		this.type = type;
		this.link = link;
		this.feed = feed;
		this.mail = mail;
		this.talk = talk;
		this.team = team;
		this.settings = settings;
		this.rank = rank;
		// Arrays.asList gives a fixed-size list backed by the caller's array, so later writes to
		// that array show through here.
		this.items = Arrays.asList(items);
	}
	
	public SoftwareKey getKey() {
		return key;
	}

	/* The catalog's names for the links and addresses given to the constructor. */

	/** The website, as getType. */
	public String getWebsite() {
		return type;
	}

	/** The twitter link, as getLink. */
	public String getTwitter() {
		return link;
	}

	/** The contact email, as getFeed. */
	public String getEmail() {
		return feed;
	}

	/** The forum link, as getMail. */
	public String getForum() {
		return mail;
	}

	/** The moderators' email, as getTalk. */
	public String getModeratorEmail() {
		return talk;
	}

	/** The modding link (may be null), as getTeam. */
	public String getModdingUrl() {
		return team;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getType() {
		return type;
	}
	
	public String getLink() {
		return link;
	}
	
	public String getFeed() {
		return feed;
	}
	
	public String getMail() {
		return mail;
	}
	
	public String getTalk() {
		return talk;
	}
	
	public String getTeam() {
		return team;
	}
	
	public Pict getSettings() {
		return settings;
	}
	
	public int getRank() {
		return rank;
	}
	
	public boolean hasItem(Platform platform, Store kind) {
		return countItems(platform, kind) > 0;
	}

	/**
	 * Returns the index-th item that passes the filter, counting from zero; e.g. with items [A on
	 * p1, B on p2, C on p1] and platform p1, index 0 gives A and index 1 gives C. Any index at or
	 * past countItems for the same arguments throws RuntimeException.
	 */
	public ItemRef getItem(int index, Platform platform, Store kind) {
		for (int i = 0; i < items.size(); i++) {
			final ItemRef item = (ItemRef) items.get(i);
			if (platform == null || platform == item.getPlatform()) {
				if (kind == null || kind == item.getKind()) {
					if (index == 0) {
						return item;
					} else {
						index--;
					}
				}
			}
		}
		throw new RuntimeException("Illegal item index.");
	}

	/**
	 * Uses the same filter as getItem, so valid getItem indexes run from 0 to this count minus
	 * one; e.g. both arguments null counts every item.
	 */
	public int countItems(Platform platform, Store kind) {
		int count = 0;
		for (int i = 0; i < items.size(); i++) {
			final ItemRef item = (ItemRef) items.get(i);
			if (platform == null || platform == item.getPlatform()) {
				if (kind == null || kind == item.getKind()) {
					count++;
				}
			}
		}
		return count;
	}
	
	public String getLocalizedName(LocaleSettings locale) {
		return Messages.translateIn(locale, name);
	}

	@Override
	public String toString() {
		return this.getLocalizedName(LocaleSettings.getDefault());
	}
	
}
