/*
 * Home screen. onCreate resets every shared GradientUtils list to empty, sends a GET for remote
 * sample content whose reply goes to ActivityCallback, loads a native ad, and attaches
 * MainClickListener instances tagged 0 to 4 to the menu views. handleItemClick turns an index into
 * one action: sharing a bundled image with a store link, opening the name picker, opening the
 * saved creations list, opening a privacy page, or opening the store listing. Pressing back opens
 * the exit screen and closes this one.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import ads.AdManager;
import ads.GradientUtils;

import ui.MainClickListener;

import callbacks.ActivityCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import velleren.shadow.namemaker.text.stylish.calligraphy.Exit.PhStudio_ExitActivity;
import velleren.shadow.namemaker.text.stylish.calligraphy.R;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import network.RequestErrorListener;

public class PhStudio_MainActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public LinearLayout rateAppLayout;
    public LinearLayout velleRenLayout;
    public LinearLayout creationLayout;
    public TextView privacyText;

    /**
     * Only the indices 1, 3, 4, 5 and 6 lead to an action; any other value does nothing. For index
     * 1, the bundled image is written once to a cache file, and later shares reuse that file.
     */
    public void handleItemClick(int index) {
        Intent intent;
        if (index == 1) {
            Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.main_photo);

            // The image goes into a hidden ".temp" folder under the app's external cache
            // directory. FileProvider turns the file into a content URI under the authority
            // packageName + ".provider", which must match a provider declared for the app.
            String directoryPath = getExternalCacheDir() + "/.temp";
            String filePath = directoryPath + "/temp.png";
            File directory = new File(directoryPath);
            File imageFile = new File(filePath);
            // mkdirs also creates any missing parent folders, which mkdir alone does not.
            if (!directory.exists()) {
                directory.mkdir();
                directory.mkdirs();
            }
            // If an earlier share left the file behind, it is shared as it is and not rewritten.
            if (imageFile.exists()) {
                Uri imageUri = FileProvider.getUriForFile(PhStudio_MainActivity.this, getPackageName() + ".provider", imageFile);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The text carries a store link built from this app's package name, and the stream
                // points at the cached PNG through its content URI.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Check Out This Amazing App At : \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");

                // The chooser lets the user pick the target app each time, instead of using a
                // remembered default.
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            } else {
                // A write failure drops the partial file and starts no share.
                try (OutputStream stream = new FileOutputStream(imageFile)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                } catch (Exception err) {
                    err.printStackTrace();
                    imageFile.delete();
                    Toast.makeText(this, "Unable To Share", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri imageUri = FileProvider.getUriForFile(PhStudio_MainActivity.this, getPackageName() + ".provider", imageFile);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Check Out This Amazing App At : \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");

                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }

        } else if (index == 3) {
            startActivity(new Intent(this, PhStudio_NamePickerActivity.class));
        } else if (index == 4) {
            startActivity(new Intent(this, PhStudio_MyCreation.class));
        } else if (index == 5) {
            // Opens a fixed privacy page in whatever app handles web links.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://studio-policy.example/privacypolicy"));
            startActivity(intent);
        } else if (index == 6) {
            // The store link is the package name appended to the store's details address.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                            .append(getPackageName()).toString()));
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_studio_home_screen);
        // Replacing the shared lists on each creation throws away any content from an earlier
        // load. Screens that read these lists see only what is added after this point.
        GradientUtils.names = new ArrayList<>();
        GradientUtils.fonts = new ArrayList<>();
        GradientUtils.colors = new ArrayList<>();
        GradientUtils.backgrounds = new ArrayList<>();
        GradientUtils.patterns = new ArrayList<>();
        GradientUtils.shapes = new ArrayList<>();
        // The request runs asynchronously on a new request queue. A reply goes to
        // ActivityCallback, which holds this activity, and errors go to the shared
        // RequestErrorListener.
        StringRequest request = new StringRequest(Request.Method.GET, "https://app-content.example/VelleRen/newSample.json", new ActivityCallback(this), RequestErrorListener.INSTANCE);
        Volley.newRequestQueue(PhStudio_MainActivity.this).add(request);
        AdManager.loadNativeAd(PhStudio_MainActivity.this, findViewById(R.id.ll_native));

        this.privacyText = findViewById(R.id.txt_privacy);
        this.rateAppLayout = findViewById(R.id.ll_rateApp);
        this.velleRenLayout = findViewById(R.id.ll_name_art);
        this.creationLayout = findViewById(R.id.ll_creation);
        // Each listener gets this activity and a tag from 0 to 4. How a tag maps to an action is
        // decided inside MainClickListener.
        findViewById(R.id.ll_share_app).setOnClickListener(new MainClickListener(this, 0));
        this.velleRenLayout.setOnClickListener(new MainClickListener(this, 1));
        this.creationLayout.setOnClickListener(new MainClickListener(this, 2));
        this.privacyText.setOnClickListener(new MainClickListener(this, 3));
        this.rateAppLayout.setOnClickListener(new MainClickListener(this, 4));
    }

    @Override
    public void onBackPressed() {
        // finish() removes this screen from the back stack after the exit screen starts.
        startActivity(new Intent(this, PhStudio_ExitActivity.class));
        finish();
    }
}
