package com.elvovex.lib.text.editor.field;

public enum ToggleState2 {

    /** The normal state of the toggle button. */
    NORMAL,
    /** The toggle button state when the pointer moves over the toggle button's area. */
    ROLLOVER,
    /** The toggle button state when the user is pressing the toggle button or its area. */
    PRESSED;
    
    /**
     * Cached once because values() returns a new array on every call.
     */
    private final static ToggleState2[] constantArray = values();
    
    /** Returns array of constants in the order of their declaration. */
    public static ToggleState2[] constants() {
        return constantArray;
    }
    
}
