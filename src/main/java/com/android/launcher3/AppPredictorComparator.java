/*
 * Sorts strings so that those with higher predictor scores come first; elements are cast to
 * String, so other types throw ClassCastException.
 */
package com.android.launcher3;

import com.google.android.apps.nexuslauncher.CustomAppPredictor;

import java.util.Comparator;

public final class AppPredictorComparator implements Comparator {
    public final CustomAppPredictor predictor;

    public AppPredictorComparator(CustomAppPredictor predictor) {
        this.predictor = predictor;
    }

    // Orders by descending predictor score
    @Override
    public final int compare(Object s1, Object s2) {
        // With scores A=5 and B=2, compare(A, B) evaluates Integer.compare(2, 5) = -1, so A sorts
        // ahead of B.
        return Integer.compare(this.predictor.getScore((String) s2), this.predictor.getScore((String) s1));
    }
}
