/*
 * Runs on a tap in the online backgrounds grid. It finds the owning fragment from the tapped view,
 * then has AdManager show its interstitial with a DownloadCallback that carries that fragment, the
 * chosen URL and the position.
 */
package ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ads.AdManager;
import ads.BackgroundStoreFragment;
import ads.DownloadCallback;

/**
 * A picked online background: the interstitial first, then DownloadCallback fetches and applies it.
 */
public class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment.BackgroundAdapter adapter;
    public final int position;

    public BackgroundClickListener(BackgroundStoreFragment.BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The fragment whose grid holds the clicked thumbnail.
        BackgroundStoreFragment fragment = FragmentManager.findFragment(view);
        // The URL is read at click time, from the adapter's list at the position fixed when the
        // listener was made.
        AdManager.getInstance().showInterstitial(fragment.getActivity(),
                new DownloadCallback(fragment, adapter.backgrounds.get(position).url, position));
    }
}
