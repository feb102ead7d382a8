/*
 * Pairs an optional UnsignedInt id with a text key. The id is the Ref target and the only basis of
 * equality and hashing, and the text is translated only when shown.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;

/**
 * A reference made of an optional ID and a translatable text.
 */
public final class NamedRef implements Ref {
    
    /* utility */
    public static final ObjectSerializer serializer = new NamedRefSerializer();

    /*default*/ UnsignedInt id;
    /*default*/ String text;

    /*default*/ NamedRef() {
    }

    public static NamedRef create(String text) {
        return create(text, null);
    }

    public static NamedRef create(String text, UnsignedInt id) {
        NamedRef r = new NamedRef();
        r.setId(id);
        r.setText(text);
        return r;
    }

    @Override
    public UnsignedInt getTarget() {
        return this.id;
    }

    public void setId(UnsignedInt id) {
        // Once a non-null id is stored, any later call throws. An id set to null stays open for
        // assignment.
        if (this.id != null) {
            throw new RuntimeException("ID already set.");
        }
        this.id = id;
    }
    
    /**
     * Returns the text.
     */
    public String getText() {
        return this.text;
    }
    
    /**
     * Sets the text.
     */
    public void setText(String text) {
    	this.text = text;
    }

    @Override
    public int hashCode() {
        // Both hashCode and equals ignore the text, so refs with the same id but different texts
        // are equal, and both calls need a non-null id on this ref.
        return id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof NamedRef ? id.equals(((NamedRef) o).id) : false;
    }
    
	public String toText(LocaleSettings locale) {
		// The text is treated as a message key and translated in the given locale; toString uses
		// the current locale.
		return Messages.translateIn(locale, text);	
	}

    @Override
    public String toString() {
    	return toText(LocaleSettings.current());
    }

    /** Same as getText. */
    public String getName() {
        return getText();
    }
}
