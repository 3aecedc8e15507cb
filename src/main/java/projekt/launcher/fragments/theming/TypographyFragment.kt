/*
 * Lets the user pick, reset and label custom fonts for three slots: primary, secondary and
 * smartspace. A tap on a selector opens the system content picker, and the chosen stream goes to
 * the matching FontManager write method. A tap on a reset button asks for confirmation first, then
 * writes null for that slot. After each change, updateFontSummaries reads the font files in the
 * app's files directory off the main thread and shows their names. Changes to the text style or
 * condensed preferences clear FontManager's cached typefaces.
 */
package projekt.launcher.fragments.theming

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.android.launcher3.BaseSettingsFragment
import com.android.launcher3.FontManager
import com.android.launcher3.FontNameReader
import projekt.launcher.App
import projekt.launcher.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TypographyFragment : BaseSettingsFragment() {

    /**
     * Each lookup is lazy and uses !!. So it must not be touched before onCreatePreferences has
     * inflated the XML, and it throws if the key is missing from that resource.
     */
    private val primaryFontSelector by lazy {
        findPreference<Preference>("pref_font_primary")!!
    }
    private val resetPrimaryButton by lazy {
        findPreference<Preference>("pref_font_reset_primary")!!
    }
    private val secondaryFontSelector by lazy {
        findPreference<Preference>("pref_font_secondary")!!
    }
    private val resetSecondaryButton by lazy {
        findPreference<Preference>("pref_font_reset_secondary")!!
    }
    private val smartspaceFontSelector by lazy {
        findPreference<Preference>("pref_font_smartspace")!!
    }
    private val resetSmartspaceButton by lazy {
        findPreference<Preference>("pref_font_reset_smartspace")!!
    }

    private val textStylePref by lazy { findPreference<Preference>("pref_text_style")!! }
    private val condensedTextPref by lazy { findPreference<Preference>("pref_use_condensed_text")!! }

    /**
     * Activity-result launchers must be registered while the fragment is being created, which is
     * why they are property initializers. A null uri means the user cancelled the picker, and
     * nothing happens.
     */
    private val primaryFontPicker = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        if (uri != null) {
            // The resolver can return a null stream. In that case nothing is written. The use
            // block closes the stream once the write and the summary refresh have run.
            val fontInputStream = requireContext().contentResolver.openInputStream(uri)
            if (fontInputStream != null) {
                fontInputStream.use { inputStream ->
                    FontManager.instance.writePrimaryFont(inputStream)
                    updateFontSummaries()
                }
            }
        }
    }
    /**
     * Same flow as the primary picker, but it writes the secondary slot.
     */
    private val secondaryFontPicker = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        if (uri != null) {
            val fontInputStream = requireContext().contentResolver.openInputStream(uri)
            if (fontInputStream != null) {
                fontInputStream.use { inputStream ->
                    FontManager.instance.writeSecondaryFont(inputStream)
                    updateFontSummaries()
                }
            }
        }
    }

    /**
     * Same flow again, for the smartspace slot.
     */
    private val smartspaceFontPicker = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        if (uri != null) {
            val fontInputStream = requireContext().contentResolver.openInputStream(uri)
            if (fontInputStream != null) {
                fontInputStream.use { inputStream ->
                    FontManager.instance.writeSmartspaceFont(inputStream)
                    updateFontSummaries()
                }
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Inflation has to come before any of the lazy preference properties below are read.
        addPreferencesFromResource(R.xml.typography_preferences)

        primaryFontSelector.setOnPreferenceClickListener {
            // The MIME type limits the picker to TrueType font content. Returning false leaves the
            // click unconsumed by this listener.
            primaryFontPicker.launch("application/x-font-ttf")
            false
        }
        resetPrimaryButton.setOnPreferenceClickListener {
            // The cancel button has no handler, so it only closes the dialog. Only the positive
            // button clears the slot, by passing null.
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.reset_font_delete_confirmation)
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
                    FontManager.instance.writePrimaryFont(null)
                    updateFontSummaries()
                }
            }.show()
            false
        }
        secondaryFontSelector.setOnPreferenceClickListener {
            secondaryFontPicker.launch("application/x-font-ttf")
            false
        }
        resetSecondaryButton.setOnPreferenceClickListener {
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.reset_font_delete_confirmation)
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
                    FontManager.instance.writeSecondaryFont(null)
                    updateFontSummaries()
                }
            }.show()
            false
        }
        smartspaceFontSelector.setOnPreferenceClickListener {
            smartspaceFontPicker.launch("application/x-font-ttf")
            false
        }
        resetSmartspaceButton.setOnPreferenceClickListener {
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.reset_font_delete_confirmation)
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
                    FontManager.instance.writeSmartspaceFont(null)
                    updateFontSummaries()
                }
            }.show()
            false
        }

        // Both preferences share singleton listener instances from the companion. No per-fragment
        // state is kept.
        textStylePref.onPreferenceChangeListener = ResetFontsChangeListener.resetFontsListener
        condensedTextPref.onPreferenceChangeListener = ResetFontsChangeListener.resetCondensedFontsListener

        // Fills in the summaries when the screen first opens, before any pick or reset has
        // happened.
        updateFontSummaries()
    }

    /**
     * Returns the launched Job. The three async blocks run at the same time on the IO dispatcher.
     * The outer coroutine stays on Main, so the summary assignments happen on the UI thread, and
     * lifecycleScope cancels the work if the fragment is destroyed.
     */
    fun updateFontSummaries() = lifecycleScope.launch(Dispatchers.Main) {
        val primaryFont = async(Dispatchers.IO) {
            if (File(App.instance.filesDir, "primary_font.ttf").exists()) {
                try {
                    val file = File(App.instance.filesDir, "primary_font.ttf")
                    // If the file exists but reading it throws IOException, a fixed label such as
                    // "custom_primary_font" is shown instead of the real font name.
                    FontNameReader.read(file.inputStream()).name
                } catch (e: IOException) {
                    "custom_primary_font"
                }
            } else {
                // Null marks a slot that has no custom font file. The caller then swaps in the
                // default title string.
                null
            }
        }
        val secondaryFont = async(Dispatchers.IO) {
            if (File(App.instance.filesDir, "secondary_font.ttf").exists()) {
                try {
                    val file = File(App.instance.filesDir, "secondary_font.ttf")
                    FontNameReader.read(file.inputStream()).name
                } catch (e: IOException) {
                    "custom_secondary_font"
                }
            } else {
                null
            }
        }
        val smartspaceFont = async(Dispatchers.IO) {
            if (File(App.instance.filesDir, "smartspace_font.ttf").exists()) {
                try {
                    val file = File(App.instance.filesDir, "smartspace_font.ttf")
                    FontNameReader.read(file.inputStream()).name
                } catch (e: IOException) {
                    "custom_smartspace_font"
                }
            } else {
                null
            }
        }

        // The awaits run in order, but the reads are already running in parallel. Example: only
        // secondary_font.ttf exists, and its name reads as "Sample Sans". The secondary summary
        // becomes "Sample Sans", and the primary and smartspace summaries show the
        // theming_category_font_title string.
        primaryFontSelector.summary = (primaryFont.await())
            ?: getString(R.string.theming_category_font_title)
        secondaryFontSelector.summary = (secondaryFont.await())
            ?: getString(R.string.theming_category_font_title)
        smartspaceFontSelector.summary = (smartspaceFont.await())
            ?: getString(R.string.theming_category_font_title)
    }

    // Drops the cached typefaces so they are rebuilt with the new text style.
    private class ResetFontsChangeListener(val index: Int) :
        Preference.OnPreferenceChangeListener {
        companion object {
            /**
             * Index 0 serves the text style preference and index 1 serves the condensed text
             * preference.
             */
            val resetFontsListener = ResetFontsChangeListener(0)
            val resetCondensedFontsListener = ResetFontsChangeListener(1)
        }

        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            // Both known indices clear the same five cached FontManager fields and return true,
            // which lets the new preference value be saved.
            when (index) {
                0 -> {
                    FontManager.primaryTypeface = null
                    FontManager.secondaryTypeface = null
                    FontManager.smartspaceTypeface = null
                    FontManager.primaryFallback = null
                    FontManager.secondaryFallback = null
                    return true
                }
                1 -> {
                    FontManager.primaryTypeface = null
                    FontManager.secondaryTypeface = null
                    FontManager.smartspaceTypeface = null
                    FontManager.primaryFallback = null
                    FontManager.secondaryFallback = null
                    return true
                }
            }
            // Any other index leaves the caches alone and returns false, which rejects the
            // preference change.
            return false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
