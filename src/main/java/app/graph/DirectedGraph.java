/*
 * Stores a directed graph as a map from each node to the list of nodes it has edges to.
 * getSortedNodes orders the nodes by depth-first search so that each node comes after everything
 * it points to. Edge lists are created only when a node gets its first edge, and they are drawn
 * from and returned to a small pool of reusable lists. Sorting reuses one result list and one path
 * set across calls, so the returned list is overwritten by the next sort.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class DirectedGraph<T> {
    /**
     * Holds up to 10 spare edge lists released by clear.
     */
    public final Pool<ArrayList<T>> listPool =
            new SimplePool<>(10);
    /**
     * A null value means the node exists but has no edges yet.
     */
    public final SimpleArrayMap<T, ArrayList<T>> adjacencyMap = new SimpleArrayMap<>();
    public final ArrayList<T> sortedResult = new ArrayList<>();
    public final HashSet<T> visitingSet = new HashSet<>();

    public void addNode(T node) {
        if (!adjacencyMap.containsKey(node)) {
            // Adding a node that is already present leaves its edges intact.
            adjacencyMap.put(node, null);
        }
    }

    public boolean containsNode(T node) {
        return adjacencyMap.containsKey(node);
    }

    public void addEdge(T node, T incomingEdge) {
        // Both ends must already be added; duplicates are not filtered, so adding the same edge
        // twice lists it twice.
        if (!adjacencyMap.containsKey(node) || !adjacencyMap.containsKey(incomingEdge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before"
                    + " being added as an edge");
        }
        ArrayList<T> outgoingEdges = adjacencyMap.get(node);
        if (outgoingEdges == null) {
            outgoingEdges = obtainList();
            adjacencyMap.put(node, outgoingEdges);
        }
        outgoingEdges.add(incomingEdge);
    }

    public List<T> getOutgoing(T node) {
        // Returns the stored list itself, or null for a node with no edges or one not in the
        // graph.
        return adjacencyMap.get(node);
    }

    public List<T> getIncoming(T node) {
        // Scans every node's list and collects the nodes whose list holds the given node; the
        // result stays null when none do.
        List<T> result = null;
        for (int index = 0, size = adjacencyMap.size(); index < size; index++) {
            final ArrayList<T> edgeList = adjacencyMap.valueAt(index);
            if (edgeList != null && edgeList.contains(node)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(adjacencyMap.keyAt(index));
            }
        }
        return result;
    }

    public boolean hasIncoming(T node) {
        // Same scan as getIncoming, but it stops at the first match.
        for (int index = 0, size = adjacencyMap.size(); index < size; index++) {
            final ArrayList<T> edgeList = adjacencyMap.valueAt(index);
            if (edgeList != null && edgeList.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<T> getSortedNodes() {
        sortedResult.clear();
        visitingSet.clear();
        for (int i = 0, size = adjacencyMap.size(); i < size; i++) {
            // Example: after addEdge(A, B) and addEdge(B, C), visiting from A yields C, B, A;
            // edges A to B and B to A would throw instead.
            visit(adjacencyMap.keyAt(i), sortedResult, visitingSet);
        }
        return sortedResult;
    }

    public void clear() {
        for (int i = 0, size = adjacencyMap.size(); i < size; i++) {
            final ArrayList<T> edgeList = adjacencyMap.valueAt(i);
            if (edgeList != null) {
                // Each list is cleared and returned to the pool, and then the map is emptied, so
                // the nodes are removed as well.
                releaseList(edgeList);
            }
        }
        adjacencyMap.clear();
    }

    // Depth-first visit: a node is appended after all nodes it points to; a revisit on the
    // current path means a cycle.
    public final void visit(T node, ArrayList<T> result, HashSet<T> visited) {
        // Nodes that are already placed are skipped, which covers a node reached through several
        // paths.
        if (result.contains(node)) {
            return;
        }
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        final ArrayList<T> outgoingEdges = adjacencyMap.get(node);
        if (outgoingEdges != null) {
            for (int i = 0, size = outgoingEdges.size(); i < size; i++) {
                final T outgoing = outgoingEdges.get(i);
                visit(outgoing, result, visited);
            }
        }
        // The node leaves the path before it is placed, so a later path that reaches it hits the
        // first check rather than the cycle check.
        visited.remove(node);
        result.add(node);
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        // An empty pool yields a fresh list.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public final void releaseList(ArrayList<T> list) {
        list.clear();
        listPool.release(list);
    }
}
