/*
 * Stateless shared ValueEvaluator that passes each value and fraction to Evaluators.interpolate
 * and returns its result.
 */
package com.android.launcher3;

public class DefaultInvoker implements ValueEvaluator {
    public static final DefaultInvoker INSTANCE;
    
    static {
        INSTANCE = new DefaultInvoker();
    }
    
    @Override
    public Object evaluate(final Value value, final float fraction) throws EvaluationException {
        return Evaluators.interpolate(value, fraction);
    }
}
