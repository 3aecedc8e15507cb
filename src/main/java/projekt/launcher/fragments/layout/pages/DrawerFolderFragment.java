package projekt.launcher.fragments.layout.pages;

import androidx.fragment.app.Fragment;

/**
 * The drawer folder page; remembers the last chosen entry.
 */
public class DrawerFolderFragment extends Fragment {
    public static int lastSelection;
}
