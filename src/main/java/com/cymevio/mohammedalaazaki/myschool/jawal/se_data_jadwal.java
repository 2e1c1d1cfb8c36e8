/*
 * Holds three ints: id_mada plus num_row and num_txt, each set by the constructor and read or
 * replaced through plain accessors.
 */
package com.cymevio.mohammedalaazaki.myschool.jawal;

public class se_data_jadwal {

    int id_mada;
    int num_row;
    int num_txt;

    public int getId_mada() {
        return id_mada;
    }

    public void setId_mada(int id_mada) {
        this.id_mada = id_mada;
    }

    public int getNum_row() {
        return num_row;
    }

    public void setNum_row(int num_row) {
        this.num_row = num_row;
    }

    public int getNum_txt() {
        return num_txt;
    }

    public void setNum_txt(int num_txt) {
        this.num_txt = num_txt;
    }

    /**
     * Parameter order is id_mada, num_row, num_txt.
     */
    public se_data_jadwal(int id_mada, int num_row, int num_txt) {

        this.id_mada = id_mada;
        this.num_row = num_row;
        this.num_txt = num_txt;
    }
}
