/*
 * Callbacks keyed by an int hash, the same value that ArControl.removeAnchor takes back.
 */
package cq;

/**
 * Told by ArController which placed model (the hash of its AnchorNode) was placed or touched.
 */
public interface AnchorListener {
    void onAnchorPlaced(int hash);

    void onAnchorSelected(int hash);
}
