/*
 * Shows a home-screen strip in one of two layouts: a single line with clock and weather, or two
 * lines with the next calendar event, its time range and weather. refreshSmartspace picks the
 * layout on each call from whether calendar events may be shown and exist. When the choice changes
 * it swaps the layout through reinflateContent, which calls bindViews to re-find every child view
 * and reapply colour and typeface. It then wires click handlers and starts a weather lookup. The
 * nullable view fields are shared state that always point into the current layout, so any layout
 * swap must be followed by bindViews before they are used.
 */
package projekt.launcher.views.smartspace

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.android.launcher3.AppExecutors
import com.android.launcher3.BubbleTextView
import com.android.launcher3.CalendarClickHandler
import com.android.launcher3.CalendarEventProvider
import com.android.launcher3.CalendarUpdateCallbackImpl
import com.android.launcher3.ContextUtils
import com.android.launcher3.FeatureFlags
import com.android.launcher3.FontConfig
import com.android.launcher3.FontLoadCallback
import com.android.launcher3.FontLoader
import com.android.launcher3.FontManager
import com.android.launcher3.HostActivity
import com.android.launcher3.ItemInfo
import com.android.launcher3.LocationClient
import com.android.launcher3.LocationServices
import com.android.launcher3.LocationSuccessListener
import com.android.launcher3.LocationUpdateCallback
import com.android.launcher3.PopupItem
import com.android.launcher3.SmartspaceClickHandler
import com.android.launcher3.SmartspacePrefsListener
import com.android.launcher3.SmartspaceShortcut
import com.android.launcher3.SmartspaceWeatherCallback
import com.android.launcher3.TimeTickReceiver
import com.android.launcher3.ViewVisibilityUtils
import com.android.launcher3.WeatherLocationSuccessListener
import com.android.launcher3.WeatherProvider
import com.android.launcher3.popup.PopupContainerWithArrow

import java.io.File
import java.util.Objects

import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.utils.weather.OwmWeatherProvider

/**
 * run() only calls refreshSmartspace, and the animator listener only invalidates, so any Runnable
 * or animator holder can trigger a refresh or a redraw through this view.
 */
