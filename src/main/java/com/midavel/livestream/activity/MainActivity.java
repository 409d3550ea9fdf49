/*
 * Hosts one fragment at a time in flContainer and swaps it from the bottom navigation bar.
 * onCreate shows Home only on a fresh start. Each tap builds a new fragment instance and replaces
 * whatever is shown, so no fragment state is kept between tabs.
 */
package com.midavel.livestream.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midavel.livestream.R;
import com.midavel.livestream.fragment.ComingSoonFragment;
import com.midavel.livestream.fragment.HomeFragment;
import com.midavel.livestream.fragment.LiveTvFragment;

/**
 * Main screen: Home first, then Live TV and Coming Soon from the bottom navigation bar.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView bnvMain = findViewById(R.id.bnvMain);
        bnvMain.setOnNavigationItemSelectedListener(this);
        // On recreation the fragment manager restores the fragment that was shown, so adding Home
        // again would replace the tab the user was on.
        if (savedInstanceState == null)
        {
            showFragment(new HomeFragment());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // Any id other than Live TV or Coming Soon, Home included, falls through to Home.
        if (item.getItemId() == R.id.nav_live_tv)
            return showFragment(new LiveTvFragment());
        else if (item.getItemId() == R.id.nav_coming_soon)
            return showFragment(new ComingSoonFragment());
        else
            return showFragment(new HomeFragment());
    }

    /**
     * Always returns true, so the navigation bar marks the tapped item as selected; replace
     * discards the previous fragment rather than stacking it.
     */
    private boolean showFragment(Fragment fragment)
    {
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
        return true;
    }
}
