package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.wahda;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder so that its callers compile; issue 10 writes this screen.
 */
public class list_wahda extends AppCompatActivity {
}
