/*
 * PagerAdapter that builds each slide on demand from three parallel arrays indexed by page
 * position. The page count is the image array's length, so name and info must be at least as long,
 * or instantiateItem throws on the later slides. Each slide is a freshly inflated swipe_layout
 * that is filled in, added to the container and returned as the page's key. isViewFromObject
 * relies on that key being the view itself, and destroyItem removes it again.
 */
package com.dalsavex.coer;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One slide per image: slide i shows image_resources[i] with the title name[i] and the text info[i].
 */
public class InfraSwipeAdapter extends PagerAdapter {

    private Context ctx;
    private int[] image_resources;
    private String[] name;
    private String[] info;

    public InfraSwipeAdapter(Context ctx, int[] image_resources, String[] name, String[] info) {
        this.ctx = ctx;
        this.image_resources = image_resources;
        this.name = name;
        this.info = info;
    }

    @Override
    public int getCount() {
        return image_resources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching and then added explicitly below, because instantiateItem
        // itself must add the page to the container.
        View v = LayoutInflater.from(ctx).inflate(R.layout.swipe_layout, container, false);
        ((ImageView) v.findViewById(R.id.image_view)).setImageResource(image_resources[position]);
        ((TextView) v.findViewById(R.id.image_title)).setText(name[position]);
        ((TextView) v.findViewById(R.id.image_info)).setText(info[position]);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position, so the cast always
        // holds.
        container.removeView((View) object);
    }
}
