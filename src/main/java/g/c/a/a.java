package g.c.a;

/**
 * Declares nothing of its own; all behaviour comes from the superclass i.
 */
public final class a<TranscodeType> extends i<a<TranscodeType>, TranscodeType> {
}
