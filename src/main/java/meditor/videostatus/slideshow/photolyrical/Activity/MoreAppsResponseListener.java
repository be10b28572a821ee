package meditor.videostatus.slideshow.photolyrical.Activity;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MoreAppItem;

class MoreAppsResponseListener implements U.r_2.b_2<String> {
    final BackActivity activity;

    MoreAppsResponseListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void a(String str) {
        this.activity.appList = new ArrayList<>();
        try {

            JSONArray jSONArray = new JSONObject(str).getJSONArray("moreapp");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                this.activity.appList.add(new MoreAppItem(jSONObject.getString("appname"), jSONObject.getString("appimage"), jSONObject.getString("applink")));
            }
            if (this.activity.appList.size() != 0) {
                MoreAppItem moreAppItem = (MoreAppItem) this.activity.appList.get(new Random().nextInt(this.activity.appList.size()));
                W.c_2.a(this.activity).a(moreAppItem.getImage()).a(this.activity.imageView);
                this.activity.imageView.setOnClickListener(new MoreAppClickListener(this, moreAppItem));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
