/*
 * Serves two screens. As a Volley string listener, it parses the content feed and appends each
 * part to the static lists in GradientUtils. As CreationAdapter's click target, it starts the
 * share screen with the chosen path. The feed keys are read in a fixed order, and the sticker
 * categories are replaced, not appended.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ads.GradientUtils;
import ads.ImageItem;
import ads.ItemCategory;
import ads.StickerCategory;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MainActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_MyCreation;
import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_ShareActivity;

/**
 * For the home screen it takes the content feed and adds its lists to GradientUtils; for my
 * creations it opens a picked image on the share screen. The feed is one JSON object:
 * {"names": [..], "fonts": [..], "colors": [..], "shapes": [..],
 * "backgrounds": [{"name": .., "items": [url, ..]}, ..], "patterns": (as backgrounds),
 * "stickerCategories": [{"name": .., "url": thumbnail, "zipUrl": ..}, ..]}.
 */
public class ActivityCallback implements Response.Listener<String> {
    /**
     * Typed as a plain Activity so that both screens can use it; it only starts activities.
     */
    public final Activity activity;

    public ActivityCallback(PhStudio_MainActivity activity) {
        this.activity = activity;
    }

    public ActivityCallback(PhStudio_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // A malformed feed is only logged; the lists keep what was added before the fault.
        try {
            // Throws JSONException if the response is not a JSON object, before any list changes.
            JSONObject feed = new JSONObject(response);
            // Each key is required: a missing key throws here, and every list after it stays
            // unchanged.
            addStrings(feed.getJSONArray("names"), GradientUtils.names);
            addStrings(feed.getJSONArray("fonts"), GradientUtils.fonts);
            addStrings(feed.getJSONArray("colors"), GradientUtils.colors);
            addStrings(feed.getJSONArray("shapes"), GradientUtils.shapes);
            addCategories(feed.getJSONArray("backgrounds"), GradientUtils.backgrounds);
            addCategories(feed.getJSONArray("patterns"), GradientUtils.patterns);
            JSONArray stickers = feed.getJSONArray("stickerCategories");
            // The home screen renews the other lists before its request; this one is emptied here.
            GradientUtils.stickerCategories.clear();
            // Entries are added one by one, so a fault partway keeps the categories already built.
            for (int i = 0; i < stickers.length(); i++) {
                JSONObject item = stickers.getJSONObject(i);
                StickerCategory category = new StickerCategory();
                // All three fields are required strings; getString throws if any is missing.
                category.name = item.getString("name");
                category.url = item.getString("url");
                category.zipUrl = item.getString("zipUrl");
                GradientUtils.stickerCategories.add(category);
            }
        } catch (JSONException e) {
            Log.e("content", "onResponse: " + e.getLocalizedMessage());
        }
    }

    /**
     * Appends after whatever the list already holds: ["a","b"] added to ["x"] gives ["x","a","b"].
     */
    public static void addStrings(JSONArray values, ArrayList<String> list) throws JSONException {
        for (int i = 0; i < values.length(); i++) {
            list.add(values.getString(i));
        }
    }

    /**
     * A category is added only once all its items are parsed, so a bad "items" array throws before
     * that category is added.
     */
    public static void addCategories(JSONArray values, ArrayList<ItemCategory> list) throws JSONException {
        for (int i = 0; i < values.length(); i++) {
            JSONObject category = values.getJSONObject(i);
            ArrayList<ImageItem> items = new ArrayList<>();
            addItems(category.getJSONArray("items"), items);
            // Categories keep feed order, and each one owns its fresh items list.
            list.add(new ItemCategory(category.getString("name"), items));
        }
    }

    /**
     * Wraps each URL string in an ImageItem, in order.
     */
    public static void addItems(JSONArray urls, ArrayList<ImageItem> items) throws JSONException {
        for (int i = 0; i < urls.length(); i++) {
            items.add(new ImageItem(urls.getString(i)));
        }
    }

    /**
     * CreationAdapter's item click: opens the share screen for the picked image.
     */
    public void onItemClick(String path) {
        // The share screen reads the path from the "picture_path" extra.
        Intent intent = new Intent(activity, PhStudio_ShareActivity.class);
        intent.putExtra("picture_path", path);
        activity.startActivity(intent);
    }
}
