/*
 * Immutable timestamped entry that holds an optional label string, a timestamp and a payload; the
 * getters return the stored values, and the label is wrapped on each call.
 */
package com.android.launcher3;

import androidx.annotation.Nullable;

public final class TimedLabel extends TimestampedEntry {
	@Nullable
	public final String label;
	public final long timestamp;
	public final Payload payload;

	public TimedLabel(@Nullable final String label, final long timestamp, final Payload payload) {
		this.label = label;
		this.timestamp = timestamp;
		this.payload = payload;
	}

	@Override
	public long getTimestamp() {
		return this.timestamp;
	}

	@Override
	public Payload getPayload() {
		return this.payload;
	}

	@Override
	public Label getLabel() {
		// Builds a new Label from the string on every call; a null string gives null instead of a
		// Label.
		Label of;
		if (this.label != null) {
			of = Label.of(this.label);
		} else {
			of = null;
		}
		return of;
	}
}
