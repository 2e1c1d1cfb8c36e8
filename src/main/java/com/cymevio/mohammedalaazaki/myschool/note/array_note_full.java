/*
 * Carries a full note: its id, title, suptitle and content, four int display settings (isbold,
 * txtsize, txtcolor, backgound) and id_alarm_note. All are set by the constructor and exposed
 * through plain getters and setters that do no checking.
 */
package com.cymevio.mohammedalaazaki.myschool.note;

public class array_note_full {

    /**
     * Fields are package-private, so classes in this package may read or write them without the
     * setters.
     */
    int id ;
    String title ;
    String suptitle ;
    String content ;
    /**
     * isbold is an int rather than a boolean, and the class stores whatever value it is given.
     */
    int isbold ;
    int txtsize ;
    int txtcolor ;
    int backgound ;
    int id_alarm_note ;

    /**
     * The nine arguments are positional and six of them are ints, so the compiler will not catch
     * two int values passed in swapped order. Callers must follow the declared order exactly.
     */
    public array_note_full(int id, String title, String suptitle, String content, int isbold, int txtsize, int txtcolor, int backgound,int id_alarm_note)
    {
        this.id = id;
        this.title = title;
        this.suptitle = suptitle;
        this.content = content;
        this.isbold = isbold;
        this.txtsize = txtsize;
        this.txtcolor = txtcolor;
        this.backgound = backgound;
        this.id_alarm_note = id_alarm_note ;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsbold() {
        return isbold;
    }

    public void setIsbold(int isbold) {
        this.isbold = isbold;
    }

    public int getTxtsize() {
        return txtsize;
    }

    public void setTxtsize(int txtsize) {
        this.txtsize = txtsize;
    }

    public int getTxtcolor() {
        return txtcolor;
    }

    public void setTxtcolor(int txtcolor) {
        this.txtcolor = txtcolor;
    }

    public int getBackgound() {
        return backgound;
    }

    public void setBackgound(int backgound) {
        this.backgound = backgound;
    }

    public int getId_alarm_note() {
        return id_alarm_note;
    }

    public void setId_alarm_note(int id_alarm_note) {
        this.id_alarm_note = id_alarm_note;
    }
}
