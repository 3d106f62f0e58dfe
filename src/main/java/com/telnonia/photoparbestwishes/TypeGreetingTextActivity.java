/*
 * Lets the user type custom text and returns it to the caller as the "customShayari" extra with
 * RESULT_OK, then closes. A banner ad is loaded into the layout's AdView on create.
 */
package com.telnonia.photoparbestwishes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.addmob.AddMob;
import com.google.android.gms.ads.AdView;

public class TypeGreetingTextActivity extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_greeting_text);
        mAdView = (AdView) findViewById(R.id.adView);
        new AddMob(this,mAdView).bannerAdd();

        findViewById(R.id.btnGreetingSelectText).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // The field is read at tap time, so an empty field returns an empty string rather
              // than null.
              EditText editText = (EditText) findViewById(R.id.editCustomShayari);
              Intent data = new Intent();
              data.putExtra("customShayari", editText.getText().toString());
              setResult(RESULT_OK,data);
              finish();
          }
      });

    }
}
