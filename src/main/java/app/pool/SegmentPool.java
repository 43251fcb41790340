/*
 * Keeps per-bucket stacks of reusable segments without locks. Each thread is mapped by its id to
 * one AtomicReference bucket: take pops the head and recycle pushes onto it. The head's limit
 * counts pooled bytes, up to MAX_SIZE. While take works on a bucket, EMPTY sits in it, so other
 * take calls allocate a new segment and recycle calls drop theirs.
 */
package app.pool;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
    /**
     * Largest power of two not above twice the processor count minus one, so masking with count
     * minus one gives a valid index; for example 4 processors give 7, hence 4 buckets.
     */
    public static final int HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
    public static final AtomicReference<Segment>[] hashBuckets;
    // Marker put into a bucket while a thread is taking a segment from it
    public static final Segment EMPTY = new Segment(new byte[0], 0, 0, false, false);
    public static final int MAX_SIZE = 65536;
    public static final SegmentPool INSTANCE = new SegmentPool();

    static {
        AtomicReference<Segment>[] buckets = new AtomicReference[HASH_BUCKET_COUNT];
        for (int i = 0; i < HASH_BUCKET_COUNT; i++) {
            buckets[i] = new AtomicReference<>();
        }
        hashBuckets = buckets;
    }
    
    private SegmentPool() {
        super();
    }
    
    public final AtomicReference<Segment> getBucket() {
        // Threads are spread over the buckets by their id
        int index = (int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1L));
        return hashBuckets[index];
    }
    
    public static final Segment take() {
        AtomicReference<Segment> bucket = INSTANCE.getBucket();
        // Swapping in EMPTY claims the whole stack; getting EMPTY back means another thread holds
        // it, so a fresh segment is made instead.
        Segment first = bucket.getAndSet(EMPTY);
        if (first == EMPTY) {
            return new Segment();
        }
        if (first == null) {
            bucket.set(null);
            return new Segment();
        }
        bucket.set(first.next);
        first.next = null;
        // While stacked, limit held the pooled byte count, so it is cleared before the segment is
        // handed out.
        first.limit = 0;
        return first;
    }
    
    public static final void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) {
            return;
        }
        AtomicReference<Segment> bucket = INSTANCE.getBucket();
        Segment first = bucket.get();
        if (first == EMPTY) {
            return;
        }
        // With an empty bucket the first segment gets limit 8192 and the next 16384; after eight
        // segments the head reaches 65536 and further segments are not pooled.
        int firstLimit = first != null ? first.limit : 0;
        if (firstLimit >= MAX_SIZE) {
            return;
        }
        segment.next = first;
        segment.pos = 0;
        // The limit of the head holds the number of pooled bytes
        segment.limit = firstLimit + 8192;
        // If another thread changed the head meanwhile, the push is not retried and the segment
        // stays out of the pool.
        if (!bucket.compareAndSet(first, segment)) {
            segment.next = null;
        }
    }
}
