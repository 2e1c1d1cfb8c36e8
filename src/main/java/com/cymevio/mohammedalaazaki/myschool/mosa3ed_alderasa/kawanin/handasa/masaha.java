package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.handasa;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder so that its callers compile; issue 9 writes this screen.
 */
public class masaha extends AppCompatActivity {
}
