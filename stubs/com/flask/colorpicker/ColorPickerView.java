/*
 * Replacement for the colour picker library (not served by any registry here): a small working
 * colour picker dialog, written for the members that the app calls.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A grid of colour swatches: one column per hue (density columns), rows from light to dark, and a
 * last row of greys. Tapping a swatch selects its colour and marks it.
 */
public class ColorPickerView extends LinearLayout {

    /**
     * The wheel type has no effect on this grid. The library's ColorPickerView uses it to draw a
     * flower or circle wheel.
     */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private static final float[][] ROWS = {{0.35f, 1f}, {0.7f, 1f}, {1f, 0.85f}, {1f, 0.55f}};

    private int selectedColor;
    private View selectedSwatch;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        setOrientation(VERTICAL);
        selectedColor = initialColor;
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        for (int r = 0; r <= ROWS.length; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < density; c++) {
                int color = r < ROWS.length
                        ? Color.HSVToColor(new float[]{360f * c / density, ROWS[r][0], ROWS[r][1]})
                        : Color.HSVToColor(new float[]{0f, 0f, c / (float) Math.max(1, density - 1)});
                row.addView(swatch(context, color), new LayoutParams(size, size));
            }
            addView(row);
        }
    }

    private View swatch(Context context, final int color) {
        final View view = new View(context);
        view.setBackgroundColor(color);
        view.setContentDescription(String.format("#%08X", color));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSwatch != null) {
                    selectedSwatch.setScaleX(1f);
                    selectedSwatch.setScaleY(1f);
                }
                selectedSwatch = view;
                view.setScaleX(0.7f);
                view.setScaleY(0.7f);
                selectedColor = color;
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            }
        });
        return view;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
