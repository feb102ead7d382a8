package tv.zalvetra.console.a;

class m implements Runnable {
    final j a;

    m(j dispatcher) {
        this.a = dispatcher;
    }

    @Override
    public void run() {
        // This runs on the main thread once the dispatcher posts it.
        this.a.a.onCancel();
    }
}
