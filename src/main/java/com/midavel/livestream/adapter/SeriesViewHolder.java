/*
 * Caches a thumbnail image and a title text for one card, found once when the holder is created;
 * other code sets its package-private fields directly.
 */
package com.midavel.livestream.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midavel.livestream.R;

class SeriesViewHolder extends RecyclerView.ViewHolder
{
    ImageView ivThumbnail;
    TextView tvMovieTitle;

    public SeriesViewHolder(@NonNull View itemView)
    {
        super(itemView);
        ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
        tvMovieTitle = itemView.findViewById(R.id.tvMovieTitle);
    }
}
