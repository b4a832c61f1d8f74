package com.jaldador.uno.activity;

import android.app.Activity;

/**
 * Placeholder, not first-commit code: Home names the settings screen by its class, so this empty screen stands for
 * the first-commit SetActivity (src/main/java, still on the pom's excludes) until issue 6 brings that
 * file into the build and deletes this one.
 */
public class SetActivity extends Activity {
}
