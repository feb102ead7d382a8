/*
 * Collects a software's texts, links, keywords and bullets through setters and add methods, many
 * of them second names that forward to the generic ones. buildText loops over every locale known
 * to Messages. For each locale it writes a framed header with the locale's name, code and a date
 * from TimeFormat's default formatter, then the formatProperties output. formatProperties
 * translates each stored string for that locale. It adds keyword lists capped at 100 and at 127
 * characters, and the long text once as plain text and once with BB-Code.
 */
package com.elvovex.lib.software.release;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.TimeFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the description texts of a software and prints them as properties for every locale.
 */
public class SoftwareDescriptor {

	private SoftwareKey key;
	/**
	 * Untranslated bullet strings, printed in insertion order both as a dash list and as a BB-Code
	 * list.
	 */
	private List bullets;
	/**
	 * Untranslated keywords; duplicates are kept, and each is translated only when printed.
	 */
	private List keywords;
	private List keywordLists;
	private List labeledLists;
	/**
	 * Two separate EntryLists filled by callers through their getters; getCredits returns the
	 * plain one.
	 */
	private EntryList wrappedEntries;
	private EntryList plainEntries;
	/**
	 * Category strings, read back by position through getCategory and categoryCount.
	 */
	private List categories;
	private String name;
	private String description;
	private String type;
	private String year;
	private String link;
	private String feed;
	private String mail;
	private String talk;
	private String team;
	private String wiki;
	private String propaganda;
	private String headline;
	private String intro;
	private String summary;
	private String credits;
	private String details;
	private String footer;
	private String changelog;
	private String notes;

	/**
	 * Every list starts empty, so counts are zero and formatProperties prints empty keyword lists
	 * and a bare [list] block until items are added; the numbers only size the first allocation.
	 */
	public SoftwareDescriptor(SoftwareKey key) {
		this.key = key;
		this.bullets = new ArrayList(16);
		this.keywords = new ArrayList(32);
		this.keywordLists = new ArrayList(16);
		this.labeledLists = new ArrayList(16);
		this.wrappedEntries = new EntryList(32);
		this.plainEntries = new EntryList(16);
		this.categories = new ArrayList(8);
	}
	
	public SoftwareKey getKey() {
		return key;
	}
	
	/* The catalog's names for the descriptor fields (see Software for the links). */

	/** Same as setYear: the download size. */
	public void setFileSize(String fileSize) {
		setYear(fileSize);
	}

	/** Same as setType. */
	public void setWebsite(String website) {
		setType(website);
	}

	/** Same as setLink. */
	public void setTwitter(String twitter) {
		setLink(twitter);
	}

	/** Same as setFeed. */
	public void setEmail(String email) {
		setFeed(email);
	}

	/** Same as setMail. */
	public void setForum(String forum) {
		setMail(forum);
	}

	/** Same as setTalk. */
	public void setModeratorEmail(String moderatorEmail) {
		setTalk(moderatorEmail);
	}

	/** Same as setTeam. */
	public void setModdingUrl(String moddingUrl) {
		setTeam(moddingUrl);
	}

	/** The modding url, as set by setModdingUrl. */
	public String getModdingLink() {
		return team;
	}

	/** Same as getMail: the forum link, as set by setForum. */
	public String getForumsLink() {
		return getMail();
	}

	/** Same as getForumsLink. */
	public String getForumUrl() {
		return getForumsLink();
	}

	/** Same as setSummary: the first closing text. */
	public void setEpilogueGuarantee(String text) {
		setSummary(text);
	}

	/** Same as setDetails: the second closing text. */
	public void setEpilogueMarketing(String text) {
		setDetails(text);
	}

	/** Same as setFooter: the last closing text. */
	public void setEpilogueAfterword(String text) {
		setFooter(text);
	}

	/** The tool credits, as getPlainEntries. */
	public EntryList getCredits() {
		return getPlainEntries();
	}

	/** Same as addBullet. */
	public void addLicense(String license) {
		addBullet(license);
	}

	/**
	 * The legal text, as setChangelog (the credits page's notes) and setNotes (read below the help's links and as the
	 * notice below a game's panels).
	 */
	public void setLegalText(String legalText) {
		// Both fields get the same string, so a later setChangelog or setNotes changes only one of
		// them and the two can drift apart.
		setChangelog(legalText);
		setNotes(legalText);
	}

