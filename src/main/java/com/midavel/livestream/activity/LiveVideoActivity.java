/*
 * Builds the live screen and hands the VideoView the address in the live_url string, starting
 * playback at once, with no controls, listeners or error handling attached.
 */
package com.midavel.livestream.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.midavel.livestream.R;

/**
 * Plays the live stream at the live_url address.
 */
public class LiveVideoActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);
        VideoView vvLive = findViewById(R.id.vvLive);
        vvLive.setVideoURI(Uri.parse(getString(R.string.live_url)));
        vvLive.start();
    }
}
