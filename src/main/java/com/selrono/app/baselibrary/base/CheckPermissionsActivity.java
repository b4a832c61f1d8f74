/*
 * Activity that requests a fixed set of storage, phone-state and contact permissions each time it
 * resumes, until a request result comes back with any denial. A denial shows a non-cancelable
 * dialog that either finishes the activity or opens the app's system settings page. It also stops
 * further requests on resume, so returning from settings does not ask again. Request code 0 links
 * the request in requestPermissions to the handler in onRequestPermissionsResult.
 */
package com.selrono.app.baselibrary.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import com.selrono.app.ticking.R;

public class CheckPermissionsActivity extends SupportActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Protected so a subclass can replace the list before onResume runs.
     */
    protected String[] permissions = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS} ;

    /**
     * Turned off after the first result with a denial and never turned back on in this class, so
     * later resumes skip the check.
     */
    private boolean requestOnResume = true ;

    @Override
    protected void onResume() {
        super.onResume();
        if(requestOnResume){
            requestPermissions(permissions);
        }
    }

    private void requestPermissions(String... permissions) {
        List<String> permissionList = findDeniedPermissions(permissions);
        // findDeniedPermissions always returns a list; when it is empty no request is made and no
        // result callback follows.
        if (null != permissionList && permissionList.size() > 0) {
            ActivityCompat.requestPermissions(CheckPermissionsActivity.this, permissionList.toArray(new String[permissionList.size()]), 0);
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> deniedPermissionList = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(CheckPermissionsActivity.this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList;
    }

    public boolean allPermissionsGranted(int[] grantResults) {
        // An empty result array counts as granted, so no dialog is shown for it.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // A single denial is enough to show the dialog and stop requests on resume; a full
            // grant leaves requestOnResume true, so later resumes recheck silently.
            if (!allPermissionsGranted(grantResults)) {
                showPermissionDialog();
                requestOnResume = false ;
            }
        }
    }

    /**
     * 显示系统设置权限dialog
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //退出
                finish();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        // The user must choose one of the two buttons; back and outside taps do not dismiss the
        // dialog.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings(){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly, without the superclass key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
