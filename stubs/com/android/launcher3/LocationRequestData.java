// Stands in for the outside location services' update request; nothing here reads its fields.
package com.android.launcher3;

public class LocationRequestData {
}
