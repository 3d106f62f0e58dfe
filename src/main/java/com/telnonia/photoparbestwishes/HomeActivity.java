/*
 * Reads category, MsgType and MsgId from the launching intent and shows MsgType as the title.
 * categoryIntent forwards all three to the message list and to the greeting picker. The picker and
 * the typing screen are started for a result. onActivityResult then puts what comes back into
 * txtGreeting: an sms extra is HTML and is rendered with fromHtml, while a customShayari extra is
 * shown as plain text.
 */
package com.telnonia.photoparbestwishes;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * The screen the app opens on: the category's title, the greeting picked or typed so far, and the
 * ways to the list, pick and type screens. category, MsgType and MsgId are handed on as they came.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * onActivityResult ignores both the request and the result code and goes only by which extra
     * is present.
     */
    static final int SELECT_SMS = 1;
    static final int TYPE_GREETING = 2;
    String category,MsgType,MsgId;
    TextView greeting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        MsgType = intent.getStringExtra("MsgType");
        MsgId = intent.getStringExtra("MsgId");
        ((TextView) findViewById(R.id.title)).setText(MsgType);
        greeting = (TextView) findViewById(R.id.txtGreeting);

        findViewById(R.id.btnMessages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(categoryIntent(smsListActivity.class));
            }
        });

        findViewById(R.id.btnSelectGreeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(categoryIntent(SelectSMSActivity.class), SELECT_SMS);
            }
        });

        findViewById(R.id.btnTypeGreeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typing screen gets no extras; only its result carries the text.
                startActivityForResult(new Intent(HomeActivity.this, TypeGreetingTextActivity.class), TYPE_GREETING);
            }
        });
    }

    /**
     * Copies the three extras as they came, null included when Home was started without them.
     */
    private Intent categoryIntent(Class<?> screen) {
        Intent task = new Intent(HomeActivity.this, screen);
        task.putExtra("MsgType", MsgType);
        task.putExtra("category", category);
        task.putExtra("MsgId", MsgId);
        return task;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectSMSActivity's back returns neither extra, and the greeting stays as it was.
        if (data == null) {
            return;
        }
        // sms is checked first, so a result carrying both extras shows only the picked message.
        if (data.hasExtra("sms")) {
            greeting.setText(Html.fromHtml(data.getStringExtra("sms")));
        } else if (data.hasExtra("customShayari")) {
            // An empty customShayari still replaces the greeting, leaving it empty.
            greeting.setText(data.getStringExtra("customShayari"));
        }
    }
}
