/*
 * Package-private class that declares no members.
 */
package com.elvovex.lib.ui.widget2;

class WidgetSupport {
}
