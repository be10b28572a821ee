/*
 * Splash screen that plays a bundled Lottie animation and then moves on. onCreate starts the
 * animation and calls navigateAfterSplash, which picks the next step from network availability.
 * BaseUrlListener and LaunchMainTask each get this activity. loadInterstitialAd is public so other
 * classes can call it.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.R;

public class SplashActivity extends AppCompatActivity {

    private LottieAnimationView splashAnimation;
    InterstitialAd interstitialAd;


    /**
     * With a network, the next screen depends on the Firebase "base_url" lookup handled by
     * BaseUrlListener. Offline, MainActivity opens after a fixed 6-second delay.
     */
    private void navigateAfterSplash() {

        if(VideoPlayActivity.isNetworkAvailable(this)){
            fetchBaseUrl();
        }else{
            Handler handler = new Handler();
            handler.postDelayed(new LaunchMainTask(this), 6000);
        }

    }

    private void fetchBaseUrl(){
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // A single-value listener fires once with the current value and then detaches.
        // BaseUrlListener also receives the root reference.
        firebaseDatabase.getReference().child("base_url").addListenerForSingleValueEvent(new BaseUrlListener(this,firebaseDatabase.getReference()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_0x7f0b002f_splash_activity);
        splashAnimation = (LottieAnimationView) findViewById(R.id.splash_anim);
        // Lottie loads "splash.json" from the app's assets.
        splashAnimation.setAnimation("splash.json");
        splashAnimation.playAnimation();
        navigateAfterSplash();
    }


    /**
     * Loads an interstitial with the unit id from AdManager. SplashAdCallback receives its events.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdManager.interstitialAdUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SplashAdCallback(this));
    }




}
