package com.elvovex.lib.text.editor.field;

/**
 * An enum representing current button state.
 */
public enum ButtonState5 {

    /** The normal state of the button. */
    NORMAL,
    /** The button state when the pointer moves over the button's area. */
    ROLLOVER,
    /** The button state when the user is pressing the button or its area. */
    PRESSED;
    
    /**
     * Cached once because values() returns a new array on every call.
     */
    private final static ButtonState5[] constantArray = values();
    
    /** Returns array of constants in the order of their declaration. */
    public static ButtonState5[] constants() {
        return constantArray;
    }
    
}
