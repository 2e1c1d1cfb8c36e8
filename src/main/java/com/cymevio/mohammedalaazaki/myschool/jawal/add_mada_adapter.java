/*
 * Plain holder for one row shown by add_mada: a database id, three text fields, and a background
 * color kept as a string. The constructor sets all five values. Every field is package-private, so
 * the getters and setters are not the only way in.
 */
package com.cymevio.mohammedalaazaki.myschool.jawal;

public class add_mada_adapter {

    int id;
    String name_mada;
    String name_ostath;
    String name_ka3a;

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

    /**
     * add_mada fills this with String.valueOf of an int color and reads it back with
     * Integer.parseInt.
     */
    String backcolor;

    public add_mada_adapter(int id, String name_mada, String name_ostath, String name_ka3a, String backcolor) {
        this.id = id;
        this.name_mada = name_mada;
        this.name_ostath = name_ostath;
        this.name_ka3a = name_ka3a;
        this.backcolor = backcolor;
    }
}
