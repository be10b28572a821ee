/*
 * Parses the JSON reply for the more-apps list: it reads the moreapp array, turns each object's
 * appname, appimage and applink into a MoreAppItem, and sets a new MoreAppsAdapter over the result
 * on the activity's recyclerView.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.MoreAppsAdapter;
import model.MoreAppItem;
import com.android.volley.Response;

class MoreAppsResponseHandler implements Response.Listener<String> {
  final BackActivity activity;

  MoreAppsResponseHandler(BackActivity backActivity) {
    this.activity = backActivity;
  }

  @Override
  public void onResponse(String response) {
    // A fresh list on each response drops earlier entries; if parsing throws, the list keeps only
    // the items added so far and no adapter is set.
    this.activity.moreApps = new ArrayList<>();
    try {
      JSONArray jsonArray = new JSONObject(response).getJSONArray("moreapp");
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        String appName = jsonObject.getString("appname");
        String appImage = jsonObject.getString("appimage");
        String appLink = jsonObject.getString("applink");
        this.activity.moreApps.add(new MoreAppItem(appName, appImage, appLink));
      }
      this.activity.moreAppsAdapter = new MoreAppsAdapter(this.activity.moreApps, this.activity);
      this.activity.recyclerView.setAdapter(this.activity.moreAppsAdapter);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
