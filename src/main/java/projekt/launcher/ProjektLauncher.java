package projekt.launcher;

import android.os.Bundle;

import com.android.launcher3.Launcher;
import com.android.launcher3.MinusOneController;
import com.android.launcher3.ThemeListener;

/**
 * The launcher activity the manifest starts: the launcher with its minus-one feed controller.
 */
public class ProjektLauncher extends Launcher {
    public ThemeListener themeListener;
    public MinusOneController minusOneController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        minusOneController = new MinusOneController(this);
    }
}
