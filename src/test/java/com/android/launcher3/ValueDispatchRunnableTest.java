package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ValueDispatchRunnableTest {

    @Test
    public void valueAndNoValueTakeTheirOwnPaths() {
        Dispatcher dispatcher = new Dispatcher();
        List<Object> got = new ArrayList<>();
        Callback callback = new Callback() {
            @Override
            public void onValue(Object value) {
                got.add(value);
            }

            @Override
            public void onNoValue() {
                got.add("none");
            }
        };
        PendingResult result = new PendingResult();
        new ValueDispatchRunnable(dispatcher, result, callback).run();
        result.setValue(0);
        new ValueDispatchRunnable(dispatcher, result, callback).run();

        assertEquals(List.of("none", 0), got);
        assertEquals(2, dispatcher.delegate.dispatched);
    }
}
