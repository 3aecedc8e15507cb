package projekt.launcher.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.launcher3.ChooserDialogRunnable;

/**
 * Lets the user pick an app for an action: a progress dialog while the apps load, then a list;
 * the pick is returned to the caller as the app's launch intent.
 */
public class ActionChooserActivity extends AppCompatActivity {
    public View contentView;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new FrameLayout(this);
        setContentView(contentView);
        progressDialog = ProgressDialog.show(this, null, null, true, false);
        new Thread(new ChooserDialogRunnable(this)).start();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }
}
