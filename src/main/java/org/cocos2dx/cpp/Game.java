/*
 * Hosts the Cocos2d-x GL view as an activity and turns integer requests from the native game into
 * Java actions such as ads, sharing, store pages and purchases. Native code calls
 * cppMsgSendToJava, which posts the tag to CheckJniHandler, and handleMessage switches on
 * msg.what. A one-second tick (what 20000), started in onCreate, reposts itself and counts in
 * count. The tick hides the splash, initializes Cocos2dxHelper, loads ads, reports video and
 * offerwall readiness, and runs a video show that tag 8 requested. Results go back to native code
 * through the static native methods.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import bubble.shooter.dragon.pop.blast.shooting.R;

import com.ironsource.mediationsdk.IronSource;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Game extends million_authentication
{
	/**
	 * Implemented in native code; Java calls these to push ad, video, offerwall and purchase
	 * results back into the game.
	 */
	public static native void notifyShowOurBigAd(int adType);
	public static native void sendVideoWatched(String placement);
	public static native void sendVideoStatus(int status);
	public static native void sendOfferwallStatus(int status);
	public static native void notifyItemBought(int number);
	public static native void notifyOfferwallCoinsGot(int coins);

	public static void sendStatistics(String test)
	{
		Log.e("fff", "sendStatistics"+test);
	}
	public void loadBbForward_onlyMid() {

	}

	/**
	 * Created in onCreate; cppMsgSendToJava and the tick both post to it, so onCreate must have
	 * run first.
	 */
	CheckJniHandler handler;
	private ImageView splashView = null;
	/**
	 * Tick counter, 1 after the first second.
	 */
	int count = 0;
	/**
	 * Value of count at the last interstitial show, with 0 meaning none yet.
	 */
	int lastShowAd = 0;
	/**
	 * Set by tag 8 and cleared on the next tick, which then shows the video.
	 */
	boolean showVideo = false;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		showSplash();
		super.onCreate(savedInstanceState);
		handler=new CheckJniHandler();
		Message m = new Message();
		// The first tick arrives one second later, and each tick schedules the next.
		m.what = 20000;
		handler.sendMessageDelayed(m, 1000);
		// Published so the third tick can pass this activity to Cocos2dxHelper.init.
		CJni.do_Parameterize = this;
		init();
		createNotificationChannel();

		final Calendar calendar = Calendar.getInstance();
		long currentTime = calendar.getTimeInMillis();
		SharedPreferences mSharedPreference = getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreference.edit();
		// Records the launch time in milliseconds under "start_time" in the "config" preferences;
		// commit writes synchronously.
		editor.putLong("start_time", currentTime);
		editor.commit();

		int currHour = calendar.get(Calendar.HOUR_OF_DAY);
		// Picks 10:00:00 today before 8 a.m. and 20:00:00 today otherwise. For example, at 07:30
		// the time becomes 10:00:00, and at 21:15 it becomes 20:00:00, which is earlier than now.
		if (currHour < 8) {
			calendar.set(Calendar.HOUR_OF_DAY, 10);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
		} else {
			calendar.set(Calendar.HOUR_OF_DAY, 20);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
		}

		Intent alarmIntent = new Intent(getApplicationContext(), append_getter.class);
		alarmIntent.setAction(document_divide.notificationActionPrefix + "_NOTIFICATION_MESSAGE");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	private void showSplash() {
		splashView = new ImageView(this);
		splashView.setImageResource(R.drawable.bg);
		// Stretched with FIT_XY over the whole window and layered over the content until the
		// fourth tick hides it.
		splashView.setScaleType(ImageView.ScaleType.FIT_XY);
		addContentView(splashView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
	}
	public void hideSplash() {
		// Does nothing if showSplash never ran; the view is hidden with GONE, not removed.
		if (splashView != null) {
			splashView.setVisibility(View.GONE);
		}
	}
	private void createNotificationChannel()
	{
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			CharSequence name = getString(R.string.app_name);
			String description = getString(R.string.app_name);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), name, importance);
			channel.setDescription(description);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}


	@Override
	public void onVideoWatched()
	{
		super.onVideoWatched();
		Log.e("onVideoWatched", "onVideoWatched");
		sendVideoWatched("");
	}

	public void AssociativePlayApp(String text)
	{
		Uri uri = Uri.parse("market://details?id=" + text);
		Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(goMarket);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB 5-6-5 color, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	@Override
	public void onResume()
	{
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void cppMsgSendToJava(int tag)
	{
		Message m = new Message();
		m.what = tag;
		// Posting moves the work onto the thread where onCreate built the handler, whatever thread
		// native code calls from.
		handler.sendMessage(m);
	}

	public static int Connection(Context context, float value)
	{
		// Converts pixels to density-independent units, rounded to nearest. At density 2.0, 300
		// gives 150.5, which truncates to 150, and 301 gives 151.0.
		return (int) (value / context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public void loadTTAds() {
		Log.e("fff", "#############################loadTTAds#######################");
		loadTTFullScreenAd();
		loadTTRewardAd();
		loadTTExpressAd();
	}

	public void winLevel(int level) {

	}

	class CheckJniHandler extends Handler{

		public CheckJniHandler() {
			super();
		}
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Every branch runs inside this try, and any exception is dropped; one thrown before
			// the repost at the end of the tick branch ends the tick loop.
			try
			{
				// one-second tick that re-posts itself
				if(msg.what==20000) {
					count++;
					// True for ticks 4 and 5, so the splash disappears about four seconds after
					// launch.
					if (count > 3 && count <= 5) {
						hideSplash();
					}
					if (count == 3) {
						try {
							Cocos2dxHelper.init(CJni.do_Parameterize);
						} catch (Exception e) {
						}
					}
					if (count == 5) {
						loadTTAds();
					}
					// Fires at ticks 5, 8, 11 and so on, reporting 1 or 0 for video and offerwall
					// readiness every three seconds.
					if (count % 3 == 2 && count >= 5) {
						if (isVideoReady()) {
							sendVideoStatus(1);
						} else {
							sendVideoStatus(0);
						}
						if (isOfferwallAvailable()) {
							sendOfferwallStatus(1);
						} else {
							sendOfferwallStatus(0);
						}
					}

					// Running the show here delays it from the tag 8 request by up to one second.
					if (showVideo) {
						showVideo = false;
						showVideoAd();
					}

					Message m = new Message();
					m.what = 20000;
					handler.sendMessageDelayed(m, 1000);
				}
				else if(msg.what==1)
				{
					// Tag 1 opens a share chooser with the subject, the content text, the app name
					// and the app's store link.
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.subject));
					String aAppName =getResources().getString(R.string.app_name);
					String aText = getResources().getString(R.string.content)+" "+aAppName + " \n https://play.google.com/store/apps/details?id=" + getPackageName();
					shareIntent.putExtra(Intent.EXTRA_TEXT, aText);
					startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.title)));

				}
				else if(msg.what==2)
				{
					Game.this.finish();
				}
				else if(msg.what==6)
				{
						Log.e("fff", "##### show rate");
				}
				else if(msg.what==7)
				{
					Log.e("fff", "##### show more");
					showMore();
				}
				else if(msg.what==8)
				{
					Log.e("fff", "##### show video ad");
					showVideo = true;
				}
				else if(msg.what==201)
				{
					loadTTAds();
					Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
					if(!IronSource.isInterstitialReady()){
						IronSource.loadInterstitial();
					}
					loadAdmobAds();
				}
				else if(msg.what==3)
				{
					Log.e("fff", "##### show ad");
					// Allows a show only after more than 20 ticks. For example, with lastShowAd at
					// 30, a request at count 50 is skipped and one at 51 is shown.
					if(count - lastShowAd > 20 || lastShowAd == 0){
						showInterstitialAd();
						lastShowAd = count;
					}
				}
				else if(msg.what==9)
				{
					// Uses the same lastShowAd as tag 3, so both ad kinds count against one gap.
					if(count - lastShowAd > 20 || lastShowAd == 0){
						showTapProgrammer();
						lastShowAd = count;
					}
				}
				else if(msg.what==10)
				{
					Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
					showOfferwall();
				}
				else if(msg.what==35)
				{
					Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
					// do_CostTemporary is set by AppOpenManager.onStart; until then the request
					// is skipped.
					if(CJni.do_CostTemporary!=null)
						CJni.do_CostTemporary.showAdIfAvailable();
				}
				else if(msg.what==30) {
					String appPackageName = getPackageName();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
					startActivity(intent);
				}
				// messages 51..109 buy items 1..59
				else if(msg.what >= 51&&msg.what <= 109){
					// Maps tags to item numbers, for example 51 to 1 and 109 to 59.
					buyItem(msg.what-50);
				}
				else if(msg.what == 0){
					Log.e("fff", "##### show good");
					String appPackageName = getPackageName();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
					startActivity(intent);
				}

			}
			catch (Exception e)
			{
			}
		}
	}

	public void ResultNativeMid() {
		Log.e("fff", "############# hideNative ");
	}
	public void showNativeCity(){

	}

	public static void LandBuyItem(int number){
		Log.e("fff","#####LandBuyItem = " + number);
		notifyItemBought(number);
	}

	public static void notifySkeletonOfferwallDestroy(int CoinsGot){
		Log.e("fff","#####notifySkeletonOfferwallDestroy = " + CoinsGot);
		notifyOfferwallCoinsGot(CoinsGot);
	}
}
