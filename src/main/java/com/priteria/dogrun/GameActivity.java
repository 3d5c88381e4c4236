/*
 * Runs the game as an AndEngine activity with a fixed landscape 800 by 480 camera. It follows the
 * engine lifecycle: create resources, show the splash scene, then create the menu scene two
 * seconds later, all through the shared ResourcesManager and SceneManager singletons. Back-key
 * presses and focus loss go to whichever scene SceneManager currently holds. The content view
 * layers two WebView ad panels over the render surface, and showAds and hideAds swap which panel
 * is visible. Helper methods launch share, store search and rating intents and report whether a
 * network connection is up.
 */
package com.priteria.dogrun;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.priteria.dogrun.manager.ResourcesManager;
import com.priteria.dogrun.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
    
    /**
     * Logical camera size; FillResolutionPolicy stretches it over the whole screen, so game
     * coordinates stay 800 by 480 on any device.
     */
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;
    /**
     * Both panels are built in onSetContentView; showAds and hideAds dereference them, so they
     * only work after that has run.
     */
    public WebView adView;
    public WebView adView2;

    /**
     * Created in onCreateEngineOptions, which the engine calls before onCreateResources, so it is
     * already set when handed to ResourcesManager.
     */
    private BoundCamera camera;
    
    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions){
        // Caps engine updates at 60 per second.
        return new LimitedFPSEngine(pEngineOptions, 60) ;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        
        camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // The first argument turns on full screen.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);

        return engineOptions;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current scene decides what the back key does; the method still reports the event as
        // not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        }
        return false; 
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // Must run before any scene is built, because the BaseScene constructor reads the engine,
        // activity, camera and buffer manager from ResourcesManager.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        // Keeps the splash scene up for two seconds; unregistering inside the callback makes the
        // timer fire only once before the menu scene is created.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() 
        {                      
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onPause() {
        super.onPause();        
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
        // Requests a garbage collection each time the activity returns to the foreground.
        System.gc();
    }
    
    @Override
    public void onWindowFocusChanged(boolean pHasWindowFocus) { 
        super.onWindowFocusChanged(pHasWindowFocus);
        // Only focus loss is forwarded, pausing the current scene; regaining focus does not resume
        // it here.
        if (pHasWindowFocus==false) {
            SceneManager.getInstance().getCurrentScene().onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process after the engine's own teardown, so static state such as the
        // singletons does not carry into the next launch.
        System.exit(0);
    }
    
    public void share() {
        Intent ShareIntent = new Intent(Intent.ACTION_SEND);
        ShareIntent.setType("image/png");
        // Points at the bundled dogrun drawable through an android.resource URI built from the
        // package name and resource id.
        Uri winnerPic = Uri.parse("android.resource://com.priteria.dogrun/" + R.drawable.dogrun);
        ShareIntent.putExtra(Intent.EXTRA_STREAM, winnerPic);
        ShareIntent.putExtra(Intent.EXTRA_SUBJECT,"I'm playing Running Dog");
        String sText = "Playing #Running Dog#, https://play.google.com/details?id=com.priteria.dogrun";
        ShareIntent.putExtra(Intent.EXTRA_TEXT,sText);
        // The chooser lets the user pick the receiving app instead of using a default.
        startActivity(Intent.createChooser(ShareIntent, "Share using"));
    }
    
    public void moregame() {
        Intent goToMore = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:Sample+Studio"));
        startActivity(goToMore);
    }
    
    public void rate() {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
                .parse("market://details?id=com.priteria.dogrun"));
        startActivity(goToMarket);
    }
    
    @Override
    protected void onSetContentView() {
        // Super sets up the default view first; the code below then replaces it with a FrameLayout
        // holding the render surface and both ad panels.
        super.onSetContentView();
        /*
         * create AdView
         */
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // Screen size in physical pixels; only the width is used, to size and place the ad panels.
        wm.getDefaultDisplay().getMetrics(metrics);
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;
        
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT,
                Gravity.FILL_HORIZONTAL);
        
        adView = new WebView(this);
        adView.refreshDrawableState();
        
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        adView.getSettings().setJavaScriptEnabled(true);
        adView.loadUrl("https://www.adhost.example/googleads5.html");
        adView.setVisibility(View.VISIBLE);
        adViewLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER;
        if (adViewLayoutParams.width > 480) {
            adViewLayoutParams.width = (int) (width * 50 / 100);
        } else {
            adViewLayoutParams.width = 300;// in pixels
            adViewLayoutParams.height = 250;
        }
        // Centres the panel in the left half of the screen: on a 1280 pixel wide display with a
        // 300 pixel panel, the margin is (640 - 300) / 2 = 170.
        adViewLayoutParams.leftMargin = (int) (((width / 2.0f) - adViewLayoutParams.width) / 2.0f);
        
        adView2 = new WebView(this);
        adView2.refreshDrawableState();
        
        FrameLayout.LayoutParams adViewLayoutParams2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        adView2.getSettings().setJavaScriptEnabled(true);
        adView2.loadUrl("https://www.adhost.example/googleads2.html");
        adView2.setVisibility(View.VISIBLE);
        adViewLayoutParams2.gravity = Gravity.TOP | Gravity.CENTER;
        // Half the screen width, and the height follows from it: 1280 wide gives 640 and height
        // 90, while 800 wide gives 400 and height 35.
        adViewLayoutParams2.width = (int) (width * 50 / 100);// in pixels
        if (adViewLayoutParams2.width > 480) {
            adViewLayoutParams2.height = 90;
        } else {
            adViewLayoutParams2.height = 35;
        }
        // This override builds the layout itself, so it must create the render surface;
        // setRenderer connects it to the engine.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
                (ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.gravity = Gravity.CENTER;
        
        // Views added later draw on top, so both ad panels overlay the game surface.
        frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(adView, adViewLayoutParams);
        frameLayout.addView(adView2, adViewLayoutParams2);
        
        setContentView(frameLayout, frameLayoutLayoutParams);
    }
    
    public void showAds() {
        // View changes must happen on the UI thread, while callers may be running on the engine's
        // update thread.
        runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                // Keeps exactly one panel visible: this shows the left panel and hides the top
                // one, and hideAds does the reverse.
                adView.setVisibility(View.VISIBLE);                
                adView2.setVisibility(View.INVISIBLE);                
            }
        });
    }
    
    public void hideAds() {
        runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                adView.setVisibility(View.INVISIBLE);                
                adView2.setVisibility(View.VISIBLE);                
            }
        });        
    }
    
    public final boolean isInternetOn() {       
        ConnectivityManager connec = 
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network, so the null check must come first.
        NetworkInfo networkInfo = connec.getActiveNetworkInfo();        
        if ( networkInfo != null 
                && networkInfo.isConnected() 
                && networkInfo.isAvailable()) {
            return true;        
        } else {
            return false;        
        }
    }  
}
