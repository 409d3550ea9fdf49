/*
 * Drives the home screen. initializeControls sets up two vertical lists, the fragment-scoped view
 * models and the loader, then loadBanner observes the banner data if the network check passes.
 * Each banner emission stores the banner, requests the rows unless the view model already holds
 * them, and observes the rows. The first rows emission builds the main adapter with the banner
 * header, and later ones only refresh it.
 */
package com.midavel.livestream.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavel.livestream.R;
import com.midavel.livestream.adapter.VideoMainRecyclerAdapter;
import com.midavel.livestream.model.BannerRespondModel;
import com.midavel.livestream.model.SeriesHorizontalRecyclerModel;
import com.midavel.livestream.utilities.CommonFunctions;
import com.midavel.livestream.viewmodel.BannerViewModel;
import com.midavel.livestream.viewmodel.SeriesViewModel;
import com.midavel.livestream.viewmodel.VideoViewModel;

import java.util.List;

public class HomeFragment extends Fragment
{

    private RecyclerView rvParent, rvSeries;
    private Context context;
    private ProgressBar pbLoading;
    private VideoViewModel videoViewModel;
    private SeriesViewModel seriesViewModel;
    private CommonFunctions cF;
    /**
     * Set from the latest banner emission and passed to the main adapter only when that adapter is
     * first built, so it doesn't change an adapter that already exists.
     */
    private BannerRespondModel bannerList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View baseView = inflater.inflate(R.layout.fragment_home,container,false);
        // Taken from the parent container and shared by the helper, the view models and the
        // adapters created later.
        context = container.getContext();

        initializeControls(baseView);
        return baseView;
    }

    private void initializeControls(View baseView)
    {
        cF = new CommonFunctions(context);
        rvParent = baseView.findViewById(R.id.rvVideoParent);
        rvParent.setLayoutManager(new LinearLayoutManager(context));
        rvParent.setHasFixedSize(true);

        rvSeries = baseView.findViewById(R.id.rvSeriesParent);
        rvSeries.setLayoutManager(new LinearLayoutManager(context));
        rvSeries.setHasFixedSize(true);
        // Stays hidden; only rvParent is given an adapter in this class.
        rvSeries.setVisibility(View.GONE);

        pbLoading = baseView.findViewById(R.id.pbLoading);

        // ViewModelProviders.of(this) scopes these view models to the fragment, so they outlive a
        // recreated view; init is still called on each view creation.
        videoViewModel=ViewModelProviders.of(this).get(VideoViewModel.class);
        videoViewModel.init(context);
        seriesViewModel=ViewModelProviders.of(this).get(SeriesViewModel.class);
        seriesViewModel.init(context);

        loadBanner();
    }

    private void loadBanner()
    {
        BannerViewModel bannerViewModel = ViewModelProviders.of(this).get(BannerViewModel.class);
        bannerViewModel.init(context);

        // When no network is reported, no observer is registered, so neither the banner nor the
        // rows are requested.
        if (cF.checkNetworkAvailable())
        {
            // The observer is bound to this fragment's view. Each banner emission requests the
            // rows, unless the view model already holds them.
            bannerViewModel.getBannerLiveData().observe(getViewLifecycleOwner(), new Observer<BannerRespondModel>()
            {
                @Override
                public void onChanged(BannerRespondModel banner)
                {
                    pbLoading.setVisibility(View.VISIBLE);
                    bannerList = banner;
                    loadMovies();
                    loadSeries();
                }
            });
        }
    }

    private void loadMovies()
    {
        // Rows the view model kept while the screen was recreated are not requested again.
        if (seriesViewModel.getSeriesLiveData() != null)
        {
            return;
        }
        // Three rows, each with a title, a flag and a short code, are requested before
        // setSeriesLiveData; loadSeries, called next, observes whatever getSeriesLiveData returns.
        seriesViewModel.setSingleSeriesLiveData("Recommended",true,"rs");
        seriesViewModel.setSingleSeriesLiveData("New Released",true,"ns");
        seriesViewModel.setSingleSeriesLiveData("Popular",false,"ps");
        seriesViewModel.setSeriesLiveData();

    }

    private void loadSeries()
    {
        pbLoading.setVisibility(View.VISIBLE);
        // Bound to the view lifecycle, so rows that arrive after the view is destroyed don't touch
        // the old lists.
        seriesViewModel.getSeriesLiveData().observe(getViewLifecycleOwner(), new Observer<List<SeriesHorizontalRecyclerModel>>() {
            @Override
            public void onChanged(List<SeriesHorizontalRecyclerModel> seriesHorizontalRecyclerModels) {

                // Later emissions carry the same list with one more row, so the adapter built on
                // the first, with its banner header, binds the rows again.
                if (rvParent.getAdapter() != null)
                {
                    rvParent.getAdapter().notifyDataSetChanged();
                    return;
                }
                VideoMainRecyclerAdapter mainRecyclerAdapter = new VideoMainRecyclerAdapter(seriesHorizontalRecyclerModels, context,bannerList);
                rvParent.setAdapter(mainRecyclerAdapter);
                // The vertical divider is added only on this first-emission path, so later
                // refreshes don't stack more dividers.
                DividerItemDecoration divider = new DividerItemDecoration(context, RecyclerView.VERTICAL);
                divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.main_list_item_divider_drawable));
                rvParent.addItemDecoration(divider);

                // The loader is hidden once the first adapter is in place.
                pbLoading.setVisibility(View.GONE);
                rvParent.setVisibility(View.VISIBLE);

            }
        });
    }
}
