package com.elvovex.lib.software.release;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.Messages;

public class Product {

	private String name;
	private String owner;
	private String description;
	private String type;
	private String year;
	private Contact settings;
	private Pict options;
	
	public Product(String name, String owner, String description, String type, String year, Contact settings, Pict options) {
		this.name = name;
		this.owner = owner;
		this.description = description;
		this.type = type;
		this.year = year;
		this.settings = settings;
		this.options = options;
	}
	
	public String getYear() {
		return year;
	}
	
	public Contact getSettings() {
		return settings;
		
	}
	
	/**
	 * The vendor line for a software of this product: the owner and the website.
	 */
	public String getVendorInfo(SoftwareKey key) {
		// The result is owner and type joined by ", "; e.g. owner "O" and type "T" give "O, T".
		return owner + ", " + type;
	}
	
	public String formatCopyright(String reference) {
		return "Copyright \u00A9 " + reference + " by " + owner;
	}
	
	/**
	 * Translates the stored name through Messages for the given locale; toString uses the default
	 * locale.
	 */
	public String getLocalizedName(LocaleSettings locale) {
		return Messages.translateIn(locale, name);
	}

	@Override
	public String toString() {
		return this.getLocalizedName(LocaleSettings.getDefault());
	}
	
}
