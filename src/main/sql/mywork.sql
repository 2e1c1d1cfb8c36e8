-- Schema and first rows of assets/databases/mywork.db, the database that sqldb opens through
-- SQLiteAssetHelper (version 1). tools/resources.sh rebuilds the asset when this file is newer.
CREATE TABLE main_jadwal (id INTEGER PRIMARY KEY, c_col INTEGER DEFAULT 7);
PRAGMA user_version = 1;
INSERT INTO main_jadwal (id, c_col) VALUES (1, 7);

CREATE TABLE mada_jadwal (id_main TEXT DEFAULT '0', id_mada INTEGER, name_mada TEXT, name_ostath TEXT,
    name_ka3a TEXT, color_back TEXT);

CREATE TABLE data_jadwal (id_lin INTEGER PRIMARY KEY, id_main TEXT DEFAULT '0', id_mada INTEGER,
    id_textview INTEGER, id_row INTEGER);

CREATE TABLE t_start_end (id_main TEXT DEFAULT '0', id_num INTEGER, t_hour_start TEXT DEFAULT '00',
    t_hour_end TEXT DEFAULT '00', t_minute_start TEXT DEFAULT '00', t_minute_end TEXT DEFAULT '00',
    t_is24_start INTEGER DEFAULT 0, t_is24_end INTEGER DEFAULT 0);
INSERT INTO t_start_end (id_num) VALUES (1), (2), (3), (4), (5), (6), (7), (8), (9), (10);

-- id_otla follows Calendar.DAY_OF_WEEK: 1 = Sunday .. 7 = Saturday; is_otla 1 = day off
CREATE TABLE otal_jadwal (id_otla INTEGER PRIMARY KEY, is_otla INTEGER DEFAULT 0);
INSERT INTO otal_jadwal (id_otla) VALUES (1), (2), (3), (4), (5), (6), (7);

-- 0: minutes of warning before a period (0, 5, 10, 15, 30); 1: period reminders on (1) or off (0);
-- 2: study session reminders on (1) or off (0); 3: the last day handled
CREATE TABLE setting (id INTEGER PRIMARY KEY, value TEXT);
INSERT INTO setting (id, value) VALUES (0, '5'), (1, '1'), (2, '1'), (3, '0');

CREATE TABLE requestCodes (id INTEGER);

CREATE TABLE alarms (id_alarm INTEGER, name_alarm TEXT, time_sec INTEGER DEFAULT 0, time_min INTEGER DEFAULT 0,
    time_hour INTEGER DEFAULT 0, date_day INTEGER DEFAULT 0, date_mouth INTEGER DEFAULT 0,
    date_year INTEGER DEFAULT 0, song INTEGER DEFAULT 0, song_pos INTEGER DEFAULT 0, snooze INTEGER DEFAULT 0,
    repeat_song INTEGER DEFAULT 0, cat_alarm INTEGER DEFAULT 0, is_repeat_day INTEGER DEFAULT 0,
    day_now INTEGER DEFAULT 0);

CREATE TABLE alarms_day_repeat (id_alarm INTEGER, day_id INTEGER);

CREATE TABLE note (id INTEGER, title TEXT DEFAULT '', sup_title TEXT DEFAULT '', date_time TEXT DEFAULT '',
    content TEXT DEFAULT '', taskid INTEGER DEFAULT 0, cat_id INTEGER DEFAULT 0, bold INTEGER DEFAULT 0,
    text_size INTEGER DEFAULT 18, text_color INTEGER DEFAULT -16777216, background INTEGER DEFAULT -197380,
    id_alarm_note INTEGER DEFAULT -1, date_time_alarm_note TEXT DEFAULT '', time_min INTEGER DEFAULT 0,
    time_hour INTEGER DEFAULT 0, date_day INTEGER DEFAULT 0, date_mounth INTEGER DEFAULT 0,
    date_year INTEGER DEFAULT 0, is_act INTEGER DEFAULT 0, song INTEGER DEFAULT 0);

CREATE TABLE task_note (task_id INTEGER, task_name TEXT, ischeck INTEGER DEFAULT 0, note_id INTEGER);

CREATE TABLE mawa3ed_alderasa (id INTEGER, name_mada TEXT, id_week INTEGER DEFAULT 0,
    t_hour_start INTEGER DEFAULT 0, t_minute_start INTEGER DEFAULT 0, time_end TEXT, day_week INTEGER DEFAULT 0,
    req INTEGER DEFAULT 0);
