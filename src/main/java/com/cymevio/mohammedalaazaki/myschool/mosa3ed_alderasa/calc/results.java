package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.calc;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder so that its callers compile; issue 8 writes this screen.
 */
public class results extends AppCompatActivity {
}
