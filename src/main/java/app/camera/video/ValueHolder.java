/*
 * Wraps a value so that getContentIfNotHandled returns it only once, by setting hasBeenHandled on
 * the first read, while peekContent ignores the flag.
 */
package app.camera.video;

/**
 * One-shot event for LiveData: the content is handed out once by getContentIfNotHandled, so an
 * observer that comes back (a rotation, a new view) does not act on the same result again.
 */
public final class ValueHolder<T> {
    public final T content;
    /**
     * Public and writable, so outside code can also mark or unmark the content as handled.
     */
    public boolean hasBeenHandled;

    public ValueHolder(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null after that.
     */
    public final T getContentIfNotHandled() {
        if (this.hasBeenHandled) {
            return null;
        }
        // The flag is set before returning, so a second call gets null; a null content also
        // returns null on the first call, and the caller cannot tell the two cases apart.
        this.hasBeenHandled = true;
        return this.content;
    }

    /**
     * Returns the content even if it has been handled.
     */
    public final T peekContent() {
        return this.content;
    }
}
