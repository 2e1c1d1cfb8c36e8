package com.cymevio.mohammedalaazaki.myschool.alarm;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder so that its callers compile; issue 5 writes this screen.
 */
public class add_alarm extends AppCompatActivity {
}