	/** Same as setCredits(String): the vendor line. */
	public void setVendorInfo(String vendorInfo) {
		setCredits(vendorInfo);
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setFeed(String feed) {
		this.feed = feed;
	}

	public String getMail() {
		return mail;
	}
	
	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getTalk() {
		return talk;
	}

	public void setTalk(String talk) {
		this.talk = talk;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public String getWiki() {
		return wiki;
	}

	public void setWiki(String wiki) {
		this.wiki = wiki;
	}

	public String getPropaganda() {
		return propaganda;
	}

	public void setPropaganda(String propaganda) {
		this.propaganda = propaganda;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}
	
	public void setDetails(String details) {
		this.details = details;
	}
	
	public void setFooter(String footer) {
		this.footer = footer;
	}
	
	public void addBullet(String bullet) {
		bullets.add(bullet);
	}

	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}
	
	public void addCategory(String category) {
		categories.add(category);
	}
	
	public void setChangelog(String changelog) {
		this.changelog = changelog;
	}

	public String getChangelog() {
		return changelog;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getNotes() {
		return notes;
	}
	
	public void addKeywordList(KeywordList entry) {
		keywordLists.add(entry);
	}
	
	public int keywordListCount() {
		return keywordLists.size();
	}
	
	public void addLabeledList(LabeledStrings entry) {
		labeledLists.add(entry);
	}
	
	/**
	 * Throws IndexOutOfBoundsException for any index outside 0 to labeledListCount minus one, as
	 * List.get does.
	 */
	public LabeledStrings getLabeledList(int index) {
		return (LabeledStrings) labeledLists.get(index);
	}
	
	public int labeledListCount() {
		return labeledLists.size();
	}
	
	/**
	 * Returns the live list, not a copy, so callers add entries to it directly; the descriptor has
	 * no add method for entries.
	 */
	public EntryList getWrappedEntries() {
		return wrappedEntries;
	}
	
	/**
	 * The same live list that getCredits returns.
	 */
	public EntryList getPlainEntries() {
		return plainEntries;
	}
	
	/**
	 * The index must be below categoryCount; the cast holds because only addCategory fills this
	 * list.
	 */
	public String getCategory(int index) {
		return (String) categories.get(index);
	}
	
	public int categoryCount() {
		return categories.size();
	}
	
	/**
	 * Repeats a framed block per locale, in Messages' index order; with no locales the result is
	 * an empty string.
	 */
	public String buildText() {
		String output = "";
		// The date is formatted once before the loop, so every locale's header shows the same date
		// string.
		String date = TimeFormat.getDefault().format("{MMM} {D}, {YYYY}");
		for (int index = 0; index < Messages.size(); index++) {
			LocaleSettings locale = Messages.lookup(index);
			// e.g. a locale named English with code en gives a title like "ENGLISH (en)".
			String localeTitle = TextUtil.toUpperCase(locale.getName()) + " (" + locale.getCode() + ")";

			// header
			output += "****************************************************************************************************\n";
			// The padding is the border length minus 4 for "* " and " *", minus the title and date
			// lengths, so the closing star lines up with the border's end; e.g. a border of length
			// 100 with a 12-character title and a 12-character date gives 72 spaces. When the
			// title and date leave no room, the count is zero or below, and the result then
			// depends on TextUtil.repeatChar.
			output += "* " + localeTitle + TextUtil.repeatChar(' ', "****************************************************************************************************".length() - 2 - localeTitle.length() - date.length() - 2) + date + " *\n";
			output += "****************************************************************************************************\n";
			output += "\n";
			
			// properties
			output += formatProperties(locale);
			output += "\n";

			// text
			output += "\n";
			output += "\n";
			output += "\n";
		}
		
		return output;
	}

	/**
	 * Every stored string, null ones included, goes through Messages.translateIn, so what a null
	 * field prints depends on that method. Only summary is checked: when it is null, it is left
	 * out together with its blank lines.
	 */
	public String formatProperties(LocaleSettings locale) {
		// keywords
		String keywordList127 = "";
		String keywordList100 = "";
		String keywordListFull = "";
		// A keyword that would push a capped list past its limit is skipped, but later shorter
		// ones can still fit. e.g. keywords of 60, 45 and 20 characters give a 100-list of the
		// first and third (82 characters), since 60+2+45 is 107. The 127-list gets the first two
		// (107 characters), since adding the third would make 129.
		for (int keywordIndex = 0; keywordIndex < keywords.size(); keywordIndex++) {
			String keyword = Messages.translateIn(locale, (String) keywords.get(keywordIndex));
			
			if ((keywordList100 + (keywordIndex == 0 ? "" : ", ") + keyword).length() <= 100) {
				keywordList100 += (keywordIndex == 0 ? "" : ", ") + keyword;
			}
			if ((keywordList127 + (keywordIndex == 0 ? "" : ", ") + keyword).length() <= 127) {
				keywordList127 += (keywordIndex == 0 ? "" : ", ") + keyword;
			}
			keywordListFull += (keywordIndex == 0 ? "" : ", ") + keyword;
		}
		
		// bullets
		String bulletsText = "";
		// The [list] and [/list] lines are always written, even when there are no bullets.
		String bulletsBBCode = "[list]\n";
		for (int bulletIndex = 0; bulletIndex < bullets.size(); bulletIndex++) {
			// Each bullet is translated twice, once for each format, so the two lists always hold
			// the same texts in the same order.
			bulletsText += " - " + Messages.translateIn(locale, (String) bullets.get(bulletIndex)) + "\n";
			bulletsBBCode += "[*]" + Messages.translateIn(locale, (String) bullets.get(bulletIndex)) + "\n";
		}
		bulletsBBCode += "[/list]\n";

		// Both texts use the same order (headline, intro, bullets, optional summary, details,
		// footer) and differ only in the bullet block.
		String textText =
				Messages.translateIn(locale, headline) + "\n\n" +
				Messages.translateIn(locale, intro) + "\n\n" + 
				bulletsText + "\n" + 
				(summary != null ? Messages.translateIn(locale, summary) + "\n\n" : "") +
				Messages.translateIn(locale, details) + "\n\n" +
				Messages.translateIn(locale, footer) + "\n";

		String textBBCode =
				Messages.translateIn(locale, headline) + "\n\n" +
				Messages.translateIn(locale, intro) + "\n\n" + 
				bulletsBBCode + "\n" + 
				(summary != null ? Messages.translateIn(locale, summary) + "\n\n" : "") +
				Messages.translateIn(locale, details) + "\n\n" +
				Messages.translateIn(locale, footer) + "\n";

		// text
		return "software.name = " + Messages.translateIn(locale, name) + "\n" +
				"software.desc = " + Messages.translateIn(locale, description) + "\n" +
				"software.type = " + Messages.translateIn(locale, type) + "\n" +
				"software.year = " + Messages.translateIn(locale, year) + "\n" +
				"software.link = " + Messages.translateIn(locale, link) + "\n" +
				"software.feed = " + Messages.translateIn(locale, feed) + "\n" +
				"software.mail = " + Messages.translateIn(locale, mail) + "\n" +
				"software.talk = " + Messages.translateIn(locale, talk) + "\n" +
				"software.team = " + Messages.translateIn(locale, team) + "\n" +
				"software.wiki = " + Messages.translateIn(locale, wiki) + "\n" +
				"propaganda = " + Messages.translateIn(locale, propaganda) + "\n" +
				"keywords.list.100 = " + keywordList100 + "\n" +
				"keywords.list.127 = " + keywordList127 + "\n" +
				"keywords.list.full = " + keywordListFull + "\n" +
				"\n-- text --------------------------------------------------------------------------------------------\n\n" +
				textText +
				"\n-- text /w BB-Code ---------------------------------------------------------------------------------\n\n" +
				textBBCode; 
	}
	
	@Override
	public String toString() {
		// Gives the properties for the default locale only, without buildText's framed header.
		return formatProperties(LocaleSettings.getDefault());
	}
	

	/** The notice shown below a game's panels, as getNotes. */
	public String getNotice() {
		return getNotes();
	}

	/** Where the modding template is downloaded from, as getModdingLink. */
	public String getDownloadUrl() {
		return getModdingLink();
	}
}
