package com.android.launcher3;

public final class MapMergeFunction extends ArityLambda implements BinaryFunction {
    public static final MapMergeFunction instance = new MapMergeFunction();

    public MapMergeFunction() {
        super(2);
    }

    // Adds an element to the accumulated context, always keeping the interceptor as the outermost entry
    @Override
    public Object invoke(Object accumulator, Object item) {
        KeyedContext acc = (KeyedContext) accumulator;
        KeyedContext.Element element = (KeyedContext.Element) item;
        KeyedContext result = element;
        KeyedContext removed = acc.minusKey(element.getKey());
        EmptyKeyedContext empty = EmptyKeyedContext.INSTANCE;
        if (removed != empty) {
            int marker = Interceptor.MARKER;
            Interceptor.Key interceptorKey = Interceptor.Key.INSTANCE;
            Interceptor interceptor = removed.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedKeyedContext(removed, element);
            } else {
                KeyedContext left = removed.minusKey(interceptorKey);
                if (left == empty) {
                    result = new CombinedKeyedContext(result, interceptor);
                } else {
                    result = new CombinedKeyedContext(new CombinedKeyedContext(left, element), interceptor);
                }
            }
        }
        return result;
    }
}
