/*
 * Holds one alarm's data as plain mutable int and String fields: identity, name, time, date, sound
 * settings, repeat settings and a category. The two constructors differ only in whether the
 * category is set. Every setter stores its argument as given, with no range check, so any range
 * rules for these values must be enforced by whoever fills them.
 */
package com.cymevio.mohammedalaazaki.myschool.alarm;

public class alarm_array {
    /**
     * Package-private fields, so any class in this package can read or write them directly,
     * bypassing the setters.
     */
    int id;
    String name ;
    int time_sec;
    int time_min;
    int time_hour;
    int date_day;
    /**
     * The name is spelled as it stands; the getter and setter follow the same spelling, so any
     * renaming must cover all three.
     */
    int date_mounth;
    int date_year;
    int song;
    int song_pos;
    int snooze;
    int repeat_song;
    int is_repeat_day;
    int day_now;
    /**
     * Default 0 when the fourteen-argument constructor is used. frag_alarm asks the database for
     * categories 1 to 4, so an alarm left at 0 belongs to none of its four lists.
     */
    int cat ;

    /**
     * Returns the stored category exactly as set; no mapping or default is applied here.
     */
    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime_sec() {
        return time_sec;
    }

    public void setTime_sec(int time_sec) {
        this.time_sec = time_sec;
    }

    public int getTime_min() {
        return time_min;
    }

    public void setTime_min(int time_min) {
        this.time_min = time_min;
    }

    public int getTime_hour() {
        return time_hour;
    }

    public void setTime_hour(int time_hour) {
        this.time_hour = time_hour;
    }

    public int getDate_day() {
        return date_day;
    }

    public void setDate_day(int date_day) {
        this.date_day = date_day;
    }

    public int getDate_mounth() {
        return date_mounth;
    }

    public void setDate_mounth(int date_mounth) {
        this.date_mounth = date_mounth;
    }

    public int getDate_year() {
        return date_year;
    }

    public void setDate_year(int date_year) {
        this.date_year = date_year;
    }

    public int getSong() {
        return song;
    }

    public void setSong(int song) {
        this.song = song;
    }

    public int getSong_pos() {
        return song_pos;
    }

    public void setSong_pos(int song_pos) {
        this.song_pos = song_pos;
    }

    public int getSnooze() {
        return snooze;
    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }

    public int getRepeat_song() {
        return repeat_song;
    }

    public void setRepeat_song(int repeat_song) {
        this.repeat_song = repeat_song;
    }

    public int getIs_repeat_day() {
        return is_repeat_day;
    }

    public void setIs_repeat_day(int is_repeat_day) {
        this.is_repeat_day = is_repeat_day;
    }

    public int getDay_now() {
        return day_now;
    }

    public void setDay_now(int day_now) {
        this.day_now = day_now;
    }

    /**
     * Fourteen-argument form. It leaves cat at the int default of 0; setCat can assign it later.
     */
    public alarm_array(int id, String name, int time_sec, int time_min, int time_hour, int date_day, int date_mounth, int date_year, int song, int song_pos, int snooze, int repeat_song, int is_repeat_day, int day_now) {
        this.id = id;
        this.name = name;
        this.time_sec = time_sec;
        this.time_min = time_min;
        this.time_hour = time_hour;
        this.date_day = date_day;
        this.date_mounth = date_mounth;
        this.date_year = date_year;
        this.song = song;
        this.song_pos = song_pos;
        this.snooze = snooze;
        this.repeat_song = repeat_song;
        this.is_repeat_day = is_repeat_day;
        this.day_now = day_now;
    }

    /**
     * Same as the fourteen-argument constructor, plus the category as the last argument. Argument
     * order must match the field order shown here, since every parameter except name is an int and
     * the compiler cannot catch a swap.
     */
    public alarm_array(int id, String name, int time_sec, int time_min, int time_hour, int date_day, int date_mounth, int date_year, int song, int song_pos, int snooze, int repeat_song, int is_repeat_day, int day_now, int cat) {
        this.id = id;
        this.name = name;
        this.time_sec = time_sec;
        this.time_min = time_min;
        this.time_hour = time_hour;
        this.date_day = date_day;
        this.date_mounth = date_mounth;
        this.date_year = date_year;
        this.song = song;
        this.song_pos = song_pos;
        this.snooze = snooze;
        this.repeat_song = repeat_song;
        this.is_repeat_day = is_repeat_day;
        this.day_now = day_now;
        this.cat = cat;
    }
}
