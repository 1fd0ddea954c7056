/*
 * Lists online images of one kind, chosen by the "status" extra, and applies a picked image to the
 * editor. onCreate flattens GradientUtils.backgrounds and GradientUtils.patterns through allItems
 * and passes both lists to ThemeAdapter. The adapter reads the backgrounds for "bg" and the URL
 * list for any other type. ThemeApplyListener starts ApplyThemeTask, which downloads and decodes
 * the image off the main thread. It then writes the image into PhStudio_NameEditing's static
 * backgroundImage, frameImage or selectedTextView, so these must be set before this screen runs.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ui.BackClickListener;
import ui.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ads.AdManager;
import ads.GradientUtils;
import ads.ImageItem;
import ads.ItemCategory;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_ThemeActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read from the "status" extra and compared against "bg", "pattern", "frame" and "sticker".
     * onCreate calls equals on it, so the extra must be present.
     */
    public String themeType;

    public TextView emptyText;
    public RecyclerView themeList;
    public TextView titleView;

    // Loads the chosen image and applies it to the editor as background, frame or text pattern
    public class ApplyThemeTask extends AsyncTask {
        public String imageUrl;
        public ProgressDialog progressDialog = new ProgressDialog(PhStudio_ThemeActivity.this);
        public String themeType;

        public ApplyThemeTask(String imageUrl, String themeType, int position) {
            this.imageUrl = imageUrl;
            this.themeType = themeType;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Stays null when the connection fails or decodeStream cannot decode the data, and
            // onPostExecute treats null as failure.
            Bitmap bitmap = null;

            try (InputStream in = new URL(imageUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Object object) {
            super.onPostExecute(object);
            progressDialog.dismiss();
            if (object != null) {
                // The cases match themeType exactly. Any other value leaves the bitmap unused, and
                // the screen still closes.
                if (themeType.equals("bg")) {
                    PhStudio_NameEditing.backgroundImage.setImageBitmap((Bitmap) object);
                }
                if (themeType.equals("frame")) {
                    PhStudio_NameEditing.frameImage.setImageBitmap((Bitmap) object);
                } else if (themeType.equals("pattern")) {
                    // The bitmap is tiled as a shader on both the normal and the flipped text so
                    // the two layers draw the same fill. selectedTextView must contain both child
                    // ids.
                    TextView realText = PhStudio_NameEditing.selectedTextView.findViewById(R.id.realtext);
                    TextView flipText = PhStudio_NameEditing.selectedTextView.findViewById(R.id.flipedtext);
                    realText.getPaint().setShader(new BitmapShader
                            ((Bitmap) object, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    flipText.getPaint().setShader(new BitmapShader
                            ((Bitmap) object, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

                    // Changing a Paint's shader does not redraw the view by itself, so each text
                    // view is invalidated.
                    realText.invalidate();
                    flipText.invalidate();
                }
            } else {
                Toast.makeText(PhStudio_ThemeActivity.this, "Unable To Use", Toast.LENGTH_SHORT).show();
            }
            // Closes the screen after success and failure alike.
            finish();
        }

        @Override
        public void onPreExecute() {
            // The dialog cannot be cancelled, which keeps the list from taking another pick while
            // one is applied.
            progressDialog.setMessage("Applying...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Holds two sources and picks one by themeType: ImageItem objects for "bg" and plain URLs for
     * every other type. getItemCount follows the same choice, so rows and counts agree.
     */
    public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
        public ArrayList<String> paths;
        public ArrayList<ImageItem> themes;
        public String themeType;

        public class ThemeViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbImage;

            public ThemeViewHolder(View root) {
                super(root);
                thumbImage = root.findViewById(R.id.img_thumb);
            }
        }

        public ThemeAdapter(ArrayList<String> paths, ArrayList<ImageItem> themes, String themeType) {
            this.paths = paths;
            this.themes = themes;
            this.themeType = themeType;
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.ph_studio_theme_store_item, parent, false);
            ThemeViewHolder vh = new ThemeViewHolder(root);
            return vh;
        }

        @Override
        public void onBindViewHolder(ThemeViewHolder holder, int position) {
            RequestBuilder request = null;
            if (themeType.equals("bg")) {
                request = Glide.with(PhStudio_ThemeActivity.this).load(themes.get(position).url);
            } else if (themeType.equals("frame")) {
                request = Glide.with(PhStudio_ThemeActivity.this).load(paths.get(position));
            } else {
                // Other types, such as "pattern", are cropped to fill the thumbnail; backgrounds
                // and frames load without centerCrop.
                request = Glide.with(PhStudio_ThemeActivity.this).load(paths.get(position)).centerCrop();
            }
            ((RequestBuilder) request.placeholder(R.drawable.placeholder_image)).into(holder.thumbImage);
            holder.thumbImage.setOnClickListener(new ItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return (themeType.equals("bg")) ? themes.size() : paths.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ph_studio_activity_theme);

        FrameLayout adContainer = findViewById(R.id.fl_banner);
        AdManager.loadBanner(this, adContainer);

        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));

        themeType = getIntent().getStringExtra("status");
        titleView = findViewById(R.id.txt_title);
        emptyText = findViewById(R.id.txt_no_data);
        themeList = findViewById(R.id.rv_themestore);

        // No branch sets a title for "frame".
        if (themeType.equals("bg")) {
            titleView.setText("Online Background");
        } else if (themeType.equals("pattern")) {
            titleView.setText("Online Pattern");
        } else if (themeType.equals("sticker")) {
            titleView.setText("Online Sticker");
        }

        // Only "pattern" fills this list, so for "frame" and "sticker" it stays empty and the
        // empty label shows.
        ArrayList<String> currentTypeThemes = new ArrayList<>();

        if (themeType.equals("pattern")) {
            for (ImageItem item : allItems(GradientUtils.patterns)) {
                currentTypeThemes.add(item.url);
            }
        }
        // For "bg", emptiness is judged on the flattened backgrounds. For example, two categories
        // holding no items each still count as empty.
        if (themeType.equals("bg") ? allItems(GradientUtils.backgrounds).size() == 0 : currentTypeThemes.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        ThemeAdapter themeAdapter = new ThemeAdapter(currentTypeThemes, allItems(GradientUtils.backgrounds), themeType);
        themeList.setAdapter(themeAdapter);
    }

    // GradientUtils groups the feed's images by category; this screen lists all of them as one.
    public static ArrayList<ImageItem> allItems(ArrayList<ItemCategory> categories) {
        // Items come out category by category, keeping each category's own order. An empty
        // category list yields an empty result.
        ArrayList<ImageItem> items = new ArrayList<>();
        for (ItemCategory category : categories) {
            items.addAll(category.items);
        }
        return items;
    }
}
