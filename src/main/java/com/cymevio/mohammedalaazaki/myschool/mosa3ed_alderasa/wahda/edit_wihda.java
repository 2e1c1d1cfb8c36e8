/*
 * Holds a title, a hint and a double wahda value, plus a string n_val, with plain getters and
 * setters that do no checks on any value.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.wahda;

public class edit_wihda {
    private String hint,title,n_val;
    private double wahda;

    public String getN_val() {
        return n_val;
    }

    public void setN_val(String n_val) {
        this.n_val = n_val;
    }

    public double getWahda() {
        return wahda;
    }

    public void setWahda(double wahda) {
        this.wahda = wahda;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Sets only title, hint and wahda, so n_val stays null until setN_val is called.
     */
    public edit_wihda(String title, String hint,double wahda) {
        this.wahda=wahda;
        this.title = title;
        this.hint = hint;
    }

}
