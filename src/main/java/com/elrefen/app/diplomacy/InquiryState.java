/*
 * Lists the three inquiry states; getValues returns one cached array rather than a copy.
 */
package com.elrefen.app.diplomacy;

public enum InquiryState {

    INQUIRY,
    ANSWER_ACCEPTED,
    ANSWER_REJECTED;

    public static InquiryState[] getValues() {
        return ALL_STATES;
    }

    private final static InquiryState[] ALL_STATES = values();

}
