package com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa;

/**
 * A subject that a study session can be planned for: its name and its colour.
 */
public class array_select_mada_derasa {

    String name_mada;
    int color;

    public array_select_mada_derasa(String name_mada, int color) {
        this.name_mada = name_mada;
        this.color = color;
    }

    public String getName_mada() {
        return name_mada;
    }

    public int getColor() {
        return color;
    }
}
