package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime,
 * not served): the members that the generated bindings call. The bound views are found by the tags
 * that the data-binding compiler writes into a layout (the root's "layout/NAME_0", each bound view's
 * "binding_N"); a rebind runs the binding's executeBindings on the main thread, once for all the
 * changes asked for before it.
 */
public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean rebindPending;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            rebindPending = false;
            executeBindings();
        }
    };

    /** Layouts that a layout includes; the app's bindings include none. */
    public static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    /** The views of root by their binding tags: index 0 the root, N the view tagged "binding_N". */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(root, bindings, true);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, boolean root) {
        Object tag = view.getTag();
        if (root && tag instanceof String && ((String) tag).startsWith("layout/")) {
            bindings[0] = view;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), bindings, false);
        }
    }

    /** Marks root as the root of this binding. */
    protected void setRootTag(View root) {
        root.setTag(this);
    }

    protected void requestRebind() {
        if (rebindPending) return;
        rebindPending = true;
        MAIN.post(rebind);
    }

    /** Tells the property-change callbacks of the change; nothing here adds one, so none is told. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();
}
