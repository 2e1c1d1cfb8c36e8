/*
 * Holds a record with the same id, three text fields and color string as add_mada_adapter, plus
 * two ints, num_text and num_row. The constructor takes all seven values in field order, and there
 * is no no-argument constructor, so each instance starts fully set. The fields are private and
 * reachable only through the getters and setters. No method does more than read or write one
 * field.
 */
package com.cymevio.mohammedalaazaki.myschool.jawal;

public class multi_add {

    /**
     * The constructor's parameter order matches the field order; callers must pass num_text before
     * num_row.
     */
    public multi_add(int id, String name_mada, String name_ostath, String name_ka3a, String backcolor, int num_text, int num_row) {
        this.id = id;
        this.name_mada = name_mada;
        this.name_ostath = name_ostath;
        this.name_ka3a = name_ka3a;
        this.backcolor = backcolor;
        this.num_text = num_text;
        this.num_row = num_row;
    }

    private int id;
    private String name_mada;
    private String name_ostath;
    private String name_ka3a;
    private String backcolor;
    private int num_text;
    private int num_row;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_mada() {
        return name_mada;
    }

    public void setName_mada(String name_mada) {
        this.name_mada = name_mada;
    }

    public String getName_ostath() {
        return name_ostath;
    }

    public void setName_ostath(String name_ostath) {
        this.name_ostath = name_ostath;
    }

    public String getName_ka3a() {
        return name_ka3a;
    }

    public void setName_ka3a(String name_ka3a) {
        this.name_ka3a = name_ka3a;
    }

    public String getBackcolor() {
        return backcolor;
    }

    public void setBackcolor(String backcolor) {
        this.backcolor = backcolor;
    }

    public int getNum_text() {
        return num_text;
    }

    public void setNum_text(int num_text) {
        this.num_text = num_text;
    }

    public int getNum_row() {
        return num_row;
    }

    public void setNum_row(int num_row) {
        this.num_row = num_row;
    }
}
