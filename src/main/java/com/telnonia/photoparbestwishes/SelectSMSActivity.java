/*
 * Loads the messages for one category and message id from the database and lists them through
 * smsSelectAdapter, so the user can pick one. A pick sets the result and finishes this activity
 * from inside the adapter. Leaving through the back button or system back returns RESULT_OK with
 * an empty Intent, so callers must handle a result that has no "sms" extra.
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
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

public class SelectSMSActivity extends AppCompatActivity {
    private DataBaseHelper mDbHelper;
    private ArrayList<String> smsList;
    String category,MsgType,MsgId,msgType;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_select_sms);
        Intent intent=getIntent();
        category=intent.getCharSequenceExtra("category").toString();
        MsgType=intent.getCharSequenceExtra("MsgType").toString().trim();
        MsgId=intent.getStringExtra("MsgId");
        ((TextView)findViewById(R.id.title)).setText(MsgType);
        // Each category has its own helper. The rows are read into memory and the database is
        // closed before the adapter is built.
        mDbHelper = new DataBaseHelper(this,category);
        mDbHelper.open_database();
        smsList=mDbHelper.getMessage(MsgId);
        mDbHelper.close();
        smsSelectAdapter adapt = new smsSelectAdapter(SelectSMSActivity.this, R.layout.greeting_sms_custom_list, smsList, MsgType);
        ListView list = (ListView) findViewById(R.id.selectSMSList);
        list.setAdapter(adapt);
        // A touch listener fires on the first touch event, not on a completed click.
        findViewById(R.id.btn_back).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Intent data=new Intent();
                // The result is set before finish() so that the caller receives it.
                setResult(RESULT_OK,data);
                finish();
                return false;
            }
        });

    }
    @Override
    public void onBackPressed(){
        Intent data=new Intent();
        setResult(RESULT_OK,data);
        finish();
        // The empty RESULT_OK is set before the default back handling runs.
        super.onBackPressed();
    }
}
