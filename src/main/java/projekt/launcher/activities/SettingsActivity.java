package projekt.launcher.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.launcher3.ToolbarController;
import com.android.launcher3.ToolbarControllerImpl;

import projekt.launcher.R;

/**
 * Shows one settings page under a toolbar with a save button. The intent extra "fragment" names
 * the page's fragment class; the optional extra "args" (a Bundle) holds its arguments.
 */
public class SettingsActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public View saveButton;
    public ToolbarController toolbarController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar in the layout stands in for the theme's own action bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        toolbar = findViewById(R.id.toolbar);
        saveButton = findViewById(R.id.save_button);
        toolbarController = new ToolbarControllerImpl(toolbar);
        setupToolbar();
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment page = fragmentManager.getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
            page.setArguments(getIntent().getBundleExtra("args"));
            fragmentManager.beginTransaction().replace(R.id.fragment_container, page).commit();
        }
    }

    public ToolbarController getToolbarController() {
        return toolbarController;
    }

    public void setupToolbar() {
        if (getSupportActionBar() == null) setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // A sub-page shows the up arrow while it is in front.
    public void setPageState(boolean subPage) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(subPage);
    }

    public void setSaveButtonVisible(boolean visible) {
        saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnSaveClickListener(View.OnClickListener listener) {
        saveButton.setOnClickListener(listener);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
