package com.elvovex.lib.skin;

/**
 * Key under which a style part is registered with the skin: each part holds one instance in a
 * static field, its KeypadProvider returns it from getRoot(), and ViewSpecParser.register/lookup
 * file the provider under it. Keys compare by identity.
 */
public final class TextMetrics {

}
