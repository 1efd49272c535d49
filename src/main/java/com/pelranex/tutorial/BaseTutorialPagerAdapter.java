/*
 * Feeds a ViewPager five tutorial pages, each inflated from one item layout and filled with an
 * image, a title and a description chosen by position. instantiateItem creates and attaches a page
 * view and returns that same view as the page key. isViewFromObject matches that key by identity
 * and destroyItem removes it from the pager. Subclasses change the page set by overriding getCount
 * and instantiateItem while reusing initPage.
 */
package com.pelranex.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelranex.R;

public class BaseTutorialPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup pager, int position) {
        // Inflating with attachToRoot false and adding the view explicitly below lets the method
        // return the inflated page itself rather than the pager.
        View v = LayoutInflater.from(pager.getContext()).inflate(R.layout.item_tutorial, pager, false);
        ImageView img = v.findViewById(R.id.item_tutorial_img);
        TextView title = v.findViewById(R.id.item_tutorial_title);
        TextView desc = v.findViewById(R.id.item_tutorial_desc);

        // A position outside 0 to 4 matches no case, so the page is still added but keeps whatever
        // the layout declares.
        switch (position) {
            case 0:
                initPage(img, title, desc, R.drawable.tutorial_img_1, R.string.tutorial_page_1_title, R.string.tutorial_page_1_desc);
                break;
            case 1:
                initPage(img, title, desc, R.drawable.tutorial_img_2, R.string.tutorial_page_2_title, R.string.tutorial_page_2_desc);
                break;
            case 2:
                initPage(img, title, desc, R.drawable.tutorial_img_3, R.string.tutorial_page_3_title, R.string.tutorial_page_3_desc);
                break;
            case 3:
                initPage(img, title, desc, R.drawable.tutorial_img_4, R.string.tutorial_page_4_title, R.string.tutorial_page_4_desc);
                break;
            case 4:
                initPage(img, title, desc, R.drawable.tutorial_img_5, R.string.tutorial_page_5_title, R.string.tutorial_page_5_desc);
                break;

        }

        pager.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup pager, int position, Object view) {
        pager.removeView((View) view);
    }

    /**
     * Takes resource ids rather than values, so callers pass drawable and string ids straight from
     * R.
     */
    protected void initPage(ImageView img, TextView title, TextView desc, int imgResId, int titleResId, int descResId) {
        img.setImageResource(imgResId);
        title.setText(titleResId);
        desc.setText(descResId);
    }

}
