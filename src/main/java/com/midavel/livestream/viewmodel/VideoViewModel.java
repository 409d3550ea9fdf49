package com.midavel.livestream.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midavel.livestream.model.SeriesHorizontalRecyclerModel;
import com.midavel.livestream.model.VideoHorizontalRecyclerModel;
import com.midavel.livestream.repository.VideoRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * init must run before setSingleVideoLiveData, because the repository is created there.
 */
public class VideoViewModel extends ViewModel {
    private VideoRepository videoRepo;
    private List<VideoHorizontalRecyclerModel> videoList;
    private MutableLiveData<List<SeriesHorizontalRecyclerModel>> seriesLiveData;
    private MutableLiveData<List<VideoHorizontalRecyclerModel>> videoLiveData;

    public void init(Context context){
        videoRepo = new VideoRepository(context);
    }

    /**
     * The list is created once and the same instance goes to the repository on every call, so
     * several title/type loads fill one list. Each row that arrives publishes the list again.
     */
    public void setSingleVideoLiveData(String title, boolean isCms, String type){
        if (videoList == null){
            videoList = new ArrayList<>();
        }
        videoRepo.setVideoLiveData(title, videoList, isCms, type, this::setVideoLiveData);
    }


    /**
     * This stays null until setVideoLiveData has run at least once.
     */
    public MutableLiveData<List<VideoHorizontalRecyclerModel>> getVideoLiveData() {
        return videoLiveData;
    }

    public void setVideoLiveData() {
        if (videoLiveData == null){
            videoLiveData = new MutableLiveData<>();
        }
        // Publishes the shared list instance, not a copy. setValue must run on the main thread.
        videoLiveData.setValue(videoList);
    }

}
