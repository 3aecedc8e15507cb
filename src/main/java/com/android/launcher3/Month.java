package com.android.launcher3;

/** A month of a year; month counts from 0 (January), as in java.util.Calendar. */
public final class Month implements Comparable<Month> {
    public final int year;
    public final int month;

    public Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public int compareTo(Month other) {
        return year != other.year ? Integer.compare(year, other.year) : Integer.compare(month, other.month);
    }
}
