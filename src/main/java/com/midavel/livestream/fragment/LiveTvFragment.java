/*
 * Presents a play image that opens LiveVideoActivity. The context is taken from the container when
 * the view is created and reused by the click handler to build the intent.
 */
package com.midavel.livestream.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.midavel.livestream.R;
import com.midavel.livestream.activity.LiveVideoActivity;

public class LiveTvFragment extends Fragment implements View.OnClickListener
{
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View baseView = inflater.inflate(R.layout.fragment_live_tv,container,false);
        context = container.getContext();

        ImageView ivPlay = baseView.findViewById(R.id.ivPlay);

        ivPlay.setOnClickListener(this);

        return baseView;
    }

    /**
     * Only the play image registers this listener, so the clicked view is not inspected.
     */
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(context, LiveVideoActivity.class);
        startActivity(intent);
    }
}
