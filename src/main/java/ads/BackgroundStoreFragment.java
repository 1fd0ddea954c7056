/*
 * Lists downloadable background images in a RecyclerView and applies a chosen one. onCreateView
 * hands the items to an adapter whose holders load thumbnails with Glide. Each tap passes the
 * adapter and the tapped position to BackgroundClickListener. DownloadTask, which DownloadCallback
 * starts, fetches the full image off the main thread behind a modal progress dialog. It then puts
 * the image into the editing screen's static background view and closes the host activity.
 */
package ads;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ui.BackgroundClickListener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import velleren.shadow.namemaker.text.stylish.calligraphy.Activity.PhStudio_NameEditing;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class BackgroundStoreFragment extends androidx.fragment.app.Fragment {
    public RecyclerView recyclerView;
    public TextView noDataText;
    public ArrayList<ImageItem> items;

    /**
     * Stores the caller's list by reference; the adapter built in onCreateView shares that same
     * list.
     */
    public BackgroundStoreFragment(ArrayList<ImageItem> items) {
        this.items = items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_background, container, false);
        recyclerView = view.findViewById(R.id.rv_themestore);
        noDataText = view.findViewById(R.id.txt_no_data);

        // The no-data label is set only here, once per view creation. An empty list still gets an
        // adapter, which then shows zero rows.
        if (items.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }

        BackgroundAdapter adapter = new BackgroundAdapter(items);
        recyclerView.setAdapter(adapter);

        return view;
    }

    public class BackgroundAdapter extends RecyclerView.Adapter {

        public ArrayList<ImageItem> backgrounds;

        public BackgroundAdapter(ArrayList<ImageItem> backgrounds) {
            this.backgrounds = backgrounds;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ph_studio_back_store_item, parent, false);
            return new BackgroundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
            // Glide is scoped to the host activity, and the placeholder shows while the item's URL
            // loads.
            Glide.with(getActivity()).load(backgrounds.get(position).url).placeholder(R.drawable.placeholder_image).into(backgroundViewHolder.thumb);
            // Each bind creates a new listener that carries this adapter and the bound position,
            // so a recycled holder gets its current position.
            backgroundViewHolder.thumb.setOnClickListener(new BackgroundClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return backgrounds.size();
        }

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumb;

            public BackgroundViewHolder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.img_thumb);
            }
        }
    }

    /**
     * Raw AsyncTask: doInBackground returns a Bitmap, or null, typed as Object, and onPostExecute
     * casts it back.
     */
    public class DownloadTask extends AsyncTask {
        /**
         * The dialog is built from the fragment's activity when the task object is created, before
         * execute is called.
         */
        public ProgressDialog progressDialog = new ProgressDialog(getActivity());
        public String url;

        public DownloadTask(String url, int position) {
            this.url = url;
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage("Applying...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            Bitmap backgroundBitmap = null;
            // try-with-resources closes the stream. Any network or I/O exception is printed and
            // leaves the result null, and a stream that cannot be decoded also yields null.
            try (InputStream in = new URL(url).openStream()) {
                backgroundBitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return backgroundBitmap;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressDialog.dismiss();
            // Null covers both failed downloads and failed decodes; in either case only a short
            // toast is shown.
            if (o != null) {
                PhStudio_NameEditing.backgroundImage.setImageBitmap((Bitmap) o);
            } else {
                Toast.makeText(getActivity(), "Unable To Use", Toast.LENGTH_SHORT).show();
            }
            // The host activity is finished on success and on failure alike, after the dialog is
            // dismissed.
            getActivity().finish();
        }
    }
}
