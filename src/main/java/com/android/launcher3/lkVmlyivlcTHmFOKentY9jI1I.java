package com.android.launcher3;

/** A named marker object (twin of kotlinx.coroutines.internal.Symbol). */
public final class lkVmlyivlcTHmFOKentY9jI1I {
    public final String symbol;

    public lkVmlyivlcTHmFOKentY9jI1I(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
