/*
 * Holds one record keyed by its token: a rule, a party, two texts, a picture, a score, a note and
 * a timestamp. The static factories fill all fields in one step. AssetSerializer reads and writes
 * the same package-private fields directly. getKind derives the kind from the type stored in the
 * token's suid. The nested AwardRule turns a rank into a display name through the shared default
 * lookup.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.RankLookup;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.account.access.Member;

/**
 * An asset identified by its token, with texts, a picture and a timestamp.
 * 
 */
public class Asset implements Keyed, PictProvider {

	/**
	 * Shared serializer that writes and reads every field of an asset in one fixed order.
	 */
	public static final ObjectSerializer serializer = new AssetSerializer();
	
	public static final RankLookup defaultStatus = RankLookup.DEFAULT;
	
	@Override
	public Key getKey() {
		// The token is the key, so two assets with equal tokens share a key.
		return getToken();
	}
	
	/** Data members. */
	Rank rule;
	/**
	 * The fields are package-private so that AssetSerializer can read and set them without
	 * accessors.
	 */
	Member party;
	String title;
	String description;
	Pict currency;
	int score;
	String note;
	long timestamp;
	Token token;
	
	public Asset(Token token) {
		this.token = token;
	}
		
	public static Asset create(Token token, long timestamp, Rank rule, Member party, String title, String description, Pict currency) {
		// Uses -1 << 16, which is -65536, as the default score and null as the note.
		return createDetailed(token, timestamp, rule, party, title, description, currency, -1 << 16, null);
	}
	
	/**
	 * The color argument is stored as the score, and no argument is checked, so any of them may be
	 * null.
	 */
	public static Asset createDetailed(Token token, long timestamp, Rank rule, Member party, String title, String description, Pict currency, int color, String note) {
		Asset asset = new Asset(token);
		asset.rule = rule;
		asset.party = party;
		asset.title = title;
		asset.description = description;
		asset.currency = currency;
		asset.score = color;
		asset.note = note;
		asset.timestamp = timestamp;
		return asset;
	}

	public Token getToken() {
		return this.token;
	}

	public Kind getKind() {
		// Calling this on an asset whose token is null throws a NullPointerException.
		return this.token.getKind();
	}
	
	public Rank getRule() {
		return this.rule;
	}

	public void setRule(Rank rule) {
		this.rule = rule;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Pict getPict() {
		return this.currency;
	}

	@Override
	public void setPict(Pict pict) {
		this.currency = pict;
	}

	/** Same as getPict. */
	public Pict getImage() {
		return getPict();
	}

	/** Same as getPict. */
	public Pict getIcon() {
		return getPict();
	}

	/** Same as setPict. */
	public void setIcon(Pict pict) {
		setPict(pict);
	}

	public int getScore() {
		return this.score;
	}

	public void setScore(int color) {
		this.score = color;
	}

	public String getNote() {
		return this.note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Titles of the award rules; a rule is a rank of defaultStatus.
	 */
	public static final class AwardRule {

		private AwardRule() {
		}

		/**
		 * The (translatable) name of the rule, or its number when the lookup has no name for it.
		 */
		public static String localizedTitle(Rank rule) {
			String name = defaultStatus.getName(rule);
			// When the lookup has no name, String.valueOf falls back to the rank's toString, or to
			// "null" for a null rule.
			return name != null ? name : String.valueOf(rule);
		}

	}

}
