/*
 * Carries one note's list data (id, title, suptitle, date_time, cat_id and id_note_alarm), all set
 * together by the constructor and read or changed through plain getters and setters with no
 * checks.
 */
package com.cymevio.mohammedalaazaki.myschool.note;

public class array_note_for_frag {
    /**
     * Fields are package-private, so code in this package can read or write them without the
     * accessors.
     */
    int id ;
    String title ;
    String suptitle ;
    String date_time ;
    int cat_id ;
    int id_note_alarm;

    /**
     * Arguments are stored exactly as given, and null strings are kept.
     */
    public array_note_for_frag(int id, String title, String suptitle, String date_time, int cat_id, int id_note_alarm) {
        this.id = id;
        this.title = title;
        this.suptitle = suptitle;
        this.date_time = date_time ;
        this.cat_id = cat_id;
        this.id_note_alarm = id_note_alarm;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSuptitle() {
        return suptitle;
    }

    public void setSuptitle(String suptitle) {
        this.suptitle = suptitle;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getId_note_alarm() {
        return id_note_alarm;
    }

    public void setId_note_alarm(int id_note_alarm) {
        this.id_note_alarm = id_note_alarm;
    }
}
