/*
 * Holds the image URL, theme type and position until AdManager calls onDismissed. It then starts
 * an ApplyThemeTask on the given PhStudio_ThemeActivity to apply that image.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import ads.AdManager;

public class ThemeApplyListener implements AdManager.DismissCallback {
    public final PhStudio_ThemeActivity activity;
    public final String url;
    public final String themeType;
    public final int position;

    public ThemeApplyListener(PhStudio_ThemeActivity activity, String url, String themeType, int position) {
        this.activity = activity;
        this.url = url;
        this.themeType = themeType;
        this.position = position;
    }

    @Override
    public void onDismissed() {
        activity.new ApplyThemeTask(url, themeType, position).execute();
    }
}
