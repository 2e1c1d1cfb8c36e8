package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin;

/**
 * One row of view_hesabat's list: its name, its icon, its section (from_where: 1 geometry,
 * 2 algebra, 3 units) and its position in that section's list.
 */
public class row_hesabat {

    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String name;
    int img;
    int from_where;
    int index;

    public row_hesabat(String name, int img, int from_where, int index) {
        this.name = name;
        this.img = img;
        this.from_where = from_where;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public int getFrom_where() {
        return from_where;
    }

    public int getIndex() {
        return index;
    }
}
