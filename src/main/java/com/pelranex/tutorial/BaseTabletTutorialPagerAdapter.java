/*
 * Supplies a four-page tutorial pager whose pages are filled from the shared item layout. It keeps
 * the parent's identity check, page removal and binding helper, drops one of the parent's five
 * pages and gives the first page a tablet-specific description.
 */
package com.pelranex.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranex.R;

public class BaseTabletTutorialPagerAdapter extends BaseTutorialPagerAdapter {

    @Override
    public Object instantiateItem(ViewGroup pager, int position) {
        View v = LayoutInflater.from(pager.getContext()).inflate(R.layout.item_tutorial, pager, false);
        ImageView img = v.findViewById(R.id.item_tutorial_img);
        TextView title = v.findViewById(R.id.item_tutorial_title);
        TextView desc = v.findViewById(R.id.item_tutorial_desc);

        // Positions 0 to 3 show pages 1, 2, 4 and 5 of the parent's set, so page 3's content never
        // appears here. Any other position leaves the inflated views unfilled.
        switch (position) {
            case 0:
                initPage(img, title, desc, R.drawable.tutorial_img_1, R.string.tutorial_page_1_title, R.string.tutorial_page_1_desc_tablet);
                break;
            case 1:
                initPage(img, title, desc, R.drawable.tutorial_img_2, R.string.tutorial_page_2_title, R.string.tutorial_page_2_desc);
                break;
            case 2:
                initPage(img, title, desc, R.drawable.tutorial_img_4, R.string.tutorial_page_4_title, R.string.tutorial_page_4_desc);
                break;
            case 3:
                initPage(img, title, desc, R.drawable.tutorial_img_5, R.string.tutorial_page_5_title, R.string.tutorial_page_5_desc);
                break;

        }

        pager.addView(v);

        return v;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
