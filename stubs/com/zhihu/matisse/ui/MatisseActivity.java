package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;

/**
 * Part of the Matisse stand-in: the picker. It lists the media store's files of the chosen kinds,
 * newest first, one row each (picture and name). A tap picks the file unless a filter refuses it
 * (the reason is shown); once as many as allowed are picked, their paths are the result.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private final ArrayList<String> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final SelectionCreator spec = SelectionCreator.current;
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        setContentView(scroll);
        for (MimeType type : spec.mimeTypes) {
            try (Cursor c = getContentResolver().query(type.uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (c != null && c.moveToNext()) rows.addView(row(spec, c.getString(0)));
            }
        }
    }

    private LinearLayout row(final SelectionCreator spec, final String path) {
        LinearLayout row = new LinearLayout(this);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        ImageView picture = new ImageView(this);
        row.addView(picture, size, size);
        if (spec.imageEngine != null) spec.imageEngine.loadImage(this, picture, Uri.fromFile(new File(path)));
        TextView name = new TextView(this);
        name.setText(new File(path).getName());
        row.addView(name);
        row.setOnClickListener(v -> {
            for (Filter filter : spec.filters) {
                String refused = filter.filter(this, path);
                if (refused != null) {
                    Toast.makeText(this, refused, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!picked.contains(path)) picked.add(path);
            if (picked.size() >= spec.maxSelectable) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, picked));
                finish();
            }
        });
        return row;
    }
}
