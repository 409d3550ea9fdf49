/*
 * Shows a single placeholder screen. It inflates the coming-soon layout and has Glide load a
 * bundled mipmap image into its image view, using the inflated view's context for the request.
 */
package com.midavel.livestream.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.midavel.livestream.R;

public class ComingSoonFragment extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.coming_soon,container,false);
        ImageView ivComingSoon = baseView.findViewById(R.id.ivComingSoon);
        Glide.with(baseView.getContext()).load(R.mipmap.coming_soon).into(ivComingSoon);
        return baseView;
    }
}
