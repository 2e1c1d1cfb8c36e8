package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder so that its callers compile; issue 11 writes this screen.
 */
public class translate extends AppCompatActivity {
}
