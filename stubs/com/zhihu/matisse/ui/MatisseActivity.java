package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Matisse's picking screen (not served): lists the files of the chosen types in the
 * device's gallery folders (DCIM, Pictures, Movies); a tap chooses one unless a filter refuses it
 * (its reason is toasted); once maxSelectable are chosen they are the result. Back cancels.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_URIS = "matisse_uris";
    public static final String EXTRA_PATHS = "matisse_paths";
    private final ArrayList<Uri> chosen = new ArrayList<>();
    private SelectionCreator spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionCreator.current;
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(spec.orientation);
        final List<Item> items = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            collect(Environment.getExternalStoragePublicDirectory(folder), items);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<Item>(this, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(MatisseActivity.this);
                ImageView thumbnail = new ImageView(MatisseActivity.this);
                row.addView(thumbnail, new LinearLayout.LayoutParams(120, 120));
                TextView name = new TextView(MatisseActivity.this);
                name.setText(items.get(position).uri.getLastPathSegment());
                row.addView(name);
                if (spec.imageEngine != null) {
                    spec.imageEngine.loadThumbnail(MatisseActivity.this, 120, null, thumbnail, items.get(position).uri);
                }
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> choose(items.get(position)));
        setContentView(list);
    }

    private void collect(File dir, List<Item> items) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            MimeType type = MimeType.of(file.getName());
            if (file.isDirectory()) {
                collect(file, items);
            } else if (type != null && spec.mimeTypes.contains(type)) {
                items.add(new Item(Uri.fromFile(file), type, file.length(), duration(file, type)));
            }
        }
    }

    private static long duration(File file, MimeType type) {
        if (!MimeType.ofVideo().contains(type)) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    private void choose(Item item) {
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!chosen.contains(item.uri)) chosen.add(item.uri);
        if (chosen.size() < spec.maxSelectable) return;
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : chosen) paths.add(uri.getPath());
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_URIS, chosen).putStringArrayListExtra(EXTRA_PATHS, paths));
        finish();
    }
}
