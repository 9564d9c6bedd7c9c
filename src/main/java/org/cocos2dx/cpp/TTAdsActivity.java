/*
 * Declares the ad entry points that Game.TurningTTAds calls. Their bodies are empty, and
 * HoneyTTRewardAd only forwards to the empty private loader, so every call returns at once.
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
    public void HoneyTTRewardAd(){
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
    public void ProgrammingTTExpressAd(){
    }

    public void loadTTFullMemberwiseCrosstabAd(){
    }
    public void showTroubleAd() {
    }

    public void showFullScreenVideoAd(){
    }
    void LoadTTInAd(){

    }
}
