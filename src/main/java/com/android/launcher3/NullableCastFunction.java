/*
 * A one-argument function, shared through instance, that casts its input to Source.MapEntry and
 * returns it as a CastTarget, or null when the entry is not a CastTarget.
 */
package com.android.launcher3;

import java.util.function.Function;

import kotlin.jvm.internal.Lambda;

public final class NullableCastFunction extends Lambda implements Function {public static final NullableCastFunction instance = new NullableCastFunction();public NullableCastFunction() 
{
    super(1);
}@Override
public Object apply(Object value) 
{
            Source.MapEntry entry = (Source.MapEntry) value;
            // A non-MapEntry input fails the first cast with ClassCastException. A null input
            // passes both casts and comes back null.
            if (!(entry instanceof CastTarget)) 
            {
                entry = null;
            }
    return (CastTarget) entry;
}}
