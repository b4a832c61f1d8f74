package com.jaldador.uno.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The tabs' base: the fragment's view, opening a screen with a bundle as the screens' base does
 * (under the package name), and the presenters' begin and finish hooks, which the tabs leave empty.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public void openActivity(Class<? extends Activity> target, Bundle bundle) {
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null) {
            intent.putExtra(getActivity().getPackageName(), bundle);
        }
        startActivity(intent);
    }

    public void onBegin() {
    }

    public void onFinish() {
    }
}
