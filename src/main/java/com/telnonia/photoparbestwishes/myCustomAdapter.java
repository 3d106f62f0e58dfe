/*
 * Builds one list row per message, showing HTML-rendered text and buttons to open, share, copy or
 * mail that message. The detail button and a tap on the text area both launch
 * MessageDetailActivity with the whole list, the category title and the row's position. The detail
 * pager therefore starts on the tapped message and can swipe to its neighbours. Share, copy and
 * mail go through Util with the message trimmed.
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

import com.commanfunction.Util;

import java.util.ArrayList;

public class myCustomAdapter extends ArrayAdapter<String>{

    /**
     * The activity that starts the detail screen.
     */
    Activity mContext;
    int mResource;
    String smsCat;
    /**
     * The same list passed to super, so getView positions index it directly.
     */
    ArrayList<String> smsList;
    public myCustomAdapter(Activity context, int resource,
                           ArrayList<String> objects, String cat) {
        super(context,resource,objects);
        mContext=context;
        mResource=resource;
        smsList=objects;
        smsCat=cat;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on each call. Each row's listeners
        // therefore capture only their own final position.
        LayoutInflater inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout params of the row's root are not resolved against the
        // ListView.
        View view=inflater.inflate(R.layout.custom_list,null);
        TextView text=(TextView) view.findViewById(R.id.text1);
        text.setText(Html.fromHtml(smsList.get(position).trim()));
        LinearLayout lineatText = (LinearLayout) view.findViewById(R.id.lineatText);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        view.findViewById(R.id.btnDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent task=new Intent(mContext,MessageDetailActivity.class);
                // A String extra still works with getCharSequenceExtra on the receiving side,
                // because String is a CharSequence.
                task.putExtra("MsgType",smsCat);
                task.putStringArrayListExtra("Messages",smsList);
                // Sent as an int to match getIntExtra("MsgId") in MessageDetailActivity.
                task.putExtra("MsgId",position);
                mContext.startActivity(task);
            }
        });

        view.findViewById(R.id.btnShareList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The text is trimmed here. The detail screen shares the untrimmed strings and
               // trims only for display. getContext() is the activity passed to super.
               Util.textShare(getContext(),smsList.get(position).trim());
            }
        });

        view.findViewById(R.id.btnWhatList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.whatsuppShare(getContext(),smsList.get(position).trim());
            }
        });

        view.findViewById(R.id.btnFbList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.facebookShare(getContext(),smsList.get(position).trim());
            }
        });


       view.findViewById(R.id.btnCopyList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Util.textCopy(getContext(),smsList.get(position).trim());
            }
        });

        view.findViewById(R.id.btnTwitterList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.twitterShare(getContext(),smsList.get(position).trim());
            }
        });

        view.findViewById(R.id.btnEmailList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.textMail(getContext(),smsList.get(position).trim());
            }
        });
        // Tapping the text area does exactly what the detail button does.
        lineatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent task=new Intent(mContext,MessageDetailActivity.class);
                task.putExtra("MsgType",smsCat);
                task.putStringArrayListExtra("Messages",smsList);
                task.putExtra("MsgId",position);
                mContext.startActivity(task);
            }
        });
        return view;
    }

}
