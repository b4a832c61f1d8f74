package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the data-binding runtime's DataBindingUtil (not served): an activity's bound layout. */
public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    /** Sets the layout as the activity's content and gives its binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) MAPPER.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
