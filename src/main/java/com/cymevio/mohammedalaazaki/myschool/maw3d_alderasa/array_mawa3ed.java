package com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa;

/**
 * One planned study session, as select_mawa3ed_alderasa reads it.
 */
public class array_mawa3ed {

    int id;
    String name_mada;
    int id_week;
    int t_hour_start;
    int t_minute_start;
    String time_end;
    int day_week;
    int req;

    public array_mawa3ed(int id, String name_mada, int id_week, int t_hour_start, int t_minute_start, String time_end, int day_week, int req) {
        this.id = id;
        this.name_mada = name_mada;
        this.id_week = id_week;
        this.t_hour_start = t_hour_start;
        this.t_minute_start = t_minute_start;
        this.time_end = time_end;
        this.day_week = day_week;
        this.req = req;
    }

    public int getId() {
        return id;
    }

    public String getName_mada() {
        return name_mada;
    }

    public int getId_week() {
        return id_week;
    }

    public int getT_hour_start() {
        return t_hour_start;
    }

    public int getT_minute_start() {
        return t_minute_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public int getDay_week() {
        return day_week;
    }

    public int getReq() {
        return req;
    }
}
