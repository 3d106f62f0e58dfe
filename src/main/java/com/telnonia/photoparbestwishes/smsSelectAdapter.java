/*
 * Builds rows for a pick-one list. Each row shows a message rendered from HTML. Tapping the row's
 * select button or its text area returns that message, trimmed, as the "sms" extra with RESULT_OK,
 * then finishes the hosting activity. The value only reaches a caller that started that activity
 * for a result.
 */
package com.telnonia.photoparbestwishes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class smsSelectAdapter extends ArrayAdapter<String> {

    /**
     * Must be the hosting activity, because setResult and finish are called on it.
     */
    Activity mContext;
    int mResource;
    String smsCat;
    ArrayList<String> smsList;


    public smsSelectAdapter(Activity context, int resource,
                            ArrayList<String> objects, String cat) {
        super(context,resource,objects);
        mContext=context;
        mResource=resource;
        smsList=objects;
        smsCat=cat;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call and convertView is not reused, so each listener keeps
        // its own position.
        View view=inflater.inflate(R.layout.greeting_sms_custom_list,null);
        TextView text=(TextView) view.findViewById(R.id.selectsmstext);
        text.setText(Html.fromHtml(smsList.get(position).trim()));
        LinearLayout smslineatText = (LinearLayout) view.findViewById(R.id.smslineatText);
        LinearLayout smsll = (LinearLayout) view.findViewById(R.id.smsll);
        view.findViewById(R.id.btnsmsDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent data=new Intent();
                data.putExtra("sms",smsList.get(position).trim());
                // The result is set before finish() so that it is delivered to the caller.
                mContext.setResult(Activity.RESULT_OK,data);
                mContext.finish();
            }
        });
        // The text area returns the same result as the select button.
        smslineatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data=new Intent();
                data.putExtra("sms",smsList.get(position).trim());
                mContext.setResult(Activity.RESULT_OK,data);
                mContext.finish();
            }
        });
        return view;
    }

}
