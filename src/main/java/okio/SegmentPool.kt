package okio

import java.util.concurrent.atomic.AtomicReference

/** A collection of unused segments, necessary to avoid GC churn and zero-fill.  */
 object SegmentPool {
  /**
   * Cap on the bytes one bucket will hold; recycle stops adding once the head's running total
   * reaches it.
   */
  const val MAX_SIZE: Int = 64 * 1024 //64k

  /** An empty segment used as a sentinel value.  */
  val EMPTY_SEGMENT: Segment = Segment(ByteArray(0), 0, 0, shared = false, owner = false)

  /**
   * The number of hash buckets. A power of two, so that a thread id can be masked into a bucket
   * index.
   */
  private val HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

  /** The buckets within this pool. */
  private val hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference<Segment>() }

  @JvmStatic
  fun take(): Segment {
    val bucket: AtomicReference<Segment> = bucket
    // Swapping in EMPTY_SEGMENT locks the bucket, so every branch below must write a real value
    // back.
    val first = bucket.getAndSet(EMPTY_SEGMENT)
    when {
      first === EMPTY_SEGMENT -> {
        // Another thread holds this bucket; allocate a new segment.
        return Segment()
      }
      first == null -> {
        // The bucket was empty. Release it and allocate a new segment.
        bucket.set(null)
        return Segment()
      }
      else -> {
        // Unlink the first pooled segment and hand it out.
        bucket.set(first.next)
        first.next = null
        // While pooled, limit holds a byte count rather than data length, so it is cleared before
        // reuse.
        first.limit = 0
        return first
      }
    }
  }

  @JvmStatic
  fun recycle(segment: Segment) {
    require(segment.next == null && segment.prev == null)
    if (segment.shared) return // This segment cannot be recycled.
    val bucket: AtomicReference<Segment> = bucket
    val first = bucket.get()
    // A locked bucket is skipped and the segment is simply dropped.
    if (first === EMPTY_SEGMENT) return // Another thread holds this bucket.
    val firstLimit = first?.limit ?: 0
    if (firstLimit >= MAX_SIZE) return // The pool is full.
    segment.next = first
    segment.pos = 0
    // Head's limit is the running pool size: the first segment records SIZE, the next 2 * SIZE.
    segment.limit = firstLimit + Segment.SIZE // Track the first segment's pooled byte count.

    // On a lost race the segment is dropped and unlinked rather than retried.
    if (!bucket.compareAndSet(first, segment)){
      segment.next = null
    }
  }

  // Picks the bucket of the current thread by masking its id.
  private val bucket: AtomicReference<Segment>
    get() {
      val currentThread = Thread.currentThread()

      // Masking works because the count is a power of two: thread id 13 with 4 buckets gives 13
      // and 3 = 1.
      val index = (currentThread.id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
      return hashBuckets[index]
    }
}