class SmartspaceView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, DEFAULT_FLAGS), ValueAnimator.AnimatorUpdateListener, View.OnClickListener,
    View.OnLongClickListener, Runnable {

    /**
     * The clock uses this handler in the single-line layout, while calendarClickHandler below goes
     * on the title, subtitle and icon in the two-line layout.
     */
    val clickHandler: View.OnClickListener = SmartspaceClickHandler(context)
    val calendarClickHandler: View.OnClickListener = CalendarClickHandler(context)
    val calendarProvider = CalendarEventProvider(context)
    /**
     * This is computed once at construction, so later changes to either preference do not reach
     * this instance. When it is false, refreshSmartspace and bindViews return at once and no child
     * views are ever bound.
     */
    val smartspaceEnabled =
        App.getPrefs().prefs.getBoolean("pref_smartspace", false) || App.getPrefs()
            .isSmartspaceInDockShown()
    /**
     * Only the manual-location branches of refreshSmartspace call this provider directly.
     */
    var weatherProvider: WeatherProvider = OwmWeatherProvider(context)
    var locationClient: LocationClient

    init {
        // Reads the location services API before the client is created
        val locationApi = LocationServices.API
        locationClient = LocationClient(context)
    }

    /**
     * Within this view, the only use is removing it from the location client in
     * onDetachedFromWindow.
     */
    val calendarUpdateCallback: LocationUpdateCallback =
        CalendarUpdateCallbackImpl(this)
    val weatherCallback: WeatherProvider.Callback = SmartspaceWeatherCallback(this)
    val prefsListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SmartspacePrefsListener(this)

    /**
     * These references are filled by bindViews from whichever layout is inflated at the moment. An
     * id missing from that layout leaves its field null, so every use below is guarded.
     */
    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var titleWeatherText: TextView? = null
    var subtitleWeatherText: TextView? = null
    var subtitleIcon: ImageView? = null
    var titleWeatherIcon: ImageView? = null
    var subtitleWeatherIcon: ImageView? = null
    var clock: IcuDateTextView? = null
    var dummyBubbleTextView: BubbleTextView? = null
    /**
     * A non-null value means the receiver is currently registered. refreshSmartspace registers
     * only while this is null, and unregisterTimeTick resets it.
     */
    var timeTickReceiver: BroadcastReceiver? = null

    var smartspaceContent: ViewGroup? = null
    var titleWeatherContent: ViewGroup? = null
    var subtitleWeatherContent: ViewGroup? = null
    var titleSeparator: View? = null
    var subtitleSep: View? = null

    /**
     * This background is set only in two-line mode; single-line mode clears it with resource 0.
     */
    val backgroundRes = R.drawable.bg_smartspace

    /**
     * This starts false, so the first refresh that finds an event reinflates into the two-line
     * layout.
     */
    var twoLines = false

    /**
     * The clock is shown only when visibility is requested and the view is in single-line mode.
     * Nothing happens when the clock is managed externally.
     */
    fun updateClockVisibility(visible: Boolean) {
        if (!FeatureFlags.clockManagedExternally) {
            if (this.clock != null) {
                this.clock!!.onVisibilityAggregated(visible && !this.twoLines)
            }
        }
    }

    fun refreshSmartspace() {
        if (!this.smartspaceEnabled) {
            return
        }
        // This becomes true only if calendar permission is granted, event display is allowed, and
        // at least one upcoming event is returned.
        var z = false
        var calendarPermission = false
        // A result of 0 is treated as granted. Events also require the show-events preference to
        // be on and the strip not to be shown in the dock.
        if (ContextUtils.checkPermission(
                this.context,
                "android.permission.READ_CALENDAR"
            ) == 0
        ) {
            val appObject = App
            calendarPermission = appObject.getPrefs().isSmartspaceShowEvents() && !appObject.getPrefs().isSmartspaceInDockShown()
        }
        if (calendarPermission) {
            // Any exception from the provider counts as no events, which keeps or restores the
            // single-line layout.
            z = try {
                this.calendarProvider.getUpcomingEvents().size >= 1
            } catch (e: Exception) {
                false
            }
        }
        // The layout is swapped only when the mode flips. For example, if twoLines is false and
        // one event is found, z is true, so the two-line layout is inflated and rebound before the
        // text below is set.
        if (this.twoLines != z) {
            this.twoLines = z
            this.reinflateContent()
        }
        this.setOnClickListener(this)
        this.setOnLongClickListener(this)
        if (this.twoLines) {
            if (this.smartspaceEnabled) {
                this.setBackgroundResource(this.backgroundRes)
                if (this.titleText != null) {
                    // A marquee scrolls only while the view is selected and single-line, which is
                    // why the three settings that follow are needed.
                    this.titleText!!.setText(this.calendarProvider.getNextEventSummary())
                    this.titleText!!.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                    this.titleText!!.isSelected = true
                    this.titleText!!.setSingleLine(true)
                    this.titleText!!.setOnLongClickListener(this)
                    this.titleText!!.setOnClickListener(this.calendarClickHandler)
                }
                if (this.subtitleText != null) {
                    // Events lasting 24 hours or longer are shown as all-day
                    this.subtitleText?.text = if ((this.calendarProvider.getUpcomingEvents()[0].end.time - this.calendarProvider.getUpcomingEvents()[0].begin.time) / 3600000L >= 24L) {
                        this.calendarProvider.context.getString(R.string.smartspace_all_day)
                    } else {
                        val event = this.calendarProvider.getUpcomingEvents()[0]
                        // The same format choice applies to both start and end, with
                        // sdfShowEndTime used under 24-hour format and sdfShowTime otherwise. The
                        // two results are joined as "start - end".
                        val start = (if (DateFormat.is24HourFormat(event.context)) event.sdfShowEndTime else event.sdfShowTime)
                            .format(event.begin.time)
                        val endEvent = this.calendarProvider.getUpcomingEvents()[0]
                        "$start - ${(if (DateFormat.is24HourFormat(endEvent.context)) endEvent.sdfShowEndTime else endEvent.sdfShowTime)
                            .format(endEvent.end.time)}"
                    }
                    this.subtitleText!!.setOnLongClickListener(this)
                    this.subtitleText!!.setOnClickListener(this.calendarClickHandler)
                }
                if (this.subtitleIcon != null) {
                    this.subtitleIcon!!.setImageDrawable(
                        this.subtitleIcon!!.context.getDrawable(
                            R.drawable.smartspace_calendar
                        )
                    )
                    this.subtitleIcon!!.setOnLongClickListener(this)
                    this.subtitleIcon!!.setOnClickListener(this.calendarClickHandler)
                }
                val appObject = App
                // With weather turned off, the subtitle weather block and its separator are
                // hidden. With it on, a long-click is wired and a weather request starts.
                if (!appObject.getPrefs().prefs.getBoolean("pref_smartspace_show_weather", false)) {
                    if (this.subtitleWeatherContent != null) {
                        ViewVisibilityUtils.setVisible(this.subtitleWeatherContent!!, false)
                    }
                    if (this.subtitleSep != null) {
                        ViewVisibilityUtils.setVisible(this.subtitleSep!!, false)
                    }
                } else {
                    if (this.subtitleWeatherContent != null) {
                        this.subtitleWeatherContent!!.setOnLongClickListener(this)
                    }
                    try {
                        // Device location is used only when auto-location is on and fine location
                        // is granted. The last known location is delivered on the main thread.
                        // Otherwise the saved location is used, and a null or blank value means no
                        // weather request is made.
                        if (appObject.getPrefs().prefs
                                .getBoolean("pref_weather_location_auto", false) && ContextUtils.checkPermission(
                                appObject.instance,
                                "android.permission.ACCESS_FINE_LOCATION"
                            ) == 0
                        ) {
                            this.locationClient.lastLocation.addOnSuccessListener(
                                AppExecutors.MAIN_THREAD,
                                LocationSuccessListener(
                                    this
                                )
                            )
                        } else {
                            val manualLocation = appObject.getPrefs().getWeatherLocation()
                            if (manualLocation != null && !manualLocation.isBlank()) {
                                this.weatherProvider.loadWeather(
                                    manualLocation,
                                    this.weatherCallback
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        } else {
            if (this.smartspaceEnabled) {
                // Single-line mode clears the two-line background and gives the clock the general
                // click handler. The clock is made visible unless it is managed externally.
                this.setBackgroundResource(0)
                if (this.clock != null) {
                    this.clock!!.setOnClickListener(this.clickHandler)
                    this.clock!!.setOnLongClickListener(this)
                    if (!FeatureFlags.clockManagedExternally) {
                        this.clock!!.onVisibilityAggregated(true)
                    }
                }
                val appObject2 = App
                if (!appObject2.getPrefs().prefs.getBoolean("pref_smartspace_show_weather", false)) {
                    if (this.titleWeatherContent != null) {
                        ViewVisibilityUtils.setVisible(this.titleWeatherContent!!, false)
                    }
                    if (this.titleSeparator != null) {
                        ViewVisibilityUtils.setVisible(this.titleSeparator!!, false)
                    }
                } else {
                    try {
                        if (appObject2.getPrefs().prefs
                                .getBoolean("pref_weather_location_auto", false) && ContextUtils.checkPermission(
                                appObject2.instance,
                                "android.permission.ACCESS_FINE_LOCATION"
                            ) == 0
                        ) {
                            // This branch mirrors the two-line one but hands the location to
                            // WeatherLocationSuccessListener instead of LocationSuccessListener.
                            this.locationClient.lastLocation.addOnSuccessListener(
                                AppExecutors.MAIN_THREAD,
                                WeatherLocationSuccessListener(
                                    this
                                )
                            )
                        } else {
                            val manualLocation = appObject2.getPrefs().getWeatherLocation()
                            if (manualLocation != null && !manualLocation.isBlank()) {
                                this.weatherProvider.loadWeather(
                                    manualLocation,
                                    this.weatherCallback
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }
        // Registration happens once, so repeated refreshes do not stack receivers. The system
        // broadcasts TIME_TICK every minute.
        if (this.timeTickReceiver == null) {
            TimeTickReceiver(this).let {
                this.timeTickReceiver = it
                this.context.registerReceiver(this.timeTickReceiver, IntentFilter("android.intent.action.TIME_TICK"))
            }
        }
    }

    /**
     * The old child's index is kept so the new content takes the same place among siblings. If
     * smartspaceContent is null or not a child, indexOfChild gives -1 and addView appends at the
     * end. The layout is inflated without attaching so that addView can place it at that index.
     * bindViews must follow because the old references point at the removed views.
     */
    fun reinflateContent() {
        val indexOfChild = this.indexOfChild(this.smartspaceContent)
        this.removeView(this.smartspaceContent)
        LayoutInflater.from(this.context).inflate(
            if (this.twoLines) R.layout.smartspace_twolines else R.layout.smartspace_singleline,
            this,
            false
        ).let {
            this.addView(it, indexOfChild)
            bindViews()
        }
    }

    /**
     * Besides stopping minute ticks, this hides the clock through updateClockVisibility.
     */
    fun unregisterTimeTick() {
        if (this.timeTickReceiver != null) {
            this.context.unregisterReceiver(this.timeTickReceiver)
            this.timeTickReceiver = null
        }
        this.updateClockVisibility(false)
    }

    fun bindViews() {
        if (!this.smartspaceEnabled) {
            return
        }
        this.titleText = this.findViewById(R.id.title_text)
        this.subtitleText = this.findViewById(R.id.subtitle_text)
        this.subtitleIcon = this.findViewById(R.id.subtitle_icon)
        this.titleWeatherIcon = this.findViewById(R.id.title_weather_icon)
        this.subtitleWeatherIcon = this.findViewById(R.id.subtitle_weather_icon)
        this.smartspaceContent = this.findViewById(R.id.smartspace_content)
        this.titleWeatherContent = this.findViewById(R.id.title_weather_content)
        this.subtitleWeatherContent = this.findViewById(R.id.subtitle_weather_content)
        this.titleWeatherText = this.findViewById(R.id.title_weather_text)
        this.subtitleWeatherText = this.findViewById(R.id.subtitle_weather_text)
        this.titleSeparator = this.findViewById(R.id.title_sep)
        this.subtitleSep = this.findViewById(R.id.subtitle_sep)
        // The outgoing clock is hidden before its reference is replaced, then the newly found
        // clock is shown. Without this order the detached clock would never be told it became
        // invisible.
        this.updateClockVisibility(false)
        this.clock = this.findViewById(R.id.clock)
        this.updateClockVisibility(true)
        val views = listOf(
            this.titleText,
            this.subtitleText,
            this.titleWeatherText,
            this.subtitleWeatherText,
            this.clock,
            this.titleSeparator,
            this.subtitleSep
        )
        // Text views receive the colour as text colour. Other views, such as the separators,
        // receive it as their background.
        val n = App.getPrefs().getSmartspaceColor()

        // Opaque white leaves the layout's own colours untouched.
        if (n != Color.WHITE) {
            for (view in views) {
                if (view is TextView) {
                    view.setTextColor(n)
                } else {
                    view?.setBackgroundColor(n)
                }
            }
        }
        applyTypeface(
            this.titleText,
            this.subtitleText,
            this.titleWeatherText,
            this.subtitleWeatherText,
            this.clock
        )
    }

    /**
     * The typeface cached on FontManager is reused when present. Otherwise a custom font file is
     * tried, and failing that the bundled font is loaded through FontLoader, which calls back when
     * it is ready. Only the file path stores its result in FontManager.smartspaceTypeface. The
     * whole lookup is synchronized on the FontManager class so concurrent calls do not both read
     * the cache as empty.
     */
    fun applyTypeface(vararg views: TextView?) {
        val callback = object : FontManager.TypefaceCallback {
            override fun onTypefaceLoaded(typeface: Typeface) {
                views.forEach { view -> view?.typeface = typeface }
            }
        }
        synchronized(FontManager::class.java) {
            var smartspaceTypeface = FontManager.smartspaceTypeface
            if (smartspaceTypeface == null) {
                val appObject = App
                var loadedFromFile = false
                if (File(appObject.instance.filesDir, "smartspace_font.ttf").exists()) {
                    val flagValue = FeatureFlags.flagValue()
                    // Both calls throw on an invalid font config
                    Objects.requireNonNull(FontConfig.fontName)
                    Integer.parseInt(FontConfig.fontWeight)
                    if (flagValue == flagValue) {
                        smartspaceTypeface = try {
                            Typeface.createFromFile(
                                File(
                                    appObject.instance.filesDir,
                                    "smartspace_font.ttf"
                                )
                            )
                        } catch (e: Exception) {
                            // A file that fails to load is deleted and sans-serif is used instead.
                            // That fallback is cached for this process, and later launches go
                            // straight to the bundled font.
                            File(App.instance.filesDir, "smartspace_font.ttf").delete()
                            Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
                        }
                        FontManager.smartspaceTypeface = smartspaceTypeface
                        // On the file path the typeface is applied at once, without waiting for
                        // any loader.
                        smartspaceTypeface?.let(callback::onTypefaceLoaded)
                        loadedFromFile = true
                    }
                }
                if (!loadedFromFile) {
                    FontLoader.loadFont(
                        appObject.instance,
                        R.font.prod_sans,
                        FontLoadCallback(callback),
                        null
                    )
                }
            } else {
                callback.onTypefaceLoaded(smartspaceTypeface)
            }
        }
    }

    /**
     * Each animation frame just triggers a redraw.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        this.invalidate()
    }

    override fun onClick(view: View) {}

    /**
     * The preference listener is registered here and also in onFinishInflate. onDetachedFromWindow
     * unregisters it directly on the SharedPreferences object.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        App.getPrefs().registerPrefsListener(this.prefsListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This removes the location update callback when the view leaves the window.
        this.locationClient.removeLocationUpdates(this.calendarUpdateCallback)
        App.getPrefs().prefs.unregisterOnSharedPreferenceChangeListener(this.prefsListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.bindViews()
        // The hidden BubbleTextView, tagged with an ItemInfo, is the anchor that onLongClick
        // passes to the popup.
        val view: BubbleTextView? = findViewById<BubbleTextView>(R.id.dummyBubbleTextView)
        this.dummyBubbleTextView = view
        if (view != null) {
            view.tag = object : ItemInfo() {
                override fun getTargetComponent(): ComponentName {
                    return ComponentName(this@SmartspaceView.context, "")
                }
            }
        }
        this.dummyBubbleTextView?.contentDescription = ""
        App.getPrefs().registerPrefsListener(this.prefsListener)
    }

    /**
     * If a popup is already open, this clears focus on the anchor and returns false, leaving the
     * long-click unconsumed. Otherwise it shows a new popup and returns true.
     */
    override fun onLongClick(view: View): Boolean {
        val activity = HostActivity.from(this.context)
        if (PopupContainerWithArrow.getOpenPopup(activity) != null) {
            this.dummyBubbleTextView?.clearFocus()
            return false
        }
        // Despite its name, this holds the popup container, inflated against the host activity's
        // drag layer without being attached to it.
        val dragLayer = (activity.layoutInflater.inflate(
            R.layout.popup_container,
            activity.dragLayer,
            false
        ) as PopupContainerWithArrow)
        val shortcuts = ArrayList<PopupItem>(1)
        shortcuts.add(SmartspaceShortcut())

        // The popup receives two empty lists and a single SmartspaceShortcut.
        dragLayer.show(dummyBubbleTextView, ArrayList(), ArrayList(), shortcuts, false)
        return true
    }

    override fun run() {
        this.refreshSmartspace()
    }

    /**
     * Every padding request is replaced with zero on all sides, so the view never keeps padding
     * set from outside.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
    }

    companion object {
        /**
         * This value is passed to the FrameLayout constructor as defStyleAttr, and 0 means no
         * default style attribute is applied.
         */
        const val DEFAULT_FLAGS = 0
    }
}
