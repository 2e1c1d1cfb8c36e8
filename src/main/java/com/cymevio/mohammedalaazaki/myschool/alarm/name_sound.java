package com.cymevio.mohammedalaazaki.myschool.alarm;

/**
 * Pairs a sound's shown name with its raw resource id (0 for the silent entry).
 */
public class name_sound {
    String name ;
    int sound ;

    public String getName() {
        return name;
    }

    public int getSound() {
        return sound;
    }

    public name_sound(String name, int sound) {
        this.name = name;
        this.sound = sound;
    }
}
