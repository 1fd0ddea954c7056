/*
 * Shows the online sticker categories from GradientUtils.stickerCategories in one list and, once
 * DownloadStickerTask has fetched and unpacked a pack, that pack's stickers in a second list. The
 * two lists sit in storeLayout and themeLayout: onPostExecute switches from the store to the
 * stickers, and onBackPressed switches back before it lets the activity close.
 * DownloadStickerTask, started through StickerDownloadListener, reads the archive into memory on a
 * background thread and writes it to targetFile. On the main thread it then calls extractZip into
 * that file's folder and refills localStickerPaths, the list LocalStickerAdapter reads.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ui.BackClickListener;
import ui.ItemClickListener;

import ads.AdManager;
import ads.GradientUtils;
import ads.StickerCategory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import velleren.shadow.namemaker.text.stylish.calligraphy.R;

public class PhStudio_StickerTheme extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the downloaded pack's sticker list. It stays hidden until a download finishes, and its
     * visibility decides what back does.
     */
    public RelativeLayout themeLayout;
    /**
     * Holds the category list shown when the screen opens.
     */
    public RelativeLayout storeLayout;
    /**
     * Absolute paths of the files in the last extracted pack. They are cleared and refilled on
     * each successful extraction, and the same list object is handed to LocalStickerAdapter.
     */
    public ArrayList<String> localStickerPaths = new ArrayList<>();

    /**
     * Binds each StickerCategory to a row with a Glide-loaded thumbnail and the name in sentence
     * case. It keeps the list it is given, not a copy.
     */
    public class StoreCategoryAdapter
            extends RecyclerView.Adapter<StoreCategoryAdapter.StoreCategoryViewHolder> {
        public ArrayList<StickerCategory> categories;

        public class StoreCategoryViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbImage;
            public TextView nameText;

            public StoreCategoryViewHolder(View root) {
                super(root);
                thumbImage = root.findViewById(R.id.img_thumb);
                nameText = root.findViewById(R.id.txt_catname);
            }
        }

        public StoreCategoryAdapter(ArrayList<StickerCategory> categories) {
            this.categories = categories;
        }

        @Override
        public StoreCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.ph_studio_theme_store_sticker_item, parent, false);
            StoreCategoryViewHolder vh = new StoreCategoryViewHolder(root);
            return vh;
        }

        @Override
        public void onBindViewHolder(StoreCategoryViewHolder holder, int position) {
            Glide.with(PhStudio_StickerTheme.this)
                    .load(categories.get(position).url)
                    .into(holder.thumbImage);
            // Only the first letter is upper-cased; for example, "cUTE animals" becomes "Cute
            // animals". The name needs at least one character, or substring(0, 1) throws.
            String catName =
                    categories.get(position).name.substring(0, 1).toUpperCase()
                            + categories.get(position).name
                            .substring(1)
                            .toLowerCase();
            holder.nameText.setText(catName);
            // The listener gets this adapter and the bound position, so a recycled row carries the
            // position of its latest bind.
            holder.nameText.setOnClickListener(new ItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    /**
     * Binds each extracted sticker file path to a row whose image Glide loads straight from that
     * path.
     */
    public class LocalStickerAdapter
            extends RecyclerView.Adapter<LocalStickerAdapter.LocalStickerViewHolder> {
        public ArrayList<String> paths;

        public class LocalStickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbImage;
            public TextView downloadText;

            public LocalStickerViewHolder(View root) {
                super(root);
                thumbImage = root.findViewById(R.id.img_thumb);
                downloadText = root.findViewById(R.id.txt_download);
            }
        }

        public LocalStickerAdapter(ArrayList<String> paths) {
            this.paths = paths;
        }

        @Override
        public LocalStickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.ph_studio_inside_sticker_item, parent, false);
            LocalStickerViewHolder vh = new LocalStickerViewHolder(root);
            return vh;
        }

        @Override
        public void onBindViewHolder(LocalStickerViewHolder holder, int position) {
            Glide.with(PhStudio_StickerTheme.this).load(paths.get(position)).into(holder.thumbImage);
            holder.downloadText.setOnClickListener(new ItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }

    /**
     * The category adapter only reads GradientUtils.stickerCategories, so that list has to be
     * filled before this screen opens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_activity_sticker_theme);

        FrameLayout adContainer = findViewById(R.id.fl_banner);
        AdManager.loadBanner(this, adContainer);

        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));

        themeLayout = findViewById(R.id.rl_1);
        storeLayout = findViewById(R.id.rl_2);

        RecyclerView storeList = findViewById(R.id.rv_themestore_2);
        TextView noData = findViewById(R.id.txt_no_data_2);
        StoreCategoryAdapter adapter = new StoreCategoryAdapter(GradientUtils.stickerCategories);
        storeList.setAdapter(adapter);

        // The empty label reflects the list size at creation only. Later changes to the shared
        // list do not update it.
        if (GradientUtils.stickerCategories.size() == 0) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
    }

    /**
     * While the sticker list is showing, back returns to the category list instead of closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (themeLayout.getVisibility() == RelativeLayout.VISIBLE) {
            themeLayout.setVisibility(RelativeLayout.GONE);
            storeLayout.setVisibility(RelativeLayout.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    // Downloads a sticker pack archive, unpacks it next to itself and lists the extracted files
    public class DownloadStickerTask extends AsyncTask {
        public String downloadUrl;
        /**
         * Where the archive is saved; its folder also receives the extracted files.
         */
        public File targetFile;
        /**
         * Shown in onPreExecute and dismissed in onPostExecute, and it cannot be cancelled by the
         * user in between.
         */
        public ProgressDialog progressDialog = new ProgressDialog(PhStudio_StickerTheme.this);

        public DownloadStickerTask(String downloadUrl, File targetFile) {
            this.downloadUrl = downloadUrl;
            this.targetFile = targetFile;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                // mkdirs also creates any missing ancestor folders, so the write below has a place
                // to land.
                if (!targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();
                    targetFile.getParentFile().mkdir();
                }

                URL url = new URL(downloadUrl);
                // The buffer is sized from the reported content length. readFully blocks until it
                // is full, or throws EOFException if the stream ends early, which lands in the
                // catch below. With no length reported (-1, a chunked response) the stream is read
                // to its end.
                int downloadLen = url.openConnection().getContentLength();
                byte[] buffer;
                try (DataInputStream in = new DataInputStream(url.openStream())) {
                    if (downloadLen < 0) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] chunk = new byte[8192];
                        int count;
                        // read returns how many bytes it actually got, which can be fewer than
                        // 8192, so only that many are copied.
                        while ((count = in.read(chunk)) != -1) {
                            bytes.write(chunk, 0, count);
                        }
                        buffer = bytes.toByteArray();
                    } else {
                        buffer = new byte[downloadLen];
                        in.readFully(buffer);
                    }
                }
                // The whole archive is held in memory and then written in one call.
                // FileOutputStream replaces any earlier file at the same path.
                try (DataOutputStream fos = new DataOutputStream(new FileOutputStream(targetFile))) {
                    fos.write(buffer);
                    fos.flush();
                }
            } catch (IOException e) {
                // onPostExecute reports the failure when no file was written
            }
            // The result is not used. onPostExecute decides success only by whether targetFile
            // exists.
            return null;
        }

        @Override
        public void onPostExecute(Object object) {
            super.onPostExecute(object);
            // Extraction writes into the archive's own folder, so the unpacked pack sits beside
            // the .zip.
            if (targetFile.exists()) {
                try {
                    extractZip(targetFile, targetFile.getParentFile());
                } catch (IOException e) {
                    // A corrupt or refused archive fails as a failed download does.
                    e.printStackTrace();
                    Toast.makeText(PhStudio_StickerTheme.this, "Fail To Get Sticker", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }
                // The list is emptied first so stickers from an earlier pack do not remain. The
                // folder path below is cut at the last dot of the whole absolute path, so that
                // path must contain a dot or substring throws.
                localStickerPaths.clear();
                // This expects the archive to hold a folder named after itself without the
                // extension. For example, ".../pack.zip" is listed from ".../pack". Without that
                // folder nothing is listed, and the empty-state label shows.
                File extracted = new File(
                        targetFile.getAbsolutePath().
                                substring(0, targetFile.getAbsolutePath().lastIndexOf(".")));
                // listFiles returns null when the path is not a readable directory, and the null
                // check in the loop treats that as an empty pack.
                File[] paths = extracted.listFiles();
                for (int i = 0; paths != null && i < paths.length; i++) {
                    localStickerPaths.add(paths[i].getAbsolutePath());
                }
                progressDialog.dismiss();
                // Switches to the sticker layout; onBackPressed reverses this.
                storeLayout.setVisibility(RelativeLayout.GONE);
                themeLayout.setVisibility(RelativeLayout.VISIBLE);
                RecyclerView localStickers = findViewById(R.id.rv_themestore);
                TextView noData = findViewById(R.id.txt_no_data);
                // A fresh adapter is set on every download, over the shared localStickerPaths
                // list.
                LocalStickerAdapter adapter =
                        new LocalStickerAdapter(localStickerPaths);
                localStickers.setAdapter(adapter);

                if (localStickerPaths.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(PhStudio_StickerTheme.this, "Fail To Get Sticker", Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage("Getting Sticker...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Streams each archive entry into a file under targetDir and creates directories as needed.
     * Both streams are closed in finally blocks, whether the entry succeeds or throws.
     */
    public void extractZip(File zipFile, File targetDir) throws IOException {
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            // The trailing separator stops a sibling folder from passing the prefix check. For
            // example, "/data/pack2/a.png" does not start with "/data/pack/".
            String targetPath = targetDir.getCanonicalPath() + File.separator;
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDir, ze.getName());
                // Reject entries that would be written outside the target directory
                if (!file.getCanonicalPath().startsWith(targetPath))
                    throw new IOException("Zip entry outside target directory: " + ze.getName());
                // A directory entry needs itself to exist, and a file entry needs its parent.
                // Archives that omit directory entries still extract.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                // FileNotFoundException is an IOException, so the caller's catch reports it as a
                // failed sticker.
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                // An existing file with the same name is overwritten.
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // On a ZipInputStream, read returns -1 at the end of the current entry, not
                    // the whole archive, so each file gets only its own bytes.
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }
    }
}
