/*
 * Static helpers for subclasses: one turns an underscored name into a display label, the other
 * parses a line of space-separated options into typed properties.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.i18n.Labels;

public abstract class OptionParser {

    protected static String toDisplayName(final String inputName) {
        // Underscores become spaces before the label lookup. Example: "big_map" is looked up as
        // "big map".
        return Labels.label(inputName.replace('_', ' '));
    }

    protected static TypedProperties applyOptions(final TypedProperties configuration, final String options) {
        // Cleared first, so keys from an earlier call do not carry over.
        configuration.clear();
        // Only the text after the first colon is used; with no colon, indexOf gives -1 and the
        // whole string is kept. Example: "setup: size=4 fog" gives the tokens "size=4" and "fog".
        final String[] optionList = options.substring(options.indexOf(':') + 1).trim().split(" ");
        for (int i = 0; i < optionList.length; i++) {
            final String singleOption = optionList[i];
            String optionKey;
            String optionValue;
            if (singleOption.indexOf('=') >= 0) {
                // The token is split at its first '=', so "a=b=c" gives key "a" and value "b=c".
                optionKey = singleOption.substring(0, singleOption.indexOf('='));
                optionValue = singleOption.substring(singleOption.indexOf('=') + 1);

                // do abbreviations
                if ("y".equals(optionValue)) {
                    optionValue = "true";
                } else if ("n".equals(optionValue)) {
                    optionValue = "false";
                }
            } else {
                // A bare token such as "fog" is stored as true.
                optionKey = singleOption;
                optionValue = "true";
            }
            configuration.setString(optionKey, optionValue);
        }
        return configuration;
    }
}
