/*
 * Named task whose run forwards to its owner's requestUpdate(false, 2, 0).
 */
package com.android.launcher3;

public class OwnedTask extends TaskBase {public final TaskOwner owner;public OwnedTask(TaskOwner owner, String name, Object... args) {
        super(name, args);
        this.owner = owner;
}@Override
public void run() {
        this.owner.requestUpdate(false, 2, 0);
}}
