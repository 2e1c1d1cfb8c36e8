package com.cymevio.mohammedalaazaki.myschool.note;

/**
 * One task of a note: its id, its name and whether it is ticked (1) or not (0).
 */
public class array_task_note {

    int id;
    String name;
    int ischeck;

    /**
     * Values are stored unchecked: name may be null and ischeck may hold any int, not only 0 or 1.
     */
    public array_task_note(int id, String name, int ischeck) {
        this.id = id;
        this.name = name;
        this.ischeck = ischeck;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIscheck() {
        return ischeck;
    }
}
