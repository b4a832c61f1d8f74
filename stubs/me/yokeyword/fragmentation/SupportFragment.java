package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Fragmentation's base fragment (not served). The app calls none of its own members,
 * so it is the androidx fragment it extends.
 */
public class SupportFragment extends Fragment {
}
