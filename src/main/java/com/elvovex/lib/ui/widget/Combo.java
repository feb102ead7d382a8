/*
 * Another Field subtype with no members, alongside Check, Number, Radio and Text.
 */
package com.elvovex.lib.ui.widget;

public interface Combo extends Field {

}
