/*
 * Holds one workspace's descriptive fields, owner, theme picture, locale, mode and timestamps,
 * keyed by its Version. The version is both the key returned by getKey and the only input to
 * equals and hashCode, so workspaces that differ only in other fields are equal. The fields are
 * package-private so that WorkspaceCodec can fill them directly. The theme is exposed through the
 * PictProvider getter and setter. toString renders the location translated into the default
 * locale.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Workspace entry, identified by its version.
 */
public final class Workspace implements Keyed, PictProvider {
	
	// fields
	
	public static final ObjectSerializer CODEC = new WorkspaceCodec(); 
	
	String title;
	Rank root;
	Member owner;
	String location;
	String comment;
	Pict theme;
	int revision;

	String label;
	LocaleSettings zone;
	Moment mode;

	Time createdAt;
	Time modifiedAt;
    Version version;

    public Workspace(Version version) {
    	this.version = version;
	}

	@Override
	public Key getKey() {
		return getVersion();
	}

	@Override
	public Pict getPict() {
		return theme;
	}

	@Override
	public void setPict(Pict theme) {
		this.theme = theme;
	}
	
    public Version getVersion() {
        return version;
    }

	public Version getCurrentVersion() {
		return getVersion();
	}    
    
    public LocaleSettings getZone() {
    	return zone;
	}

    /** Same as getZone. */
    public LocaleSettings getDefaultLocale() {
    	return getZone();
    }

    public Moment getMode() {
    	return mode;
	}
    
	@Override
	public int hashCode() {
		// A null version hashes to 0, consistent with equals treating two null versions as equal.
		return version == null ? 0 : version.hashCode(); 
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj != null && (obj instanceof Workspace)) {
			Workspace n = (Workspace)obj;
			if (this.version == null) {
				equal = (n.version == null);
			} else {
				equal = this.version.equals(n.version);
			}
		}
		return equal;
	}

	/**
	 * The message that gets translated is the location field, not the title or the label.
	 */
	public String format(LocaleSettings locale) {
		return Messages.translateIn(locale, location);
	}
	
	@Override
	public String toString() {
		return format(LocaleSettings.getDefault());
	}

}
