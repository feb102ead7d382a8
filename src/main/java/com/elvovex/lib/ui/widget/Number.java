/*
 * A Field subtype with no members; inside this package its simple name shadows java.lang.Number.
 */
package com.elvovex.lib.ui.widget;

public interface Number extends Field {

}
