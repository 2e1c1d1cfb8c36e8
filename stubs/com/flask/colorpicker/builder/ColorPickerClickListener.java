/*
 * Replacement for the colour picker library (not served by any registry here): a small working
 * colour picker dialog, written for the members that the app calls.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
