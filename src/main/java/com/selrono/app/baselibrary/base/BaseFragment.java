/*
 * Abstract base fragment that inflates its layout once, keeps it in mView and returns that same
 * view on later onCreateView calls. The first inflation runs restoreState, findView (ButterKnife
 * binding), initView and initListener in that order, then registers with ComponentRegistry. It
 * also sets a lazy flag so initData runs once, immediately if the user-visible hint is already
 * true or else at the next setUserVisibleHint call. onDestroy unregisters from ComponentRegistry.
 */
package com.selrono.app.baselibrary.base;

import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selrono.app.baselibrary.network.CustomProgressDlg;
import com.selrono.app.ticking.R;

import me.yokeyword.fragmentation.SupportFragment;

import unnamed.ComponentRegistry;

public abstract class BaseFragment extends SupportFragment {

    protected final String TAG = getClass().getSimpleName();
    protected View mView;
    private CustomProgressDlg dlg;


    public void showProgressDlg() {
        if (dlg == null) {
            dlg = new CustomProgressDlg(getContext(), R.style.DialogStyle, false);
        }
        dlg.show();
    }

    public void dismissProgressDlg() {
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
            dlg = null;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mView is not cleared anywhere here, so a view rebuilt after onDestroyView gets the old
        // view back and skips every init step and the registration.
        if (isCreated()) {
            return mView;
        } else {
            mView = inflater.inflate(getLayoutId(), container, false);
            // Only the first inflation sees savedInstanceState.
            restoreState(savedInstanceState);
            findView();
            initView();
            initListener();
            // Set before initLazy so its check can pass; initLazy clears it once initData has run.
            mIsInitLazy = true;
            initLazy();
            ComponentRegistry.get().register(BaseFragment.this);
            return mView;
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    @CallSuper
    protected void findView() {
        ButterKnife.bind(this, mView);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * View初始化
     */
    protected abstract void initView();


    public void showMessage(String message) {

        // Null or empty messages, and a fragment without a context, produce no toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();

    }

    /**
     * 数据初始化
     */
    protected void initData() {

    }

    /**
     * 监听初始化
     */
    protected void initListener() {
    }

    public boolean isCreated() {
        return mView != null;
    }

    public boolean isVisibleHint() {
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            // True only if this fragment and every BaseFragment ancestor have a true user-visible
            // hint and are not hidden; the first parent that is not a BaseFragment ends the chain.
            return getUserVisibleHint() && !isHidden() && ((BaseFragment) parent).isVisibleHint();
        } else {
            return getUserVisibleHint() && !isHidden();
        }
    }

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every hint change, but only the first true hint after inflation calls initData.
        // A hint set before onCreateView does nothing here, because mIsInitLazy is still false and
        // onCreateView performs the check itself.
        initLazy();
    }

    private void initLazy() {
        if (mIsInitLazy && getUserVisibleHint()) {
            initData();
            mIsInitLazy = false;
        }
    }

    private boolean mIsInitLazy = false;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ComponentRegistry.get().unregister(this);
    }
}
