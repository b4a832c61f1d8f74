/*
 * Callback contract that receives two non-null lists together: content Uris and their matching
 * path strings.
 */
package c.p.a.g;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public interface c_2 {
    void a(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
