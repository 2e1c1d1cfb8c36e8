/*
 * Opens MainActivity with frag_hesabat and checks where its tiles lead. The tool tiles start
 * view_hesabat with a from_where extra, or calc_c. The translate screen turns its text and
 * language toggle into a browser view intent. Subject tiles open list_cat, whose rows start a
 * search built from the subject and row names. Started activities are only recorded, so click()
 * returns the next recorded intent, or null when the screen showed a toast instead.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.MainActivity;
import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.calc.calc_c;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.view_hesabat;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.vidios.list_cat;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class frag_hesabatTest {
    private MainActivity main;

    @Before
    public void openMenu() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyPref", 0).edit().putInt("is_open", 1).commit();
        // The static rewarded-video ad is assigned before MainActivity is built, so the activity
        // starts with an instance in place.
        MainActivity.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getFragmentManager().beginTransaction().replace(R.id.frame_main, new frag_hesabat()).commit();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view in the activity and returns the intent it started. */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // getNextStartedActivity also removes the intent it returns, so each click is paired with
        // the one it started, or with null when none was.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void toolTilesOpenTheirScreens() {
        assertEquals("المساعد الدراسي", ((TextView) main.findViewById(R.id.ittexttitle)).getText().toString());
        int[] tiles = {R.id.ch1, R.id.ch2, R.id.ch4};
        for (int i = 0; i < 3; i++) {
            Intent k = click(main, tiles[i]);
            assertEquals(view_hesabat.class.getName(), k.getComponent().getClassName());
            // ch1, ch2 and ch4 give from_where 1, 2 and 3, in that order.
            assertEquals(i + 1, k.getIntExtra("from_where", 0));
        }
        assertEquals(calc_c.class.getName(), click(main, R.id.calc).getComponent().getClassName());
    }

    private translate openTranslate(String text) {
        // The translate screen is built from the intent the c3 tile started.
        translate t = Robolectric.buildActivity(translate.class, click(main, R.id.c3)).setup().get();
        assertEquals("الترجمة", ((TextView) t.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) t.findViewById(R.id.txt_translate)).setText(text);
        return t;
    }

    @Test
    public void translateHandsTheTextToTheBrowser() {
        translate t = openTranslate("مدرسة");
        Intent web = click(t, R.id.btn_translate);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The text and the source and target languages travel as query parameters; by default sl
        // is ar and tl is en.
        assertEquals("ar", web.getData().getQueryParameter("sl"));
        assertEquals("en", web.getData().getQueryParameter("tl"));
        assertEquals("مدرسة", web.getData().getQueryParameter("text"));
        t.findViewById(R.id.en_ar).performClick();
        // en_ar flips the target language, so tl becomes ar.
        assertEquals("ar", click(t, R.id.btn_translate).getData().getQueryParameter("tl"));
    }

    @Test
    public void emptyTextOpensNothing() {
        translate t = openTranslate(" ");
        // A single space counts as empty text: nothing is started and a toast is shown instead.
        assertNull(click(t, R.id.btn_translate));
        assertEquals("الرجاء كتابة النص المراد ترجمته", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subjectVideosOpenTheCategorySearch() {
        Intent k = click(main, R.id.ch_kimia);
        // ch_kimia passes id_mada 2, which list_cat uses for its title and rows.
        assertEquals(2, k.getIntExtra("id_mada", 0));
        list_cat l = Robolectric.buildActivity(list_cat.class, k).setup().get();
        assertEquals("الكيمياء", ((TextView) l.findViewById(R.id.txt_title)).getText().toString());
        ListView list = l.findViewById(R.id.list_cat);
        shadowOf(list).populateItems();
        assertEquals("الجدول الدوري", ((TextView) list.getChildAt(1)).getText().toString());
        shadowOf(list).performItemClick(1);
        Intent web = shadowOf(l).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Row 1's search query joins the subject title and the row text with a space.
        assertEquals("الكيمياء الجدول الدوري", web.getData().getQueryParameter("search_query"));
    }

    @Test
    public void offlineVideosShowToast() {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the video tile starts nothing and shows a toast.
        assertNull(click(main, R.id.ch_riadiat));
        assertEquals("عفوا لا يتوفر وصول الى الأنترنت", ShadowToast.getTextOfLatestToast());
    }
}
