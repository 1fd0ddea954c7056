/*
 * Dismiss callback that keeps an image URL and position; when onDismissed fires, it starts the
 * fragment's inner DownloadTask for that URL.
 */
package ads;

public class DownloadCallback implements AdManager.DismissCallback {
    public final BackgroundStoreFragment fragment;
    public final String url;
    public final int position;

    public DownloadCallback(BackgroundStoreFragment fragment, String url, int position) {
        this.fragment = fragment;
        this.url = url;
        this.position = position;
    }

    @Override
    public void onDismissed() {
        fragment.new DownloadTask(url, position).execute();
    }
}
