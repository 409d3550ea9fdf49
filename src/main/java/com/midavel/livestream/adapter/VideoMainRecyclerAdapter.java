/*
 * Builds the home list: position 0 is a banner slider header, and every later position is a titled
 * row whose horizontal child list is driven by a VideoChildAdapter. getItemViewType picks the
 * header only at 0, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * only item rows, reading list index position-1.
 */
package com.midavel.livestream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration;
import com.midavel.livestream.R;
import com.midavel.livestream.model.BannerRespondModel;
import com.midavel.livestream.model.SeriesHorizontalRecyclerModel;

import java.util.List;
import java.util.Objects;

public class VideoMainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<SeriesHorizontalRecyclerModel> parentDataList;
    private Context context;
    private final static int VIEW_TYPE_HEADER = 0;
    private final static int VIEW_TYPE_ITEM = 1;
    /**
     * Read only when the header holder is created, so the slider pages come from the banner passed
     * to the constructor.
     */
    private BannerRespondModel bannerRespondModel;

    public VideoMainRecyclerAdapter(List<SeriesHorizontalRecyclerModel> parentDataList, Context context, BannerRespondModel banners)
    {
        this.parentDataList = parentDataList;
        this.context = context;
        bannerRespondModel = banners;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The header holder sets itself up in its constructor, and onBindViewHolder skips it
        // because it is not an ItemViewHolder.
        if (viewType == VIEW_TYPE_HEADER)
        {
            View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, parent, false);
            // The HeaderViewHolder runs its own auto-scroll timer while it is on screen.
            return new HeaderViewHolder(baseView, bannerRespondModel);
        }
        else if (viewType== VIEW_TYPE_ITEM)
        {
            View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_item, parent, false);
            return new ItemViewHolder(baseView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof ItemViewHolder)
        {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // position 0 is the banner header, so list items are shifted by one
            itemHolder.tvTitle.setText(Objects.requireNonNull(parentDataList).get(position-1).getTitle());
            // A fresh layout manager and child adapter on each bind make a recycled row show only
            // the data of its new position.
            itemHolder.rvMovieChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A recycled holder keeps the decorations of its last bind, so they are removed first.
            while (itemHolder.rvMovieChild.getItemDecorationCount() > 0)
            {
                itemHolder.rvMovieChild.removeItemDecorationAt(0);
            }
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
            divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.list_item_divider_drawable));
            itemHolder.rvMovieChild.addItemDecoration(divider);
            // The divider goes between children and the offset of 50 comes before the first one;
            // after the clearing loop the row has exactly these two.
            itemHolder.rvMovieChild.addItemDecoration(new StartOffsetItemDecoration(50));
            VideoChildAdapter adapter = new VideoChildAdapter(parentDataList.get(position-1).getData(), context);
            itemHolder.rvMovieChild.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount()
    {
        // One extra slot for the header: 3 rows give 4 positions, 0 for the banner and 1 to 3 for
        // list indexes 0 to 2; an empty list still shows the banner.
        return parentDataList.size()+1;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position==0)
            return VIEW_TYPE_HEADER;
        else
            return VIEW_TYPE_ITEM;
    }
}
