package com.elvovex.lib.codec.stream;

/**
 * Reader that notifies its callback only once the source has reached its end.
 */
public final class ConditionalReader extends ForwardingReader {

    public ConditionalReader(Reader source) {
        super(source);
    }

    public static ConditionalReader wrap(Reader source) {
        return new ConditionalReader(source);
    }

    @Override
    public void subscribe(Callback callback) {
        getSource().subscribe(new ConditionalReaderNotifier(this, callback));
    }

}
