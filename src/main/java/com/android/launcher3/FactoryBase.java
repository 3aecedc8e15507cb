/*
 * A base whose subclasses each say how to create a Factory.
 */
package com.android.launcher3;

public abstract class FactoryBase {
    public abstract Factory createFactory();
}
