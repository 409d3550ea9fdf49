/*
 * Supplies one page per banner entry to a ViewPager. Each page is inflated from the slider layout,
 * gets its original-size image loaded by Picasso, and is added to the container. The inflated view
 * also serves as the page key that the pager hands back.
 */
package com.midavel.livestream.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.midavel.livestream.R;
import com.midavel.livestream.model.BannerRespondModel;
import com.squareup.picasso.Picasso;

public class ImageSliderAdapter extends PagerAdapter
{
    private BannerRespondModel banner;
    public ImageSliderAdapter(BannerRespondModel banner)
    {
        this.banner = banner;
    }

    @Override
    public int getCount() {
        return banner.getData().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        // Pages are keyed by their own view, so an identity comparison is enough.
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.slider_image,container,false);
        AppCompatImageView imageView = view.findViewById(R.id.ivSlide);
        // Loading is asynchronous, so the page is returned before its image arrives.
        Picasso.with(container.getContext())
                .load(banner.getData().get(position).getImages().getOriginal())
                .into(imageView);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((AppCompatImageView)object);
    }
}
