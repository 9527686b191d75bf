/*
 * Keeps a dependency map and orders nodes by a depth-first visit that appends each node only after
 * everything it depends on, using an in-progress set to detect cycles.
 */
package app.graph;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import pool.ObjectPool;

import collection.SimpleMap;

/**
 * Topological sort using detecting cycle in a directed graph
 */
public final class TopologicalSort {

    public final Object cache;
    public final Object dependencies;
    public final Serializable sorted;
    public final Serializable visiting;

    public TopologicalSort() {
        cache = new ObjectPool<>(10);
        dependencies = new SimpleMap<>();
        sorted = new ArrayList<>();
        visiting = new HashSet();
    }

    /**
     * arrayList collects finished nodes and hashSet holds the nodes on the current path. Reaching
     * a node still on the path means a cycle. Example: if a depends on b, visit(a) adds b and then
     * a, and a node already finished returns at once.
     */
    public final void visit(Object k, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(k)) {
            return;
        }
        if (hashSet.contains(k)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(k);
        ArrayList orDefault = (ArrayList) ((SimpleMap) dependencies).getOrDefault(k, null);
        int size = orDefault != null ? orDefault.size() : 0;
        for (int i = 0; i < size; i++) {
            visit(orDefault.get(i), arrayList, hashSet);
        }
        hashSet.remove(k);
        arrayList.add(k);
    }
}
