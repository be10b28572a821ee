package meditor.videostatus.slideshow.photolyrical.Activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.FirebaseDatabase;

import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.R;

public class SplashActivity extends AppCompatActivity {

    private LottieAnimationView splashAnimation;
    com.google.android.gms.ads.k_2 interstitialAd;


    /**
     * With a network, the next screen depends on the Firebase "base_url" lookup handled by
     * AppIdConfigListener. Offline, MainActivity opens after a fixed 6-second delay.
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
        firebaseDatabase.a("base_url").a(new AppIdConfigListener(this,firebaseDatabase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_0x7f0b002f_splash_activity);
        splashAnimation = (LottieAnimationView) findViewById(R.id.splash_anim);
        splashAnimation.setAnimation("splash.json");
        splashAnimation.e();
        navigateAfterSplash();
    }


    /**
     * Loads an interstitial with the unit id from AdManager. SplashAdListener receives its events.
     */
    public void loadInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.k_2(this);
        interstitialAd.a(AdManager.interstitialAdUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.a(adRequest);
        interstitialAd.a(new SplashAdListener(this));
    }




}
