/*
 * Declares the ad entry points that Game.loadTTAds calls. Their bodies are empty, and
 * loadTTRewardAd only forwards to the empty private loader, so every call returns at once.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdsActivity extends FacebookAdsActivity
{
    public String TAG="fff";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public void loadTTRewardAd(){
        loadRewardVideoAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void loadRewardVideoAd()
    {
    }


    public void ContinueTTRewardAd(){

    }
    public void loadTTExpressAd(){
    }

    public void loadTTFullScreenAd(){
    }
    public void showTroubleAd() {
    }

    public void showFullScreenVideoAd(){
    }
    void LoadTTInAd(){

    }
}
