/*
 * Feeds a ViewPager carousel of featured content. Each page is inflated from a layout, shows the
 * item's display name and an image loaded by Picasso, and forwards taps to a listener together
 * with the item and its image view. getCount and instantiateItem both read the list stored by the
 * constructor.
 */
package com.pelranex.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cesards.cropimageview.CropImageView;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.R;
import com.pelranex.controller.viewdata.FeaturedContentViewData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeCarouselPagerAdapter extends PagerAdapter {

    private Context context;
    private List<FeaturedContentViewData> featuredContentViewDataList;
    private HomeCarouselPagerAdapterListener homeCarouselPagerAdapterListener;

    public HomeCarouselPagerAdapter(Context context, List<FeaturedContentViewData> featuredContentViewDataList, HomeCarouselPagerAdapterListener homeCarouselPagerAdapterListener) {
        this.context = context;
        this.featuredContentViewDataList = featuredContentViewDataList;
        this.homeCarouselPagerAdapterListener = homeCarouselPagerAdapterListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates with attachToRoot false because the page is added explicitly further down,
        // matching the removeView in destroyItem.
        ViewGroup carouselItem = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_carousel_item, container, false);
        FeaturedContentViewData featuredContentViewData = featuredContentViewDataList.get(position);
        final CropImageView imageView = carouselItem.findViewById(R.id.home_carousel_item_image);
        TextView titleView = carouselItem.findViewById(R.id.home_carousel_item_title);

        titleView.setText(featuredContentViewData.getDisplayName());

        // A null or empty URL skips Picasso and shows the placeholder at once; a failed load falls
        // back to the same placeholder in onError.
        if (!SCRATCHStringUtils.isNullOrEmpty(featuredContentViewData.getImageUrl())) {
            Picasso.get()
                    .load(featuredContentViewData.getImageUrl())
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Removes any padding, such as padding set for a placeholder, so the
                            // loaded image fills the view edge to edge.
                            imageView.setPadding(0, 0, 0, 0);
                            imageView.setCropType(0);
                        }

                        @Override
                        public void onError(Exception e) {
                            WideImageViewHelper.setPlaceholder(context,imageView);
                        }
                    });
        } else {
            WideImageViewHelper.setPlaceholder(context,imageView);
        }

        // The whole page is clickable, and the listener receives the image view along with the
        // data for that position.
        carouselItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeCarouselPagerAdapterListener.onFeaturedContentClicked(featuredContentViewData,imageView);
            }
        });

        container.addView(carouselItem);
        // The page view itself is returned as the key object, which is why isViewFromObject
        // compares by identity.
        return carouselItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returned the view as its key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return featuredContentViewDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public interface HomeCarouselPagerAdapterListener {
        void onFeaturedContentClicked(FeaturedContentViewData featuredContentViewData, ImageView imageView);
    }
}
