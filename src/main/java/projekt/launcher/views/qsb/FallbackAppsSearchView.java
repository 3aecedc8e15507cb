/*
 * An edit field whose text filters the drawer's app list. initialize must run before clearSearch:
 * it stores the app list and builds the search-bar controller around this field, the list and the
 * bar layout. showKeyboard focuses the field and asks for the soft keyboard. clearSearch empties
 * the text, resets the list's search results, drops focus and hides the keyboard.
 */
package projekt.launcher.views.qsb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.launcher3.AlphabeticalAppsList;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.android.launcher3.allapps.AllAppsSearchBarController;

/**
 * The search field the drawer's bar shows when no search app takes the tap: what is typed in it
 * filters the drawer's apps.
 */
public class FallbackAppsSearchView extends EditText {
    public AllAppsSearchBarController searchBarController;
    public AllAppsContainerView appsView;
    public AlphabeticalAppsList apps;

    public FallbackAppsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(AllAppsQsbLayout qsb, AlphabeticalAppsList apps, AllAppsRecyclerView appsRecyclerView) {
        this.apps = apps;
        searchBarController = new AllAppsSearchBarController(this, apps, qsb);
    }

    public void showKeyboard() {
        requestFocus();
        // SHOW_IMPLICIT marks this as an implicit request, which the input method may choose not
        // to honour.
        getContext().getSystemService(InputMethodManager.class).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    public void clearSearch() {
        setText("");
        apps.setSearchResults(null);
        clearFocus();
        getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
