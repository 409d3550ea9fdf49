/*
 * Adapts a list of SeriesRespondModel to movie_tile_item tiles through ViewHolder: each bind sets
 * the title text and has Picasso fetch the original image. The list reference passed to the
 * constructor is kept as is, so getItemCount and binding always read its current contents. Nothing
 * here notifies the RecyclerView when that list changes.
 */
package com.midavel.livestream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midavel.livestream.R;
import com.midavel.livestream.model.SeriesRespondModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Horizontal list of one row: one tile per series, with its title and its image.
 */
public class VideoChildAdapter extends RecyclerView.Adapter<ViewHolder>
{
    private List<SeriesRespondModel> dataList;
    private Context context;

    public VideoChildAdapter(List<SeriesRespondModel> dataList, Context context)
    {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Passing false for attachToRoot leaves attaching the tile to the RecyclerView.
        View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_tile_item, parent, false);
        return new ViewHolder(baseView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        SeriesRespondModel series = dataList.get(position);
        holder.tvMovieTitle.setText(series.getTitle());
        Picasso.with(context).load(series.getImages().getOriginal()).into(holder.ivThumbnail);
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }
}
