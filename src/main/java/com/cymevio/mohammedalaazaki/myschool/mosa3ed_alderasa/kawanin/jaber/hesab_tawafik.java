package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder so that its callers compile; issue 9 writes this screen.
 */
public class hesab_tawafik extends AppCompatActivity {
}
