package cn.bingoogolapple.update;

/** Stand-in for bga-update's download progress (not served): bytes so far of the total. */
public class BGADownloadProgressEvent {
    private final long total;
    private final long progress;

    BGADownloadProgressEvent(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }
}
