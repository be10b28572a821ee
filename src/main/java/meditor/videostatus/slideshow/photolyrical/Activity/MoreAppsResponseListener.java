/*
 * Volley success handler for the more-apps feed. It parses the JSON into the activity's appList
 * and then shows one randomly picked entry's image in the activity's imageView. Clicks on that
 * image go to a MoreAppClickListener for the picked entry.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MoreAppItem;

import com.android.volley.Response;
import com.bumptech.glide.Glide;

class MoreAppsResponseListener implements Response.Listener<String> {
    final BackActivity activity;

    MoreAppsResponseListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onResponse(String response) {
        // Each response replaces the list, so entries from an earlier response never pile up.
        this.activity.appList = new ArrayList<>();
        try {

            JSONArray jSONArray = new JSONObject(response).getJSONArray("moreapp");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Each element needs "appname", "appimage" and "applink". A missing key throws
                // JSONException, which ends parsing, so no image is shown for that response.
                this.activity.appList.add(new MoreAppItem(jSONObject.getString("appname"), jSONObject.getString("appimage"), jSONObject.getString("applink")));
            }
            if (this.activity.appList.size() != 0) {
                // nextInt(size) gives an index from 0 to size-1. For example, 3 entries give an
                // index of 0, 1 or 2. The size check above keeps nextInt from receiving zero.
                MoreAppItem moreAppItem = this.activity.appList.get(new Random().nextInt(this.activity.appList.size()));
                Glide.with(this.activity).load(moreAppItem.getImage()).into(this.activity.imageView);
                this.activity.imageView.setOnClickListener(new MoreAppClickListener(this, moreAppItem));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
