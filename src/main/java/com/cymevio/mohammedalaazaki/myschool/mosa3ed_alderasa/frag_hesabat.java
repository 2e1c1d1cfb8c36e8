/*
 * Builds a menu screen of tiles. It inflates the layout, loads the tile icons with Glide, hides
 * the calc tile below API 17 and scrolls both horizontal strips to their right end. Tool tiles
 * open view_hesabat with a from_where code, or open translate and calc_c directly. Subject tiles
 * go through intents_video, which needs a network connection and, when the rewarded ad held in
 * MainActivity.mRewardedVideoAd is loaded, puts that ad in front of the video list. That ad path
 * runs in order: dawnload_ads attaches a listener bound to the chosen subject, show_ads asks the
 * user, the reward callback sets finish_vedio, and the close callback opens list_cat or shows a
 * toast, then loads the next ad.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.MainActivity;
import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.calc.calc_c;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.view_hesabat;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.vidios.list_cat;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class frag_hesabat extends Fragment {
    private View rootView;
    private AlertDialog alertDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_hesabat, container, false);
         // set_imgs and onClicks both read rootView, so they must run after the inflate above.
         set_imgs();

        // JELLY_BEAN_MR1 is API 17; below it the calc tile is removed from the layout, so calc_c
        // cannot be reached from this screen.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1){
            rootView.findViewById(R.id.calc).setVisibility(View.GONE);
        }
        final HorizontalScrollView sc = rootView.findViewById(R.id.hor_scroll);
        // Posted with a 100 ms delay so fullScroll runs once the strip has been laid out and its
        // content has a width to scroll across.
        sc.postDelayed(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);
        final HorizontalScrollView sc2 = rootView.findViewById(R.id.hor_scroll2);
        sc2.postDelayed(new Runnable() {
            @Override
            public void run() {
                sc2.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);
        onClicks();
        // Reaches into the host activity's views, so the host layout must contain itrotates,
        // itmultiadd and ittexttitle, or findViewById returns null and this throws.
        gone_toolbar();

        return rootView;
    }
    private void set_imgs() {
        // Glide.with(getActivity()) ties each load to the activity's lifecycle, and
        // thumbnail(0.1f) shows a tenth-size copy first while the full drawable loads.
        Glide.with(getActivity()).load(R.drawable.ic_riadiat).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i1));
        Glide.with(getActivity()).load(R.drawable.ic_kimia).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i2));
        Glide.with(getActivity()).load(R.drawable.ic_ahia).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i3));
        Glide.with(getActivity()).load(R.drawable.ic_phizia).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i4));
        Glide.with(getActivity()).load(R.drawable.ic_joghrafia).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i5));
        Glide.with(getActivity()).load(R.drawable.ic_handsa_kahrba).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i6));
        Glide.with(getActivity()).load(R.drawable.ic_taknia_malomat).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i7));
        Glide.with(getActivity()).load(R.drawable.ic_hndasa).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i8));
        Glide.with(getActivity()).load(R.drawable.ic_jaber).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i9));
        Glide.with(getActivity()).load(R.drawable.ic_wehda).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i10));
        Glide.with(getActivity()).load(R.drawable.ic_translate).thumbnail(0.1f).into((ImageView) rootView.findViewById(R.id.i11));
    }
    public void  gone_toolbar(){
        // INVISIBLE hides these toolbar items but keeps their space, so the title does not shift.
        getActivity().findViewById(R.id.itrotates).setVisibility(View.INVISIBLE);
        getActivity().findViewById(R.id.itmultiadd).setVisibility(View.INVISIBLE);
        ((TextView)getActivity().findViewById(R.id.ittexttitle)).setText(getResources().getString(R.string.mosaid_deasa));
    }
    /**
     * Set in onRewarded for the ad on screen and read in onRewardedVideoAdClosed to choose between
     * opening the list and the toast; cleared only in onRewardedVideoAdLoaded.
     */
    private boolean finish_vedio = false;

    private void show_ads() {
        if (MainActivity.mRewardedVideoAd.isLoaded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Back and outside taps cannot close the dialog; the positive button shows the ad, and
            // the negative one only closes the dialog without opening anything.
            builder.setCancelable(false);
            builder.setTitle("تنبية");
            builder.setMessage("لفتح هاذا القسم يجب مشاهدة الفيديو الأعلاني الى نهايته. \n هذا يساعدنا على جعل البرنامج مجاني لكل المستخدمين");
            builder.setPositiveButton("مشاهدة", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.mRewardedVideoAd.show();
                }
            });
            builder.setNegativeButton("الغاء",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            // A dialog left from an earlier tap is dismissed before the new one is made, so only
            // one is on screen.
            if (alertDialog!=null){
                alertDialog.dismiss();
            }
            alertDialog = builder.create();
            alertDialog.show();
        }
    }
    private void reload_vedio_ads(){
        // Puts the instance from MobileAds into the static field and starts loading the next ad;
        // until that load completes isLoaded() is false, and intents_video then opens the list
        // with no ad.
        MainActivity.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        MainActivity.mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }
    private void dawnload_ads(final int id_mada , final String title){
        // Replaces the listener on the shared ad with one that captures this tap's id_mada and
        // title, so after the ad the subject opened is the one chosen last.
        MainActivity.mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                finish_vedio =true;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
               // Closing without the reward shows a toast and opens nothing; with it, list_cat
               // gets the same extras as the no-ad path. Either way a new ad is loaded, so a later
               // subject tap can show an ad again.
               if(!finish_vedio){
                   Toast.makeText(getActivity(), "عفوا لا يمكن فتح هاذا القسم لأنك لم تكمل مشاهدة الفيديو الأعلاني",Toast.LENGTH_SHORT).show();
               }else {
                   Intent k = new Intent(getActivity(), list_cat.class);
                   k.putExtra("id_mada", id_mada);
                   k.putExtra("title", title);
                   startActivity(k);
               }
                reload_vedio_ads();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {

                // Clearing the flag when an ad finishes loading keeps a reward from the previous
                // ad from counting at the next close.
                finish_vedio=false;
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }
    private void intents(int from_where ,String title , int icon){
        // type is 0 for every tile routed here; from_where picks the tool: 1 from ch1, 2 from ch2
        // and 3 from ch4.
        Intent k = new Intent(getActivity(), view_hesabat.class);
        k.putExtra("from_where",from_where);
        k.putExtra("type",0);
        k.putExtra("title",title);
        k.putExtra("icon",icon);
        startActivity(k);
    }
    public Boolean isconnect(){
        // Returns true only when an active network exists and its state is CONNECTED; a null
        // manager or no active network gives false.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo= connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getState()==NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
    private void intents_video(final int id_mada , final String title){
        // With no connection, only a toast is shown. With one, a loaded ad makes the list wait for
        // the ad, and an unloaded ad opens it at once. dawnload_ads runs before show_ads so the
        // listener for this subject is attached before the ad can be shown.
        if(isconnect()){
            if (MainActivity.mRewardedVideoAd.isLoaded()) {
                dawnload_ads(id_mada, title);
                show_ads();
            } else {
                Intent k = new Intent(getActivity(), list_cat.class);
                k.putExtra("id_mada", id_mada);
                k.putExtra("title", title);
                startActivity(k);
            }
        }else {
            Toast.makeText(getActivity(), "عفوا لا يتوفر وصول الى الأنترنت", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the shared ad outlives this screen, so it must not keep calling back into it
        MainActivity.mRewardedVideoAd.setRewardedVideoAdListener(null);
    }
    /**
     * The subject tiles pass id_mada 1 to 4 to intents_video. calc opens calc_c with no extras,
     * and c3 opens translate with its own title and icon extras instead of going through intents.
     */
    public void onClicks (){
        rootView.findViewById(R.id.ch1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intents(1,"الهندسة",R.drawable.ic_hndasa );
            }
        });
        rootView.findViewById(R.id.ch2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intents(2,"الجبر",R.drawable.ic_jaber );
            }
        });
        rootView.findViewById(R.id.c3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent k = new Intent(getActivity(), translate.class);
                k.putExtra("title","الترجمة");
                k.putExtra("icon",R.drawable.ic_translate );
                startActivity(k);
             }
        });
        rootView.findViewById(R.id.ch4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intents(3,"محول الوحدات",R.drawable.ic_wehda);
         }
        });
        rootView.findViewById(R.id.calc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent k = new Intent(getActivity(),calc_c.class);
                startActivity(k);
            }
        });
        rootView.findViewById(R.id.ch_riadiat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intents_video(1,"الرياضيات");
            }
        });
        rootView.findViewById(R.id.ch_kimia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intents_video(2,"الكيمياء");
            }
        });
        rootView.findViewById(R.id.ch_ahia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intents_video(3,"الأحياء");
            }
        });
        rootView.findViewById(R.id.ch_phizia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intents_video(4,"الفيزياء");
            }
        });

    }

}
