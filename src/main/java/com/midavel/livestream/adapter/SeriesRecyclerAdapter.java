/*
 * Shows one vertical row per list element, each with a title and its own horizontal list fed by a
 * SeriesChildAdapter. There is no header, so adapter positions and list indexes are the same. The
 * list is held as passed in, so edits made to that list object show after a notify call.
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
import com.midavel.livestream.model.SeriesHorizontalRecyclerModel;

import java.util.List;
import java.util.Objects;

public class SeriesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<SeriesHorizontalRecyclerModel> parentDataList;
    private Context context;

    public SeriesRecyclerAdapter(List<SeriesHorizontalRecyclerModel> parentDataList, Context context)
    {
        this.parentDataList = parentDataList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Every row uses the same layout, so viewType is ignored.
        View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list_item,parent,false);
        return new SeriesItemViewHolder(baseView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        SeriesItemViewHolder itemHolder = (SeriesItemViewHolder) holder;
        itemHolder.tvTitle.setText(Objects.requireNonNull(parentDataList).get(position).getTitle());
        // Each bind replaces the child list's layout manager and adapter, so a recycled row shows
        // only the data of its new position.
        itemHolder.rvMovieChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        // A recycled holder keeps the decorations of its last bind, so they are removed first.
        while (itemHolder.rvMovieChild.getItemDecorationCount() > 0)
        {
            itemHolder.rvMovieChild.removeItemDecorationAt(0);
        }
        // A divider between children is added first, then an offset of 50 before the first child;
        // clearing the old decorations above leaves exactly one of each.
        DividerItemDecoration divider= new DividerItemDecoration(context,DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(context,R.drawable.list_item_divider_drawable));
        itemHolder.rvMovieChild.addItemDecoration(divider);
        itemHolder.rvMovieChild.addItemDecoration(new StartOffsetItemDecoration(50));
        SeriesChildAdapter adapter = new SeriesChildAdapter(parentDataList.get(position).getData(),context);
        itemHolder.rvMovieChild.setAdapter(adapter);
    }

    @Override
    public int getItemCount()
    {
        return parentDataList.size();
    }
}
