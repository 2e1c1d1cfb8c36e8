package com.cymevio.mohammedalaazaki.myschool.jawal;

/**
 * One row of t_start_end: the period number and its start and end time as stored (hours and
 * minutes as text, "00" when unset).
 */
public class time_jadwal {

    int hesanum;
    String hour_start;
    String hour_end;
    String minute_start;
    String minute_end;
    int is_24_start;
    int is_24_end;

    public time_jadwal(int hesanum, String hour_start, String hour_end, String minute_start, String minute_end, int is_24_start, int is_24_end) {
        this.hesanum = hesanum;
        this.hour_start = hour_start;
        this.hour_end = hour_end;
        this.minute_start = minute_start;
        this.minute_end = minute_end;
        this.is_24_start = is_24_start;
        this.is_24_end = is_24_end;
    }

    public int getHesanum() {
        return hesanum;
    }

    public String getHour_start() {
        return hour_start;
    }

    public String getHout_end() {
        return hour_end;
    }

    public String getMinute_start() {
        return minute_start;
    }

    public String getMinute_end() {
        return minute_end;
    }

    public int getIs_24_start() {
        return is_24_start;
    }

    public int getIs_24_end() {
        return is_24_end;
    }
}
