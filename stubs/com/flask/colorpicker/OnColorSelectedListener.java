/*
 * Replacement for the colour picker library (not served by any registry here): a small working
 * colour picker dialog, written for the members that the app calls.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
