/*
 * Shows a list of message strings one per page in a swipeable pager and lets the user share, copy
 * or mail the message on the page in view. The list, the starting page and the title come from the
 * launching Intent's "Messages", "MsgId" and "MsgType" extras. The same list backs
 * ViewPagerAdapter and every share button, so a pager index is also a list index. A counter of
 * page selections is shared by the page listener and the prev/next buttons, and it shows a
 * StartApp ad when it equals five.
 */
package com.telnonia.photoparbestwishes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.commanfunction.Util;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

public class MessageDetailActivity extends AppCompatActivity {
    PagerAdapter adapter;
    ViewPager viewPager;
    /**
     * Holds the target page that prev/next last computed. It is overwritten on every tap.
     */
    int pos = 0;
    TextView title;
    ArrayList<String> Messages;
    /**
     * Index of the page shown first. Launchers pass the tapped row's position.
     */
    int MsgId;
    /**
     * Page selections since the last ad. It is reset to 0 each time an ad is shown.
     */
    int click_count=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before showAd is called on the next lines.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_message_detail);
        StartAppAd.showAd(this);
        Intent intent = getIntent();
        Messages = intent.getStringArrayListExtra("Messages");
        // The default of 0 opens the first page when no index was passed.
        MsgId = intent.getIntExtra("MsgId", 0);
        title = (TextView) findViewById(R.id.title);
        // The launcher must supply "MsgType", because toString() is called on the extra without a
        // null check.
        title.setText(intent.getCharSequenceExtra("MsgType").toString().trim());
        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(MessageDetailActivity.this, Messages);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because the pager needs the adapter's page count before it
        // can move to an index.
        viewPager.setCurrentItem(MsgId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This counts every page change, whether it came from a swipe or from
                // setCurrentItem in the prev/next handlers.
                click_count=click_count+1;


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The check uses equality, so the ad fires on the first scroll-state change after
                // the fifth selection, and the count then restarts from 0.
                if (click_count==5)
                {
                    click_count=0;
                    StartAppAd.showAd(getApplicationContext());

                }

            }

        });


        // The current page is read at tap time rather than taken from pos. ViewPager clamps an
        // index before the first page or past the last one.
        findViewById(R.id.btn_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = viewPager.getCurrentItem();
                pos = pos - 1;
                viewPager.setCurrentItem(pos);
                // The same counter and threshold as the swipe listener, so taps and swipes add up
                // to one count.
                if (click_count==5) {
                    click_count = 0;
                    StartAppAd.showAd(getApplicationContext());
                }
            }
        });


        findViewById(R.id.btn_forw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = viewPager.getCurrentItem();
                pos = pos + 1;
                viewPager.setCurrentItem(pos);
                if (click_count==5) {

                    click_count = 0;
                    StartAppAd.showAd(getApplicationContext());

                }


            }
        });

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to HomeActivity with the extras the splash screen sends: the first
                // option's title, the first database category and MsgId as the string "1".
                Intent intent = new Intent(MessageDetailActivity.this, HomeActivity.class);
                intent.putExtra("MsgType", getResources().getString(R.string.option1));
                intent.putExtra("category", getResources().getString(R.string.db_option1));
                intent.putExtra("MsgId", "1");
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is read at tap time from the pager's current item, so the shared
                // text is always the page on screen.
                Util.facebookShare(getApplicationContext(), Messages.get(viewPager.getCurrentItem()));

            }
        });


        findViewById(R.id.btn_twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.twitterShare(getApplicationContext(),Messages.get(viewPager.getCurrentItem()));

            }
        });


        findViewById(R.id.detailTextShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.textShare(getApplicationContext(), Messages.get(viewPager.getCurrentItem()));
            }
        });


        findViewById(R.id.btn_what).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.whatsuppShare(getApplicationContext(),Messages.get(viewPager.getCurrentItem()));
            }
        });


        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy receives the activity itself, while the other actions receive the
                // application context.
                Util.textCopy(MessageDetailActivity.this,Messages.get(viewPager.getCurrentItem()));
            }
        });


        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes this screen, returning to the list that opened it.
                finish();
            }
        });

        findViewById(R.id.btn_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.textMail(getApplicationContext(),Messages.get(viewPager.getCurrentItem()));
            }
        });

    }



}
