package com.android.launcher3;

import java.util.List;

/** Represents a node in a dependency graph. */
public interface GraphNode {
    String getName();

    void linkDependencies(List<GraphNode> startNodes, List<GraphNode> endNodes);
}
