/*
 * Base for translators that open a web page: subclasses only build the URL, and translate hands it
 * to the platform's URL opener. Equality is identity, so each shared instance counts as distinct,
 * and the display name is the stored name passed through Messages for a locale.
 */
package com.elvovex.lib.translate;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

public abstract class Translator {

    private String name;

    protected Translator(String name) {
        this.name = name;
    }

    public void translate(String text) {
        Services.getModules().openUrl(buildUrl(text));        
    }

    /** Same as translate. */
    public void process(String text) {
        translate(text);
    }
    
    @Override
    public final int hashCode() {
        return super.hashCode();
    }
    
    @Override
    public final boolean equals(Object object) {
        // Identity only, and final, so no subclass can make two translators compare equal.
        return (this == object);
    }

    public final String getLocalizedName(LocaleSettings locale) {
        return Messages.translateIn(locale, name);   
    }
    
    public final String toString() {
        return getLocalizedName(LocaleSettings.getCurrent());   
    }
    
    protected abstract String buildUrl(String text);

}
