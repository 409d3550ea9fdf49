/*
 * Holds one titled row of the main list: its title text and its nested horizontal list, looked up
 * once so each bind can reuse them.
 */
package com.midavel.livestream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midavel.livestream.R;

class ItemViewHolder extends RecyclerView.ViewHolder
{
    RecyclerView rvMovieChild;
    TextView tvTitle;

    ItemViewHolder(@NonNull View itemView)
    {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        rvMovieChild = itemView.findViewById(R.id.rvMovieChild);
    }
}
