/*
 * Factory base whose createFactory returns a new BasicFactory on each call.
 */
package com.android.launcher3;

public class DefaultFactory extends FactoryBase {@Override
public Factory createFactory() 
{
        return new BasicFactory();
}}
