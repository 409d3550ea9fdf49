/*
 * Hands a single banner LiveData to a BannerRepository for filling. init must run first, because
 * the repository is built with the stored context.
 */
package com.midavel.livestream.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midavel.livestream.model.BannerRespondModel;
import com.midavel.livestream.repository.BannerRepository;

public class BannerViewModel extends ViewModel {
    private Context context;
    private MutableLiveData<BannerRespondModel> bannerLiveData;

    public void init(Context context) {
        this.context = context;
    }

    public MutableLiveData<BannerRespondModel> getBannerLiveData() {
        if (bannerLiveData == null) {
            bannerLiveData = new MutableLiveData<>();
        }
        // Each call creates a fresh repository but passes it the same LiveData instance, so every
        // caller observes one object.
        BannerRepository repository = new BannerRepository(context);
        repository.setBannerLiveData(bannerLiveData);
        return bannerLiveData;
    }
}
