package com.midavel.livestream.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midavel.livestream.model.SeriesHorizontalRecyclerModel;
import com.midavel.livestream.repository.SeriesRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * init must run before setSingleSeriesLiveData, because the repository is created there.
 */
public class SeriesViewModel extends ViewModel {
    private SeriesRepository seriesRepository;
    private List<SeriesHorizontalRecyclerModel> seriesList;
    private MutableLiveData<List<SeriesHorizontalRecyclerModel>> seriesLiveData;

    public void init(Context context){
        seriesRepository = new SeriesRepository(context);
    }

    /**
     * The list is created once and the same instance goes to the repository on every call, so
     * results from several calls collect in one list. Each row that arrives publishes the list again.
     */
    public void setSingleSeriesLiveData(String title, boolean isCms, String type){
        if (seriesList == null){
            seriesList = new ArrayList<>();
        }
        seriesRepository.setSeriesLiveData(title, seriesList, isCms, type, this::setSeriesLiveData);
    }


    /**
     * This stays null until setSeriesLiveData has run at least once.
     */
    public MutableLiveData<List<SeriesHorizontalRecyclerModel>> getSeriesLiveData() {
        return seriesLiveData;
    }

    public void setSeriesLiveData() {
        if (seriesLiveData == null){
            seriesLiveData = new MutableLiveData<>();
        }
        // Publishes the shared list instance itself rather than a copy. setValue must run on the
        // main thread.
        seriesLiveData.setValue(seriesList);
    }

}
