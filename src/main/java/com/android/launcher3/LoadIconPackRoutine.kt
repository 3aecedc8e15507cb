package com.android.launcher3

import android.app.ProgressDialog
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ninja.sesame.lib.bridge.v1.SesameFrontend
import projekt.launcher.R

/**
* Applies the icon pack [iconPackPkg] and reloads the icons of all launcher items while a
* progress dialog is shown.
*
* @param launcher The root [Launcher] instance that will be referenced to load our icon pack.
*/
suspend fun loadIconPack(
    launcher: Launcher,
    context: Context,
    iconPackPkg: String
) {
    val appState = LauncherAppState.getInstance(context)
    // Indeterminate and not cancelable, so the user cannot dismiss it before the reload below
    // finishes.
    val dialog = ProgressDialog.show(ContextThemeWrapper(
            appState.activity, R.style.SettingsTheme),
            null, context.getString(R.string.icon_pack_loading), true, false)
    // The dialog is dismissed even when the load fails or is cancelled.
    try {
        SesameFrontend.setLookFeelPreferences(bundleOf("iconPackPkg" to iconPackPkg))
        launcher.beginIconPackLoad()
        // Launcher state and item removal run on the main dispatcher, whatever thread the caller is
        // on.
        withContext(Dispatchers.Main) {
            launcher.setIconPackLoading(iconPackPkg, true)
            for (info in Utilities.getLauncherItems(context)) {
                // Items without a component name are skipped.
                info.componentName?.let { launcher.removeItemsForComponent(it) }
            }
        }
        Launcher.setIconPackLoader(null)
        appState.iconCache.setIconPackVersion(-1)
    } finally {
        dialog.dismiss()
    }
}
