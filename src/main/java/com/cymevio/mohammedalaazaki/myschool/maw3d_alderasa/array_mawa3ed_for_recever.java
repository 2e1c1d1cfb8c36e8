package com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa;

/**
 * One study session of a day, as select_mawa3ed_alderasa_fro_recever reads it for the daily
 * receiver.
 */
public class array_mawa3ed_for_recever {

    int id;
    String name_mada;
    int t_hour_start;
    int t_minute_start;
    int req;

    public array_mawa3ed_for_recever(int id, String name_mada, int t_hour_start, int t_minute_start, int req) {
        this.id = id;
        this.name_mada = name_mada;
        this.t_hour_start = t_hour_start;
        this.t_minute_start = t_minute_start;
        this.req = req;
    }

    public String getName_mada() {
        return name_mada;
    }

    public int getT_hour_start() {
        return t_hour_start;
    }

    public int getT_minute_start() {
        return t_minute_start;
    }

    public int getReq() {
        return req;
    }
}
