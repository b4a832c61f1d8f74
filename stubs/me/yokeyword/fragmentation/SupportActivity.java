package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for Fragmentation's base activity (not served). The app calls none of its own members,
 * so it is the AppCompat activity it extends.
 */
public class SupportActivity extends AppCompatActivity {
}
