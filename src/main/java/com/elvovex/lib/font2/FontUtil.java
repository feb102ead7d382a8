/*
 * Empty package-private class with no members or behavior.
 */
package com.elvovex.lib.font2;

class FontUtil {
}
