/*
 * Pairs an int with a selected flag; both are mutable through setters and start at the
 * constructor's values.
 */
package com.cymevio.mohammedalaazaki.myschool.alarm;

public class num_boolean {
    int num ;
    boolean is_sel ;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isIs_sel() {
        return is_sel;
    }

    public void setIs_sel(boolean is_sel) {
        this.is_sel = is_sel;
    }

    public num_boolean(int num, boolean is_sel) {
        this.num = num;
        this.is_sel = is_sel;
    }
}
