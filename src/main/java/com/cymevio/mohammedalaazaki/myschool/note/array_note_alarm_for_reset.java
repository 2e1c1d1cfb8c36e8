/*
 * Holds the alarm values of one note as package-visible int fields: a row id, an alarm id, minute,
 * hour, day, month, year, is_act and song. The constructor sets each field from the argument in
 * the same position and stores any int unchecked, including zero or negatives.
 */
package com.cymevio.mohammedalaazaki.myschool.note;

/**
 * The alarm fields of one note, as select_note_for_reset reads them.
 */
public class array_note_alarm_for_reset {

    int id;
    int id_alarm_note;
    int time_min;
    int time_hour;
    int date_day;
    int date_mounth;
    int date_year;
    int is_act;
    int song;

    public array_note_alarm_for_reset(int id, int id_alarm_note, int time_min, int time_hour, int date_day, int date_mounth, int date_year, int is_act, int song) {
        this.id = id;
        this.id_alarm_note = id_alarm_note;
        this.time_min = time_min;
        this.time_hour = time_hour;
        this.date_day = date_day;
        this.date_mounth = date_mounth;
        this.date_year = date_year;
        this.is_act = is_act;
        this.song = song;
    }
}
