package meditor.videostatus.slideshow.photolyrical.Activity;

import android.widget.Toast;

class ErrorToastListener implements U.r_2.a_2 {
    final BackActivity activity;

    ErrorToastListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void a(U.w_2 requestError) {
        Toast.makeText(this.activity.getApplicationContext(), requestError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
