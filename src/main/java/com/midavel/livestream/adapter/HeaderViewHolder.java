package com.midavel.livestream.adapter;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.midavel.livestream.R;
import com.midavel.livestream.model.BannerRespondModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Banner slider header for the main list. While it is on screen, every 3000 ms after an initial
 * 3000 ms delay, it advances one page and wraps to the first page after the last.
 */
class HeaderViewHolder extends RecyclerView.ViewHolder
{
    private int currentPage = 0;
    private ViewPager vpSlider;
    private int NUM_PAGES;

    HeaderViewHolder(@NonNull View itemView, BannerRespondModel banner)
    {
        super(itemView);
        NUM_PAGES = banner.getData().size();
        vpSlider = itemView.findViewById(R.id.vpSlider);
        DotsIndicator dotsIndicator = itemView.findViewById(R.id.diSlider);
        vpSlider.setAdapter(new ImageSliderAdapter(banner));
        dotsIndicator.setViewPager(vpSlider);
        // The Timer runs on its own thread, so the page change is posted through this Handler to
        // the thread that builds the holder.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                // The index is incremented before it is shown. With 3 banners, the pages shown
                // are 1, 2, 0, 1, and so on.
                if (++currentPage== NUM_PAGES)
                {
                    currentPage=0;
                }
                vpSlider.setCurrentItem(currentPage,true);
            }
        };

        // The timer starts when the slider is attached to the window and is cancelled when it is
        // detached, so a slider that left the screen leaves no timer behind.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            private Timer timer;

            @Override
            public void onViewAttachedToWindow(View v)
            {
                timer = new Timer();
                timer.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        handler.post(runnable);
                    }
                },3000,3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                timer.cancel();
            }
        });
    }
}
