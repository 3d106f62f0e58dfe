/*
 * Copies the first category's database into place, then waits three seconds on a background thread
 * and opens HomeActivity with that category's extras before closing itself. The copy runs on the
 * main thread before the wait starts. An IOException from the copy is only printed, and startup
 * carries on.
 */
package com.telnonia.photoparbestwishes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.DataBaseHelp.DataBaseHelper;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        dbCopy(getResources().getString(R.string.db_option1));
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the empty catch swallows it and HomeActivity is
                    // not started.
                    sleep(3000);
                    Intent task=new Intent(SplashActivity.this,HomeActivity.class);
                    task.putExtra("MsgType",getResources().getString(R.string.option1));
                    task.putExtra("category",getResources().getString(R.string.db_option1));
                    // MsgId is sent as a String, which matches getStringExtra in the list screens.
                    task.putExtra("MsgId","1");
                    startActivity(task);
                    finish();
                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }


    /**
     * Always returns null. Its only effect is the database copy done by create_database.
     */
    private Void dbCopy(String catName)
    {
        DataBaseHelper helper=new DataBaseHelper(this,catName);
        try {
            helper.create_database();
        } catch (IOException e){
            e.printStackTrace();
        }return null;
    }
}
