/*
 * Drives the search bar above the app drawer list and what a tap on it does. The constructor reads
 * the sesame flag, or queues a callback if the bridge is not yet connected, and subscribes to
 * preference changes. initialize ties the bar to the drawer's recycler view, whose scroll offset
 * sets the shadow alpha that draw paints. A tap sends an intent to sesame, hands the query to the
 * launcher's search client, or adds a FallbackAppsSearchView child that stays until resetSearch
 * removes it. Preference and wallpaper changes rerun applyPreferences and applyQsbColor to refresh
 * icons, tints, background and visibility.
 */
package projekt.launcher.views.qsb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AbstractQsbLayout;
import com.android.launcher3.AllAppsStore;
import com.android.launcher3.AlphabeticalAppsList;
import com.android.launcher3.BaseRecyclerView;
import com.android.launcher3.FallbackFocusListener;
import com.android.launcher3.FeatureFlags;
import com.android.launcher3.Insettable;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherPreferences;
import com.android.launcher3.MicClickHandler;
import com.android.launcher3.SearchConfigBuilder;
import com.android.launcher3.SearchUiManager;
import com.android.launcher3.SesameInitCallback;
import com.android.launcher3.ThemeUtils;
import com.android.launcher3.WallpaperColorInfo;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsRecyclerView;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

import projekt.launcher.App;
import projekt.launcher.R;

