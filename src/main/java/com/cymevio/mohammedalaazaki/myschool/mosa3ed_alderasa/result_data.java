package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa;

/**
 * One entry of calc_c's history: the text as typed and the mode it was typed in (1 degrees,
 * 0 radians).
 */
public class result_data {

    private String text;
    /**
     * results shows the degree label only for mode 1.
     */
    private int mode;

    public result_data(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    public String getText() {
        return text;
    }

    public int getMode() {
        return mode;
    }
}
