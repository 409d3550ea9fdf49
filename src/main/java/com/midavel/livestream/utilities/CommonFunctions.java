/*
 * Wraps a Context for small app-wide helpers: storing and checking a login token in the private
 * LOGIN_PREF preferences, testing whether mobile or Wi-Fi is connected, and showing long toasts.
 */
package com.midavel.livestream.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CommonFunctions {
    private Context context;
    private SharedPreferences preferences;
    public CommonFunctions(Context context) {
        this.context = context;
    }

    public boolean checkAlreadyLogIn(){
        preferences = context.getSharedPreferences("LOGIN_PREF",Context.MODE_PRIVATE);
        // Only the presence of the key is checked, so any stored value counts as logged in.
        return preferences.contains("token");
    }

    public void setLoginState(String token){
        preferences = context.getSharedPreferences("LOGIN_PREF",Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Passing null removes the key, after which checkAlreadyLogIn returns false.
        preferences.edit().putString("token",token).apply();
    }


    public boolean checkNetworkAvailable(){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // devices without a mobile or wifi radio return null for that network type
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // True when either network reports CONNECTED. For example, a Wi-Fi-only device with a null
        // mobile entry and Wi-Fi connected still returns true.
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    public void showToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
