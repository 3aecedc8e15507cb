/*
 * Starts hands-free voice search when the mic is tapped, and does nothing when no app can handle
 * it.
 */
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;

import projekt.launcher.App;

/**
 * Starts voice search when the search bar's mic is tapped.
 */
public final class MicClickHandler {

    private MicClickHandler() {
    }

    public static Intent voiceSearchIntent() {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this intent.
        return new Intent(RecognizerIntent.ACTION_VOICE_SEARCH_HANDS_FREE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void onMicClicked() {
        try {
            // With no voice search handler installed, this throws and the exception is swallowed.
            App.instance.startActivity(voiceSearchIntent());
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
