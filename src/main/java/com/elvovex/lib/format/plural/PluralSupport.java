package com.elvovex.lib.format.plural;

/**
 * Plural formatting helper class.
 */
public interface PluralSupport {

}
