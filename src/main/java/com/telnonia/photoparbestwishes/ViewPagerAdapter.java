/*
 * Supplies one pager page per string. Each page is inflated from custom_view_pager and shows the
 * string, trimmed and parsed as HTML, in a TextView that scrolls on its own. The inflated view
 * serves as the page's key object, so isViewFromObject compares identity and destroyItem removes
 * that same view.
 */
package com.telnonia.photoparbestwishes;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    ArrayList<String> Messages;
    Context context;
    LayoutInflater inflater;

    public ViewPagerAdapter(Context context, ArrayList<String> Messages) {
        this.context = context;
        this.Messages = Messages;
    }

    @Override
    public int getCount() {
        // Page count follows the list, which must not be null.
        return Messages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the root of custom_view_pager to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added explicitly a few lines below. Attaching
        // it twice would throw.
        View itemView = inflater.inflate(R.layout.custom_view_pager, container, false);

        TextView txtMessage = (TextView) itemView.findViewById(R.id.txtMessage);
        // Long messages scroll inside the page instead of being cut off.
        txtMessage.setMovementMethod(new ScrollingMovementMethod());

        // HTML tags in the stored text are rendered as styling, not shown literally.
        txtMessage.setText(Html.fromHtml(Messages.get(position).trim()));

        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }
}