public class AllAppsQsbLayout extends AbstractQsbLayout implements
    SearchUiManager,
    WallpaperColorInfo.OnChangeListener,
    AllAppsStore.OnUpdateListener,
    Insettable,
    SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Read from preferences when the bridge is already connected at construction, and again on
   * pref_enable_sesame_search. It picks the icon set in applyPreferences and the branch onClick
   * takes.
   */
  public boolean sesameSearchEnabled;
  public final float baseTranslationY;
  /**
   * Base translation less the top padding. With base 0 and paddingTop 24 this is -24, which
   * setInsets subtracts from the inset.
   */
  public final float collapsedTranslationY;

  public AllAppsRecyclerView appsRecyclerView;
  public AllAppsContainerView appsContainerView;
  public AlphabeticalAppsList hintController;

  public FallbackAppsSearchView searchView;
  /**
   * Kept within 0..255 by setShadowAlpha; 0 makes draw skip the shadow entirely.
   */
  public int shadowAlpha = 0;
  /**
   * When true, resetSearch leaves the fallback search view in place.
   */
  public boolean searchViewPinned;
  /**
   * Built lazily on the first draw that needs a shadow, and cleared on qsb_new_style so it is
   * rebuilt.
   */
  public Bitmap shadowBitmap;

  public AllAppsQsbLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    setOnClickListener(this);
    // Captured before any later change to translation, so setInsets always measures from the
    // inflated value.
    baseTranslationY = getTranslationY();
    collapsedTranslationY = baseTranslationY - getPaddingTop();

    // Without a connection the flag stays false, and reading it is left to the callback queued on
    // App.
    if (!SesameFrontend.isConnected()) {
      SesameInitCallback loadCallback = new SesameInitCallback(this);
      App.sesameInitCallbacks.add(loadCallback);
    } else {
      sesameSearchEnabled = App.getPrefs()
          .isSesameSearchEnabled();
    }

    App.getPrefs().registerPrefsListener(this);
  }

  @Override
  public void startSearch() {
    // Posting defers the click to the message queue, so it runs through the same path as a real
    // tap once the current event is done.
    post(() -> onClick(this));
  }

  @Override
  public int computeWidth(int width) {
    // Subtracts horizontal padding: the recycler view's in vertical-bar layout, otherwise the
    // hotseat's. For width 1080 with 32 on each side the result is 1016.
    int padding;
    if (launcher.getDeviceProfile().isVerticalBarLayout()) {
      padding = width - appsRecyclerView.getPaddingLeft();
      return padding - appsRecyclerView.getPaddingRight();
    }
    ViewGroup hotseatLayout = launcher.hotseat.getLayout();
    padding = width - hotseatLayout.getPaddingLeft();
    return padding - hotseatLayout.getPaddingRight();
  }

  public int getQsbTopMargin() {
    return launcher.getResources()
        .getDimensionPixelSize(R.dimen.qsb_allapps_top_margin);
  }

  @Override
  public int getColumnCount() {
    return launcher.getDeviceProfile().inv.numColumns;
  }

  public void setShadowAlpha(int alpha) {
    // Clamping turns a scroll offset of 400 into 255. Invalidating only on change avoids redraws
    // while the value is pinned at a bound.
    alpha = FeatureFlags.boundToRange(alpha, 0, 255);
    if (shadowAlpha != alpha) {
      shadowAlpha = alpha;
      invalidate();
    }
  }

  @Override
  public void setInsets(Rect windowInsets) {
    MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();

    // For base 0, paddingTop 24 and inset top 63, this gives max(0, 63 + 24) = 87. The max keeps
    // the margin from dropping below -baseTranslationY.
    lp.topMargin = Math.round(Math.max(-baseTranslationY, windowInsets.top - collapsedTranslationY));

    requestLayout();

    // In vertical-bar layout the drawer gets no extra scroll range. Otherwise the range grows by
    // the hotseat offset, this bar's margin and height, and the top-margin dimension.
    if (launcher.getDeviceProfile().isVerticalBarLayout()) {
      launcher.allAppsController.setScrollRangeDelta(0);
    } else {
      final int hotseatSize = HotseatQsbWidget.getQsbOffset(launcher, windowInsets) +
          lp.topMargin + lp.height;
      launcher.allAppsController.setScrollRangeDelta(hotseatSize + getQsbTopMargin());
    }
  }

  @Override
  public void preDispatchKeyEvent(KeyEvent keyEvent) {
  }

  @Override
  public void onSearchStateChanged() {
  }

  @Override
  public void initialize(AllAppsContainerView containerView) {
    appsContainerView = containerView;
    // The first adapter holder's list is kept and later passed to the fallback search view.
    hintController = containerView.adapterHolders[0].appsList;
    // Registering here is what makes onAppsUpdated run when the app store changes.
    containerView.appsStore.updateListeners.add(this);

    AllAppsRecyclerView rv = containerView.getActiveRecyclerView();
    // Top padding of half the bar's height plus extra padding lets the first row start below the
    // bar's midpoint. This needs layout params, which exist once the view is inflated.
    rv.setPadding(rv.getPaddingLeft(), getLayoutParams().height / 2
        + getResources().getDimensionPixelSize(R.dimen.all_apps_extra_search_padding),
        rv.getPaddingRight(), rv.getPaddingBottom());
    rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView v, int dx, int dy) {
        // Scroll position feeds the alpha directly, so the shadow fades in over the first 255
        // pixels of scroll.
        setShadowAlpha(((BaseRecyclerView) v).getCurrentScrollY());
      }
    });
    rv.setVerticalFadingEdgeEnabled(true);
    appsRecyclerView = rv;
  }

  @Override
  public void onAppsUpdated() {
    // Only refreshes when a fallback view has been added.
    if (searchView != null) {
      searchView.searchBarController.refreshSearchResult();
    }
  }

  @Override
  public void resetSearch() {
    setShadowAlpha(0);
    // A pinned view is kept. Otherwise the search is cleared, the click listener that onClick's
    // last branch removed is restored, and the view is dropped so the next tap inflates a new one.
    if (!searchViewPinned && searchView != null) {
      searchView.clearSearch();

      setOnClickListener(this);
      removeView(searchView);
      searchView = null;
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (shadowAlpha > 0) {
      // Created on the first draw with a visible shadow, not on every frame.
      if (shadowBitmap == null) {
        // use the same shadows as the hotseat qsb
        shadowBitmap = createShadowBitmap(
            getResources().getDimension(R.dimen.hotseat_qsb_scroll_shadow_blur_radius),
            getResources().getDimension(R.dimen.hotseat_qsb_scroll_key_shadow_offset),
            0);
      }

      // Alpha is set for the shadow only and restored to 255 afterwards so later painting with
      // shadowPaint is not faded. The shadow is drawn before super so the bar's content sits on
      // top.
      shadowPaint.setAlpha(shadowAlpha);
      drawShadow(shadowBitmap, canvas);
      shadowPaint.setAlpha(255);
    }
    super.draw(canvas);
  }

  @Override
  public void applyPreferences() {
    final LauncherPreferences config = App.getPrefs();
    final ImageView iGoogle = findViewById(R.id.g_icon);
    final ImageView iMic = findViewById(R.id.mic_icon);
    final int iGoogleId;

    // The colored setting takes precedence over original G, and each style has a sesame and a
    // google variant.
    if (config.isSearchBarColored()) {
      iGoogleId = sesameSearchEnabled
          ? R.drawable.ic_qsb_sesame_colored
          : R.drawable.ic_qsb_google_colored;
    } else if (config.isSearchBarOriginalG()) {
      iGoogleId = sesameSearchEnabled
          ? R.drawable.ic_qsb_sesame_original
          : R.drawable.ic_qsb_google_original;
    } else {
      iGoogleId = sesameSearchEnabled
          ? R.drawable.ic_qsb_sesame_monochrome
          : R.drawable.ic_qsb_google_monochrome;
    }

    iGoogle.setImageDrawable(getResources()
        .getDrawable(iGoogleId, getContext().getTheme()));

    // The mic icon is hidden when no drawable is available.
    Drawable lastMicDrawable = getMicDrawable();

    if (lastMicDrawable != null) {
      iMic.setVisibility(VISIBLE);
      iMic.setImageDrawable(lastMicDrawable);
    } else {
      iMic.setVisibility(GONE);
    }

    int tint = config.getDrawerQsbColor();
    // -1 means no custom colour. It falls back to the theme's primary text colour unless original
    // G is chosen; then tint stays -1 and both filters are cleared so the icon's own colours show.
    if (tint == -1) {
      if (!config.isSearchBarOriginalG()) {
        tint = ThemeUtils.getAttrColor(
            getContext(), android.R.attr.textColorPrimary);
      }
    }

    if (tint != -1) {
      iGoogle.setColorFilter(tint);
      iMic.setColorFilter(tint);
    } else {
      iGoogle.setColorFilter(null);
      iMic.setColorFilter(null);
    }
    applyQsbColor(App.getPrefs().getDrawerQsbBackgroundColor());
    setVisibility(config.isDrawerSearchBarShown() ? VISIBLE : GONE);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Added here and removed in onDetachedFromWindow, so the listener is registered only while
    // attached.
    WallpaperColorInfo.getInstance(getContext()).listeners.add(this);
    applyQsbColor(App.getPrefs().getDrawerQsbBackgroundColor());
    applyPreferences();
  }

  @Override
  public void onClick(View v) {
    // The mic and bar checks are independent; a mic tap does not reach the search branches.
    if (v == micView) {
      MicClickHandler.onMicClicked();
    }
    if (v == this) {
      if (sesameSearchEnabled) {
        // Open Sesame
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        Activity launcher = app.activity;
        // The intent is sent only when an activity reference exists. If no app handles it, the
        // exception is swallowed and the tap does nothing.
        if (launcher != null) {
          try {
            Intent openSearch = new Intent("ninja.sesame.app.action.OPEN_SEARCH");
            openSearch.setPackage("ninja.sesame.app.edge");
            launcher.startActivity(openSearch);
          } catch (ActivityNotFoundException ignored) {
          }
        }
      } else if (FeatureFlags.GOOGLE_APP_SEARCH &&
          !App.getPrefs()
              .prefs.getBoolean("pref_use_fallback_search", true)) {
        // Try to hand the search to the launcher's search client
        SearchConfigBuilder request =
            new SearchConfigBuilder(this, true);
        // On success a tap counter is incremented in preferences. On failure the fallback view is
        // inflated once, reused on later taps, and given a focus listener.
        if (this.launcher.getSearchClient()
            .launchSearch(request.build(), request.extras)) {
          SharedPreferences prefs = FeatureFlags.getPrefs(getContext());
          prefs.edit().putInt("key_hotseat_qsb_tap_count",
              prefs.getInt("key_hotseat_qsb_tap_count", 0) + 1).apply();
        } else {
          // If the search couldn't be started, show fallback search view
          if (searchView == null) {
            searchView = (FallbackAppsSearchView) this.launcher.getLayoutInflater()
                .inflate(R.layout.all_apps_google_search_fallback, this, false);
            searchView.initialize(this, hintController, appsRecyclerView);
            searchView.setOnFocusChangeListener(new FallbackFocusListener(this));
            addView(searchView);
          }
          searchView.setVisibility(View.VISIBLE);
          searchView.showKeyboard();
        }
      } else {
        if (searchView == null) {
          // Here the bar's own click listener is removed while the fallback view is present;
          // resetSearch restores it.
          setOnClickListener(null);

          searchView = (FallbackAppsSearchView) this.launcher.getLayoutInflater()
              .inflate(R.layout.all_apps_google_search_fallback, this, false);
          searchView.appsView = appsContainerView;
          searchView.initialize(this, hintController, appsRecyclerView);
          addView(searchView);
        }
        searchView.showKeyboard();
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    WallpaperColorInfo.getInstance(getContext()).listeners.remove(this);
    super.onDetachedFromWindow();
  }

  @Override
  public void onExtractedColorsChanged(WallpaperColorInfo extractor) {
    applyQsbColor(App.getPrefs().getDrawerQsbBackgroundColor());
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    inflate(getContext(), R.layout.qsb_hotseat_content, this);

    // getIdentifier returns 0 when the platform dimension is missing, in which case the app's own
    // status_bar_height is added to the margin instead.
    final int statusBarHeightId = getResources()
        .getIdentifier("status_bar_height", "dimen", "android");
    final MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();

    lp.topMargin += getResources().getDimensionPixelSize(statusBarHeightId > 0
        ? statusBarHeightId : R.dimen.status_bar_height);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    super.onSharedPreferenceChanged(prefs, key);
    switch (key) {
      case "pref_enable_sesame_search":
        // No break: after updating the flag it falls through so applyPreferences swaps the icon
        // set.
        sesameSearchEnabled = App.getPrefs()
            .isSesameSearchEnabled();
      case "pref_drawer_qsb_color":
      case "pref_show_search_bar_original_g":
      case "pref_show_drawer_search_bar":
      case "pref_show_search_bar_colored_g":
      case "pref_drawer_qsb_color_toggle":
      case "pref_gicon_qsb_drawer_color":
        applyPreferences();
        break;
      case "qsb_new_style":
        // Drops the cached shadow so the next draw rebuilds it.
        shadowBitmap = null;
        invalidate();
        break;
    }
  }

}
