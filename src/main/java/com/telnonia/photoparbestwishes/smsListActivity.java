/*
 * Lists the messages of one category and message id through myCustomAdapter, where each row can be
 * shared or opened in MessageDetailActivity. The launching Intent's "category", "MsgType" and
 * "MsgId" extras choose the database, the rows and the title. StartApp is initialised and an ad is
 * shown on create. The back button finishes with RESULT_OK and an empty Intent.
 */
package com.telnonia.photoparbestwishes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.DataBaseHelp.DataBaseHelper;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;

public class smsListActivity extends AppCompatActivity {
    private DataBaseHelper mDbHelper;
    private ArrayList<String> smsList;
    ArrayList<HashMap<String, String>> arraylist;
    String category,MsgType,MsgId,msgType;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_sms_list);
        StartAppAd.showAd(this);
        Intent intent=getIntent();
        // "category" and "MsgType" must be present, because toString() is called without a null
        // check.
        category=intent.getCharSequenceExtra("category").toString();
        MsgType=intent.getCharSequenceExtra("MsgType").toString().trim();
        // getStringExtra returns null if the launcher put MsgId as an int. The shown launchers
        // pass the string "1".
        MsgId=intent.getStringExtra("MsgId");
        ((TextView)findViewById(R.id.title)).setText(MsgType);
        mDbHelper = new DataBaseHelper(this,category);
        mDbHelper.open_database();
        // The rows are held in memory, so the database is closed straight away.
        smsList=mDbHelper.getMessage(MsgId);
        mDbHelper.close();
        // MsgType becomes the title that each detail screen shows.
        myCustomAdapter adapt=  new myCustomAdapter(smsListActivity.this, R.layout.custom_list, smsList, MsgType);
        ListView list=(ListView)findViewById(R.id.selectSMS);
        list.setAdapter(adapt);
        // No onBackPressed override, so system back leaves the result at its default of
        // RESULT_CANCELED.
        findViewById(R.id.btn_back).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Intent data=new Intent();
                setResult(RESULT_OK,data);
                finish();

                return false;
            }
        });
    }





}
